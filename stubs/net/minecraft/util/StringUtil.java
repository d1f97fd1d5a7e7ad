// Stand-in for Minecraft's StringUtil.
package net.minecraft.util;

public class StringUtil {
    public static boolean isValidPlayerName(String name) {
        return name.matches("\\w{1,16}");
    }
}
