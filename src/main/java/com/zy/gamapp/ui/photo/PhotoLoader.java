/*
 * Queries the MediaStore Files table for images, videos or both, and groups the results into an
 * AlbumCollection that goes to a PhotoLoadCallback. Each public load method starts a thread that
 * filters by media type and non-zero size. It then calls either queryPhotos, which reads every
 * match newest-modified first, or queryImages, which reads one page of PAGE_SIZE rows newest-added
 * first. Both drop rows with no path or MIME type, GIFs, undersized images and certain paths, and
 * file each kept Photo into one combined album and into its folder's album. The callback runs on
 * the worker thread and may receive null.
 */
package com.zy.gamapp.ui.photo;

import album.AlbumCollection;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;

import setting.PickerSetting;

import util.PathUtils;

public class PhotoLoader {

    /**
     * Rows per page for queryImages: page n reads offsets n*50 through n*50+49, so page 0 holds
     * the newest 50 rows and page 2 starts at offset 100.
     */
    public static final int PAGE_SIZE = 50; // 每页50张
    public static PhotoLoader instance;

    public interface PhotoLoadCallback {
        void onPhotosLoaded(AlbumCollection album);
    }

    /**
     * Creates the loader lazily; the check and the creation sit inside one lock on the class, so
     * concurrent first calls through this method build only one loader.
     */
    public static PhotoLoader getInstance() {
        synchronized (PhotoLoader.class) {
            if (instance == null) {
                instance = new PhotoLoader();
            }
        }
        return instance;
    }

    /**
     * Runs the full image query away from the calling thread; the callback is invoked on that new
     * thread, not on the caller's.
     */
    public void loadAllImages(Context context, PhotoLoadCallback callback) {
        new Thread(() -> queryAllImages(context, callback)).start();
    }

