/*
 * Shows a bottom popup with one scrolling wheel over a string array and reports the string the
 * user picks. Items, start index and callbacks must be set before the popup is created, because
 * onCreate binds the views, wires both buttons and then fills the wheel from those fields once.
 * Confirm reads the wheel's current text, passes it to SelectCallback, fires the dismiss listener
 * and closes, while cancel only closes.
 */
package com.zy.gamapp.dialogs;

import listener.OnDismissListener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.widgets.NumberPickerView;

import org.jetbrains.annotations.NotNull;

public class SinglePicker extends BottomPopupView {
    public String[] items;                 // 数据源
    public NumberPickerView picker;
    public SelectCallback selectCallback;  // 回调
    public String logTag = SinglePicker.class.getSimpleName();
    public OnDismissListener onDismissListener;
    /**
     * Row the wheel starts on; only initView reads it, so changing it after creation does not move
     * a wheel already shown.
     */
    public int valueIndex=0;
    public interface SelectCallback {

        public void onSelected(String value);
    }

    public SinglePicker(@NonNull @NotNull Context context) {
        super(context);
    }

    public SinglePicker(@NonNull @NotNull Context context, SelectCallback selectCallback) {
        super(context);
        this.selectCallback = selectCallback;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_single_picker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViews();        // 绑定组件
        bindClickListeners(); // 绑定事件监听器
        initView();         // 设置视图（如 NumberPickerView）
    }
    /**
     * 绑定组件
     */
    public final void findViews() {
        picker = findViewById(R.id.item_picker);
    }

    /**
     * Bounds are set before the value, so defaultVal is applied against the new min and max.
     */
    public final void setPickerRange(NumberPickerView picker, int min, int max, int defaultVal) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(defaultVal);
    }


    /**
     * 初始化视图
     */
    public final void initView() {
        // A null or empty array leaves the wheel unconfigured; for three items the range becomes 0
        // to 2 and valueIndex picks the starting row.
        if (items != null && items.length > 0) {
            // 设置选项
            picker.setDisplayedValues(items);
            setPickerRange(picker, 0, items.length - 1,valueIndex);
        }
    }
    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        findViewById(R.id.cancel_btn).setOnClickListener(new ClickListenerWrapper(this::onClick));
        findViewById(R.id.sure_btn).setOnClickListener(new ClickListenerWrapper(this::onClick));
    }

    // 接口式调用，无需处理其他事件
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.sure_btn) {
            if (selectCallback != null) {
                // With the range 0 to items.length - 1, the wheel value is a row index, and this
                // takes the text displayed for that row.
                String pickerContent = picker.getContentByCurrValue();
                selectCallback.onSelected(pickerContent);
                // The dismiss listener is called only on this confirm path, after the select
                // callback, and not when cancel is pressed.
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                dismiss();
            }
        }
    }

    public void setItem(String[] data) {
        this.items = data;
    }

    public void setCallBack(SelectCallback callback) {
        this.selectCallback = callback;
    }
    public void setOnDismissCallback(OnDismissListener callback) {
        this.onDismissListener = callback;
    }

    public void setValueIndex(int defaultIndex) {
        this.valueIndex=defaultIndex;
    }

}
