/*
 * Adds nothing of its own: its one constructor passes the fragment manager and the pages straight
 * to LazyFragmentPagerAdapter.
 */
package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** LazyFragmentPagerAdapter under the name some screens use. */
public class LazyFragmentPagerAdapter0 extends LazyFragmentPagerAdapter {
    public LazyFragmentPagerAdapter0(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
