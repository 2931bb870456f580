/*
 * Wires fragment_live_wish_gift_list to LiveWishGiftDataBinding. mapBindings fills an 11-slot
 * array with the LinearLayout root at slot 0 and ten views with ids at the slots set in the static
 * block. The private constructor then routes them into the superclass fields. The binding has no
 * expressions, so its rebind pass only clears the dirty flag.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class LiveWishGiftDataBindingImpl extends LiveWishGiftDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the layout, while the superclass constructor takes its fields
        // by name; giftIndicator sits at slot 5 but is the first argument.
        sViewsWithIds.put(R.id.giftViewPager, 1);
        sViewsWithIds.put(R.id.rlError, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvRequest, 4);
        sViewsWithIds.put(R.id.giftIndicator, 5);
        sViewsWithIds.put(R.id.tvNumber10, 6);
        sViewsWithIds.put(R.id.tvNumber20, 7);
        sViewsWithIds.put(R.id.tvNumber100, 8);
        sViewsWithIds.put(R.id.tvNumberCustomize, 9);
        sViewsWithIds.put(R.id.tvSave, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveWishGiftDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot plus one: tvSave's slot 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveWishGiftDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by field. For example, tvNumber100 is bindings[8] although
        // it is the sixth argument, because tvNumber20 (slot 7) sorts after it. Swapping two
        // TextView slots would still compile and run but bind the wrong views.
        super(bindingComponent, root, 0
            , (com.zy.gamapp.widgets.GiftPageIndicator) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a pass scheduled, so the binding reports pending work until
        // that pass clears it.
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
