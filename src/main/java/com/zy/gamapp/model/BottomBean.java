package com.zy.gamapp.model;

/**
 * One row of a BaseBottomPopup menu: its label and an optional icon drawn at its end.
 */
public class BottomBean {
    private String name;
    private int rightIcon;

    public BottomBean(String name) {
        this.name = name;
    }

    public BottomBean(String name, int rightIcon) {
        this.name = name;
        this.rightIcon = rightIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }
}
