/*
 * A FrameLayout that wraps one Tencent TXVodPlayer bound to an inflated cloud video view, with a
 * cover image, a start icon and optional rounded corners. The constructor inflates the layout and
 * video stub, reads styled attributes, captures the top activity and then calls initPlayer to
 * create the player. play, playUrl, prepareVideo and startPlay all drive that single player, and
 * videoUrl records which url it holds. Player events either go to an outside vod listener or, by
 * default, hide the start icon and cover and report prepare, state and percent progress. Lifecycle
 * callbacks registered on attach pause and resume playback with the captured activity.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.MyTXCloudVideoView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zy.gamapp.R;
import com.zy.gamapp.databinding.EmptyControllVideoTxBinding;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class EmptyControlTxVideo extends FrameLayout implements View.OnClickListener {
    public static final String TAG = EmptyControlTxVideo.class.getSimpleName();
    public static final ConcurrentHashMap<Activity, List<View>> activityViews = new ConcurrentHashMap<>();
    public RelativeLayout thumbLayout;
    public MyTXCloudVideoView videoView;
    public ImageView startButton;
    public View surfaceContainer;
    public RelativeLayout container;
    public String videoUrl;
    public String coverUrl = "";
    public int coverResource = 0;
    public int coverResId;
    public AllCallBack allCallBack;
    public ProgressListener progressListener;
    public TXVodPlayer player;
    public VideoClickListener videoClickListener;
    /**
     * When true, clicks toggle playback and the start icon may show; when false, the start icon is
     * hidden and clicks go only to videoClickListener.
     */
    public boolean canClickStop = true;
    public boolean isRadius = true;
    public float radius;
    /**
     * Gates adjustVideoSizeFromUrl; the constructor reads it from styled attribute index 0, and
     * setAdjustVideoSize changes it for later setCoverUrl calls.
     */
    public boolean adjustVideoSize = false;
    /**
     * When set, every player event goes here instead of the built-in switch in createPlayer, so
     * the default hiding of the cover and start icon no longer runs.
     */
    public ITXVodPlayListener vodListener;
    public int backgroundColor = Color.BLACK;
    public StateListener stateListener;
    public ShapeableImageView coverImage;
    public boolean allRadius;
    /**
     * Captured once in the constructor; the lifecycle callbacks react only to events of this exact
     * activity instance.
     */
    public Activity topActivity;
    public Utils.ActivityLifecycleCallbacks lifecycleCallbacks = new Utils.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            super.onActivityDestroyed(activity);
            if (topActivity != null && topActivity == activity) {
                // Unregisters itself before release so no later pause or resume reaches a released
                // player; release is guarded by the released flag.
                ActivityUtils.removeActivityLifecycleCallbacks(lifecycleCallbacks);
                release();
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            super.onActivityPaused(activity);
            if (topActivity != null && topActivity == activity) {
                pauseAndMarkResume();
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            super.onActivityResumed(activity);
            if (topActivity != null && topActivity == activity) {
                resumeIfPending();
            }
        }
    };

    public EmptyControlTxVideo(Context context) {
        this(context, null);
    }

    /**
     * Set only when a pause happened while the video was playing, so returning to the activity
     * does not start a video the user had paused.
     */
    public boolean pendingResume = false;

    public final void pauseAndMarkResume() {
        if (isPlayingVideo()) {
            pendingResume = true;
            pausePlayer(); // 调用 TXVodPlayer.pause()
        }
    }

    /**
     * The flag is cleared whether or not it was set, so a second resume without an intervening
     * pause does nothing.
     */
    public final void resumeIfPending() {
        if (pendingResume) {
            resumePlayer(false);
        }
        pendingResume = false;
    }
    /**
     * Loads url without starting playback, and returns early on a null or empty url. Both branches
     * rely on player being created, which the constructor does through initPlayer.
     */
    public void prepareVideo(String url) {
        LogUtils.e(TAG, "prepare url:" + url + " current videoUrl:" + videoUrl);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This field change persists: a later playUrl with a different url also only loads,
        // because it passes autoPlay to the player.
        autoPlay = false;
        // For the url already held, the player is paused and vod play is started again with auto
        // play off. For a new url, videoUrl is updated first and any playing video is stopped
        // before loading.
        if (url.equals(videoUrl)) {
            player.pause();
            player.setAutoPlay(autoPlay);
            player.startVodPlay(videoUrl);
        } else {
            videoUrl = url;
            if (player.isPlaying()) {
                player.stopPlay(true);
            }
            player.setAutoPlay(false);
            player.startVodPlay(url);
        }
    }

    /**
     * Unlike refreshStartIcon, this keeps the start icon hidden whenever canClickStop is false,
     * even while the video is not playing.
     */
    public void updateStartIcon() {
        if (startButton != null) {
            if (!isPlayingVideo() && canClickStop) {
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.mipmap.zentetec_ic_start);
            } else {
                startButton.setVisibility(GONE);
            }
        }
    }

    public void refreshStartIcon() {
        if (startButton != null) {
            if (!isPlayingVideo()) {
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.mipmap.zentetec_ic_start);
            } else {
                startButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Mute is applied after prepareVideo so it is set on the player that just loaded originalUrl.
     */
    public void prepareMuted(String originalUrl, boolean mute, String proxyUrl) {
        prepareVideo(originalUrl);
        if (player != null) {
            player.setMute(mute);
        }
    }

    /**
     * These debouncing listeners replace the plain listener the constructor set on this view. The
     * video view gets its own listener so taps on it also reach onClick.
     */
    public void initPlayer() {
        setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                EmptyControlTxVideo.this.onClick(v);
            }
        });
        videoView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                EmptyControlTxVideo.this.onClick(v);
            }
        });
        // createPlayer reads autoPlay at this moment; during construction that is still its
        // default of true.
        player = createPlayer(videoView);
        if (radius > 0) {
            videoView.setRadius(radius);
        }
    }

    /**
     * An empty argument returns false even when videoUrl is also empty, so "no url" never counts
     * as a match.
     */
    public boolean isCurrentUrl(String objectUrl) {
        if (TextUtils.isEmpty(objectUrl)) {
            return false;
        }
        return objectUrl.equals(videoUrl);
    }

    /**
     * play leads to playUrl with the url already held, which takes the resume branch and starts
     * vod play only if the player is not playing.
     */
    public void replayCurrent() {
        if (!TextUtils.isEmpty(videoUrl)) {
            play(videoUrl);
        }
    }

    public void hideThumb() {
        thumbLayout.setVisibility(GONE);
        container.setBackgroundColor(Color.TRANSPARENT);
    }

    public boolean released = false;

    /**
     * Runs once. The flag is never reset, so a released view stays released and later calls return
     * immediately.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;

        TXVodPlayer vodPlayer = player;

        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            // Clearing the listener keeps late player events from touching the start icon, cover
            // or callbacks after the view is destroyed.
            vodPlayer.setVodListener(null);
        }
        TXCloudVideoView view = videoView;
        if (view != null) {
            view.onDestroy();
            view.removeAllViews();
        }
    }


    /**
     * Must run before anything reads videoView. The constructor calls it before initPlayer, which
     * binds the player to this view.
     */
    public void inflateVideoView() {
        binding.videoStub.inflate();
        videoView = binding.surfaceContainer.findViewById(R.id.videoView);
    }

    /**
     * 从封面地址 "#宽_高" 部分解析视频比例并调整视频区域大小。
     */
    public final void adjustVideoSizeFromUrl(final String url) {
        // Sizing uses the "#width_height" suffix of the decoded cover url. For example,
        // "a.jpg#720_1280" yields 720 and 1280, so the rate is 0.5625. adjustVideoViewSize then
        // sets the height to the screen height and the width to 0.5625 times that.
        if (!adjustVideoSize) {
            return;
        }
        try {
            String[] urlSplit = url.split("#");
            if (urlSplit.length < 2) {
                return;
            }
            String imageSpec = urlSplit[1];
            String[] imageSpecSplit = imageSpec.split("_");
            // A spec with no "_" makes index 1 throw, and a non-numeric part makes parseInt throw.
            // The catch below absorbs both and leaves the size unchanged.
            if (imageSpecSplit.length > 0) {
                final float imageWidth = Integer.parseInt(imageSpecSplit[0]);
                final float imageHeight = Integer.parseInt(imageSpecSplit[1]);
                // A -1 in either part means the size is not known, so the layout is left as it is.
                if (imageWidth == -1 || imageHeight == -1) {
                    return;
                }
                final float rate = imageWidth / imageHeight;
                adjustVideoViewSize(surfaceContainer, rate);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.resume();
        }
    }

    /**
     * For the url already held, the player resumes, auto play is forced on, and vod play restarts
     * only if the player is not playing. For a new url, videoUrl is updated, auto play follows the
     * autoPlay field, and any playing video is stopped before the new one starts.
     */
    public void playUrl(String url) {
        if (url.equals(videoUrl)) {
            player.resume();
            player.setAutoPlay(true);
            if (!player.isPlaying()) {
                player.startVodPlay(videoUrl);
            }
        } else {
            videoUrl = url;
            player.setAutoPlay(autoPlay);
            if (player != null && player.isPlaying()) {
                player.stopPlay(true);
            }
            player.startVodPlay(url);
        }
    }


    /**
     * Defaults to true. prepareVideo sets it to false, and no method here sets it back.
     */
    public boolean autoPlay = true;

    /**
     * Clearing videoUrl means the next click falls through to startPlay with setUpUrl. It also
     * makes playUrl treat any url as new.
     */
    public void stopVideo() {
        if (player != null) {
            player.stopPlay(true);
            videoUrl = "";
            LogUtils.e("stopPlay");
        }
    }


    /**
     * The float from the player is truncated toward zero, so 12.7 becomes 12. The method returns 0
     * when there is no player.
     */
    public long getCurrentPositionWhenPlaying() {
        if (player != null) {
            float currentPlaybackTime = player.getCurrentPlaybackTime();
            return (long) currentPlaybackTime;
        }
        return 0;
    }

    @NonNull
    public final TXVodPlayer createPlayer(TXCloudVideoView videoView) {
        TXVodPlayer player = new TXVodPlayer(ActivityUtils.getTopActivity());
        player.setPlayerView(videoView);
        videoView.setTag(R.id.tag_key_video, player);
        player.setLoop(true);
        player.setMute(false);
        player.setAutoPlay(autoPlay);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                if (vodListener != null) {
                    vodListener.onPlayEvent(txVodPlayer, i, bundle);
                } else {
                    switch (i) {
                        // Prepared event: the start icon is hidden and allCallBack receives the
                        // url held at the time of the event.
                        case 2013: {
                            LogUtils.e(TAG, "onPlayEvent PLAY_EVT_VOD_PLAY_PREPARED");
                            startButton.setVisibility(GONE);
                            if (allCallBack != null) {
                                allCallBack.onPrepared(videoUrl);
                            }
                            if (stateListener != null) {
                                stateListener.onStateChanged(2013);
                            }
                            break;
                        }
                        case 2004: {
                            LogUtils.e(TAG, "onPlayEvent PLAY_EVT_PLAY_BEGIN");
                            startButton.setVisibility(GONE);
                            if (stateListener != null) {
                                stateListener.onStateChanged(2004);
                            }
                            break;
                        }
                        // First frame event: only here does the default handler hide the cover, so
                        // callers with their own vod listener hide it through onVideoReady.
                        case 2003: {
                            LogUtils.e(TAG, "onPlayEvent PLAY_EVT_RCV_FIRST_I_FRAME");
                            coverImage.setVisibility(GONE);
                            break;
                        }
                        // The percentage uses float division, since integer division would give 0
                        // below the full duration. For example, progress 1500 of duration 6000
                        // gives 0.25 * 100 = 25. The duration > 0 check avoids dividing by zero
                        // before the length is known.
                        case 2005: {
                            // 播放进度事件
                            bundle.getInt("EVT_PLAYABLE_DURATION_MS");
                            final int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                            final int duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                            bundle.getLong("EVT_PLAY_PDT_TIME_MS");
                            if (progressListener != null && duration > 0) {
                                progressListener.onProgress((int) ((progress / Float.valueOf(duration)) * 100));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        return player;
    }

    /**
     * Fits the view to the screen by aspect ratio. When rate > 1, width is the screen width; for
     * example, rate 1.777 on a 1080 wide screen gives a height of 607. A rate of 1 or less takes
     * the full screen height with width = rate × height, so a square video takes the else branch.
     */
    public final void adjustVideoViewSize(View videoView, final float rate) {
        final ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (rate > 1.0) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / rate);
        } else {
            layoutParams.height = screenHeight;
            layoutParams.width = (int) (rate * screenHeight);
        }
        LogUtils.e("doPlayPrepared adjustVideoViewSize videoWidth:" + layoutParams.width + " videoHeight:" + layoutParams.height);
        videoView.setLayoutParams(layoutParams);
    }

    public void setCoverResource(int resource, int resId) {
        coverResource = resource;
        coverResId = resId;
        coverImage.setImageResource(resource);
    }

    /**
     * The placeholder is set as the background first, and a url that decodes to empty shows only
     * the placeholder image. Glide loads the raw coverUrl through ImageLoader.resolveUrl; the
     * decoded form is used only for the "#" check and for sizing.
     */
    public void setCoverUrl(String url, int placeholder) {
        coverImage.setVisibility(VISIBLE);
        coverImage.setBackgroundResource(placeholder);
        this.coverUrl = url;
        String decode = EncodeUtils.urlDecode(url);
        if (StringUtils.isEmpty(decode)) {
            coverImage.setImageResource(placeholder);
            return;
        }
        coverResId = placeholder;
        // A url with a size suffix loads straight into the view with a placeholder and resizes the
        // video area. Any other url loads as a bitmap into a target that sets it on the cover when
        // ready, without a Glide placeholder.
        if (decode.contains("#")) {
            Glide.with(getContext())
                    .load(ImageLoader.resolveUrl(coverUrl))
                    .placeholder(placeholder)
                    .centerCrop()
                    .into(coverImage);
            adjustVideoSizeFromUrl(decode);
        } else {
            Glide.with(getContext())
                    .asBitmap()
                    .load(ImageLoader.resolveUrl(coverUrl))
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NotNull Bitmap resource, Transition<? super Bitmap> transition) {
                            coverImage.setImageBitmap(resource);
                        }
                    });
            AppLogger.log("封面视频===" + decode);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public void showCover() {
        coverImage.setVisibility(VISIBLE);
    }

    public void hideCover() {
        coverImage.setVisibility(GONE);
    }

    /**
     * Registration is paired with removal in onDetachedFromWindow and, for the captured activity,
     * in onActivityDestroyed.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ActivityUtils.addActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 透传控件的点击事件到外部接口。
     */
    @Override
    public void onClick(View v) {
        // Clicks are forwarded only when the stop control is disabled. Otherwise they toggle
        // playback here.
        if (!canClickStop) {
            if (videoClickListener != null) {
                videoClickListener.onVideoClick();
            }
        } else {
            // A playing video is paused. Otherwise a known videoUrl is resumed or restarted
            // through playUrl, or, failing that, startPlay uses setUpUrl; with neither url set,
            // nothing starts. The start icon is then updated from the new state.
            if (isPlayingVideo()) {
                pausePlayer();
            } else if (!TextUtils.isEmpty(videoUrl)) {
                playUrl(videoUrl);
            } else {
                startPlay();
            }
            updateStartIcon();
        }
    }

    /**
     * Also true when the player was never started or has been stopped, and false only when no
     * player exists or it is playing.
     */
    public boolean isPaused() {
        return player != null && !player.isPlaying();
    }

    /**
     * Stops playback, clears videoUrl and destroys the video view without setting released, so a
     * later release still calls stop and destroy again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.stopPlay(false);
            videoUrl = "";
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        ActivityUtils.removeActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setIfCurrentIsFullscreen(boolean b) {

    }

    public void resumePlayer(boolean b) {
        if (player != null) {
            player.resume();
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Turning the flag on does not show the icon by itself; it appears on the next updateStartIcon
     * call while not playing.
     */
    public void setCanClickStop(boolean b) {
        this.canClickStop = b;
        if (!canClickStop) {
            startButton.setVisibility(GONE);
        }
    }

    /**
     * Turning rounding off also zeroes radius, so a later setIsRadius(true) gives square corners
     * unless setRadius supplies a new value. The cover's corners change only in the off case.
     */
    public void setIsRadius(boolean b) {
        this.isRadius = b;
        if (!isRadius) {
            radius = 0;
            ShapeAppearanceModel appearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(0F).build();
            coverImage.setShapeAppearanceModel(appearanceModel);
        }
        if (videoView == null) {
            return;
        }
        videoView.setRadius(isRadius ? radius : 0);
    }

    /** The url that startPlay plays, set by setUpVideo. */
    public String setUpUrl;

    /**
     * Readies the view for url without playing it; startPlay then plays it. The cache flag and
     * title of the callers are not used by this player.
     */
    public void setUpVideo(String url, boolean cacheWithPlay, String title) {
        setUpUrl = url;
    }

    /**
     * Does nothing until setUpVideo has stored a non-empty url.
     */
    public void startPlay() {
        if (!TextUtils.isEmpty(setUpUrl)) {
            play(setUpUrl);
        }
    }

    public void loadCover(String url, int placeholder) {
        setCoverUrl(url, placeholder);
    }

    /** Back to the state before any play: stopped, no url, the start icon as it fits. */
    public void resetState() {
        stopVideo();
        updateStartIcon();
    }

    /**
     * The first frame is shown (event 2003). Callers with their own vod listener call this, since
     * that listener replaces the one that hides the cover.
     */
    public void onVideoReady() {
        hideCover();
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLoop(looping);
        }
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }

    /**
     * Applies the radius to the video view through setIsRadius(true); the cover's shape, set only
     * in the constructor, is left unchanged.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        setIsRadius(true);
    }

    /**
     * Passes progress to the player's start time only when a player exists.
     */
    public void setSeekOnStart(long progress) {
        if (player != null) {
            player.setStartTime(progress);
        }
    }

    public void setVideoClickListener(VideoClickListener listener) {
        this.videoClickListener = listener;
    }

    public void setAdjustVideoSize(boolean adjustVideoSize) {
        this.adjustVideoSize = adjustVideoSize;
    }

    public EmptyControllVideoTxBinding binding;

    public void setAllRadius(boolean allRadius) {
        this.allRadius = allRadius;
    }

    public TXCloudVideoView getCloudVideoView() {
        return videoView;
    }

    public boolean isPlayingVideo() {
        return player != null && player.isPlaying();
    }

    public void play(String url) {
        playUrl(url);
    }

    public void setVideoAllCallBack(AllCallBack allCallBack) {
        this.allCallBack = allCallBack;
    }

    public interface AllCallBack {
        void onPrepared(String url);
    }

    public interface VideoClickListener {
        void onVideoClick();
    }

    /**
     * Replaces the built-in event handling of createPlayer entirely; see onVideoReady for hiding
     * the cover in that case.
     */
    public void setITXVodPlayListener(ITXVodPlayListener vodListener) {
        this.vodListener = vodListener;
    }

    public interface StateListener {
        void onStateChanged(int state);
    }

    public void setTXStateUiListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setTXVideoProgressListener(ProgressListener advInfoDTOListener) {
        this.progressListener = advInfoDTOListener;
    }

    /**
     * Order matters here: the binding and video stub are inflated first so videoView exists, then
     * attributes set the color, size flag and radius, and initPlayer runs last because it needs
     * both videoView and radius.
     */
    public EmptyControlTxVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EmptyControllVideoTxBinding.inflate(LayoutInflater.from(context), this, true);
        inflateVideoView();
        startButton = binding.start;
        thumbLayout = binding.thumb;
        container = binding.container;
        surfaceContainer = binding.surfaceContainer;
        coverImage = binding.mCoverImage;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyControlVideo);
        // Index 1 is read as the thumb background color (default black), index 0 as the
        // size-adjust flag and index 2 as the corner radius. The array is recycled once all three
        // are read.
        backgroundColor = typedArray.getColor(1, context.getResources().getColor(R.color.black));
        adjustVideoSize = typedArray.getBoolean(0, false);
        radius = typedArray.getDimension(2, 0);
        typedArray.recycle();
        thumbLayout.setBackgroundColor(backgroundColor);
        setOnClickListener(this);
        topActivity = ActivityUtils.getTopActivity();
        // A positive radius rounds the cover and gives the container a black rounded background
        // with the same radius; initPlayer then rounds the video view.
        if (radius > 0) {
            ShapeAppearanceModel appearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build();
            coverImage.setShapeAppearanceModel(appearanceModel);
            GradientDrawable containerBg = new GradientDrawable();
            containerBg.setColor(Color.parseColor("#000000"));
            containerBg.setCornerRadius(radius);
            container.setBackground(containerBg);
        }
        initPlayer();
    }
}
