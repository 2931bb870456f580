package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callback.DialogCallback;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.helper.DialogTurnHelper;

/**
 * Centred popup on a data-binding layout (getImplLayoutId). The binding is made in onCreate, so
 * subclasses use it after super.onCreate(). T is the type of result the popup hands back.
 * A popup taking its turn in a DialogTurnHelper gets it through onBindHelper.
 */
public abstract class BaseCenterPopWindow<B extends ViewDataBinding, T> extends CenterPopupView {
    protected B binding;
    /** Where a subclass reports its result of type T, or a cancel. */
    protected DialogCallback<T> clickCallBack;
    private DialogTurnHelper helper;

    public BaseCenterPopWindow(@NonNull Context context) {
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

    public DialogCallback<T> getClickCallBack() {
        return clickCallBack;
    }

    public void onBindHelper(DialogTurnHelper helper) {
        this.helper = helper;
    }

    public DialogTurnHelper getHelper() {
        return helper;
    }
}
