/*
 * Fills in the recharge screen binding. A static table of 21 view slots plus one include slot
 * drives a 23-slot walk of the inflated hierarchy, and the private constructor hands those views
 * and the tool bar binding to the superclass. Invalidation, pending checks, the lifecycle owner
 * and the binding pass are each also forwarded to the nested toolBar binding. mDirtyFlags holds
 * bit 0x1 for a change reported by toolBar and bit 0x2 for a full invalidation.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class RechargeDiamondDataBindingImpl extends RechargeDiamondDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 has one include, the tool_bar layout; the walk creates its binding
        // and stores it in slot 1 in place of a View.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.zy.gamapp.R.layout.tool_bar});
        // Slots 2 to 22 follow the include, so the 23-slot array covers the root, the tool bar and
        // 21 views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_money_bg, 2);
        sViewsWithIds.put(R.id.linearLayout1, 3);
        sViewsWithIds.put(R.id.diamond_balance_pre, 4);
        sViewsWithIds.put(R.id.diamond_balance_tv, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.diamond_props_tv, 7);
        sViewsWithIds.put(R.id.diamond_props, 8);
        sViewsWithIds.put(R.id.faq_iv, 9);
        sViewsWithIds.put(R.id.bannerView, 10);
        sViewsWithIds.put(R.id.recharge_list_rv, 11);
        sViewsWithIds.put(R.id.ll_voucher, 12);
        sViewsWithIds.put(R.id.iv_voucher, 13);
        sViewsWithIds.put(R.id.tv_voucher_name, 14);
        sViewsWithIds.put(R.id.tv_voucher_time, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.recharge_type_rcv, 17);
        sViewsWithIds.put(R.id.tv_discounts_info, 18);
        sViewsWithIds.put(R.id.recharge_btn, 19);
        sViewsWithIds.put(R.id.lottery_iv, 20);
        sViewsWithIds.put(R.id.never_remind_cb, 21);
        sViewsWithIds.put(R.id.agreement_text, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RechargeDiamondDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RechargeDiamondDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is later taken by the included toolBar, which lets its changes
        // reach onFieldChange. bindings[1] is cast to ToolBarBinding because the walk placed the
        // nested binding there.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[22]
            , (com.zy.gamapp.widgets.BannerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers toolBar as a contained binding so its change notifications arrive here; this
        // depends on super having already set the toolBar field.
        setContainedBinding(toolBar);
        setRootTag(root);
        // The all-ones initial flags become 0x2, and toolBar is invalidated as well, so both
        // rebind on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too keeps a full rebind from leaving the tool bar stale.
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
        // Pending work in the tool bar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both observe under one lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is toolBar, as registered by setContainedBinding.
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.zy.gamapp.databinding.ToolBarBinding ToolBar, int fieldId) {
        // Only field id 0 marks the binding dirty, by setting bit 0x1; any other field id from the
        // tool bar is ignored and returns false.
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
        // Runs the tool bar's pending bindings inside this pass, so the included layout is updated
        // in step with this one.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
