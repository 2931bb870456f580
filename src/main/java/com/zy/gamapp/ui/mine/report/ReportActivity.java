/*
 * Shows a report form that reads the target user, report type, scene and source from its launch
 * Intent, lists report reasons loaded by the presenter, and collects a written reason and photos.
 * The photo grid keeps a null entry as the add tile whenever fewer than four photos are chosen,
 * and the delete, pick and submit logic all work around that entry. On submit the form is
 * validated, existing photo files are compressed and uploaded through CosUploadManager, and the
 * returned URLs go to presenter.submitReport. When no readable file remains, the report is
 * submitted without URLs. Storage permission is requested before the picker opens.
 */
package com.zy.gamapp.ui.mine.report;

import mvp.ReportPresenter;
import mvp.ReportView;

import app.core.CosUploadManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.R;
import com.zy.gamapp.ReportDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.ReportResponse;
import com.zy.gamapp.ui.adapter.ReportAdapter;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.camera.ImagePickerHelper;

import picker.PhotoSelectCallback;

public class ReportActivity extends BaseActivity<ReportDataBinding, ReportPresenter> implements ReportView {

    public static final String TAG = "ReportActivity";

    public static int sourceCodeZ = 111;
    public static int sourceCodeA = 112;
    public static int sourceCodeB = 113;
    public static int sourceCodeD = 114;
    public static int sourceCodeE = 115;
    public static int sourceCodeF = 116;
    public static int sourceCodeG = 117;

    // 举报用户消息类型
    public static String messageTypeDynamicComment = "动态评论";
    public static String messageTypeLive = "直播间内容";
    public static String messageTypeVoiceRoom = "语音房消息";
    public static String messageTypePublic = "公屏消息";
    public static String messageTypeFamily = "家族消息";
    public static String messageTypeUser = "用户消息";
    /**
     * Compared against the source extra in onCreate; a match makes loadReportConfig fetch the
     * family variant of the config.
     */
    public static String messageTypeFamilyProfile = "家族资料";
    public static String messageTypeUserProfile = "用户资料";


    /**
     * Report type passed in by the caller, or 0 when the extra is absent, and sent to submitReport
     * next to the type the user picks.
     */
    public int reportType;
    public String targetUserId;
    public String sceneId;
    public ReportAdapter reportAdapter;
    /**
     * -1 means no reason is chosen yet, and onBtnSubmitClicked refuses to submit while it is -1.
     * onReportTypeClicked replaces it with the chosen config item's own type.
     */
    public int selectedReportType = -1;
    /**
     * Its data list holds the chosen photos followed by one null add tile while fewer than four
     * photos are chosen.
     */
    public ReportPhotosAdapter photoAdapter;

    public TextView titleView;
    /**
     * Forwarded to submitReport, and it also decides which config variant onCreate requests.
     */
    public String source;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // bindViews must run before the title line below, because titleView is null until it is
        // found.
        super.onCreate(savedInstanceState);

        // 1. 绑定 View
        bindViews();

        // 2. 绑定点击事件
        bindListeners();

        // 设置标题
        titleView.setText("举报");

        // 3. 初始化 Intent 数据
        targetUserId = getIntent().getStringExtra("targetUserId");
        // A missing reportType yields 0, and missing string extras come back null and are
        // forwarded as they are.
        reportType = getIntent().getIntExtra("reportType", 0);
        sceneId = getIntent().getStringExtra("sceneId");
        source = getIntent().getStringExtra("source");

        // 4. 初始化举报列表
        initReportAdapter();

        // 5. 初始化举报图片列表
        initPhotoGrid();

