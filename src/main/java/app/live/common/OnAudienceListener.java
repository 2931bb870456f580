package app.live.common;

/** Told which viewer was picked in the room's audience list. */
public interface OnAudienceListener {
    void onAudienceClick(String userId, String userName);
}
