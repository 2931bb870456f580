package com.zy.gamapp.helper;

import androidx.fragment.app.Fragment;

/** Beginner guides of a page fragment: BeginnerGuideHelper over the fragment's activity. */
public class NoticeHelper {
    private static final NoticeHelper INSTANCE = new NoticeHelper();

    public static NoticeHelper getInstance() {
        return INSTANCE;
    }

    public void showGuide(Fragment fragment, int imageRes, String key) {
        BeginnerGuideHelper.getInstance().showGuide(fragment.getActivity(), imageRes, key);
    }
}
