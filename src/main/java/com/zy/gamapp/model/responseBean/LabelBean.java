package com.zy.gamapp.model.responseBean;

/** A profile label offered for choosing, and whether it is chosen. */
public class LabelBean {
    private String name;
    private boolean selected;

    public LabelBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
