/*
 * Brigadier argument type that reads one unquoted word as a Username and fails with a translated
 * syntax error when the player name check rejects it. It suggests the names of the players in the
 * loaded client level.
 */
package me.zensaria.whois.command;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import me.zensaria.whois.utils.Username;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class UsernameArgumentType implements ArgumentType<Username> {
    private static final SimpleCommandExceptionType invalid = new SimpleCommandExceptionType(
            Component.translatable("whois.command_msg.invalid_username")
    );

    @Override
    public Username parse(StringReader reader) throws CommandSyntaxException {
        // readUnquotedString stops at the first character not allowed in an unquoted string, so
        // input such as "Steve lol" yields "Steve" and leaves the rest to the dispatcher.
        Username username = Username.usernameOrNull(reader.readUnquotedString());
        if (username == null) {
            throw invalid.create();
        }
        return username;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(
            CommandContext<S> context,
            SuggestionsBuilder builder
    ) {
        ClientLevel level = Minecraft.getInstance().level;
        assert level != null;
        // SharedSuggestionProvider.suggest filters these profile names against the text typed so
        // far for this argument.
        return SharedSuggestionProvider.suggest(level.players()
                .stream()
                .map(player -> player.getGameProfile().name()), builder);
    }
}
