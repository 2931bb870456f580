// Stand-in for the VAP player's listener (com.tencent.qgame.animplayer, not served).
package com.tencent.qgame.animplayer.inter;

public interface IAnimListener {
}
