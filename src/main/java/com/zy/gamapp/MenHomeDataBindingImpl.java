/*
 * Binds the home screen layout's views to typed fields; the layout has no variables or binding
 * expressions. The static table gives each view id a slot. The public constructor has mapBindings
 * walk the inflated tree into a 15-slot array. The private constructor casts those slots into the
 * parent's fields and keeps slot 0 as the root LinearLayout. The only binding state is the dirty
 * flag, which invalidateAll sets to 1 and executeBindings clears.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenHomeDataBindingImpl extends MenHomeDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 go to views with ids; slot 0 is left for the root, which is why the array
        // passed to mapBindings has 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.manTopPagerView, 2);
        sViewsWithIds.put(R.id.tvLoopView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.iv_filter, 5);
        sViewsWithIds.put(R.id.iv_rank, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.home_vp, 9);
        sViewsWithIds.put(R.id.newMessageLoopView, 10);
        sViewsWithIds.put(R.id.iv_kefu, 11);
        sViewsWithIds.put(R.id.task_guide_iv, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.taskBollView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MenHomeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MenHomeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given above; for example, R.id.container
        // was put at 13, so bindings[13] becomes the FrameLayout first argument. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.zy.gamapp.ui.home.homefragment.DebugImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.zy.gamapp.ui.home.topview.ManTopPagerView) bindings[2]
            , (com.zy.gamapp.widgets.NewMessageLoopView) bindings[10]
            , (com.zy.gamapp.widgets.CustomTabLayout) bindings[4]
            , (com.zy.gamapp.ui.wiget.TaskBollView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[1]
            , (com.zy.gamapp.widgets.TVLoopView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout once mapping has used it, then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a binding pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until the next executeBindings; for example, it is 1
            // right after construction, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
