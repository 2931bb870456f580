package com.zy.gamapp.ui.mine.wholookme;

import com.zy.gamapp.base.TitlePageActivity;

/** The visitors page that men are sent to (plainest form). */
public class FemaleVisitorsActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return "谁看过我";
    }
}
