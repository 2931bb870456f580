/*
 * Inflates the progress dialog's layout with no parent and keeps its root LinearLayout, the
 * progress bar and the text view that shows the percentage. Callers use getRoot as the dialog's
 * content and update the two fields.
 */
package com.zentetec.trtc.talk.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentetec.trtc.talk.room.R;

/** The download progress dialog's views (zentetec_dialog_horizontal_progress): the bar and its percentage. */
public final class ZentetecDialogHorizontalProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvProgress;

    private ZentetecDialogHorizontalProgressBinding(LinearLayout rootView) {
        this.rootView = rootView;
        progressBar = rootView.findViewById(R.id.progressBar);
        tvProgress = rootView.findViewById(R.id.tvProgress);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZentetecDialogHorizontalProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout width and height attributes are not turned into
        // layout params, so whoever adds the root must supply them.
        View root = inflater.inflate(R.layout.zentetec_dialog_horizontal_progress, null, false);
        return new ZentetecDialogHorizontalProgressBinding((LinearLayout) root);
    }
}
