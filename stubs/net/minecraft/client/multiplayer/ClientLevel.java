// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.util.List;

public record ClientLevel(List<Player> players) {
    public record Player(GameProfile profile) {
        public GameProfile getGameProfile() {
            return profile;
        }
    }
}
