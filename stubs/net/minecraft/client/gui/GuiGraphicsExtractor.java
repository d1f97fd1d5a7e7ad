// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final StringBuilder drawn = new StringBuilder();

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        drawn.append(texture + (found ? "" : " (missing)") + " at " + x + "," + y + "\n");
    }
}
