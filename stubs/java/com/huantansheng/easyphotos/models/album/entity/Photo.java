// Stand-in for EasyPhotos' photo entry (com.huantansheng.easyphotos, not served): a picked image
// or video, by content uri and file path, with its size.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    public String path;
    public int width;
    public int height;
}
