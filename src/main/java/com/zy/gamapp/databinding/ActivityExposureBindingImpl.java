/*
 * Concrete binding for activity_exposure. Its static tables tell mapBindings which slots of a
 * nine-element array receive the included tool_bar and the seven id'd views, and the constructor
 * passes them to the parent in field order. The included binding is set as contained, and
 * invalidation, pending checks, the lifecycle owner and binding execution are all forwarded to it.
 * It binds no variables, so executing bindings only clears flags and runs the tool bar.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class ActivityExposureBindingImpl extends ActivityExposureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: 0 is the root, 1 the included tool_bar, and 2 to 8 the views listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 0, the root; it uses tag tool_bar, goes into
        // slot 1 and is inflated from R.layout.tool_bar.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.zy.gamapp.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gratia_video_sw, 2);
        sViewsWithIds.put(R.id.item_video, 3);
        sViewsWithIds.put(R.id.matcher_aides_iv, 4);
        sViewsWithIds.put(R.id.matcher_video_sw, 5);
        sViewsWithIds.put(R.id.quality_video, 6);
        sViewsWithIds.put(R.id.quality_video_sw, 7);
        sViewsWithIds.put(R.id.recommend_video_sw, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExposureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExposureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so onFieldChange accepts only localFieldId 0. Arguments follow the
        // parent's parameter order, not slot order; for example toolBar comes last although it
        // sits in slot 1.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[2]
            , (com.zy.gamapp.widgets.PriceItemView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding as the container of the included tool bar binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks the whole binding, while bit 0 belongs to the single local
                // field. Invalidating here also invalidates the tool bar.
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
        // Pending work in the included tool bar also counts as pending here.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 with fieldId 0, a change to the whole object, sets a bit; for
        // example 1L << 0 gives 0x1. Any other combination returns false and marks nothing.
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
            // Clears every bit. No view in this layout takes a value, so the only remaining work
            // is the tool bar.
            mDirtyFlags = 0;
        }
        // Runs the included tool bar's pending bindings as part of this pass.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
