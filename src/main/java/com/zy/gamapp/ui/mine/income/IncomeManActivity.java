/*
 * Shows the page titled "我的收益" through TitlePageActivity. newIntent only builds the Intent, so the
 * caller has to start it.
 */
package com.zy.gamapp.ui.mine.income;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** A man's income page (plainest form). */
public class IncomeManActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, IncomeManActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "我的收益";
    }
}
