// Stand-in for Minecraft's widget base class: what a widget shows, not where.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class AbstractWidget {
    public final Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public void setPosition(int x, int y) {
    }

    public void setRectangle(int width, int height, int x, int y) {
    }
}
