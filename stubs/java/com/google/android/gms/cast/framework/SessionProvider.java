// Stand-in for the Google Cast SDK's SessionProvider: a provider of extra session types (none are used).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
