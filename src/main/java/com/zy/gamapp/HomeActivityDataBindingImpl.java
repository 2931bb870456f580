/*
 * Concrete holder for activity_home. It maps 23 id'd views plus the root into an array, passes
 * them to the parent in field order, and tracks pending work in one dirty-flag word. It keeps no
 * root field of its own, because the root arrives as the parent's rootView. Nothing is observed
 * and there are no expressions, so a rebind only resets that word.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeActivityDataBindingImpl extends HomeActivityDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets one slot, 1 to 23. Slot 0 is the root, which the parent receives as
        // rootView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_layout, 1);
        sViewsWithIds.put(R.id.view12, 2);
        sViewsWithIds.put(R.id.bottom_tabs, 3);
        sViewsWithIds.put(R.id.home_tab_layout, 4);
        sViewsWithIds.put(R.id.ivHome, 5);
        sViewsWithIds.put(R.id.home_tab, 6);
        sViewsWithIds.put(R.id.dynamic_tab_layout, 7);
        sViewsWithIds.put(R.id.ivDynamic, 8);
        sViewsWithIds.put(R.id.unread_find, 9);
        sViewsWithIds.put(R.id.dynamic_tab, 10);
        sViewsWithIds.put(R.id.video_tab_layout, 11);
        sViewsWithIds.put(R.id.ivVideo, 12);
        sViewsWithIds.put(R.id.svgaVideo, 13);
        sViewsWithIds.put(R.id.video_tab, 14);
        sViewsWithIds.put(R.id.conversation_tab_layout, 15);
        sViewsWithIds.put(R.id.ivMessage, 16);
        sViewsWithIds.put(R.id.unread_logo, 17);
        sViewsWithIds.put(R.id.conversation_tab, 18);
        sViewsWithIds.put(R.id.mine_tab_layout, 19);
        sViewsWithIds.put(R.id.ivMine, 20);
        sViewsWithIds.put(R.id.signTag, 21);
        sViewsWithIds.put(R.id.mine_tab, 22);
        sViewsWithIds.put(R.id.followLiveLoop, 23);
    }

    public HomeActivityDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots means the root plus 23 ids, and adding an id'd view needs a new put and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomeActivityDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slots are out of sequence. For
        // example, bottomTabs reads slot 3 and conversationTab reads slot 18, matching the puts
        // for R.id.bottom_tabs and R.id.conversation_tab.
        super(bindingComponent, root, 0
            , (com.zy.gamapp.widgets.MyRadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zy.gamapp.widgets.FollowLiveLoopView) bindings[23]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[2]
            );
        // Clears the root's tag through the inherited rootView, which the parent set from slot 0.
        this.rootView.setTag(null);
        // Registers this binding on the root, so later lookups of that view return this instance.
        setRootTag(root);
        // Runs after the initializer's all-ones value, which leaves the flags at 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag changes happen under the instance lock, so hasPendingBindings sees them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed with a count of 0, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind here, since no view gets a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
