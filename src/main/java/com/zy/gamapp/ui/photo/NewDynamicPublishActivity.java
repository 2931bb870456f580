/*
 * Builds and sends a new moment from typed text, chosen topics and media picked from a shared
 * selection. The album grid and the strip of chosen media both read the static SelectedPhotos
 * lists. In allPhotos, index 0 is a null camera cell and loaded album photos follow it, while
 * selectedPhotos holds what is picked. In this class every pick goes through toggle, from a grid
 * tap or a fresh camera shot, and showSelection redraws both lists and the counter after each
 * change and on each resume. publish reads the text, selection and topics, queues the upload and
 * closes the screen without waiting for the server.
 */
package com.zy.gamapp.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ThreadUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.TalkTagDialog;
import com.zy.gamapp.service.MediaUploader;
import com.zy.gamapp.ui.camera.ShootingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import album.AlbumFolder;
import app.core.LocationManager;
import app.core.UploadManager;
import eventbus.EventBusHelper;
import selection.SelectedPhotos;

/**
 * The publish-a-moment screen: the text of the moment, up to two topics (TalkTagDialog) and the
 * photos (or one video) picked from the album grid, whose first cell takes a new one with the
 * camera; a photo's cell opens its preview. Publishing hands the post to UploadManager, which
 * uploads the pictures and posts the moment (UploadWorker, MediaUploader); once the server has it,
 * {@link #EVENT_PUBLISHED} is posted.
 */
public class NewDynamicPublishActivity extends BaseActivity<ViewBinding, BasePresenter> {
    /** The picker type of the publish flow. */
    public static final int PUBLISH_TYPE = 1;
    /** Posted on the event bus when the server took a published moment. */
    public static final int EVENT_PUBLISHED = 75;
    /**
     * onActivityResult here acts only on the camera's result, so after the preview closes the
     * screen is brought up to date by onResume calling showSelection.
     */
    public static final int REQUEST_PREVIEW = 1002;

