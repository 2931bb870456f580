// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos, JitPack only), under the name
// the app calls it: how the album draws pictures. The app gives its own (Glide).
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface DynamicPresenter {
    void loadImage(Context context, Uri uri, ImageView imageView);

    void loadThumbnail(Context context, Uri uri, ImageView imageView);

    void loadPreview(Context context, Uri uri, ImageView imageView);

    Bitmap loadBitmap(Context context, Uri uri, int width, int height);
}
