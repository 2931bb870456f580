package com.zy.gamapp.model;

/** A label of a profile (a hobby, sport, food …) with its text colour and background drawable. */
public class LabelData {
    private final String title;
    private final int color;
    private final int background;

    public LabelData(String title, int color, int background) {
        this.title = title;
        this.color = color;
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getBackground() {
        return background;
    }
}
