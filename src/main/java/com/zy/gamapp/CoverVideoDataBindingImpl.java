/*
 * Binds the cover video layout: at class load it records which id goes to which slot of a 12-slot
 * bindings array and that slot 1 holds the included tool bar. The public constructor has
 * mapBindings fill that array from the root view, and the private one hands each slot to the
 * parent constructor. With no variables to bind, a rebind only clears the dirty flags and runs the
 * tool bar's pending bindings.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class CoverVideoDataBindingImpl extends CoverVideoDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: the root in 0, the included tool bar in 1 and the ten views with ids in 2 to
        // 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits in the view of slot 0; its binding goes to slot 1 and is built from
        // R.layout.tool_bar.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.zy.gamapp.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the cast in the private constructor: require_tv2 in slot 2
        // becomes requireTv2.
        sViewsWithIds.put(R.id.require_tv2, 2);
        sViewsWithIds.put(R.id.eg_video1, 3);
        sViewsWithIds.put(R.id.eg_video2, 4);
        sViewsWithIds.put(R.id.cover_video_rl, 5);
        sViewsWithIds.put(R.id.cover_video_view, 6);
        sViewsWithIds.put(R.id.cover_add_iv, 7);
        sViewsWithIds.put(R.id.cover_play_iv, 8);
        sViewsWithIds.put(R.id.cover_delete_iv, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
        sViewsWithIds.put(R.id.republish_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoverVideoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CoverVideoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so bit 0 of mDirtyFlags is the field bit; the casts follow the parent
        // constructor's parameter order, for example bindings[7] as coverAddIv.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the tool bar binding as a child of this one so they rebind together.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, above the single field bit, and invalidates the tool bar as well so
                // both sides rebind.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar counts even when this binding's own flags are
        // clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding follows the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 marks a change, by setting bit 0; any other change is
        // ignored.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of its own to evaluate, so only the tool bar's bindings run.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
