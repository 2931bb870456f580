package com.zy.gamapp.helper;

import com.zy.gamapp.dialogs.BaseCenterPopWindow;

import java.util.ArrayDeque;

/**
 * Lets popups take turns: each added popup is bound in order (onBindHelper), shows itself when
 * it has something to show, and calls showNext when it is done or has nothing to show.
 */
public class DialogTurnHelper {
    private final ArrayDeque<BaseCenterPopWindow<?, ?>> waiting = new ArrayDeque<>();

    public DialogTurnHelper add(BaseCenterPopWindow<?, ?> popup) {
        waiting.add(popup);
        return this;
    }

    public void showNext() {
        BaseCenterPopWindow<?, ?> next = waiting.poll();
        if (next != null) next.onBindHelper(this);
    }
}
