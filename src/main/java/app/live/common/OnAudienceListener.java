package app.live.common;

/** A viewer picked in the live room's audience list: the user's id and name. */
public interface OnAudienceListener {
    void onAudienceClick(String userId, String userName);
}