    /**
     * Same flow as loadImagesAndVideos but limited to MEDIA_TYPE_VIDEO; these rows skip the width
     * and height filter in queryPhotos because their MIME type contains video.
     */
    public void loadVideos(Context context, PhotoLoadCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                        + " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
                String selectionArgs0 = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + "";
                // 过滤条件
                String[] selectionArgs = {selectionArgs0};
                // 查询字段
                String[] projection = new String[]{
                        MediaStore.Files.FileColumns._ID,  // id
                        MediaStore.Files.FileColumns.DATA,  // 路径
                        MediaStore.Files.FileColumns.DISPLAY_NAME,  //文件名
                        MediaStore.Files.FileColumns.DATE_MODIFIED, //最后修改时间
                        MediaStore.Files.FileColumns.MIME_TYPE,  // 文件MIME类型，可以通过这个区分图片和视频： 图片(image/jpeg) 视频(video/mp4)
                        MediaStore.Files.FileColumns.WIDTH,  //宽
                        MediaStore.Files.FileColumns.HEIGHT, // 高
                        MediaStore.Files.FileColumns.SIZE,  // 文件大小
                        MediaStore.MediaColumns.DURATION    // 视频长度
                };
                // queryPhotos reads all matching rows without paging; album may be null, and the
                // callback still receives it.
                AlbumCollection album = queryPhotosFrom(PhotoLoader.this, context, selection, selectionArgs, projection, "所有视频");
                callback.onPhotosLoaded(album);
            }
        });
        thread.start();
    }

    /**
     * Each call starts its own thread, so pages requested in quick succession can arrive in either
     * order.
     */
    public void loadImagePage(Context context, int page, PhotoLoadCallback callback) {
        new Thread(() -> queryImagePage(context, page, callback)).start();
    }

    /**
     * 分页查询 只查图片
     *
     * @param context  上下文
     * @param page     页数
     * @param callback 回调
     */
    private void queryImagePage(Context context, int page, PhotoLoadCallback callback) {
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                + " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
        String selectionArgs0 = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "";
        // 过滤条件
        String[] selectionArgs = {selectionArgs0};
        // 查询字段
        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,  // id
                MediaStore.Files.FileColumns.DATA,  // 路径
                MediaStore.Files.FileColumns.DISPLAY_NAME,  //文件名
                MediaStore.Files.FileColumns.DATE_MODIFIED, //最后修改时间
                MediaStore.Files.FileColumns.MIME_TYPE,  // 文件MIME类型，可以通过这个区分图片和视频： 图片(image/jpeg) 视频(video/mp4)
                MediaStore.Files.FileColumns.WIDTH,  //宽
                MediaStore.Files.FileColumns.HEIGHT, // 高
                MediaStore.Files.FileColumns.SIZE,  // 文件大小
                MediaStore.MediaColumns.DURATION    // 视频长度
        };
        // GIFs, undersized images and filtered paths are removed inside queryImages after the
        // limit is applied, so a page can hold fewer than PAGE_SIZE photos even when more rows
        // follow.
        AlbumCollection album = queryImages(context, selection, selectionArgs, projection, "所有图片", page);
        callback.onPhotosLoaded(album);
    }


    /**
     * 查询所有图片 限制最低宽高
     *
     * @param context  上下文
     * @param callback 回调
     */
    private void queryAllImages(Context context, PhotoLoadCallback callback) {
        String selection = ("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                + " AND " + MediaStore.Files.FileColumns.SIZE + ">0");
        String selectionArgs0 = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "";
        // 过滤条件
        String[] selectionArgs = {selectionArgs0};
        // 查询字段
        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,  // id
                MediaStore.Files.FileColumns.DATA,  // 路径
                MediaStore.Files.FileColumns.DISPLAY_NAME,  //文件名
                MediaStore.Files.FileColumns.DATE_MODIFIED, //最后修改时间
                MediaStore.Files.FileColumns.MIME_TYPE,  // 文件MIME类型，可以通过这个区分图片和视频： 图片(image/jpeg) 视频(video/mp4)
                MediaStore.Files.FileColumns.WIDTH,  //宽
                MediaStore.Files.FileColumns.HEIGHT, // 高
                MediaStore.Files.FileColumns.SIZE,  // 文件大小
                MediaStore.MediaColumns.DURATION    // 视频长度
        };
        // Uses the same selection as the paged query, but queryPhotos orders by modification date
        // and returns every row in one collection.
        AlbumCollection album = queryPhotos(context, selection, selectionArgs, projection, "所有图片");
        callback.onPhotosLoaded(album);
    }

    /**
     * 分页查询
     *
     * @param allContext    上下文
     * @param selection     查询条件
     * @param selectionArgs 查询参数
     * @param projection    查询字段
     * @param albumName     相册名字
     * @param page          页数
     * @return 相册集合
     */
    public final AlbumCollection queryImages(Context allContext, String selection, String[] selectionArgs, String[] projection, String albumName, int page) {
        // Q and later target the primary external volume; earlier versions use the combined
        // external volume name.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //主外部存储卷
            contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        // Before Android 11 (R), LIMIT and OFFSET ride on the sort clause, so ordering and paging
        // share one string. With page 1 this reads "date_added DESC LIMIT 50 OFFSET 50". From R on,
        // they are passed as query arguments instead.
        String sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC" +
                " LIMIT " + PAGE_SIZE + " OFFSET " + (page * PAGE_SIZE);
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            // The selection and its args carry the same media-type and size filter that the older
            // branch passes as separate parameters.
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.MediaColumns.DATE_ADDED});
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, PAGE_SIZE);
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, page * PAGE_SIZE);
            // sortOrder is not read on this branch; the Bundle carries the same DATE_ADDED
            // descending order and the same page * PAGE_SIZE offset.
            cursor = allContext.getContentResolver().query(contentUri, projection, queryArgs, null);
        } else {
            cursor = allContext.getContentResolver().query(
                    contentUri,
                    projection,
                    selection,
                    selectionArgs,
                    // 排序
                    sortOrder
            );
        }
        //根据Cursor是否为空，判断是否查找到了图片
        if (cursor == null) {
            // Returns null rather than an empty collection. A page past the last row also ends as
            // null, because album is created only after moveToFirst succeeds.
            return null;
        }
        AlbumCollection album = null;
        // The finally block closes the cursor even if a row throws, for example when
        // Long.parseLong meets a non-numeric id.
        try {
        //判断游标是否指向第一行数据
        if (cursor.moveToFirst()) {
            // Column indices are looked up once before the loop; every column read here is in the
            // projections this class builds.
            album = new AlbumCollection();
            //媒体文件在媒体库中的id
            int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            //媒体文件绝对路径
            int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            //媒体文件的名字
            int displayNameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
            //最后修改时间
            int dateModifiedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
            //image/mp4
            int mimeTypeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            //媒体文件大小 单位是字节
            int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            //mp4图片 视频时长 单位是毫秒
            int durationColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            //图片宽度
            int widthColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
            //图片高度
            int heightColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
            do {
                String id = cursor.getString(idColumn);
                String path = cursor.getString(dataColumn);
                String name = cursor.getString(displayNameColumn);
                long dateTime = cursor.getLong(dateModifiedColumn);
                String mimeType = cursor.getString(mimeTypeColumn);
                long size = cursor.getLong(sizeColumn);
                long duration = cursor.getLong(durationColumn);

                // Rows with no path or MIME type are skipped; continue in this do-while jumps to
                // the moveToNext condition, so the cursor still advances.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) {
                    continue;
                }

                //过滤GIF图片
                if (path.endsWith("gif") || mimeType.endsWith("gif")) {
                    continue;
                }

                //判断是图片还是视频  图片的路径则为 content://media/external/images/media/1241
                //判断是图片还是视频  视频的路径则为 content://media/external/video/media/1243
                Uri uri;
                // Any MIME type containing video picks the video content URI, and everything else
                // the images URI; the row id is parsed from its string form and appended.
                boolean isVideo = mimeType.contains("video");
                if (isVideo) {
                    uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                } else {
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                }

                //媒体资源的宽和高
                int width = 0;
                int height = 0;

                // 图片则过滤低于最小宽高的
                if (!isVideo) {
                    // Zero dimensions pass, and only known positive sizes under a minimum are
                    // dropped; with a minimum of 200 by 200, a 150x800 image is skipped while a
                    // 0x0 row is kept.
                    width = cursor.getInt(widthColumn);
                    height = cursor.getInt(heightColumn);
                    if (width > 0
                            && height > 0
                            && (width < PickerSetting.minWidth
                            || height < PickerSetting.minHeight)) {
                        continue;
                    }
                }

                // Rows whose file is missing on disk, or is not a regular file, are skipped, which
                // can shrink the page further.
                File file = new File(path);
                if (!file.exists() || !file.isFile()) {
                    continue;
                }

                // Only the parent directory path is tested for this text here, whereas queryPhotos
                // tests the whole path for two spellings.
                if (file.getParent().contains("ZenteTec")) {
                    continue;
                }

                Photo photo = new Photo(name, uri, path, dateTime, width, height, size, duration, mimeType);
                // The first kept row creates the combined album named albumName, with an empty
                // folder path and this row's path and uri; under newest-first order that is the
                // newest kept item.
                if (album.isAlbumsEmpty()) {
                    album.addAlbum(albumName, "", path, uri);
                }
                // Each photo is added to the combined album and then to an album keyed by
                // PathUtils.getFolderKey of its parent directory, so one Photo object sits in two
                // albums.
                if (album.getAlbum(albumName) != null) {
                    album.getAlbum(albumName).addPhoto(photo);

                    //获取相册的文件夹名
                    File parentFile = new File(path).getParentFile();
                    // A path with no parent leaves the photo in the combined album only.
                    if (parentFile == null) {
                        continue;
                    }
                    String cameraPath = parentFile.getAbsolutePath();
                    String folderName = PathUtils.getFolderKey(cameraPath);
                    // addAlbum is called for every photo in a folder, and the folder album is then
                    // fetched by the same key before the photo is added.
                    album.addAlbum(folderName, cameraPath, path, uri);
                    if (album.getAlbum(folderName) != null) {
                        album.getAlbum(folderName).addPhoto(photo);
                    }
                }

                //循环条件  游标移动到下一行
            } while (cursor.moveToNext());

            cursor.close();
        }
        } finally {
            cursor.close();
        }
        // Null when the cursor had no rows; otherwise the combined album plus one album per
        // folder.
        return album;
    }

    /**
     * 查询全部
     *
     * @param allContext    上下文
     * @param selection     查询条件
     * @param selectionArgs 查询参数
     * @param projection    查询字段
     * @param albumName     相册名字
     * @return 相册集合
     */
    public final AlbumCollection queryPhotos(Context allContext, String selection, String[] selectionArgs, String[] projection, String albumName) {
        // Unlike queryImages, this reads every matching row with no limit, sorts by DATE_MODIFIED
        // descending instead of DATE_ADDED, and uses the selection-string form of query on every
        // version.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //主外部存储卷
            contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        Cursor cursor = allContext.getContentResolver().query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                // 排序
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        );
        //根据Cursor是否为空，判断是否查找到了图片
        if (cursor == null) {
            // Null when the resolver gives no cursor; an empty result also ends as null, because
            // album is created only after moveToFirst succeeds.
            return null;
        }
        AlbumCollection album = null;
        try {
        //判断游标是否指向第一行数据
        if (cursor.moveToFirst()) {
            album = new AlbumCollection();
            //媒体文件在媒体库中的id
            int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            //媒体文件绝对路径
            int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            //媒体文件的名字
            int displayNameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
            //最后修改时间
            int dateModifiedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
            //image/mp4
            int mimeTypeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            //媒体文件大小 单位是字节
            int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            //mp4图片 视频时长 单位是毫秒
            int durationColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            //图片宽度
            int widthColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
            //图片高度
            int heightColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
            do {
                String id = cursor.getString(idColumn);
                String path = cursor.getString(dataColumn);
                String name = cursor.getString(displayNameColumn);
                long dateTime = cursor.getLong(dateModifiedColumn);
                String mimeType = cursor.getString(mimeTypeColumn);
                long size = cursor.getLong(sizeColumn);
                long duration = cursor.getLong(durationColumn);

                // Skipped rows still advance, since continue in a do-while goes straight to the
                // moveToNext condition.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) {
                    continue;
                }

                //过滤GIF图片
                if (path.endsWith("gif") || mimeType.endsWith("gif")) {
                    continue;
                }

                //判断是图片还是视频  图片的路径则为 content://media/external/images/media/1241
                //判断是图片还是视频  视频的路径则为 content://media/external/video/media/1243
                Uri uri;
                boolean isVideo = mimeType.contains("video");
                if (isVideo) {
                    uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                } else {
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                }

                //媒体资源的宽和高
                int width = 0;
                int height = 0;

                // 图片则过滤低于最小宽高的
                if (!isVideo) {
                    width = cursor.getInt(widthColumn);
                    height = cursor.getInt(heightColumn);
                    // Same dimension rule as queryImages: unknown sizes pass, and known sizes
                    // below the PickerSetting minimums are skipped.
                    if (width > 0
                            && height > 0
                            && (width < PickerSetting.minWidth
                            || height < PickerSetting.minHeight)) {
                        continue;
                    }
                }

                // No file-existence check is made here; instead, any path containing either
                // spelling of this text is skipped, wherever it appears in the path.
                if (path.contains("ZenteTec") || path.contains("Zentetec")) {
                    continue;
                }

                Photo photo = new Photo(name, uri, path, dateTime, width, height, size, duration, mimeType);
                // Builds the same two-level grouping as queryImages: the first kept row opens the
                // combined album, and each photo joins both it and its folder album.
                if (album.isAlbumsEmpty()) {
                    album.addAlbum(albumName, "", path, uri);
                }
                if (album.getAlbum(albumName) != null) {
                    album.getAlbum(albumName).addPhoto(photo);

                    //获取相册的文件夹名
                    File parentFile = new File(path).getParentFile();
                    if (parentFile == null) {
                        continue;
                    }
                    String cameraPath = parentFile.getAbsolutePath();
                    String folderName = PathUtils.getFolderKey(cameraPath);
                    album.addAlbum(folderName, cameraPath, path, uri);
                    if (album.getAlbum(folderName) != null) {
                        album.getAlbum(folderName).addPhoto(photo);
                    }
                }

                //循环条件  游标移动到下一行
            } while (cursor.moveToNext());

            cursor.close();
        }
        } finally {
            cursor.close();
        }
        return album;
    }


    /**
     * Loads images and videos together; the parentheses around the OR keep the size test applied
     * to both types, since AND binds tighter than OR in SQL.
     */
    public void loadImagesAndVideos(Context context, PhotoLoadCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The built string is (media_type=? OR media_type=?) AND _size>0, with the image
                // type bound to the first ? and the video type to the second.
                String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                        + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                        + " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
                String selectionArgs0 = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "";
                String selectionArgs1 = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + "";
                // 过滤条件
                String[] selectionArgs = {selectionArgs0, selectionArgs1};
                // 查询字段
                String[] projection = new String[]{
                        MediaStore.Files.FileColumns._ID,  // id
                        MediaStore.Files.FileColumns.DATA,  // 路径
                        MediaStore.Files.FileColumns.DISPLAY_NAME,  //文件名
                        MediaStore.Files.FileColumns.DATE_MODIFIED, //最后修改时间
                        MediaStore.Files.FileColumns.MIME_TYPE,  // 文件MIME类型，可以通过这个区分图片和视频： 图片(image/jpeg) 视频(video/mp4)
                        MediaStore.Files.FileColumns.WIDTH,  //宽
                        MediaStore.Files.FileColumns.HEIGHT, // 高
                        MediaStore.Files.FileColumns.SIZE,  // 文件大小
                        MediaStore.MediaColumns.DURATION    // 视频长度
                };
                // Goes through the static queryPhotosFrom with this loader instance, and names the
                // combined album with the mixed-media label.
                AlbumCollection album = queryPhotosFrom(PhotoLoader.this, context, selection, selectionArgs, projection, "图片和视频");
                callback.onPhotosLoaded(album);
            }
        });
        thread.start();
    }

    /**
     * Static forwarder that runs queryPhotos on the given loader with its arguments unchanged; a
     * null loader throws before any query runs.
     */
    public static AlbumCollection queryPhotosFrom(PhotoLoader photoLoader, Context context, String selection, String[] selectionArgs, String[] projection, String albumName) {
        return photoLoader.queryPhotos(context, selection, selectionArgs, projection, albumName);
    }
}
