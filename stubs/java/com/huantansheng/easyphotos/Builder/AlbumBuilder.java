// Stand-in for EasyPhotos' AlbumBuilder (com.huantansheng.easyphotos, JitPack only), with the
// obfuscated method names the app calls. The album is the system's picker: Nonn00Nn0o(callback)
// asks it (or the camera) for pictures, or videos when only videos are wanted, several at once
// when the count allows, and hands the chosen ones to the callback as Photos; N0o00on0no(code)
// starts it for the activity's own onActivityResult. Menus, filters and the preselection are the
// album screen's and have no place in the system picker.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import picker.PhotoSelectCallback;

public class AlbumBuilder {
    private final Activity activity;
    private final boolean camera;
    private int count = 1;
    private boolean video;
    private boolean onlyVideo;

    public AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** Gifs allowed. */
    public AlbumBuilder o0no(boolean gif) {
        return this;
    }

    /** Videos allowed beside pictures. */
    public AlbumBuilder oNo0nN0oo(boolean video) {
        this.video = video;
        return this;
    }

    /** The puzzle menu. */
    public AlbumBuilder n00noon0oo(boolean show) {
        return this;
    }

    /** The clean menu. */
    public AlbumBuilder N0NnNn0N(boolean show) {
        return this;
    }

    /** The FileProvider authority for camera files. */
    public AlbumBuilder telveroN0nn(String authority) {
        return this;
    }

    /** The smallest file size listed. */
    public AlbumBuilder ooN00oN(long minFileSize) {
        return this;
    }

    /** How many may be chosen. */
    public AlbumBuilder NNno00o(int count) {
        this.count = count;
        return this;
    }

    /** Only videos. */
    public AlbumBuilder nNNoNN() {
        onlyVideo = true;
        return this;
    }

    /** Shortest video listed, in seconds. */
    public AlbumBuilder NoooNnN0(int seconds) {
        return this;
    }

    /** Longest video listed, in seconds. */
    public AlbumBuilder noon(int seconds) {
        return this;
    }

    /** The album's single-check style. */
    public AlbumBuilder nnn00n(boolean enable) {
        return this;
    }

    /** Photos already chosen before. */
    public AlbumBuilder N0o0n(ArrayList<Photo> photos) {
        return this;
    }

    /** Starts the picker; the activity's onActivityResult gets its answer under requestCode. */
    public void N0o00on0no(int requestCode) {
        activity.startActivityForResult(intent(), requestCode);
    }

    /** Starts the picker; the callback gets the chosen photos, or onCancel. */
    public void Nonn00Nn0o(PhotoSelectCallback callback) {
        if (!(activity instanceof ComponentActivity)) {
            callback.onCancel();
            return;
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "album-" + System.nanoTime(), new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    ArrayList<Photo> photos = photos(result.getResultCode() == Activity.RESULT_OK ? result.getData() : null);
                    if (photos.isEmpty()) {
                        callback.onCancel();
                    } else {
                        callback.onPhotosSelected(photos, false);
                    }
                });
        launcher[0].launch(intent());
    }

    private Intent intent() {
        if (camera) {
            return new Intent(onlyVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(onlyVideo ? "video/*" : video ? "*/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        if (video && !onlyVideo) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        return intent;
    }

    private ArrayList<Photo> photos(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount() && uris.size() < count; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            String name = uri.getLastPathSegment();
            long size = 0;
            try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameColumn >= 0) name = cursor.getString(nameColumn);
                    if (sizeColumn >= 0) size = cursor.getLong(sizeColumn);
                }
            } catch (RuntimeException ignored) {
                // a provider that cannot be asked: the uri's own name stands
            }
            String type = activity.getContentResolver().getType(uri);
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(); // a file's own path, as the album gives
            photos.add(new Photo(name, uri, path, System.currentTimeMillis(), 0, 0, size, 0,
                    type == null ? "image/*" : type));
        }
        return photos;
    }
}
