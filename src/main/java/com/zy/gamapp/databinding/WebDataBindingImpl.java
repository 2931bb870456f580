/*
 * Concrete binding for activity_web. The public constructor has mapBindings fill eight slots: the
 * root at 0, the tool_bar include binding at 1 and six views with ids at 2 to 7. The private
 * constructor casts them into the superclass fields. mDirtyFlags uses bit 0x2 for invalidate-all
 * and bit 0x1 for a change reported by includeTitle, and each update in the methods is made under
 * synchronized(this). Execution only clears the flags and runs the included binding.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

/**
 * Binding for activity_web. It has no expressions of its own and forwards lifecycle,
 * invalidation and execution to the included tool bar binding.
 */
public class WebDataBindingImpl extends WebDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; it holds the tool_bar include, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.zy.gamapp.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7; with slot 0 and the include in slot 1, they make the 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.titlebar_view, 2);
        sViewsWithIds.put(R.id.load_progress, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.net_error, 5);
        sViewsWithIds.put(R.id.reload_btn, 6);
        sViewsWithIds.put(R.id.anim_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the tool bar binding, observed for changes.
        super(bindingComponent, root, 1
            , (com.tencent.qgame.animplayer.AnimView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Links includeTitle to this binding as its container; this must come after super() has
        // assigned the field.
        setContainedBinding(includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means its pending work is run by executeBindingsOn below.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that only the child holds.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.zy.gamapp.databinding.ToolBarBinding IncludeTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other property ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the included tool bar binding executes its own pending
        // bindings.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
