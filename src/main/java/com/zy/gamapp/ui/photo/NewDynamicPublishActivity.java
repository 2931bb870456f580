package com.zy.gamapp.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;

import selection.SelectedPhotos;

/**
 * The publish-a-moment screen: the text of the moment and the photos picked for it. The album and
 * its preview count against {@link SelectedPhotos#maxSelectCount} when opened with
 * {@link #PUBLISH_TYPE}. Sending the moment to the server is not part of this screen yet.
 */
public class NewDynamicPublishActivity extends BaseActivity<ViewBinding, BasePresenter> {
    /** The picker type of the publish flow. */
    public static final int PUBLISH_TYPE = 1;

    public int type;
    public PhotoSelectAdapter photoAdapter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NewDynamicPublishActivity.class);
        intent.putExtra("type", type);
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
        RecyclerView photos = findViewById(R.id.rv_photos);
        photos.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoSelectAdapter();
        photoAdapter.setPosition(-1);
        photos.setAdapter(photoAdapter);
        setClickListeners(new int[]{R.id.toolbar_back_all});
    }

    @Override
    public void onResume() {
        super.onResume();
        photoAdapter.setList(SelectedPhotos.selectedPhotos);
        ((TextView) findViewById(R.id.tv_photo_count)).setText(
                String.format("%s/%s", SelectedPhotos.selectedPhotos.size(), SelectedPhotos.maxSelectCount));
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.toolbar_back_all) {
            finish();
        }
    }
}
