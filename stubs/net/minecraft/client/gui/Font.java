// Stand-in for Minecraft's Font: characters 6 pixels wide.
package net.minecraft.client.gui;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(FormattedCharSequence line) {
        return line.text().length() * 6;
    }

    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        // Cuts at fixed character counts, whereas Minecraft wraps at spaces.
        return Arrays.stream(text.getString().split("(?<=\\G.{" + maxWidth / 6 + "})"))
                .map(FormattedCharSequence::new).toList();
    }
}
