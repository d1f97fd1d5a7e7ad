// Stand-in for Minecraft's Component: a key or, with no args, literal text.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public record Component(String key, Object[] args, ChatFormatting style) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, args, null);
    }

    public static Component literal(String text) {
        return new Component(text, null, null);
    }

    public Component withStyle(ChatFormatting style) {
        // Returns a new component, whereas Minecraft's withStyle adds the format to the component
        // itself.
        return new Component(key, args, style);
    }

    public String getString() {
        return args == null ? key : I18n.get(key, Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }

    @Override
    public String toString() {
        return getString() + (style == null ? "" : " (" + style + ")");
    }
}
