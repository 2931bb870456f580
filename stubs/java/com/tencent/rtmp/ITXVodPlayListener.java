// Stand-in for the LiteAV player SDK's VOD listener (com.tencent.rtmp, LiteAVSDK_Player, not
// served; see TXVodPlayer): the player's events with their codes and bundles.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
