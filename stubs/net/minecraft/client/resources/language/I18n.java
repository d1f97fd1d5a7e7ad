// Stand-in for Minecraft's I18n.
package net.minecraft.client.resources.language;

import com.google.gson.JsonObject;

public class I18n {
    public static JsonObject language = new JsonObject();

    public static String get(String key, Object... args) {
        // Bad format strings throw here; Minecraft returns an error string instead.
        return String.format(language.has(key) ? language.get(key).getAsString() : key, args);
    }
}
