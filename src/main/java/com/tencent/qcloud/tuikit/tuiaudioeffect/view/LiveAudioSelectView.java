/*
 * Panel, hidden at first, that lists background music items and plays the one tapped. setAudioList
 * fills the adapter and starts a chain of preloads through the audio effect manager: each
 * preload's completion or failure callback advances the shared currentPos and requests the next
 * item. Taps go through handleBGM, which stops the previous track through the presenter and starts
 * the new one with fixed pitch and volume. Preloading and playback both use an item's list
 * position as its music id.
 */
package com.tencent.qcloud.tuikit.tuiaudioeffect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.qcloud.tuikit.tuiaudioeffect.R;
import com.tencent.qcloud.tuikit.tuiaudioeffect.model.AudioEffectModel;
import com.tencent.qcloud.tuikit.tuiaudioeffect.model.BGMItemEntity;
import com.tencent.qcloud.tuikit.tuiaudioeffect.presenter.AudioEffectPresenter;
import com.tencent.qcloud.tuikit.tuiaudioeffect.presenter.IAudioEffectPresenter;

import java.util.List;

public class LiveAudioSelectView extends LinearLayout {
  private FrameLayout         flRoot;
  private ImageView           ivClose;
  private RecyclerView        rcvAudio;

  private LiveAudioSelectAdapter   liveAudioSelectAdapter;

  /**
   * Id of the track now playing, or -1 before any tap.
   */
  private int mBGMId = -1;
  private final float  defaultMusicPitch = 0.0f;
  private final int    defaultMusicVolume = 100;
  /**
   * Index of the next item to preload. It advances, restarts at 0 for each new list, and it doubles
   * as the preload music id.
   */
  public int   currentPos = 0;
  private TXAudioEffectManager txAudioEffectManager;
  private IAudioEffectPresenter mPresenter;

  public LiveAudioSelectView(Context context) {
    super(context);
  }

  /**
   * Only this constructor stores the manager, creates the presenter and inflates the layout.
   */
  public LiveAudioSelectView(Context context, TXAudioEffectManager audioEffectManager) {
    super(context, null);
    this.txAudioEffectManager = audioEffectManager;
    mPresenter = new AudioEffectPresenter(new AudioEffectModel(context));
    mPresenter.setAudioEffectManager(audioEffectManager);
    initView();
  }

  private void handleBGM(int pos, final BGMItemEntity currentItem) {
    if (mPresenter == null) {
      return;
    }
    // Stops the earlier track first so that taps replace the playing item instead of stacking
    // tracks.
    if (mBGMId != -1) {
      mPresenter.stopPlayMusic(mBGMId);
    }
    mBGMId = pos;
    mPresenter.setMusicPitch(mBGMId, defaultMusicPitch);
    mPresenter.setMusicPlayoutVolume(mBGMId, defaultMusicVolume);
    mPresenter.setMusicPublishVolume(mBGMId, defaultMusicVolume);
    mPresenter.startPlayMusic(mBGMId, currentItem.effectUrl, true);
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_live_audio_select, this);
    rcvAudio = findViewById(R.id.rcvAudio);
    ivClose = findViewById(R.id.ivClose);
    flRoot = findViewById(R.id.flRoot);

    ivClose.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing only hides the panel; playback and preloading carry on.
        setVisibility(GONE);
      }
    });
    liveAudioSelectAdapter = new LiveAudioSelectAdapter();

    rcvAudio.setLayoutManager(new LinearLayoutManager(getContext()));
    rcvAudio.setAdapter(liveAudioSelectAdapter);
    liveAudioSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
      handleBGM(position, liveAudioSelectAdapter.getItem(position));
    });
    setVisibility(GONE);
  }

  public void setAudioList(List<BGMItemEntity> list) {
    liveAudioSelectAdapter.setList(list);
    // Reset before preloadMusic, since preloadNextMusic reads currentPos as both list index and
    // preload id.
    currentPos = 0;
    preloadMusic(list);
  }

  private void preloadMusic(final List<BGMItemEntity> list) {
    if (list == null || list.isEmpty()) {
      return;
    }
    // Replaces any earlier observer; the callbacks ignore the reported id and take the finished
    // item to be the one at currentPos.
    txAudioEffectManager.setPreloadObserver(new TXAudioEffectManager.TXMusicPreloadObserver() {
      @Override
      public void onLoadProgress(int id, int progress) {
        // With three items: item 0 finishes, currentPos becomes 1 and item 1 is requested, then
        // item 2; after item 2 finishes currentPos is 3 and no further preload is requested.
        if (progress == 100) {
          currentPos++;
          if (currentPos < list.size()) {
            preloadNextMusic(list);
          }
        } else if (currentPos == list.size()) {// 下载到最后一次直接关闭预下载
          txAudioEffectManager.stopPlayMusic(0);
        }
      }

      @Override
      public void onLoadError(int id, int errorCode) {
        // A failed item is skipped, not retried, so one bad URL does not halt the rest of the
        // chain.
        currentPos++;
        if (currentPos < list.size()) {
          preloadNextMusic(list);
        }
      }
    });
    preloadNextMusic(list);
  }

  /**
   * Needs 0 <= currentPos < list.size(); the callers check this, otherwise list.get throws.
   */
  public void preloadNextMusic(List<BGMItemEntity> list) {
    BGMItemEntity bgmRoomItem = list.get(currentPos);
    TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(currentPos, bgmRoomItem.effectUrl);
    param.publish = true;
    txAudioEffectManager.preloadMusic(param);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (txAudioEffectManager == null) {
      return;
    }
    // Unhooks the observer so later callbacks from the manager no longer advance currentPos or
    // touch the captured list.
    txAudioEffectManager.setPreloadObserver(null);
  }

  public LiveAudioSelectView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public LiveAudioSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
