/*
 * Wraps AlbumLauncher and uCrop to pick, photograph, crop and save images from an Activity or
 * Fragment. A lazily created singleton holds a Glide-backed presenter, which getImageLoader also
 * publishes to AlbumSettings before each album launch. Each pick method chains builder options
 * onto createAlbum, createFragmentAlbum or createCamera, sets the provider authority from the
 * package name, and finishes with Nonn00Nn0o(callback) or N0o00on0no(mode). The crop methods first
 * pick one image, then start uCrop on its URI with an output file in the cache directory. Saving
 * checks storage permission before handing the bitmap to AlbumLauncher.saveBitmap.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

import album.AlbumLauncher;

import bitmap.SaveCallback;

import loader.DynamicPresenter;

import picker.PhotoSelectCallback;

import settings.AlbumSettings;

/**
 * 图片选择助手类 - 基于EasyPhotos框架
 * <p>
 * 这个类统一管理项目中的图片选择功能，提供以下功能：
 * 1. 相机拍照
 * 2. 相册选择
 * 3. 图片裁剪：使用UCrop对选中的图片进行裁剪处理
 * 4. 图片保存：将图片保存到本地
 * <p>
 * 支持Activity和Fragment中的图片选择。
 */
public class ImagePickerHelper {

    // 单例实例，使用volatile配合双重检查锁定
    public static volatile ImagePickerHelper sInstance = null;

    public static final int REQUEST_CODE = 8888;

    // 文件提供者后缀，拼接在包名后作为FileProvider的authority
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    // 相册使用的图片加载器（这里使用Glide）
    public DynamicPresenter imageLoader;

    // pickImageAndCamera 传给相册的启动参数
    public static final int MODE_CROP_RATIO = 17;

    // takePhoto 传给相册的启动参数
    public static final int MODE_TAKE_PHOTO = 18;

    // 裁剪输出的图片URI
    public Uri image_uri;

