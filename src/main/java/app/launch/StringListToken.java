/*
 * Gson type token that keeps the List<String> element type for deserializing JSON lists.
 */
package app.launch;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListToken extends TypeToken<List<String>> {
}
