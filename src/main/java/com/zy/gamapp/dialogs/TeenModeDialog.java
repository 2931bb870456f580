/*
 * Centered popup, capped at 75% of screen width, with one button that opens TeenModeActivity and
 * one that just closes it.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.mine.setting.TeenModeActivity;

public class TeenModeDialog extends CenterPopupView {

    public TextView teenModeButton;

    public TextView knowButton;

    public TeenModeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_teen_mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        teenModeButton = findViewById(R.id.teen_mode_btn);
        knowButton = findViewById(R.id.i_know_btn);
        teenModeButton.setOnClickListener((View v) -> {
            // Opening the settings screen leaves this popup showing; only the other button
            // dismisses it.
            getContext().startActivity(TeenModeActivity.newIntent(getContext()));
        });
        knowButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getMaxWidth() {
        // On a 1080 px wide screen the cap is 810 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

}
