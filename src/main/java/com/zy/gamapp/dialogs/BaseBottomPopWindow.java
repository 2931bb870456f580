package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.core.BottomPopupView;

import callback.DialogCallback;

/**
 * Bottom popup on a data-binding layout (getImplLayoutId). The binding is made in onCreate.
 * Subclasses report their result of type T, or a cancel, through clickCallBack.
 */
public abstract class BaseBottomPopWindow<B extends ViewDataBinding, T> extends BottomPopupView {
    protected B binding;
    protected DialogCallback<T> clickCallBack;

    public BaseBottomPopWindow(@NonNull Context context) {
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

    public void setClickCallBack(DialogCallback<T> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
}
