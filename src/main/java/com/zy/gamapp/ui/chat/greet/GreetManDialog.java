package com.zy.gamapp.ui.chat.greet;

import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.FlirtResponse;

import java.util.List;

/** A man's greeting dialog: with the free greetings he has left today. */
public class GreetManDialog extends GreetDialog {
    private int freeCount;

    public void setFates(List<FlirtResponse.UserFates> list, int sayHelloFreeCount) {
        setFates(list);
        freeCount = sayHelloFreeCount;
    }

    @Override
    protected CharSequence note() {
        return getString(R.string.greet_free, freeCount);
    }
}
