/*
 * Shows a full-screen, swipeable preview of the photos and videos held in the shared
 * SelectedPhotos lists, and lets the user toggle which ones are selected. onCreate builds a
 * horizontal paging preview list and a horizontal strip of already-selected items, then initData
 * reads the launch extras and fills both lists from SelectedPhotos.allPhotos and
 * SelectedPhotos.selectedPhotos. currentPosition is the shared cursor: paging, tapping a strip
 * item and initData each set it, and toggleSelect acts on the item it points at. Closing, done and
 * back all finish with RESULT_OK and an empty Intent, so callers read the outcome from
 * SelectedPhotos.
 */
package com.zy.gamapp.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.PhotoPreviewDataBinding;

import selection.SelectedPhotos;

public class PhotoPreviewActivity extends BaseActivity<PhotoPreviewDataBinding, BasePresenter> {
    /**
     * Launch mode read from the "type" extra; only NewDynamicPublishActivity.PUBLISH_TYPE turns on
     * the "(n/max完成)" counter on the done label.
     */
    public int type;
    //    当前选择器列表
    public PhotoSelectAdapter selectAdapter;
    /**
     * Video duration bounds from the launch extras; a maximum of 0 switches off the length check
     * in toggleSelect whatever the minimum is.
     */
    public long maxVideoLength;
    public long minVideoLength;
    public PagerSnapHelper snapHelper;
    /**
     * Index into SelectedPhotos.allPhotos of the item shown in the pager; toggleSelect reads it,
     * so every navigation path must keep it in step with the visible page.
     */
    public int currentPosition;
    public PhotoPreviewAdapter previewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos_preview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(false) // 状态栏字体浅色
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        initPreviewRecycler();
        initSelectorRecycler();
        addClickListeners(new int[]{
            R.id.close_iv,
            R.id.tv_selector,
            R.id.iv_selector,
            R.id.done_tv
        });
        initData();
    }

    /**
     * Opens the preview at the given position with no video length limits, because both length
     * extras then default to 0.
     */
    public static void start(Activity activity, int position, int type, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithVideoLimit(Activity activity, int position, int type, long videoMaxLength, long videoMinLength, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("videoMinLength", videoMinLength);
        intent.putExtra("videoMaxLength", videoMaxLength);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Must run after both recycler setups, because it fills their adapters.
     */
    public void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        maxVideoLength = intent.getLongExtra("videoMaxLength", 0);
        minVideoLength = intent.getLongExtra("videoMinLength", 0);
        currentPosition = intent.getIntExtra("position", 0);
        // A null first entry is dropped and the start index is shifted down by one so it still
        // points at the same item; for example, position 3 over [null, a, b, c] becomes 2 over [a,
        // b, c].
        if (SelectedPhotos.allPhotos != null && !SelectedPhotos.allPhotos.isEmpty()) {
            if (SelectedPhotos.allPhotos.get(0) == null) {
                SelectedPhotos.allPhotos.remove(0);
                currentPosition--;
            }
            previewAdapter.setList(SelectedPhotos.allPhotos);
            binding.numberTv.setText(String.format("%s/%s", currentPosition + 1, SelectedPhotos.allPhotos.size()));
            // The selector icon first mirrors the first item's state; the block below replaces it
            // with the state of the item at currentPosition when that index is in range.
            if (!SelectedPhotos.allPhotos.isEmpty()) {
                if (SelectedPhotos.allPhotos.get(0) != null) {
                    binding.ivSelector.setSelected(SelectedPhotos.allPhotos.get(0).selected);
                }
            }
        }
        if (SelectedPhotos.selectedPhotos != null && !SelectedPhotos.selectedPhotos.isEmpty()) {
            binding.doneTv.setVisibility(View.VISIBLE);
            selectAdapter.setList(SelectedPhotos.selectedPhotos);
            // Outside publish mode the done label keeps its layout text.
            if (type == NewDynamicPublishActivity.PUBLISH_TYPE) {
                binding.doneTv.setText(String.format("(%s/%s完成)", SelectedPhotos.selectedPhotos.size(), SelectedPhotos.maxSelectCount));
            }
        } else {
            binding.doneTv.setVisibility(View.GONE);
        }
        // The range check guards against an out-of-range position extra or a -1 left by the
        // null-entry shift above.
        if (SelectedPhotos.allPhotos != null && !SelectedPhotos.allPhotos.isEmpty() && (currentPosition >= 0 && currentPosition < SelectedPhotos.allPhotos.size())) {
            binding.ivSelector.setSelected(SelectedPhotos.allPhotos.get(currentPosition).selected);
            binding.rvPhotos.scrollToPosition(currentPosition);
        }
    }

    /**
     * 图片预览列表
     */
    public final void initPreviewRecycler() {
        // The snap helper makes the horizontal list settle on one item per swipe, so findSnapView
        // in the scroll listener yields the page being shown.
        snapHelper = new PagerSnapHelper();
        previewAdapter = new PhotoPreviewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPhotos.setLayoutManager(linearLayoutManager);
        binding.rvPhotos.setAdapter(previewAdapter);
        snapHelper.attachToRecyclerView(binding.rvPhotos);
        previewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.getId();
        });
        previewAdapter.setOnAddClickListener(() -> {
        });
        binding.rvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll-state change the snapped child gives the page index, and the
                // cursor, selector icon, counter and strip highlight are all resynced from it.
                View snapView = snapHelper.findSnapView(linearLayoutManager);
                if (snapView == null) {
                    return;
                }
                int position = linearLayoutManager.getPosition(snapView);
                currentPosition = position;
                binding.ivSelector.setSelected(SelectedPhotos.allPhotos.get(position).selected);
                binding.numberTv.setText(String.format("%s/%s", position + 1, SelectedPhotos.allPhotos.size()));
                // The strip highlight follows the pager only when the shown item is among the
                // selected ones; -1 matches no row, so it clears the highlight.
                if (selectAdapter.getData().indexOf(SelectedPhotos.allPhotos.get(position)) != -1) {
                    selectAdapter.setPosition(selectAdapter.getData().indexOf(SelectedPhotos.allPhotos.get(position)));
                } else {
                    selectAdapter.setPosition(-1);
                }
            }

        });
    }

    /**
     * 选择器列表
     */
    public final void initSelectorRecycler() {
        selectAdapter = new PhotoSelectAdapter();
        binding.rcvSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvSelector.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(this::onSelectorItemClick);
    }

    /**
     * Maps a tapped strip item back to its index in allPhotos by list equality and jumps the pager
     * there without animation, keeping the cursor, selector icon, highlight and counter in step.
     */
    private void onSelectorItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Photo item = selectAdapter.getItem(position);
        int index = SelectedPhotos.allPhotos.indexOf(item);
        binding.rvPhotos.scrollToPosition(index);
        currentPosition = index;
        binding.ivSelector.setSelected(item.selected);
        selectAdapter.setPosition(position);
        binding.numberTv.setText(String.format("%s/%s", index + 1, SelectedPhotos.allPhotos.size()));
    }

    /**
     * 选择
     */
    public final void toggleSelect() {
        // An empty shared list means nothing can be toggled, so the user is told to go back and
        // re-enter.
        if (SelectedPhotos.allPhotos == null || SelectedPhotos.allPhotos.isEmpty()) {
            ToastUtil.toastShortMessage("发生错误，请返回重新进入");
            return;
        }
        Photo photo = SelectedPhotos.allPhotos.get(currentPosition);
        boolean currentState = false;
        if (photo != null) {
            currentState = photo.selected;
        }
        // Videos are refused when a maximum is set and the duration falls outside
        // minVideoLength..maxVideoLength; for example, with bounds 3000..60000 a duration of 90000
        // is rejected.
        if (photo.type.contains("video") && maxVideoLength > 0 && (photo.duration > maxVideoLength || photo.duration < minVideoLength)) {
            ToastUtil.toastShortMessage("视频长度不符合");
            return;
        }
        // At the cap only adding is blocked; deselecting an already-selected item is still
        // allowed.
        if (SelectedPhotos.selectedPhotos.size() == SelectedPhotos.maxSelectCount) {
            if (!currentState) {
                ToastUtil.toastShortMessage("到上限了哦~");
                return;
            }
        }
        // The shared selection, the strip's own data list and the item's flag are each updated so
        // the three stay consistent; the strip highlight then moves to its last row.
        if (currentState) {
            SelectedPhotos.unselect(photo);
            selectAdapter.getData().remove(photo);
            selectAdapter.setPosition(selectAdapter.getData().size() - 1);
            SelectedPhotos.allPhotos.get(currentPosition).selected = false;
        } else {
            SelectedPhotos.select(photo);
            selectAdapter.getData().add(photo);
            selectAdapter.setPosition(selectAdapter.getData().size() - 1);
            SelectedPhotos.allPhotos.get(currentPosition).selected = true;
        }
        binding.ivSelector.setSelected(!currentState);
        // Rebinds every preview page after the flag change.
        previewAdapter.notifyDataSetChanged();

        // The done label is shown only while at least one item is selected.
        if (SelectedPhotos.selectedPhotos.isEmpty()) {
            binding.doneTv.setVisibility(View.GONE);
        } else {
            binding.doneTv.setVisibility(View.VISIBLE);
        }
        if (type == NewDynamicPublishActivity.PUBLISH_TYPE) {
            binding.doneTv.setText(String.format("(%s/%s完成)", SelectedPhotos.selectedPhotos.size(), SelectedPhotos.maxSelectCount));
        }
    }

    public final void finishWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Close and done behave the same, and both the selector icon and its text toggle the
        // current item.
        switch (v.getId()) {
            case R.id.close_iv:
            case R.id.done_tv:
                finishWithResult();
                break;
            case R.id.iv_selector:
            case R.id.tv_selector:
                toggleSelect();
                break;

        }
    }
}
