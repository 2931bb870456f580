package com.faceunity.nama.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for the FaceUnity beauty module's dialog base (com.faceunity.nama.dialog, the app's
 * customised copy, not served): a DialogFragment whose subclass makes its view (and binding) in
 * createDialogView and fills it in initView; the window takes the subclass's size, gravity and
 * animation, on a transparent background.
 */
public abstract class BaseDialogFragment<B extends ViewBinding> extends DialogFragment {
    /** The subclass's binding, set by its createDialogView. */
    public B myBinding;

    public abstract View createDialogView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView(@Nullable View view);

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogGravity() {
        return android.view.Gravity.CENTER;
    }

    /** A window animation style; 0 for none. */
    public int getDialogAnimationStyle() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createDialogView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        params.gravity = getDialogGravity();
        if (getDialogAnimationStyle() != 0) {
            params.windowAnimations = getDialogAnimationStyle();
        }
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myBinding = null;
    }
}
