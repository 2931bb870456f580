package com.tencent.liteav.showlive.ui.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zy.gamapp.R;

/** A question with confirm and cancel, each handed to its listener. */
public class ConfirmDialogFragment extends DialogFragment {
    /** Told of the chosen button. */
    public interface OnClickListener {
        void onClick();
    }

    private String message;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveClickListener(OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeClickListener(OnClickListener listener) {
        negativeListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.showlive_confirm, (d, w) -> {
                    if (positiveListener != null) positiveListener.onClick();
                })
                .setNegativeButton(R.string.showlive_cancel, (d, w) -> {
                    if (negativeListener != null) negativeListener.onClick();
                })
                .create();
    }
}
