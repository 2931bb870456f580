package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * Popup placed next to the builder's atView, on a data-binding layout (getImplLayoutId). The
 * binding is made in onCreate. T is the type of result the popup hands back.
 */
public abstract class BaseAttachPopupWindow<B extends ViewDataBinding, T> extends AttachPopupView {
    protected B binding;

    public BaseAttachPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
    }

    public B getDataBinding() {
        return binding;
    }
}
