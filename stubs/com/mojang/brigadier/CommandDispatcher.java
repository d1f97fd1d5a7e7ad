// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> command) {
        root.then(command);
    }

    public int execute(String input) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(new HashMap<>());
        // Splits on single spaces, so no argument can hold a space, unlike a quoted Brigadier
        // string.
        Node<S> node = walk(input.split(" "), context);
        if (node.command == null)
            throw new CommandSyntaxException("Incomplete command");
        return node.command.applyAsInt(context);
    }

    /** Lists the completions of the command's last word. */
    public List<String> complete(String input) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        CommandContext<S> context = new CommandContext<>(new HashMap<>());
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        for (Node<S> child : walk(Arrays.copyOf(words, words.length - 1), context).children) {
            if (child.type != null)
                child.type.listSuggestions(context, builder);
            else if (child.name.startsWith(builder.getRemaining()))
                builder.suggest(child.name);
        }
        return builder.buildFuture().join().list();
    }

    private Node<S> walk(String[] words, CommandContext<S> context) throws CommandSyntaxException {
        Node<S> node = root;
        for (String word : words) {
            Node<S> next = null;
            // An argument child is taken only if no earlier child matched, and its parse is not
            // tried first; Brigadier tries each candidate and keeps one that parses.
            for (Node<S> child : node.children)
                if (child.type == null ? child.name.equals(word) : next == null)
                    next = child;
            if (next == null)
                throw new CommandSyntaxException("Unknown command: " + word);
            if (next.type != null)
                context.arguments().put(next.name, next.type.parse(new StringReader(word)));
            node = next;
        }
        return node;
    }

    /** What the builders build; a literal has no type. */
    public static class Node<S> {
        final String name;
        final ArgumentType<?> type;
        final List<Node<S>> children = new ArrayList<>();
        ToIntFunction<CommandContext<S>> command;

        public Node(String name, ArgumentType<?> type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(ToIntFunction<CommandContext<S>> command) {
            this.command = command;
            return this;
        }
    }
}
