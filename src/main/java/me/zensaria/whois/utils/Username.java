/*
 * Wraps a player name, and a wrapper exists only when the game's player name check accepts the
 * string.
 */
package me.zensaria.whois.utils;

import net.minecraft.util.StringUtil;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Java only
 */
public record Username(@NonNull String value) {
    public Username {
        if (!StringUtil.isValidPlayerName(value))
            throw new IllegalArgumentException("Must be a valid minecraft java username");
    }

    @Override
    public @NonNull String toString() {
        return value;
    }

    /**
     * Turns the constructor's IllegalArgumentException into null, so callers such as argument
     * parsing can branch instead of catching.
     */
    public static @Nullable Username usernameOrNull(String name) {
        try {
            return new Username(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
