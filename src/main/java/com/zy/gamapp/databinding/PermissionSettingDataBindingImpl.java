/*
 * Concrete binding for the permission settings screen, which includes a toolbar layout.
 * mapBindings walks the tree once into a 36-slot array: the root at 0, the toolbar's binding at 1
 * and thirty-four views by id at 2 to 35. The private constructor casts each slot into the
 * superclass argument for its field. The toolbar is linked as a contained binding and observed as
 * local field 0, so invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded to it.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class PermissionSettingDataBindingImpl extends PermissionSettingDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the slot count. setIncludes records that the root (slot 0) includes tool_bar and
        // that its binding lands in slot 1, which is why the id table starts at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.zy.gamapp.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot must match the index cast in the constructor. Adding a view needs a new
        // slot here, a larger count in both places, and a new superclass argument.
        sViewsWithIds.put(R.id.location_setting_rl, 2);
        sViewsWithIds.put(R.id.location_setting_tv, 3);
        sViewsWithIds.put(R.id.location_setting_btn, 4);
        sViewsWithIds.put(R.id.notify_setting_rl, 5);
        sViewsWithIds.put(R.id.notify_setting_tv, 6);
        sViewsWithIds.put(R.id.notify_setting_btn, 7);
        sViewsWithIds.put(R.id.storage_setting_rl, 8);
        sViewsWithIds.put(R.id.storage_setting_tv, 9);
        sViewsWithIds.put(R.id.storage_setting_btn, 10);
        sViewsWithIds.put(R.id.phone_setting_rl, 11);
        sViewsWithIds.put(R.id.phone_setting_tv, 12);
        sViewsWithIds.put(R.id.phone_setting_btn, 13);
        sViewsWithIds.put(R.id.install_setting_rl, 14);
        sViewsWithIds.put(R.id.install_setting_tv, 15);
        sViewsWithIds.put(R.id.install_setting_btn, 16);
        sViewsWithIds.put(R.id.float_setting_rl, 17);
        sViewsWithIds.put(R.id.float_setting_tv, 18);
        sViewsWithIds.put(R.id.float_setting_btn, 19);
        sViewsWithIds.put(R.id.battery_setting_rl, 20);
        sViewsWithIds.put(R.id.battery_setting_tv, 21);
        sViewsWithIds.put(R.id.battery_setting_btn, 22);
        sViewsWithIds.put(R.id.white_setting_rl, 23);
        sViewsWithIds.put(R.id.white_setting_tv, 24);
        sViewsWithIds.put(R.id.white_setting_btn, 25);
        sViewsWithIds.put(R.id.location_setting_des_tv, 26);
        sViewsWithIds.put(R.id.storage_setting_des_tv, 27);
        sViewsWithIds.put(R.id.phone_setting_des_tv, 28);
        sViewsWithIds.put(R.id.install_setting_des_tv, 29);
        sViewsWithIds.put(R.id.oppo_mobile_btn, 30);
        sViewsWithIds.put(R.id.vivo_mobile_btn, 31);
        sViewsWithIds.put(R.id.huawei_mobile_btn, 32);
        sViewsWithIds.put(R.id.xiaomi_mobile_btn, 33);
        sViewsWithIds.put(R.id.meizu_mobile_btn, 34);
        sViewsWithIds.put(R.id.other_mobile_btn, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PermissionSettingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private PermissionSettingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the toolbar as the single observed local field. Arguments follow field order,
        // so slots jump around: batterySettingBtn comes first but is slot 22, and toolBar is slot
        // 1 near the end.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, this binding's own invalidate flag; bit 0 is left for changes
                // reported by the toolbar.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar so both rebind fully on the next pass.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same owner as this binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local field 0 (the toolbar) with fieldId 0. 1L << 0 sets bit 0, so a
        // toolbar change on a clean binding makes mDirtyFlags 0x1, and returning true asks for a
        // rebind.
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
        // Flags are cleared before the toolbar runs, so a toolbar change arriving during this call
        // sets a fresh bit for the next pass.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
