/*
 * Declares the data-binding holder for fragment_home_beauty_user, with two final view fields
 * filled by the concrete subclass. inflate and bind both pass the layout ID and the default
 * binding component to ViewDataBinding, which creates the binding class registered for that
 * layout.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.gamapp.R;

/**
 * Holds the views of R.layout.fragment_home_beauty_user (the pull-to-refresh root and its list);
 * the layout declares no variables.
 */
public abstract class FragmentHomeBeautyUserBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout homeRefresh;

    @NonNull
    public final RecyclerView videoRv;

    public FragmentHomeBeautyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout homeRefresh, RecyclerView videoRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRefresh = homeRefresh;
        this.videoRv = videoRv;
    }

    @NonNull
    public static FragmentHomeBeautyUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Needs no cast, unlike bind below, because inflateInternal's generic return type is
        // inferred from this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_beauty_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBeautyUserBinding bind(@NonNull View view) {
        // The view must come from this layout, because the base bind chooses the binding class by
        // the layout ID passed here.
        return (FragmentHomeBeautyUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_beauty_user);
    }
}
