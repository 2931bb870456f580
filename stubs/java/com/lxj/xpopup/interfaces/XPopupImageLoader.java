// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the loader an image viewer popup
// asks to put a picture (a URL, file or resource) into its ImageView, and to fetch it as a file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
