// Stand-in for Minecraft's PlayerSkinWidget: names the skin.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.PlayerSkin;

public class PlayerSkinWidget extends AbstractWidget {
    public PlayerSkinWidget(int width, int height, EntityModelSet models, Supplier<PlayerSkin> skin) {
        // Reads the skin once; Minecraft asks for it each frame.
        super(Component.literal("skin " + skin.get().textureUrl()));
    }
}
