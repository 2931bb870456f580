package com.tencent.liteav.showlive.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.showlive.ui.view.ShowAnchorFunctionView;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.live.bean.LivePkHistoryResponse;
import com.zy.gamapp.ui.live.bean.LivePkSettingResponse;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;
import java.util.Map;

import app.live.link.LiveRoomPresenter;

/**
 * The anchor's PK opponent picker: the PK length (3, 5 or 10 minutes) and closing PKs for this
 * live, the anchors on air now (requestParam 39) and the anchors met in PKs before (40), which
 * the room presenter loads and hands to this picker as its callback. Tapping one invites them
 * (36); the answer goes to the room's invitation callback, and their name into names.
 */
public class PkSelectDialog extends BottomPopupView {
    /** Gets the lists the presenter loaded. */
    public interface ResponseCallback {
        void onPkHistoryList(List<?> users);

        void onPkListSuccess(List<?> users);
    }

    private final FragmentActivity activity;
    private final LiveRoomPresenter presenter;
    private final String liveId;
    private final LivePkSettingResponse settings;
    private final Map<String, String> names;
    private final ShowAnchorFunctionView.ResponseCallback inviteCallback;

    public PkSelectDialog(@NonNull FragmentActivity activity, LiveRoomPresenter presenter, String liveId,
                          LivePkSettingResponse settings, Map<String, String> names,
                          ShowAnchorFunctionView.ResponseCallback inviteCallback) {
        super(activity);
        this.activity = activity;
        this.presenter = presenter;
        this.liveId = liveId;
        this.settings = settings;
        this.names = names;
        this.inviteCallback = inviteCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pk_select;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView durationView = findViewById(R.id.tv_pk_duration);
        durationView.setText(settings == null ? "PK时长" : "PK时长 " + settings.getPkDuration() / 60 + "分钟");
        for (int id : new int[]{R.id.tv_pk_3, R.id.tv_pk_5, R.id.tv_pk_10}) {
            TextView option = findViewById(id);
            option.setOnClickListener(v -> {
                presenter.setPkDuration(activity, option.getText().toString(), liveId, false);
                durationView.setText("PK时长 " + option.getText());
            });
        }
        findViewById(R.id.tv_pk_close).setOnClickListener(v -> {
            presenter.setPkDuration(activity, "", liveId, true);
            dismiss();
        });
        ResponseCallback lists = new ResponseCallback() {
            @Override
            public void onPkHistoryList(List<?> users) {
                showUsers(findViewById(R.id.ll_pk_history), users);
            }

            @Override
            public void onPkListSuccess(List<?> users) {
                showUsers(findViewById(R.id.ll_pk_online), users);
            }
        };
        presenter.loadPkHistory(activity, false, lists);
        presenter.loadPkHistoryList(activity, false, lists);
    }

    private void showUsers(LinearLayout container, List<?> users) {
        container.removeAllViews();
        if (users == null) return;
        for (Object item : users) {
            LivePkHistoryResponse.PkUser user = (LivePkHistoryResponse.PkUser) item;
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_link_user, container, false);
            ImageLoader.loadImage(getContext(), (ImageView) row.findViewById(R.id.iv_head), user.getHeadImgUrl());
            ((TextView) row.findViewById(R.id.tv_name)).setText(user.getNickName());
            TextView invite = row.findViewById(R.id.tv_action);
            invite.setText("邀请");
            invite.setVisibility(VISIBLE);
            invite.setOnClickListener(v -> {
                names.put(user.getUserId(), user.getNickName());
                presenter.sendPkInvite(activity, user.getUserId(), false, inviteCallback);
                dismiss();
            });
            container.addView(row);
        }
    }
}
