package livedialog;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;

/** Leaving the live room while linked: confirming quits the link mic first, then the room. */
public class LeaveConnectListener implements BaseXpopup.OnBtnClickListener {
    private final ShowLiveAudienceActivity activity;

    public LeaveConnectListener(ShowLiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.quitLinkAndFinish();
    }
}
