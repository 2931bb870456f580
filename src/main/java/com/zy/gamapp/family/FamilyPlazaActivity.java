package com.zy.gamapp.family;

import com.zy.gamapp.base.TitlePageActivity;

/** The family plaza page (plainest form). */
public class FamilyPlazaActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return "家族广场";
    }
}
