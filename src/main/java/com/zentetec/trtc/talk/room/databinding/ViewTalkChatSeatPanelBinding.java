/*
 * Inflates the seat panel's layout and keeps its root ConstraintLayout along with the host's
 * avatar view and the two lists, all found in it by id. Callers get the binding from inflate, read
 * the public fields and add getRoot to their own views.
 */
package com.zentetec.trtc.talk.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentetec.trtc.talk.room.R;
import com.zentetec.trtc.talk.room.ui.view.AvatarLiveCenterView;

/** The seat panel's views (view_talk_chat_seat_panel): the host's seat, the grid and the relation cards. */
public final class ViewTalkChatSeatPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AvatarLiveCenterView ownerAvatarPanel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView relationShipPanel;

    private ViewTalkChatSeatPanelBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        ownerAvatarPanel = rootView.findViewById(R.id.ownerAvatarPanel);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        relationShipPanel = rootView.findViewById(R.id.relationShipPanel);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTalkChatSeatPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the root itself rather than the parent. The
        // root is then added by hand only when asked, which needs a non-null parent, and the
        // layout's root must be a ConstraintLayout or the cast below throws.
        View root = inflater.inflate(R.layout.view_talk_chat_seat_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewTalkChatSeatPanelBinding((ConstraintLayout) root);
    }
}
