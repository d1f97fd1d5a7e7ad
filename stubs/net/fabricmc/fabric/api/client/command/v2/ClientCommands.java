// Stand-in for Fabric API's ClientCommands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.ArgumentType;

public class ClientCommands {
    /**
     * Fabric gives a LiteralArgumentBuilder; here a Node with null type.
     */
    public static Node<FabricClientCommandSource> literal(String name) {
        return new Node<>(name, null);
    }

    public static Node<FabricClientCommandSource> argument(String name, ArgumentType<?> type) {
        return new Node<>(name, type);
    }
}
