// Stand-in for the Minecraft client.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.SkinManager;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Font font = new Font();
    public ClientLevel level;
    public Screen screen;

    public static Minecraft getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void setScreen(Screen screen) {
        // A null screen stays null here even when there is no level; Minecraft opens the title
        // screen in that case.
        this.screen = screen;
        if (screen != null)
            screen.repositionElements();
    }

    public SkinManager getSkinManager() {
        return new SkinManager();
    }

    public EntityModelSet getEntityModels() {
        return new EntityModelSet();
    }

    public static class KeyboardHandler {
        public String clipboard;

        public void setClipboard(String text) {
            clipboard = text;
        }
    }
}
