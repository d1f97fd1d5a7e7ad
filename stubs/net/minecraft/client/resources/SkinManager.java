// Stand-in for Minecraft's SkinManager.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.PlayerSkin;

public class SkinManager {
    public CompletableFuture<Optional<PlayerSkin>> get(GameProfile profile) {
        // Completes at once; Minecraft loads skins asynchronously.
        return CompletableFuture.completedFuture(Optional.ofNullable(profile.properties().get("textures"))
                .map(textures -> new PlayerSkin(textures.value())));
    }
}
