/*
 * Shows the notices meant for one page in a single dialog that PopManager queues by name. The
 * caller sets the full notice list, the page position and an owner. onCreate filters the notices
 * to the page and joins them into one title and one body, and onShow builds the popup when
 * PopManager gives it its turn. When the owner is destroyed, the dialog dismisses itself if it is
 * showing, or leaves the queue otherwise.
 */
package com.zy.gamapp.ui.home.announcement;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The system notices of one page (pagePosition): those whose popupPositions list it, one after
 * the other under their titles. Queued through PopManager, it shows when its turn comes; it goes
 * when its owner (the page) is destroyed.
 */
public class AnnouncementDialog extends BaseCenterPopDialog<Object> {
    private final List<AnnouncementResponse.Announcement> notices = new ArrayList<>();
    /**
     * Matched against each notice's popupPositions, and it also forms getPopName: for example,
     * "home" gives "announcement_home".
     */
    private String pagePosition = "";
    private LifecycleOwner owner;

    public AnnouncementDialog(@NonNull Context context) {
        super(context);
    }

    public void setList(List<AnnouncementResponse.Announcement> list) {
        notices.clear();
        if (list != null) notices.addAll(list);
    }

    public void setPagePosition(String pagePosition) {
        this.pagePosition = pagePosition;
    }

    /**
     * The three setters below all end here, so each of them stores the owner and calls
     * observeLifecycle with it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
        observeLifecycle(owner);
    }

    public void bindLifecycleOwner(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    public void setFragment(LifecycleOwner fragment) {
        setLifecycleOwner(fragment);
    }

    public void setParentFragment(LifecycleOwner fragment) {
        setLifecycleOwner(fragment);
    }

    @NonNull
    @Override
    public String getPopName() {
        return "announcement_" + pagePosition;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_announcement;
    }

    /** The notices that pop on this page. */
    public List<AnnouncementResponse.Announcement> getPageNotices() {
        List<AnnouncementResponse.Announcement> result = new ArrayList<>();
        for (AnnouncementResponse.Announcement notice : notices) {
            String positions = notice.getPopupPositions();
            // Matches whole tokens after splitting on commas: "1,12" matches page "12" but not
            // "2". Spaces are kept, so "1, 12" does not match "12".
            if (!TextUtils.isEmpty(positions) && Arrays.asList(positions.split(",")).contains(pagePosition)) {
                result.add(notice);
            }
        }
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringBuilder title = new StringBuilder();
        StringBuilder content = new StringBuilder();
        for (AnnouncementResponse.Announcement notice : getPageNotices()) {
            if (!TextUtils.isEmpty(notice.getTitle())) {
                // Empty titles and contents are skipped. Titles are joined with " / " and contents
                // with a blank line, so two notices give "A / B" over "a", a blank line, then "b".
                if (title.length() > 0) title.append(" / ");
                title.append(notice.getTitle());
            }
            if (!TextUtils.isEmpty(notice.getContent())) {
                if (content.length() > 0) content.append("\n\n");
                content.append(notice.getContent());
            }
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    /** PopManager's turn: shows the dialog unless its page is gone. */
    @Override
    public void onShow() {
        // A turn that comes while the dialog is on screen does nothing.
        if (isShow()) return;
        // If the page was destroyed before its turn, the dialog reports itself dismissed without
        // ever showing.
        if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            onPopDismissed();
            return;
        }
        new XPopup.Builder(getContext()).asCustom(this).show();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is removed first. A dialog still waiting is then taken out of
            // PopManager's queue by its name.
            source.getLifecycle().removeObserver(this);
            if (isShow()) {
                dismiss();
            } else if (PopManager.Companion.getInstance() != null) {
                PopManager.Companion.getInstance().removePop(getPopName());
            }
        }
    }
}
