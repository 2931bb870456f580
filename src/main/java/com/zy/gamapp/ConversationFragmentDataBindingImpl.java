/*
 * Concrete holder for fragment_conversation. It finds each view that has an id in the inflated
 * tree, passes the views to the parent constructor, and tracks pending work in one dirty-flag
 * word. The layout has no observed fields and no expressions, so a rebind only clears that word.
 * Construction runs in a fixed order: map the views, call super, clear the root tag, register the
 * binding on the root, then mark the binding dirty.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConversationFragmentDataBindingImpl extends ConversationFragmentDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
        // ConstraintLayout read below, so the ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.conversation_tabs, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.conversation_vp, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.iv_sort, 6);
        sViewsWithIds.put(R.id.lottieViewContainer, 7);
        sViewsWithIds.put(R.id.lottieAnimView, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.voice_sayhello_img, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.taskBollView, 12);
        sViewsWithIds.put(R.id.flBanner, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.indicator, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConversationFragmentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots means the root plus the 15 ids above. Another id'd view would need both a new
        // put and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field's type in the parent's parameter order. For example, banner
     * comes first and reads slot 14, the value given to R.id.banner above.
     */
    private ConversationFragmentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zy.banner.Banner) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (com.zy.gamapp.widgets.CustomTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zy.banner.indicator.CircleIndicator) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zy.gamapp.ui.wiget.TaskBollView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag served to locate it while mapping, and clearing it removes that marker
        // from the view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view returns this
        // instance.
        setRootTag(root);
        // This runs after the field initializer set mDirtyFlags to all ones, so the flags end at 1
        // and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the instance lock, so hasPendingBindings and executeBindings
        // see each other's updates.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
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
        // With a local field count of 0 no field is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view gets a bound value, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
