// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final Suggestions suggestions = new Suggestions(new ArrayList<>());

    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public String getRemaining() {
        return remaining;
    }

    public SuggestionsBuilder suggest(String text) {
        suggestions.list().add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        // Keeps suggestions in the order added, duplicates included; Brigadier sorts them and
        // removes duplicates.
        return CompletableFuture.completedFuture(suggestions);
    }
}
