/*
 * Shows a complaint and suggestion form with free text and a photo grid. It shares
 * ReportPhotosAdapter and its null add-tile convention with ReportActivity. On submit it checks
 * the network and the text, then requires at least one photo whose file still exists. Those files
 * are compressed and uploaded through CosUploadManager, and the URLs go to presenter.submitSuggest
 * with the current user's id. Storage permission is requested before the picker opens, and the
 * picker is capped at four photos.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.databinding.SuggestViewBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.ReportResponse;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.ImagePickerHelper;

import picker.PhotoSelectCallback;

public class SuggestActivity extends BaseActivity<SuggestViewBinding, ReportPresenter> implements ReportView {

    public ReportPhotosAdapter photoAdapter;
    public TextView titleView;
    public RecyclerView photoRecycler;
    public EditText contentEdit;
    public Button submitButton;
    public ImageView backButton;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // bindViews must run first, because the back button, title and photo grid below all use
        // fields it fills.
        super.onCreate(savedInstanceState);

        // 1. 绑定View
        bindViews();

        // 2. Submit点击
        bindSubmitClick();

        // 3. 返回键
        backButton.setOnClickListener(view -> finish());

        // 4. 标题
        titleView.setText("投诉与建议");

        // 5. 图片
        initPhotoGrid();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * This form has no reason list, so config results are not shown.
     */
    @Override
    public void onConfigLoaded(ReportResponse data) {
    }

    @Override
    public String getDescription() {
        // The typed text is not passed to submitSuggest directly; this ReportView method is the
        // only place it is exposed.
        return contentEdit.getText().toString();
    }

    @Override
    public void createPresenter() {
        if (presenter == null) {
            // Creates and attaches the presenter once; repeat calls keep the existing one.
            presenter = new ReportPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }


    public static Intent createIntent(Context context) {
        // Takes no extras, because this form reads no caller data.
        return new Intent(context, SuggestActivity.class);
    }

    public final void bindViews() {
        photoRecycler = findViewById(R.id.report_photos);
        contentEdit = findViewById(R.id.dec_details_text);
        submitButton = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.toolbar_back_all);
        titleView = findViewById(R.id.toolbar_title);
    }

    public final void bindSubmitClick() {
        // Looks the button up again rather than using submitButton, and routes the click through
        // ClickListenerWrapper to onSubmitClicked.
        findViewById(R.id.btn_submit).setOnClickListener(new ClickListenerWrapper(this::onSubmitClicked));
    }

    private void onSubmitClicked(View v) {
        checkAndSubmit();
    }

    /* ====================================================================== */
    /* Photo grid                                                             */
    /* ====================================================================== */
    public final void initPhotoGrid() {
        // Two columns, with at most four cells shown.
        GridLayoutManager layoutManager = new GridLayoutManager(SuggestActivity.this, 2);
        photoAdapter = new ReportPhotosAdapter();
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.setAdapter(photoAdapter);

        // 添加默认 + 号
        photoAdapter.getData().add(null);
        // The null added just above is the add tile, and without it the grid would start empty
        // with nothing to tap.
        photoAdapter.notifyDataSetChanged();

        photoAdapter.setOnItemChildClickListener(this::onPhotoChildClicked);
    }

    private void onPhotoChildClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only delete and add_img are handled, so a tap on add_layout, which the adapter also
        // registers, matches neither branch and does nothing.
        if (view.getId() == R.id.iv_delete) {
            // 删除图片
            photoAdapter.getData().remove(null);
            // Same order as in ReportActivity: remove(null) drops the tile, the int position then
            // removes the tapped photo by index, and a new tile goes to the end. Example: [A, B,
            // C, null] deleting index 0 gives [B, C, null].
            photoAdapter.getData().remove(position);
            photoAdapter.getData().add(null);
            photoAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.add_img) {
            // 选择图片
            requestStoragePermission();
        }
    }


    /* ====================================================================== */
    /* 投诉&建议图片上传和点击提交                                              */
    /* ====================================================================== */
    public void checkAndSubmit() {
        // The network is checked before the text, so when offline only the network toast appears.
        // Empty text stops before any file work.
        if (NetworkUtils.isConnected()) {
            String content = contentEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showMessage("请先填写投诉或者建议内容");
                return;
            }
            uploadPhotos();
        } else {
            ToastUtils.showShort("请检查网络连接");
        }
    }


    public final void uploadPhotos() {
        // Collects files for non-null entries whose path exists. Unlike ReportActivity, an empty
        // result blocks submission with a toast instead of submitting without photos.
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
            ToastUtils.showShort("请上传图片");
        } else {
            // The list callback passes the compressed files to uploadFiles, the single-file
            // callback does nothing, and failure only hides loading.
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
        CosUploadManager.getInstance().uploadFiles(files, new CosUploadManager.CosUploadCallback() {
            @Override
            public void cosUploadSuccess(String result) {
            }

            @Override
            public void cosUploadSuccess(List<String> urlList) {
                // Submits the signed-in user id from UserInfo together with the uploaded URLs; the
                // single-string success overload above does nothing.
                presenter.submitSuggest(SuggestActivity.this, UserInfo.getInstance().getUserId(), urlList);
            }

            @Override
            public void cosUploadFail() {
                // Upload failure hides loading without submitting, leaving the form open.
                hideLoading();
            }
        });
    }

    /* ====================================================================== */
    /* 照片选择                                                              */
    /* ====================================================================== */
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
                DialogHelper.getInstance().showPermissionDialog(SuggestActivity.this, "存储");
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
        // Drops the single null tile, so the picker is preselected with real photos only and
        // limited to 4.
        existPhotoList.remove(null);

        ImagePickerHelper.getInstance().pickSelectedImages(this, existPhotoList, 4, new PhotoSelectCallback() {
            @Override
            public void onPhotosSelected(ArrayList<Photo> resultPhotos, boolean isOriginalImage) {
                List<Photo> newList = new ArrayList<>(resultPhotos);
                // The picked list replaces the grid data, and a tile is appended only below four
                // photos, so 2 picks give [p1, p2, null].
                if (newList.size() < 4) {
                    newList.add(null);
                }
                photoAdapter.setList(newList);
            }
        });
    }
}
