package settings;

import org.json.JSONException;
import org.json.JSONObject;

import ui.animation.config.ParserFactory;

/** Turns a settings JSON into SessionSettings. */
public interface SettingsParser {
    SessionSettings parseSettings(ParserFactory builder, JSONObject json) throws JSONException;
}