    /**
     * 使用Glide加载图片的静态方法
     * 这个方法被图片加载器回调使用
     *
     * @param context   上下文
     * @param uri       图片URI
     * @param imageView 目标ImageView
     */
    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        // A null context skips the load entirely, leaving the ImageView showing whatever it
        // already had.
        if (context != null) {
            // One drawable serves as both placeholder and error image. PREFER_RGB_565 decodes at 2
            // bytes per pixel instead of 4 when the image has no alpha, which halves memory, and
            // DiskCacheStrategy.ALL caches both the source data and the transformed result.
            Glide.with(context)
                    .load(uri)
                    // 占位图
                    .placeholder(R.drawable.img_load_image)
                    // 错误的时候
                    .error(R.drawable.img_load_image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 构造函数
     * 初始化裁剪URI和图片加载器
     */
    public ImagePickerHelper() {
        // 初始化裁剪URI
        initCropUri();
        // 初始化图片加载器
        initImageLoader();
    }

    /**
     * 获取单例实例 - 双重检查锁定
     *
     * @return ImagePickerHelper单例实例
     */
    public static ImagePickerHelper getInstance() {
        // Double-checked locking: the volatile field is read once into a local for the fast path,
        // then read again under the class lock so that two threads racing past the first null
        // check cannot both construct an instance. The volatile field makes the fully built object
        // visible to other threads.
        ImagePickerHelper instance = sInstance;
        if (instance == null) {
            synchronized (ImagePickerHelper.class) {
                instance = sInstance;
                if (instance == null) {
                    sInstance = instance = new ImagePickerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化裁剪URI
     * 指向外部存储根目录下的photo_crop.jpg
     */
    public final void initCropUri() {
        try {
            // The URI is built by string concatenation from the external storage root, so a root
            // of /storage/emulated/0 gives a URI ending in /storage/emulated/0/photo_crop.jpg. If
            // this throws, the stack trace is printed and image_uri keeps its previous value,
            // which is null on a fresh instance.
            image_uri = Uri.parse("file:///" + Environment.getExternalStorageDirectory() + "/photo_crop.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化图片加载器
     * 当前使用Glide实现
     */
    public final void initImageLoader() {
        // All three load callbacks route to the same static Glide call, so thumbnails and previews
        // get the same placeholder, format and caching as full images. loadBitmap returns null, so
        // any caller of it must cope with having no bitmap.
        imageLoader = new DynamicPresenter() {
            @Override
            public void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                // 使用Glide加载图片
                ImagePickerHelper.loadImage(context, uri, imageView);
            }

            @Override
            public void loadThumbnail(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                // 使用Glide加载图片
                ImagePickerHelper.loadImage(context, uri, imageView);
            }

            @Override
            public void loadPreview(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                // 使用Glide加载图片
                ImagePickerHelper.loadImage(context, uri, imageView);
            }

            @Override
            public Bitmap loadBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) {
                // 当前不支持直接加载Bitmap，返回null
                return null;
            }
        };
    }

    /**
     * 获取图片加载器
     * 如果加载器为null，则重新初始化，并同步到相册设置中
     *
     * @return 图片加载器
     */
    public final DynamicPresenter getImageLoader() {
        // Rebuilds the presenter if the field was cleared, then stores it in the static
        // AlbumSettings.imageLoader and returns it. Every createAlbum and createFragmentAlbum call
        // in this class gets its loader through here, so the shared setting is refreshed right
        // before each of those launches.
        if (imageLoader == null) {
            initImageLoader();
        }
        return AlbumSettings.imageLoader = imageLoader;
    }

    /**
     * 给Intent设置图片数据和类型
     * Android 7.0及以上同时授予URI读写权限
     *
     * @param intent 目标Intent
     * @param uri    图片URI
     */
    public final void setImageDataAndType(Intent intent, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(uri, "image/*");
        }
    }

    /**
     * 从相册中选择单张图片
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickSingleImage(Activity activity, PhotoSelectCallback callback) {
        // Passes false as the second createAlbum argument, the slot that pickImage fills from its
        // useCamera flag. This differs from pickImageWithRequestCode(activity, 1, callback) only
        // by the added oNo0nN0oo(false) and ooN00oN(1L).
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .o0no(true)
                .oNo0nN0oo(false)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .ooN00oN(1L)
                .NNno00o(1)
                .Nonn00Nn0o(callback);
    }

    /**
     * 从相册中选择图片
     *
     * @param activity  Activity实例
     * @param useCamera 是否启用相机拍照功能
     * @param callback  图片选择回调
     */
    public void pickImage(Activity activity, boolean useCamera, PhotoSelectCallback callback) {
        // Only the camera flag comes from the caller, and o0no is not called here, unlike most
        // other album launches in this class.
        AlbumLauncher
                .createAlbum(activity, useCamera, getImageLoader())
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .Nonn00Nn0o(callback);
    }

    /**
     * 从相册中选择图片（支持Fragment）
     * 适用于Fragment中的图片选择
     *
     * @param fragment    Fragment实例
     * @param requestCode 请求码
     * @param callback    图片选择回调
     */
    public void pickImageForFragment(Fragment fragment, int requestCode, PhotoSelectCallback callback) {
        // requireContext() throws IllegalStateException if the fragment is not attached, so call
        // this only while it is attached. The caller's requestCode goes to NNno00o, where other
        // methods pass fixed values such as 1 or 4.
        AlbumLauncher
                .createFragmentAlbum(fragment, false, getImageLoader())
                .o0no(false)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(fragment.requireContext().getPackageName() + FILE_PROVIDER_SUFFIX)
                .NNno00o(requestCode)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择图片（不显示相机）
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickImageWithCameraRatio(Activity activity, PhotoSelectCallback callback) {
        // Shares every setting with pickImageWithCameraRatioOne except the NoooNnN0 and noon
        // values, which are 8 and 15 here against 1 and 11 there. Both call nNNoNN(), and neither
        // sets ooN00oN or NNno00o.
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .o0no(false)
                .oNo0nN0oo(true)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .nNNoNN()
                .NoooNnN0(8)
                .noon(15)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择图片（不显示相机）
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public final void pickImageWithCameraRatioOne(Activity activity, PhotoSelectCallback callback) {
        // The 1 and 11 passed to NoooNnN0 and noon are its only differences from
        // pickImageWithCameraRatio.
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .o0no(false)
                .oNo0nN0oo(true)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .nNNoNN()
                .NoooNnN0(1)
                .noon(11)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择图片（显示相机）
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickImageWithCameraEnabled(Activity activity, PhotoSelectCallback callback) {
        // Same chain as pickImageWithCameraAndLimit, except that it calls nNNoNN() where that one
        // calls ooN00oN(1L) and NNno00o(1).
        AlbumLauncher
                .createAlbum(activity, true, getImageLoader())
                .o0no(false)
                .oNo0nN0oo(true)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .nNNoNN()
                .NoooNnN0(5)
                .noon(16)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择图片，供后续裁剪使用
     *
     * @param allowScroll 传给相册构建器的开关
     * @param activity    Activity实例
     * @param callback    图片选择回调
     */
    public void pickImageForCrop(boolean allowScroll, Activity activity, PhotoSelectCallback callback) {
        // A null activity returns silently and the callback is never invoked, so a caller waiting
        // on it gets no signal.
        if (null == activity) {
            return;
        }

        // The provider authority here comes from AppUtils rather than from the activity. The
        // builder is held in a variable so that nnn00n(allowScroll) is applied before the chain
        // finishes with Nonn00Nn0o(callback).
        AlbumBuilder builder = AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(AppUtils.getAppPackageName() + FILE_PROVIDER_SUFFIX);

        builder.nnn00n(allowScroll);
        builder.Nonn00Nn0o(callback);
    }

    /**
     * 选择图片，供后续裁剪使用（Fragment版本）
     *
     * @param allowScroll 传给相册构建器的开关
     * @param fragment    Fragment实例
     * @param callback    图片选择回调
     */
    public void pickImageForCropFragment(boolean allowScroll, Fragment fragment, PhotoSelectCallback callback) {
        // Fragment twin of pickImageForCrop, with the same null guard and settings but built from
        // createFragmentAlbum.
        if (null == fragment) {
            return;
        }

        AlbumBuilder builder = AlbumLauncher
                .createFragmentAlbum(fragment, false, getImageLoader())
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(AppUtils.getAppPackageName() + FILE_PROVIDER_SUFFIX);

        builder.nnn00n(allowScroll);
        builder.Nonn00Nn0o(callback);
    }

    /**
     * 打开相册选择图片
     *
     * @param activity Activity实例
     */
    public void pickImageAndCamera(Activity activity) {
        // No callback is attached: the chain ends with N0o00on0no(MODE_CROP_RATIO) instead of
        // Nonn00Nn0o, so nothing in this class receives the selection.
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .N0o00on0no(MODE_CROP_RATIO);
    }

    /**
     * 拍照
     *
     * @param activity Activity实例
     */
    public void takePhoto(Activity activity) {
        // Built with createCamera, which takes no image loader, and ends with
        // N0o00on0no(MODE_TAKE_PHOTO). As with pickImageAndCamera, no callback here receives the
        // photo.
        AlbumLauncher
                .createCamera(activity)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .N0o00on0no(MODE_TAKE_PHOTO);
    }

    /**
     * 拍照并通过回调返回结果
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickImageAndCallback(Activity activity, PhotoSelectCallback callback) {
        // A null activity returns without invoking the callback. cropImageWithAspectRatio goes
        // through this method, so its whole crop flow also does nothing for a null activity.
        if (null == activity) {
            return;
        }

        AlbumLauncher
                .createCamera(activity)
                .telveroN0nn(AppUtils.getAppPackageName() + FILE_PROVIDER_SUFFIX)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择图片并设置指定的请求码
     * 适用于需要区分不同图片选择操作的场景
     *
     * @param activity    Activity实例
     * @param requestCode 请求码
     * @param callback    图片选择回调
     */
    public void pickImageWithRequestCode(Activity activity, int requestCode, PhotoSelectCallback callback) {
        // Identical to pickImageWithCodeInternal apart from o0no(true) here against o0no(false)
        // there; pickImageWithCallback goes through the latter.
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())

                .o0no(true)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .NNno00o(requestCode)
                .Nonn00Nn0o(callback);
    }

    /**
     * 根据指定的请求码选择图片
     *
     * @param activity    Activity实例
     * @param requestCode 请求码
     * @param callback    图片选择回调
     */
    public void pickImageWithCallback(Activity activity, int requestCode, PhotoSelectCallback callback) {
        pickImageWithCodeInternal(activity, requestCode, callback);
    }

    /**
     * 选择图片并设置指定的请求码
     *
     * @param activity    Activity实例
     * @param requestCode 请求码
     * @param callback    图片选择回调
     */
    public final void pickImageWithCodeInternal(Activity activity, int requestCode, PhotoSelectCallback callback) {
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())

                .o0no(false)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .NNno00o(requestCode)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择单张图片（显示相机）
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickImageWithCameraOnly(Activity activity, PhotoSelectCallback callback) {
        // Like pickImageWithCameraAndLimit, but with NoooNnN0(3) and noon(120) in place of 5 and
        // 16.
        AlbumLauncher
                .createAlbum(activity, true, getImageLoader())
                .o0no(false)
                .oNo0nN0oo(true)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .NoooNnN0(3)
                .noon(120)
                .ooN00oN(1L)
                .NNno00o(1)
                .Nonn00Nn0o(callback);
    }

    /**
     * 最多选择4张图片（不显示相机）
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickImageWithCropAndLimit(Activity activity, PhotoSelectCallback callback) {
        // Matches pickImageWithCameraAndLimit, except that createAlbum gets false in the camera
        // slot and NNno00o gets 4 instead of 1.
        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .o0no(false)
                .oNo0nN0oo(true)
                .n00noon0oo(false)

                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .NoooNnN0(5)
                .noon(16)
                .ooN00oN(1L)
                .NNno00o(4)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择单张图片（显示相机）
     *
     * @param activity Activity实例
     * @param callback 图片选择回调
     */
    public void pickImageWithCameraAndLimit(Activity activity, PhotoSelectCallback callback) {
        AlbumLauncher
                .createAlbum(activity, true, getImageLoader())
                .o0no(false)
                .oNo0nN0oo(true)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .NoooNnN0(5)
                .noon(16)
                .ooN00oN(1L)
                .NNno00o(1)
                .Nonn00Nn0o(callback);
    }

    /**
     * 选择图片，并带上已选中的图片列表
     *
     * @param activity    Activity实例
     * @param list        已选中的图片列表，为null时使用空列表
     * @param requestCode 传给相册构建器的数值
     * @param callback    图片选择回调
     */
    public void pickSelectedImages(Activity activity, ArrayList<Photo> list, int requestCode, PhotoSelectCallback callback) {

        // A null list is replaced by an empty one so that N0o0n is never handed null.
        if (list == null) {
            list = new ArrayList<Photo>();
        }

        AlbumLauncher
                .createAlbum(activity, false, getImageLoader())
                .o0no(false)
                .n00noon0oo(false)
                .N0NnNn0N(false)
                .telveroN0nn(activity.getPackageName() + FILE_PROVIDER_SUFFIX)
                .NNno00o(requestCode)
                .N0o0n(list)
                .Nonn00Nn0o(callback);
    }

    /**
     * 保存Bitmap到本地
     * Android 6.0及以上先检查存储写入权限，没有权限时先申请
     *
     * @param activity Activity实例
     * @param bitmap   要保存的图片
     * @param callback 保存回调
     */
    @SuppressLint("WrongConstant")
    public void cropAndSaveBitmap(final FragmentActivity activity, final Bitmap bitmap, final SaveCallback callback) {
        // Below Android 6.0 (M), storage permission is granted at install time, so the bitmap is
        // saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // If the runtime permission is missing, saving waits for the grant callback. On denial
            // onRequestFail does nothing, so the bitmap is not saved and the SaveCallback is never
            // called.
            if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {

                    @Override
                    public void onRequestSuccess() {
                        saveBitmap(activity, bitmap, callback);
                    }

                    @Override
                    public void onRequestFail() {
                    }

                }, PermissionHelper.STORAGE_PERMISSIONS);
            } else {
                saveBitmap(activity, bitmap, callback);
            }

        } else {
            saveBitmap(activity, bitmap, callback);
        }

    }

    public final void saveBitmap(Activity context, Bitmap bitmap, SaveCallback callback) {
        // Called directly or from the permission callback in cropAndSaveBitmap, and it does no
        // permission check of its own. A caller that bypasses cropAndSaveBitmap must make sure
        // storage access is already granted.
        AlbumLauncher.saveBitmap(
                context,
                new File(ThreadPoolProvider.getSaveDir()).getPath(),
                "SampleApp",
                bitmap,
                true,
                callback);
    }

    /**
     * 扫描媒体文件，更新媒体库
     * 在保存图片后调用，确保图片出现在系统相册中
     *
     * @param mContext 上下文
     * @param path     文件路径
     */
    public void scanMediaFile(Context mContext, String path) {
        //发送广播，通知刷新图库的显示
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + new File(path))));
    }

    /**
     * 获取裁剪图片的保存路径
     *
     * @return 裁剪图片保存路径
     */
    public String getCropPath() {
        // The file name is fixed, so every crop shares one path under
        // ThreadPoolProvider.getCropDir(); for example, a crop dir of /x/crops gives
        // /x/crops/photo_crop.jpg.
        return ThreadPoolProvider.getCropDir() + "/photo_crop.jpg";
    }

    /**
     * 删除裁剪文件
     */
    public void deleteCropFile() {
        try {
            File delFile = new File(getCropPath());
            // File.delete() returns false when the file is missing, and that result is ignored, so
            // calling this when no crop file exists does nothing. The catch covers exceptions such
            // as a SecurityException thrown by the delete.
            delFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开文件
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public void openFile(Context context, String filePath) {
        // Delegates straight to AlbumLauncher.openFile, with no checks on filePath.
        AlbumLauncher.openFile(context, filePath);
    }

    /**
     * 拍照并根据指定比例进行裁剪
     * 支持自定义裁剪比例和输出尺寸
     *
     * @param cropRatioX 裁剪比例X（如1表示1:1）
     * @param cropRatioY 裁剪比例Y
     */
    public void cropImageWithAspectRatio(Activity activity, int cropRatioX, int cropRatioY, int maxWidth, int maxHeight) {
        // Takes a camera photo through pickImageAndCallback, then crops only the first result with
        // uCrop; an empty result starts nothing.
        pickImageAndCallback(activity, new PhotoSelectCallback() {

            @Override
            public void onPhotosSelected(ArrayList<Photo> result, boolean isCameraClick) {
                if (!result.isEmpty()) {
                    if (result.isEmpty()) {
                        return;
                    }

                    // Derives the output name. If the name contains .jpg or .png, everything from
                    // the first dot on is dropped, so IMG_01.jpg becomes IMG_01 and a.b.jpg
                    // becomes a. Any other name is kept whole, so pic.webp stays pic.webp.
                    String s = result.get(0).name;
                    String s1 = s;
                    if (s.contains(".jpg") || s.contains(".png")) {
                        int i = s.indexOf(".");
                        s1 = s.substring(0, i);
                    }

                    // The output goes to the app cache directory as the name plus crop.jpg with no
                    // underscore, for example IMG_01crop.jpg, while the other two crop methods
                    // write the name plus _crop.jpg.
                    Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(),
                            s1 + "crop.jpg"));
                    UCrop.Options options = new UCrop.Options();
                    // The three gesture values are uCrop's per-tab settings for the scale, rotate
                    // and aspect-ratio tabs.
                    options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                            UCropActivity.ALL); // 设置裁剪图片可操作的手势
                    options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
                    options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
                    // start(activity) opens uCrop's activity for a result, so the cropped image
                    // comes back through that activity's onActivityResult rather than through any
                    // callback here. withAspectRatio(1, 1) would force a square frame, and
                    // withMaxResultSize caps the output width and height.
                    UCrop.of(result.get(0).uri, destinationUri)
                            .withAspectRatio(cropRatioX, cropRatioY)
                            .withMaxResultSize(maxWidth, maxHeight)
                            .withOptions(options)
                            .start(activity);
                }

            }
        });

    }

    /**
     * 选择图片并启用自定义裁剪选项
     * 支持自定义裁剪比例、工具栏颜色、控件颜色等
     *
     * @param cropRatioX 裁剪比例X
     * @param cropRatioY 裁剪比例Y
     */
    public void cropImageWithOptions(Activity activity, int cropRatioX, int cropRatioY, int maxWidth, int maxHeight) {

        // Picks from the album through pickImageForCrop with allowScroll set to true, then crops
        // the first selected image. Unlike cropImageWithAspectRatio, it also sets the toolbar
        // widget and active widget colors, one of them from another module's R class.
        pickImageForCrop(true, activity, new PhotoSelectCallback() {

            @Override
            public void onPhotosSelected(ArrayList<Photo> result, boolean isCameraClick) {
                if (!result.isEmpty()) {

                    // Uses the same name trimming as the other crop methods, so IMG_01.png becomes
                    // IMG_01 and is written as IMG_01_crop.jpg in the cache directory.
                    String s = result.get(0).name;
                    String s1 = s;
                    if (s.contains(".jpg") || s.contains(".png")) {
                        int i = s.indexOf(".");
                        s1 = s.substring(0, i);
                    }

                    Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(),
                            s1 + "_crop.jpg"));
                    UCrop.Options options = new UCrop.Options();
                    options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                            UCropActivity.ALL); // 设置裁剪图片可操作的手势
                    options.setToolbarColor(ContextCompat.getColor(activity, R.color.black_font_color));
                    options.setStatusBarColor(ContextCompat.getColor(activity, R.color.black_font_color));
                    options.setToolbarWidgetColor(ContextCompat.getColor(activity, com.zentetec.map.R.color.colorWhite));
                    options.setActiveWidgetColor(ContextCompat.getColor(activity, R.color.text_main));
                    // The result returns to the activity through onActivityResult, because uCrop's
                    // start(activity) uses a request code of its own.
                    UCrop.of(result.get(0).uri, destinationUri)
                            .withAspectRatio(cropRatioX, cropRatioY)
                            .withMaxResultSize(maxWidth, maxHeight)
                            .withOptions(options)
                            .start(activity);
                }

            }
        });
    }

    /**
     * 选择图片并裁剪，裁剪结果通过ActivityResultLauncher返回
     *
     * @param launcher   用于启动裁剪页面并接收结果的ActivityResultLauncher
     * @param cropRatioX 裁剪比例X
     * @param cropRatioY 裁剪比例Y
     * @param maxWidth   最大宽度
     * @param maxHeight  最大高度
     */
    public void cropImageForResult(Activity activity, ActivityResultLauncher<Intent> launcher, int cropRatioX, int cropRatioY, int maxWidth, int maxHeight) {

        // Same pick, naming and options as cropImageWithOptions; only the final launch step
        // differs.
        pickImageForCrop(true, activity, new PhotoSelectCallback() {

            @Override
            public void onPhotosSelected(ArrayList<Photo> result, boolean isCameraClick) {
                if (!result.isEmpty()) {

                    String s = result.get(0).name;
                    String s1 = s;
                    if (s.contains(".jpg") || s.contains(".png")) {
                        int i = s.indexOf(".");
                        s1 = s.substring(0, i);
                    }

                    Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(),
                            s1 + "_crop.jpg"));
                    UCrop.Options options = new UCrop.Options();
                    // 设置裁剪图片可操作的手势
                    options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                            UCropActivity.ALL);
                    options.setToolbarColor(ContextCompat.getColor(activity, R.color.black_font_color));
                    options.setStatusBarColor(ContextCompat.getColor(activity, R.color.black_font_color));
                    options.setToolbarWidgetColor(ContextCompat.getColor(activity, com.zentetec.map.R.color.colorWhite));
                    options.setActiveWidgetColor(ContextCompat.getColor(activity, R.color.text_main));
                    // getIntent(activity) builds the uCrop intent without starting it. The
                    // launcher, which the caller must have registered beforehand, then starts it
                    // and receives the cropped result in its own callback instead of
                    // onActivityResult.
                    launcher.launch(UCrop.of(result.get(0).uri, destinationUri)
                            .withAspectRatio(cropRatioX, cropRatioY)
                            .withMaxResultSize(maxWidth, maxHeight)
                            .withOptions(options)
                            .getIntent(activity));
                }
            }
        });
    }

}
