/*
 * Bottom sheet with one checkbox for the home user list's "online only" filter. The dialog owns
 * one HomeFilterBean, and confirming writes the box's state into it, passes it to the callback and
 * closes.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.model.requestBean.HomeFilterBean;

/** The home user list's filter: only users online. Confirming hands on the filter and whether one is set. */
public class HomeUserFilterDialog extends BottomPopupView {
    public interface Callback {
        void onFilter(HomeFilterBean filter, boolean isSelect);
    }

    /**
     * The same bean instance goes to every confirm, so a listener that keeps it sees later
     * changes.
     */
    private final HomeFilterBean filter = new HomeFilterBean();
    private Callback callback;

    public HomeUserFilterDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_home_user_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CheckBox online = findViewById(R.id.cb_online);
        // The box opens showing the bean's current value rather than the layout's default.
        online.setChecked(filter.getOnlineOnly());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            filter.setOnlineOnly(online.isChecked());
            // isSelect repeats onlineOnly, so true means a filter is set; with no callback set,
            // confirm only closes.
            if (callback != null) callback.onFilter(filter, filter.getOnlineOnly());
            dismiss();
        });
    }
}