        // 6. 加载举报配置
        if (Objects.equals(source, messageTypeFamilyProfile)) {
            // The source matched the family-profile label, so the family variant (true) is
            // requested. Objects.equals also copes with a null source, which takes the else
            // branch.
            presenter.loadReportConfig(this, true);
        } else {
            presenter.loadReportConfig(this, false);
        }
    }

    // 初始化举报列表
    public final void initReportAdapter() {
        reportAdapter = new ReportAdapter();
        binding.reportRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.reportRcv.setAdapter(reportAdapter);

        // Tapping a row records that row's report type and highlights the row; see
        // onReportTypeClicked.
        reportAdapter.setOnItemClickListener(this::onReportTypeClicked);
    }

    /**
     * 初始化举报图片列表
     */
    public final void initPhotoGrid() {
        // Two columns, so the at most four cells (four photos, or fewer photos plus the tile) wrap
        // two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(ReportActivity.this, 2);
        photoAdapter = new ReportPhotosAdapter();
        binding.reportPhotos.setLayoutManager(layoutManager);
        binding.reportPhotos.setAdapter(photoAdapter);
        // Seeds the list with one null, which ReportPhotosAdapter draws as the add tile; submit
        // treats a list holding only this null as having no photo.
        photoAdapter.getData().add(null);
        photoAdapter.notifyDataSetChanged();

        // Child clicks arrive for the delete icon and for both add-tile views registered in the
        // adapter.
        photoAdapter.setOnItemChildClickListener(this::onPhotoChildClicked);
    }

    /* ====================================================================== */
    /*  View binding                                                          */
    /* ====================================================================== */
    public final void bindViews() {
        titleView = findViewById(R.id.toolbar_title);
    }

    /* ====================================================================== */
    /*  Click listeners binding                                               */
    /* ====================================================================== */
    public final void bindListeners() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(this::onBackBtnClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onBtnSubmitClicked);
    }


    public void onBackBtnClicked(View view) {
        finish();
    }

    public void onBtnSubmitClicked(View view) {
        // Checks run in order: reason text, then chosen type, then at least one photo. The first
        // failing check shows its message and stops, so an empty reason with no type shows only
        // the reason message.
        if (TextUtils.isEmpty(binding.reasonEt.getText().toString())) {
            showMessage("请先填写详细说明");
            return;
        }

        if (selectedReportType == -1) {
            showMessage("请选择举报类型");
            return;
        }

        // A list that is exactly [null] holds only the add tile, meaning no photo was chosen.
        if (photoAdapter.getData().size() == 1 && photoAdapter.getData().get(0) == null) {
            showMessage("请上传图片");
            return;
        }

        // Loading stays shown through compression and upload; the compress and upload failure
        // paths call hideLoading.
        showLoading();
        uploadReport();
    }


    private void onReportTypeClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position indexes the adapter's current config list, so the stored value is that item's
        // report type, not the row index.
        selectedReportType = reportAdapter.getData().get(position).getReportType();
        reportAdapter.setPosition(position);
        reportAdapter.notifyDataSetChanged();
    }

    private void onPhotoChildClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            // 点击了删除按钮
            photoAdapter.getData().remove(null);
            // remove(null) above drops the tile first; the int position then removes the tapped
            // photo by index, and a fresh tile is appended at the end. Example: [A, B, null]
            // deleting index 1 goes to [A, B], then [A], then [A, null].
            photoAdapter.getData().remove(position);
            photoAdapter.getData().add(null);
            photoAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.add_img || view.getId() == R.id.add_layout) {

            // 检查存储权限
            requestStoragePermission();
        }
    }


    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onConfigLoaded(ReportResponse data) {
        // Null data or a null list leaves the reason list as it was, which is empty on the first
        // load.
        if (data == null || data.getConfigList() == null) {
            return;
        }
        reportAdapter.setList(data.getConfigList());
    }

    @Override
    public void createPresenter() {
        // Creates and attaches the presenter only once, even if this is called again.
        if (presenter == null) {
            presenter = new ReportPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public String getDescription() {
        // Supplies the typed reason text through ReportView.
        return binding.reasonEt.getText().toString();
    }


    /**
     * 跳转到举报页
     */
    public static Intent createIntent(Context context, String userId, int reportType, String sceneId, String source) {
        // These extra keys must match the ones read in onCreate.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("targetUserId", userId);
        intent.putExtra("reportType", reportType);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * 请求读写权限
     */
    public void requestStoragePermission() {
        // 弹出解释对话框
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储权限说明",
                "需要手机存储权限，以保证您能正常的从手机选取和上传合适的照片。",
                PermissionUtils.STORAGE_PERMISSIONS);
        // 申请
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> deniedList) {
            }

            // Only a granted request opens the picker; the explain and failure callbacks do
            // nothing.
            @Override
            public void onRequestSuccess() {
                // 权限申请成功，打开文件选择器
                pickPhotos();
            }

            /**
             * 跳转系统设置页，需要手动开启权限
             */
            @Override
            public void onForwardToSettings(List<String> deniedList) {
                // Shows DialogHelper's permission dialog labelled for storage.
                DialogHelper.getInstance().showPermissionDialog(ReportActivity.this, "存储");
            }

            @Override
            public void onRequestFail() {

            }
        }, PermissionUtils.STORAGE_PERMISSIONS);

    }

    public final void pickPhotos() {
        // 已选择的图片
        List<Photo> selectedPhotoList = new ArrayList<>(photoAdapter.getData());
        // 已选择的图片
        ArrayList<Photo> existPhotoList = new ArrayList<>(selectedPhotoList);
        // remove(Object) drops the first null, and the list holds at most one, so the picker is
        // preselected with real photos only and is capped at 4.
        existPhotoList.remove(null);

        ImagePickerHelper.getInstance().pickSelectedImages(this, existPhotoList, 4, new PhotoSelectCallback() {
            @Override
            public void onPhotosSelected(ArrayList<Photo> resultPhotos, boolean isOriginalImage) {
                List<Photo> newList = new ArrayList<>(resultPhotos);
                // The result replaces the whole list, and the tile is appended only under four
                // photos. For example, 3 picks give [p1, p2, p3, null], while 4 picks give no
                // tile, so nothing more can be added until a photo is deleted.
                if (newList.size() < 4) {
                    newList.add(null);
                }
                photoAdapter.setList(newList);
            }
        });
    }


    public final void uploadReport() {
        // Builds the file list from non-null entries whose path exists on disk, and skips photos
        // whose file is gone. If nothing is left, submitReport is called with null for the URL
        // list.
        List<Photo> selectedData = photoAdapter.getData();
        // 构建上传文件列表
        List<File> uploadFiles = new ArrayList<>();
        for (int i = 0; i < selectedData.size(); i++) {
            if (selectedData.get(i) == null) {
                continue;
            }
            File file = new File(selectedData.get(i).path);
            if (file.exists()) {
                uploadFiles.add(file);
            }
        }

        // 开始上传
        if (uploadFiles.isEmpty()) {
            // 提交举报请求，没有图片
            presenter.submitReport(this, targetUserId, selectedReportType, reportType, null, sceneId, source);
        } else {
            // Compression runs before upload. Its list callback hands the compressed files to
            // uploadFiles, the single-file callback does nothing, and failure only hides loading.
            ImageCompressUtils.compressFiles(this, uploadFiles, new ImageCompressUtils.CompressCallback() {
                @Override
                public void OnDone(List<File> outList) {

                    // 执行上传
                    uploadFiles(outList);
                }

                @Override
                public void OnDone(File outFile) {

                }

                @Override
                public void OnFail() {
                    hideLoading();
                }
            });
        }
    }

    public final void uploadFiles(List<File> files) {
        // Only the list overload of cosUploadSuccess submits, passing the returned URLs with the
        // same target, types, scene and source as the no-photo path.
        CosUploadManager.getInstance().uploadFiles(files, new CosUploadManager.CosUploadCallback() {
            @Override
            public void cosUploadSuccess(String result) {
            }

            @Override
            public void cosUploadSuccess(List<String> urlList) {
                presenter.submitReport(ReportActivity.this, targetUserId, selectedReportType, reportType, urlList, sceneId, source);
            }

            @Override
            public void cosUploadFail() {
                // Upload failure hides loading without submitting, and the form stays open.
                hideLoading();
            }
        });
    }
}
