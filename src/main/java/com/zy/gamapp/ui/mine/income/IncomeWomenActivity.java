/*
 * Shows the page titled "我的收益", the same title the men's income page uses. newIntent only builds
 * the Intent, so the caller has to start it.
 */
package com.zy.gamapp.ui.mine.income;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** A woman's income and withdrawal page (plainest form). */
public class IncomeWomenActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, IncomeWomenActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "我的收益";
    }
}
