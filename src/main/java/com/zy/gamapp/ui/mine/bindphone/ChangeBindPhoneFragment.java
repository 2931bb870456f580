/*
 * Shows the user's bound phone with its middle digits masked and offers a button to switch to the
 * binding screen. onViewCreated looks up the views and routes both clicks through
 * ClickListenerWrapper into onClick; onActivityCreated then fills in the text, so the views exist
 * before use. The change button asks the host BindPhoneActivity, captured in onAttach, to show the
 * binding fragment, while back finishes the host.
 */
package com.zy.gamapp.ui.mine.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.ClickListenerWrapper;

import org.jetbrains.annotations.NotNull;

public class ChangeBindPhoneFragment extends BaseFragment {

    public TextView titleView;
    public TextView phoneView;
    public BindPhoneActivity bindPhoneActivity;

    public static ChangeBindPhoneFragment newInstance() {
        return new ChangeBindPhoneFragment();
    }

    public final void __bindClicks(View view) {
        view.findViewById(R.id.toolbar_back_all).setOnClickListener(new ClickListenerWrapper(v -> onClick(v)));
        view.findViewById(R.id.change_bind_btn).setOnClickListener(new ClickListenerWrapper(v -> onClick(v)));
    }

    public final void __bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.toolbar_title);
        phoneView = (TextView) view.findViewById(R.id.photo_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_bind_phone;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // Kept only when hosted by BindPhoneActivity; under any other host the change button does
        // nothing.
        if (context instanceof BindPhoneActivity) {
            bindPhoneActivity = (BindPhoneActivity) context;
        }
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        __bindViews(view);
        __bindClicks(view);
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText("" + "绑定手机号");
        String phoneNum = UserInfo.getInstance().getPhone();
        // Expects a non-null phone of at least four characters, or substring throws; "13812345678"
        // becomes "138****5678".
        String substring = phoneNum.substring(0, 3);
        String end = phoneNum.substring(phoneNum.length() - 4, phoneNum.length());
        phoneView.setText(substring + "****" + end);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_bind_btn) {
            if (bindPhoneActivity != null) {
                bindPhoneActivity.showBindPhoneFragment();
            }
        } else if (id == R.id.toolbar_back_all) {
            // Finishes the whole host activity rather than switching back to the other fragment.
            getActivity().finish();
        }
    }
    
}
