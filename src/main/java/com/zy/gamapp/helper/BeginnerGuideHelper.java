package com.zy.gamapp.helper;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Beginner guides: a guide picture laid over the whole screen, gone at a tap. A guide is shown
 * once at a time; the key names it (callers keep whether it was shown).
 */
public class BeginnerGuideHelper {
    private static final BeginnerGuideHelper INSTANCE = new BeginnerGuideHelper();

    public static BeginnerGuideHelper getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, int imageRes, String key) {
        if (activity == null || activity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag("guide") != null) return;
        ImageView guide = new ImageView(activity);
        guide.setTag("guide");
        guide.setContentDescription(key);
        guide.setImageResource(imageRes);
        guide.setScaleType(ImageView.ScaleType.FIT_CENTER);
        guide.setBackgroundColor(0x99000000);
        guide.setOnClickListener(v -> decor.removeView(guide));
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
