/*
 * Concrete binding for the conversation layout: it collects the root and seventeen views with IDs
 * into an eighteen-slot array and passes the slots to the superclass as typed fields. The layout
 * declares no variables or expressions, so setVariable, onFieldChange and executeBindings do no
 * view work. The only mutable state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears, each time under the instance lock; hasPendingBindings reads it under the same lock.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zy.gamapp.R;

public class ConversationFragmentBindingImpl extends ConversationFragmentBinding  {

    /**
     * No layouts are mapped here by index; the included notify layout is located by its ID through
     * sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root, so
     * slots run 1 to 17 and the array needs 18 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notifyInclude, 1);
        sViewsWithIds.put(R.id.netError, 2);
        sViewsWithIds.put(R.id.fees_tip_rl, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.fees_tip_tv, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.flTop, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.rcvTopMsg, 9);
        sViewsWithIds.put(R.id.conversation_layout, 10);
        sViewsWithIds.put(R.id.clMsgTip, 11);
        sViewsWithIds.put(R.id.msgTipBg, 12);
        sViewsWithIds.put(R.id.ivTipUserHead, 13);
        sViewsWithIds.put(R.id.tvMsgTip, 14);
        sViewsWithIds.put(R.id.no_chat_view, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.btn_home, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ConversationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the 18-slot array at the positions given
        // by sViewsWithIds; a slot stays null when no view with that ID is found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ConversationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type; for example, bindings[8] is the view with
        // R.id.banner and becomes the banner field, and slot 1 is wrapped in
        // LayoutNotifyOpenBinding or passed as null.
        super(bindingComponent, root, 0
            , (com.zy.banner.Banner) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , bindings[1] != null ? com.zy.gamapp.databinding.LayoutNotifyOpenBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the root, kept as a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one dirty bit this layout uses, since there are no variables to give
                // further bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value the
            // field holds before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the method returns true whatever id or
        // value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass received 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding step; with no expressions to evaluate, no view is
        // updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
