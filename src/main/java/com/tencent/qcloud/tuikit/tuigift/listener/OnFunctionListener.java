/*
 * Declares one void callback for each action of the panel and holds no state, so what each action
 * does is left to the implementer; ids arrive as strings, except the anchor id of
 * showPopularityListPanel, which is an int.
 */
package com.tencent.qcloud.tuikit.tuigift.listener;

/** The actions of the live room's function panel (buttons over the audience's video). */
public interface OnFunctionListener {
    void goChat();

    void followTheAnchor();

    void followPkUser(boolean follow, String userId);

    void showGiftDialog();

    void showRichSeatsGuide();

    void showPopularityListPanel(int anchorId);

    void goWeb(String url);

    void showRankAudienceDialog();

    void unFollowTheAnchor();

    void showAnchor(String userId, boolean showCard);

    void showUserCard(String userId, String userName, boolean showCard);

    void sendFreeGift();

    void getOneFreeGift();

    void showPlayBillDialog();

    void onClose();

    void onShare(String groupId);

    void removeTimerKey(String groupId);

    void onLink();

    void showPk();
}
