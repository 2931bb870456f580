package livedialog;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity;

/** The live room's exit dialog: leaving reports the leave and closes the room; going back keeps it. */
public class ExitRoomListener implements BaseXpopup.OnBtnClickListener {
    private final ShowLiveAudienceActivity activity;

    public ExitRoomListener(ShowLiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.quitAndFinish();
    }
}
