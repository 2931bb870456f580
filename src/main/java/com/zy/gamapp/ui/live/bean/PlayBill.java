package com.zy.gamapp.ui.live.bean;

/** One item of an anchor's programme; id is null until the server has stored it. */
public class PlayBill {
    private Integer id;
    private String name;
    private boolean select;
    /** The programme's expectation points. */
    private long exp;

    public Integer getId() {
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

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }
}
