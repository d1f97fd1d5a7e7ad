// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String readUnquotedString() {
        String word = string.substring(cursor).split("[^\\w.+-]", 2)[0];
        cursor += word.length();
        return word;
    }
}
