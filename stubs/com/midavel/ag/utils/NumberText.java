// Stand-in for the game engine's NumberText: reusable text made of a prefix and a number.
package com.midavel.ag.utils;

public class NumberText implements CharSequence {
    private final StringBuilder text;
    private String prefix = "";
    private int value;

    public NumberText(int capacity) {
        text = new StringBuilder(capacity);
    }

    public NumberText setValue(int value) {
        this.value = value;
        return update();
    }

    public NumberText setPrefix(String prefix) {
        this.prefix = prefix;
        return update();
    }

    private NumberText update() {
        text.setLength(0);
        text.append(prefix).append(value);
        return this;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
