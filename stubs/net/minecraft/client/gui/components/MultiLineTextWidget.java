// Stand-in for Minecraft's MultiLineTextWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
    public MultiLineTextWidget(Component message, Font font) {
        super(message);
    }

    /**
     * Does nothing here; Minecraft rewraps the text to this width.
     */
    public void setMaxWidth(int maxWidth) {
    }
}