    /**
     * Picker type from the start intent, PUBLISH_TYPE when the extra is missing.
     */
    public int type;
    public PhotoSelectAdapter photoAdapter;
    public PhotoAdapter albumAdapter;
    /**
     * Topics attached to the moment: rebuilt on each dialog callback by onTopicsSelected and
     * joined into the topicIds parameter by publish.
     */
    public List<TopicBean> topics = new ArrayList<>();
    /**
     * Handed to TalkTagDialog as the same instance; onTopicsSelected keeps a topic only if its id
     * is a key here, so the contents of this map decide which returned topics count.
     */
    public ArrayMap<String, Object> topicIds = new ArrayMap<>();

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NewDynamicPublishActivity.class);
        intent.putExtra("type", type);
        // Android refuses to start an activity from a non-Activity context, such as the
        // Application, unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that
        // case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_dynamic_publish;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", PUBLISH_TYPE);
        // Resets the static selection so picks from an earlier visit do not carry over. allPhotos
        // gets a fresh list whose index 0 is null, the camera cell, so grid positions equal list
        // indexes and loaded photos start at 1.
        SelectedPhotos.clear();
        SelectedPhotos.allPhotos = new ArrayList<>();
        SelectedPhotos.allPhotos.add(null);
        RecyclerView photos = findViewById(R.id.rv_photos);
        photos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoSelectAdapter();
        photoAdapter.setPosition(-1);
        photos.setAdapter(photoAdapter);
        RecyclerView album = findViewById(R.id.rv_album);
        album.setLayoutManager(new GridLayoutManager(this, 3));
        albumAdapter = new PhotoAdapter();
        albumAdapter.setList(SelectedPhotos.allPhotos);
        // Taps are dispatched by child view id: the camera cell opens the shooting screen, the
        // selector toggles that photo, and any other child opens the preview at the tapped
        // position, which is also its index in allPhotos.
        albumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.fl_camera) {
                ShootingActivity.startForResultSimple(this, 0, 1);
            } else if (view.getId() == R.id.v_selector) {
                toggle(SelectedPhotos.allPhotos.get(position));
            } else {
                PhotoPreviewActivity.start(this, position, PUBLISH_TYPE, REQUEST_PREVIEW);
            }
        });
        album.setAdapter(albumAdapter);
        // The result is moved onto the UI thread before allPhotos and the adapter are touched,
        // because RecyclerView adapters must be changed there; a null collection adds nothing but
        // still triggers a redraw.
        PhotoLoader.getInstance().loadImagePage(this, 0, collection -> ThreadUtils.runOnUiThread(() -> {
            for (AlbumFolder folder : collection == null ? new ArrayList<AlbumFolder>() : collection.getAlbums()) {
                SelectedPhotos.allPhotos.addAll(folder.photos);
            }
            albumAdapter.notifyDataSetChanged();
        }));
        setClickListeners(new int[]{R.id.toolbar_back_all, R.id.tv_publish, R.id.tv_topic});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the strip, the grid's check marks and the
        // counter follow any change made to SelectedPhotos while another screen was in front.
        showSelection();
    }

    /**
     * Redraws from the static selection. The strip gets a copy of selectedPhotos, so later picks
     * cannot change its list underneath it, and the grid is rebound to refresh its check marks.
     * The counter reads picked/max, e.g. 2/9 with two picked and a limit of 9.
     */
    public void showSelection() {
        photoAdapter.setList(new ArrayList<>(SelectedPhotos.selectedPhotos));
        albumAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.tv_photo_count)).setText(
                String.format("%s/%s", SelectedPhotos.selectedPhotos.size(), SelectedPhotos.maxSelectCount));
    }

    /** Picks or drops a photo; a video goes alone, and at most maxSelectCount photos. */
    public void toggle(Photo photo) {
        // Checks run in this order. A photo that is already picked is always dropped, even at the
        // limit. Otherwise a video may not join an existing pick and nothing may join a video,
        // e.g. tapping a video with one image picked gives the video-only toast. The count limit
        // comes last, so with 9 of 9 picked a further image gets the limit toast.
        if (photo.selected) {
            SelectedPhotos.unselect(photo);
        } else if (!SelectedPhotos.selectedPhotos.isEmpty() && (isVideo(photo) || isVideo(SelectedPhotos.selectedPhotos.get(0)))) {
            ToastUtil.toastShortMessage("视频只能单独发布");
        } else if (SelectedPhotos.selectedPhotos.size() >= SelectedPhotos.maxSelectCount) {
            ToastUtil.toastShortMessage("最多选择" + SelectedPhotos.maxSelectCount + "张图片");
        } else {
            SelectedPhotos.select(photo);
        }
        showSelection();
    }

    /**
     * Decides by mime type: any type containing video, such as video/mp4, counts as a video, and a
     * null type counts as a picture.
     */
    private static boolean isVideo(Photo photo) {
        return photo.type != null && photo.type.contains("video");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result that carries data is handled. Its extras give the file
        // path, the pixel size, the duration under time and whether it is a video, and a missing
        // number reads as 0.
        if (requestCode == ShootingActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            boolean video = data.getIntExtra("type", 0) == ShootingActivity.TYPE_VIDEO;
            String path = data.getStringExtra("path");
            // Builds a Photo for the new file with no uri, the current time, the file's length on
            // disk and a mime type of video/mp4 or image/jpeg, which isVideo later reads.
            Photo shot = new Photo(new File(path).getName(), null, path, System.currentTimeMillis(),
                    data.getIntExtra("bpWidth", 0), data.getIntExtra("bpHeight", 0), new File(path).length(),
                    data.getLongExtra("time", 0), video ? "video/mp4" : "image/jpeg");
            // Inserted at index 1, right after the null camera cell, so the new shot leads the
            // grid. toggle then applies the usual rules, so a video shot is not picked while
            // pictures are already picked.
            SelectedPhotos.allPhotos.add(1, shot);
            toggle(shot);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.toolbar_back_all) {
            finish();
        } else if (v.getId() == R.id.tv_topic) {
            TalkTagDialog dialog = new TalkTagDialog(this);
            dialog.setLifecycleOwner(this);
            // The dialog gets the same map instance that onTopicsSelected checks, and the callback
            // is set before the popup is shown.
            dialog.setTopicIdsMap(topicIds);
            dialog.setCallback(this::onTopicsSelected);
            new XPopup.Builder(this).asCustom(dialog).show();
            dialog.loadTopics(this, 1);
        } else if (v.getId() == R.id.tv_publish) {
            publish();
        }
    }

    /**
     * Rebuilds topics from the dialog's list and writes them as a hashtag line. Only topics whose
     * id is a key in topicIds are kept. For A (id 1) and B (id 2) with only 1 in the map, topics
     * becomes [A] and the label reads #A. An empty result or a null list shows the pick-topic hint
     * instead.
     */
    private void onTopicsSelected(List<TopicBean> list) {
        topics.clear();
        StringBuilder text = new StringBuilder();
        for (TopicBean topic : list == null ? new ArrayList<TopicBean>() : list) {
            if (topicIds.containsKey(topic.getId())) {
                topics.add(topic);
                text.append('#').append(topic.getTitle()).append(' ');
            }
        }
        ((TextView) findViewById(R.id.tv_topic)).setText(text.length() == 0 ? getString(R.string.dynamic_pick_topic) : text.toString().trim());
    }

    /** Hands the moment to the upload queue; the server's answer comes back to MediaUploader. */
    public void publish() {
        String description = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        ArrayList<Photo> picked = new ArrayList<>(SelectedPhotos.selectedPhotos);
        // A moment needs either media or non-blank text; the text was trimmed, so spaces alone
        // count as empty.
        if (picked.isEmpty() && TextUtils.isEmpty(description)) {
            ToastUtil.toastShortMessage("请添加图片或文字");
            return;
        }
        // The whole post counts as a video when the first pick is one, and toggle's rules make
        // such a video the only pick.
        boolean video = !picked.isEmpty() && isVideo(picked.get(0));
        // Topic ids are joined with commas and no trailing comma, e.g. 3 and 7 give 3,7; with no
        // topics the field is an empty string.
        StringBuilder ids = new StringBuilder();
        for (TopicBean topic : topics) {
            ids.append(ids.length() == 0 ? "" : ",").append(topic.getId());
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("description", description);
        // momentType is 2 for a video post and 1 for anything else, including a text-only moment.
        params.put("momentType", video ? 2 : 1);
        params.put("commentType", 0);
        params.put("topicIds", ids.toString());
        // Coordinates are sent only when a location is available; otherwise both keys are left
        // out.
        TencentLocation location = LocationManager.getTencentLocation();
        if (location != null) {
            params.put("latitude", location.getLatitude());
            params.put("longitude", location.getLongitude());
        }
        // The handler is set on the uploader before anything is queued. On success it shows a
        // toast and posts EVENT_PUBLISHED on the event bus, on error it shows the given code as a
        // toast, and it does not use the list of uploaded file URLs.
        MediaUploader.getInstance().setCallback(new MediaUploader.UploadCallback() {
            @Override
            public void success(String response) {
                ToastUtil.toastShortMessage("发布成功");
                EventBusHelper.getDefault().post(new MessageEvent(EVENT_PUBLISHED));
            }

            @Override
            public void onError(String code) {
                ToastUtil.toastShortMessage(code);
            }

            @Override
            public void onFilesUploaded(List<String> fileUrls) {
            }
        });
        UploadManager.getInstance().init();
        // A video post queues only its first picked file. Any other post queues the whole picked
        // list, which is empty for a text-only moment.
        if (video) {
            UploadManager.getInstance().enqueueUpload(new File(picked.get(0).path), params);
        } else {
            UploadManager.getInstance().enqueuePhotoUpload(picked, params);
        }
        // The selection is cleared only after it was copied into picked, so the queued post keeps
        // its own list; the screen then closes without waiting for the result.
        SelectedPhotos.clear();
        ToastUtil.toastShortMessage("发布中");
        finish();
    }
}
