package com.zy.gamapp.ui.live.bean;

/** One item of an anchor's programme; id is null until the server has stored it. */
public class PlayBill {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
