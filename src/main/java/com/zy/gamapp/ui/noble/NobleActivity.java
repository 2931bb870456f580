package com.zy.gamapp.ui.noble;

import com.zy.gamapp.base.TitlePageActivity;

/** The noble privileges page (plainest form). */
public class NobleActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return "贵族特权";
    }
}
