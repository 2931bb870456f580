package com.zy.gamapp.ui.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zy.gamapp.FateDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;
import com.zy.gamapp.ui.adapter.LazyFragmentPagerAdapter;

import java.util.Collections;

/**
 * The home screen's dynamic tab over its binding (fragment_fate: tabs over a pager) — plainest
 * form: one page, the moments, of which the app has no list yet.
 */
public class FateFragment extends Fragment {
    public FateDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = FateDataBinding.inflate(inflater, container, false);
        dataBinding.fateVp.setAdapter(new LazyFragmentPagerAdapter(getChildFragmentManager(),
                Collections.<Fragment>singletonList(new MomentsPage())));
        dataBinding.fateTabs.setViewPager(dataBinding.fateVp, new String[]{getString(R.string.dynamic_tab_moments)});
        return dataBinding.getRoot();
    }

    /** The moments page. */
    public static class MomentsPage extends EmptyListFragment {
        @Override
        protected int emptyText() {
            return R.string.dynamic_list_empty;
        }
    }
}
