package com.zy.gamapp.ui.home.homefragment;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.gamapp.MenHomeDataBindingImpl;
import com.zy.gamapp.R;

/**
 * Data binding mapper of the home tab's page (fragment_men_home -> MenHomeDataBindingImpl), found
 * as a feature mapper: the root mapper names this package, and the library loads
 * {package}.DataBinderMapperImpl the first time a binding is not found elsewhere (skipped while
 * this class is not in the build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String MEN_HOME = "layout/fragment_men_home_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_men_home && MEN_HOME.equals(view.getTag())) {
            return new MenHomeDataBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return MEN_HOME.equals(tag) ? R.layout.fragment_men_home : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
