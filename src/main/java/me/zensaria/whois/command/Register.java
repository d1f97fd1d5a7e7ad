/*
 * Builds the client-side whois command tree with two branches, uuid and username. Each branch
 * parses one argument and opens PlayerViewScreen with it wrapped in an Either, a username on the
 * left and a UUID on the right.
 */
package me.zensaria.whois.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.datafixers.util.Either;

import java.util.UUID;

import me.zensaria.whois.screen.PlayerViewScreen;
import me.zensaria.whois.utils.Username;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.UuidArgument;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.literal;

public class Register {
    public static void registerCommands(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // Captured once at registration and reused by both execute lambdas.
        var client = Minecraft.getInstance();
        dispatcher.register(literal("whois")
                .then(literal("uuid")
                        .then(argument("uuid", UuidArgument.uuid())
                                .executes(ctx -> {
                                    UUID uuid = ctx.getArgument("uuid", UUID.class);
                                    // The screen switch goes through client.execute, so it runs as
                                    // a task on the client thread rather than inside the command
                                    // callback; the player lookup itself starts in the screen.
                                    client.execute(() ->
                                            client.setScreen(new PlayerViewScreen(Either.right(uuid))));
                                    // Brigadier takes the returned int as the command result; 1
                                    // reports one successful execution.
                                    return 1;
                                })))
                .then(literal("username")
                        .then(argument("username", new UsernameArgumentType())
                                .executes(ctx -> {
                                    // UsernameArgumentType.parse has already checked this name, so
                                    // it is a valid player name.
                                    Username username = ctx.getArgument("username", Username.class);
                                    client.execute(() ->
                                            client.setScreen(new PlayerViewScreen(Either.left(username))));
                                    return 1;
                                })))
        );
    }
}
