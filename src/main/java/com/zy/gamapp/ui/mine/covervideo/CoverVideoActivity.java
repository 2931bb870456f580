/*
 * Lets the user preview, pick, upload or delete a profile cover video, and reports the outcome to
 * the screen that launched it. The caller launches it through start with an optional existing
 * cover, which onCreate displays; the presenter's profile callback can block the page with a
 * dialog. Picking goes through a storage-permission request and then a picker, which fills
 * videoFile and previews it. submit compresses large files before the presenter uploads them, and
 * the uploading flag blocks a second submit until a callback clears it. Delete resets the UI at
 * once and asks the presenter to remove a server-hosted video; back and the toolbar return
 * coverVideo and coverChanged as the result.
 */
package com.zy.gamapp.ui.mine.covervideo;

import core.AppManager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.CoverVideoDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamlib.base.view.DeleteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.dynamic.dynamic.VideoDetailsActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils;
import com.zy.gamapp.utils.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

import app.camera.ImagePickerHelper;

import callback.PhotoSelectCallback;

import mvp.CoverVideoPresenter;
import mvp.CoverVideoView;

public class CoverVideoActivity extends BaseActivity<CoverVideoDataBinding, CoverVideoPresenter>
        implements CoverVideoView, CustomAdapt {
    public static final String TAG = "CoverVideoActivity";
    /**
     * The caller must match this request code in its result handler to read the "coverVideo" and
     * "cover_has_change" extras.
     */
    public static final int REQUEST_CODE_COVER_VIDEO = 1003;
    /**
     * True from the start of an upload until upload success, upload failure, a submit error or a
     * compression failure; while it is set, submit only shows a toast.
     */
    public boolean uploading;
    /**
     * Set after a successful upload or delete, and returned to the caller as "cover_has_change".
     */
    public boolean coverChanged;
    /**
     * Local file chosen in the picker and the only thing submit uploads; it is nulled when a local
     * pick is deleted or the page finishes with a result.
     */
    public File videoFile;
    public String sampleVideoUrl1 = "https://media.example/cover/sample_video_1.mp4";
    public String sampleVideoUrl2 = "https://media.example/cover/sample_video_2.mp4";
    public String sampleCoverUrl1 = "http://media.example/cover/sample_cover_1.jpg";
    public String sampleCoverUrl2 = "http://media.example/cover/sample_cover_2.jpg";

    /**
     * -1 means there is no server-side cover record; onCreate shows the existing-video controls
     * only when this is not -1 and videoUrl is non-empty.
     */
    public int coverId = -1;
    public UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo;
    /**
     * Holds either a server URL from the intent extra or a local path from the picker; resetCover
     * tells them apart by the "http" prefix.
     */
    public String videoUrl;
    public String coverUrl;

    /**
     * When coverVideo is null the extra is omitted, so onCreate reads null and opens in the empty
     * "add" state.
     */
    public static void start(Activity context, UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo) {
        Intent intent = new Intent(context, CoverVideoActivity.class);
        if (coverVideo != null) {
            intent.putExtra("coverVideo", coverVideo);
        }
        context.startActivityForResult(intent, REQUEST_CODE_COVER_VIDEO);
    }

    /**
     * 播放视频
     */
    public void playCoverVideo(String url) {
        // An empty URL, as after resetCover or when there is no existing video, leaves the player
        // untouched.
        if (TextUtils.isEmpty(url)) return;

        binding.coverVideoView.setIfCurrentIsFullscreen(false);
        binding.coverVideoView.setLooping(true);
        binding.coverVideoView.setCanClickStop(false);
        // Prepares the video muted and looping, then pauses at once, so the view shows a still
        // frame with the play icon instead of autoplaying.
        binding.coverVideoView.prepareMuted(url, true, "");
        binding.coverVideoView.pausePlayer();
        binding.coverPlayIv.setVisibility(View.VISIBLE);
        binding.coverVideoView.setTXStateUiListener(state -> {
            onPlayerState(state);
        });
        if (!TextUtils.isEmpty(coverUrl))
            binding.coverVideoView.setCoverUrl(coverUrl, R.mipmap.zentetec_ic_loading_square);

        // Tapping the preview opens the details screen for the same url, whether it is a local
        // path or a remote address.
        binding.coverVideoView.setVideoClickListener(new EmptyControlTxVideo.VideoClickListener() {
            @Override
            public void onVideoClick() {
                VideoDetailsActivity.startWithUrl(CoverVideoActivity.this, url, null);
            }
        });

    }


    public static void onPlayerState(int state) {

    }

    /**
     * Replaces coverVideo with the server's response, so the returned result carries the new
     * record, then closes the page.
     */
    @Override
    public void onUploadSuccess(UserProfileInfoResponse.UserBaseBean.CoverVideo response) {
        hideLoading();
        ToastUtils.showShort("提交成功");
        this.coverVideo = response;
        coverChanged = true;
        uploading = false;
        finishWithResult();
    }


    /**
     * Together with isBaseOnWidth returning false, this makes the screen-adaptation library scale
     * by height against this size; getResources and onResume repeat 759, so all three places must
     * change together.
     */
    @Override
    public float getSizeInDp() {
        return 759F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public Resources getResources() {
        // Density conversion runs only on the main thread; other threads get the resources exactly
        // as the superclass returns them.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), 759F, false);
        }
        return super.getResources();
    }

    @Override
    public void onUploadFail(String msg) {
        uploading = false;
        hideLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * resetCover has already reset the UI; this only records the change and drops the record, so
     * the result returns a null coverVideo.
     */
    @Override
    public void onDeleteSuccess() {
        hideLoading();
        coverChanged = true;
        coverVideo = null;
        ToastUtils.showShort("删除成功");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cover_video_layout;
    }

    private void finishPage() {
        finish();
    }

    /**
     * 先检查 & 申请权限
     */
    public void checkStoragePermissionAndPick() {
        // The explanation dialog and the system permission request are issued back to back.
        DialogHelper.getInstance().showPermissionDesDialog(CoverVideoActivity.this,
                "存储权限说明", "需要开启存储权限，以保证您能正常的选取视频。", PermissionUtils.STORAGE_DES_PERMISSIONS);

        PermissionUtils.requestPermissions(CoverVideoActivity.this,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        // Only a grant continues to the picker; the other denial callbacks, apart
                        // from forward-to-settings, do nothing.
                        pickVideo();
                    }

                    @Override
                    public void onExplainResult(List<String> deniedList) {

                    }

                    @Override
                    public void onRequestFail() {

                    }


                    @Override
                    public void onForwardToSettings(List<String> deniedList) {
                        // Example: a list holding "android.permission.WRITE_EXTERNAL_STORAGE"
                        // gives "存储 ", which is trimmed to "存储"; several matches would be joined
                        // by "、", and no match leaves the content empty.
                        String content = "";
                        for (String p : deniedList) {
                            //  Manifest.permission.WRITE_EXTERNAL_STORAGE:"android.permission.WRITE_EXTERNAL_STORAGE"
                            if (p.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                content = content + "存储 ";
                            }

                        }
                        content = content.trim();
                        if (content.contains(" ")) {
                            content = content.replaceAll(" ", "、");
                        }

                        DialogHelper.getInstance().showPermissionDialog(CoverVideoActivity.this, content);

                    }


                }, PermissionUtils.STORAGE_PERMISSIONS);
    }

    @Override
    public void onUserProfileResult(UserProfileInfoResponse _requestData) {
        // Overwrites the coverVideo read from the intent; videoUrl, coverUrl and coverId keep
        // their intent values.
        coverVideo = _requestData.getUserBase().getUserCoverVideo();
        // The dialog text treats status 0 as under review. The dialog cannot be dismissed by back
        // or an outside touch, and its button closes the page through finishPage, which sets no
        // result.
        if (coverVideo != null && coverVideo.getStatus() == 0) {
            BaseXpopup xpopup = new BaseXpopup(this);
            xpopup.setTitle("温馨提示");
            xpopup.setContent("您的封面视频正在审核中，请耐心等待~");
            xpopup.setConfirmText("我知道了");
            xpopup.setOnBtnClickListener(() -> finishPage());
            new XPopup.Builder(this)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .navigationBarColor(-16777216)
                    .asCustom(xpopup)
                    .show();
        }
    }

    private void resetCoverSelection() {
        resetCover();
    }

    public void submit() {
        if (uploading) {
            ToastUtils.showShort("正在上传封面视频，请耐心等待");
            return;
        }
        if (videoFile != null && videoFile.exists()) {
            showLoading("发布中");
            uploading = true;
            // Example: a 10 MB 1280×720 clip is compressed because both sides exceed 360. A
            // 640×360 clip under 52,428,800 bytes uploads as is, because its height is not above
            // 360.
            if (videoFile.length() > 50 * 1024 * 1024 || (VideoUtils.getVideoSize(videoFile.getAbsolutePath()).width > 360 && VideoUtils.getVideoSize(videoFile.getAbsolutePath()).height > 360)) {  // 大于50M或宽高均超过360时需要压缩
                AppLogger.log("视频过大需要压缩");
                compressAndUpload(videoFile);
            } else {
                // The outcome arrives in onUploadSuccess, onUploadFail or onSubmitError, each of
                // which hides loading and clears uploading.
                presenter.uploadCoverVideo(this, videoFile);
            }
        } else {
            ToastUtils.showShort("视频不存在，请重新选择");
        }
    }

    /**
     * Shared by the toolbar back, the system back and upload success; after a delete, coverVideo
     * is null here.
     */
    public void finishWithResult() {
        videoFile = null;
        Intent intent = new Intent();
        intent.putExtra("coverVideo", coverVideo);
        intent.putExtra("cover_has_change", coverChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finishWithResult();
                break;
            case R.id.eg_video1:
                CoverVideoPlayActivity.start(CoverVideoActivity.this, CoverVideoPlayActivity.TYPE_SAMPLE, sampleVideoUrl1, sampleCoverUrl1);
                break;
            case R.id.eg_video2:
                CoverVideoPlayActivity.start(CoverVideoActivity.this, CoverVideoPlayActivity.TYPE_SAMPLE, sampleVideoUrl2, sampleCoverUrl2);
                break;
            case R.id.cover_add_iv:
            case R.id.republish_btn:
                checkStoragePermissionAndPick();
                break;
            case R.id.submit_btn:
                submit();
                break;
            case R.id.cover_video_rl:
                // The container opens the picker only while the add icon is visible, that is,
                // while no video is in place.
                if (binding.coverAddIv.getVisibility() == View.VISIBLE) {
                    checkStoragePermissionAndPick();
                }
                break;
            case R.id.cover_delete_iv:
                showDeleteDialog();
                break;
        }

    }

    public void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(this);
        dialog.setContent("确定删除吗？");
        // Confirming the dialog runs resetCover, which resets the UI and may issue a server
        // delete.
        dialog.setCallBack(() -> {
            resetCoverSelection();
        });
        new XPopup.Builder(this)
                .navigationBarColor(-16777216)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void initPresenter() {
        // Reuses any existing presenter, but attaches this view on every call.
        if (presenter == null) {
            presenter = new CoverVideoPresenter();
        }
        presenter.onAttach(this);
    }

    public void pickVideo() {
        ImagePickerHelper.getInstance().pickImageWithCameraRatio(CoverVideoActivity.this, new PhotoSelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                if (resultPhotos != null && !resultPhotos.isEmpty()) {
                    binding.coverVideoView.setVisibility(View.VISIBLE);
                    binding.coverAddIv.setVisibility(View.GONE);
                    binding.coverDeleteIv.setVisibility(View.VISIBLE);
                    binding.submitBtn.setVisibility(View.VISIBLE);
                    binding.republishBtn.setVisibility(View.GONE);
                    binding.coverPlayIv.setVisibility(View.GONE);

                    // Only the first selected item is used; its path feeds both videoUrl, for
                    // preview and delete, and videoFile, for upload.
                    Photo photo = resultPhotos.get(0);
                    videoUrl = photo.path;

                    videoFile = new File(photo.path);
                    // The play icon hidden just above is shown again here, because playCoverVideo
                    // pauses and reveals it.
                    playCoverVideo(photo.path);
                    binding.submitBtn.setBackgroundResource(R.drawable.zentetec_bg_add_recorder_btn);
                    binding.submitBtn.setTextColor(getResources().getColor(R.color.btn_txt));
                    // resetCover reverses this enabled styling with grey styling and
                    // setEnabled(false).
                    binding.submitBtn.setEnabled(true);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns the same result as the toolbar back, so the caller learns of a delete even
        // when nothing was uploaded.
        finishWithResult();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.toolbarTitle.setText("封面视频");
        // An absent extra leaves videoUrl, coverUrl and coverId at their defaults, so the check
        // below keeps the add state.
        coverVideo = (UserProfileInfoResponse.UserBaseBean.CoverVideo) getIntent().getSerializableExtra("coverVideo");
        if (null != coverVideo) {
            videoUrl = coverVideo.getVideoUrl();
            coverUrl = coverVideo.getCoverUrl();
            coverId = coverVideo.getId();
            binding.coverVideoView.setCoverUrl(coverUrl, R.mipmap.zentetec_ic_loading_square);

            binding.coverPlayIv.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(this, sampleCoverUrl1, binding.egVideo1, 0);
        ImageLoader.loadImage(this, sampleCoverUrl2, binding.egVideo2, 0);

        AppManager.getInstance().refresh();

        if (!TextUtils.isEmpty(videoUrl) && coverId != -1) {
            //有封面视频，可重新发布 or 删除
            binding.coverVideoView.setVisibility(View.VISIBLE);
            binding.coverDeleteIv.setVisibility(View.VISIBLE);
            binding.coverAddIv.setVisibility(View.GONE);
            binding.submitBtn.setVisibility(View.GONE);
            binding.republishBtn.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("3.视频时长8-15秒，画面清晰，视频优质，审核成功率越高哦；");
        // The span covers indices 6 to 10 of the text (the end index 11 is exclusive), "8-15秒",
        // which colours the duration requirement red.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#ED0C0C")),
                6,
                11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.requireTv2.setText(spannableStringBuilder);

        // The reply is handled in onUserProfileResult, which may block the page while a review is
        // pending.
        presenter.getUserProfile(this);
        setClickListeners(new int[]{R.id.toolbar_back_all, R.id.eg_video1, R.id.eg_video2, R.id.cover_add_iv, R.id.cover_delete_iv, R.id.submit_btn, R.id.republish_btn, R.id.cover_video_rl});
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), 759F, false);
        }
        // Re-prepares the preview on every resume; when videoUrl is empty the call returns early.
        playCoverVideo(videoUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSubmitError(String msg) {
        uploading = false;
        hideLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * Runs after submit has already set uploading and shown loading. The single-file OnDone
     * uploads the compressed file, and OnFail clears loading and uploading so submit can be
     * retried.
     */
    public final void compressAndUpload(File file) {
        ImageCompressUtils.compressVideo(file, new ImageCompressUtils.CompressCallback() {
            @Override
            public void OnDone(List<File> compressed) {

            }

            @Override
            public void OnFail() {
                hideLoading();
                uploading = false;
            }

            @Override
            public void OnDone(File compressed) {
                presenter.uploadCoverVideo(CoverVideoActivity.this, compressed);
            }
        });

    }

    public void resetCover() {
        // A URL starting with "http", which also covers "https", marks a server-hosted video;
        // anything else is a local pick.
        if (!TextUtils.isEmpty(this.videoUrl) && (this.videoUrl.startsWith("http") || this.videoUrl.startsWith("https"))) {
            // 已上传的封面视频需要通知服务端删除
            ArrayMap<String, Object> map = new ArrayMap<>();
            // coverId is read here, before it is reset to -1 below.
            map.put("id", coverId);
            showLoading();
            presenter.deleteCoverVideo(CoverVideoActivity.this, map);
        } else {
            videoFile = null;
        }
        // The reset runs immediately, whatever the server delete returns; onDeleteSuccess only
        // updates coverChanged and coverVideo afterwards.
        coverId = -1;
        videoUrl = "";
        coverUrl = "";
        binding.coverVideoView.setVisibility(View.GONE);
        binding.coverDeleteIv.setVisibility(View.GONE);
        binding.coverAddIv.setVisibility(View.VISIBLE);
        binding.coverPlayIv.setVisibility(View.GONE);
        binding.submitBtn.setTextColor(CoverVideoActivity.this.getResources().getColor(R.color.black_14));
        binding.submitBtn.setBackgroundResource(R.drawable.zentetec_bg_gray_delete_account_btn);
        // Submit stays disabled until pickVideo enables it with a new selection.
        binding.submitBtn.setEnabled(false);
    }
}
