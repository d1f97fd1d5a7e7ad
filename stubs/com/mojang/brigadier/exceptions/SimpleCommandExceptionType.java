// Stand-in for Brigadier's SimpleCommandExceptionType.
package com.mojang.brigadier.exceptions;

import net.minecraft.network.chat.Component;

public record SimpleCommandExceptionType(Component message) {
    /**
     * Keeps only the text; Brigadier's exception also keeps this type and the Message.
     */
    public CommandSyntaxException create() {
        return new CommandSyntaxException(message.getString());
    }
}
