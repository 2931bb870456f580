/*
 * Loads images into ImageView targets through Glide, with preset crops, placeholders, sizes and
 * cache settings for each kind of image. Each public entry point takes an Activity, Fragment or
 * View, gets a RequestManager from it with glideWith, and passes it to the overload that takes a
 * RequestManager; that overload builds and starts the request. Most sources go through
 * ImageLoader.resolve before Glide loads them. The GIF and square-image paths load the raw model
 * instead. The object holds no state, so calls can come in any order; the two badge-icon methods
 * share the same 80dp override size.
 */
package com.zy.gamapp.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zy.gamapp.R
import com.zy.gamapp.base.orDefault
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.glideWith
import kotlin.jvm.JvmStatic
import me.jessyan.autosize.utils.AutoSizeUtils

object GlideKtxUtils {
    @JvmStatic
    fun loadImageWithPlaceholder(activity: Activity, url: Any, imageView: ImageView, placeholder: Int = 0) {
        // The default placeholder of 0 passes resource id 0, which Glide treats as no placeholder
        // or error drawable.
        loadRawImage(activity.glideWith(), url, imageView, placeholder)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(fragment: Fragment, url: Any, imageView: ImageView, placeholder: Int = 0) {
        loadRawImage(fragment.glideWith(), url, imageView, placeholder)
    }

    @JvmStatic
    fun loadImage(activity: Activity, uri: Any?, imageView: ImageView) {
        // A null uri is replaced through orDefault with an empty-string fallback, because the
        // RequestManager overload takes a non-null Any.
        loadImage(activity.glideWith(), uri.orDefault { "" }, imageView)
    }

    @JvmStatic
    fun loadImage(fragment: Fragment, uri: Any?, imageView: ImageView) {
        loadImage(fragment.glideWith(), uri.orDefault { "" }, imageView)
    }

    @JvmStatic
    fun loadImage(view: View, uri: Any?, imageView: ImageView) {
        loadImage(view.glideWith(), uri.orDefault { "" }, imageView)
    }

    @JvmStatic
    fun loadBadgeIcon(view: View, uri: Any?, imageView: ImageView, placeholder: Int = R.drawable.zentetec_ic_loading_small) {
        // 使用固定尺寸加载图标
        val iconSizePx = AutoSizeUtils.dp2px(BaseApplication.appContext, 80f)
        // The badge path fixes the decode size at 80dp in AutoSize pixels and uses
        // DiskCacheStrategy.ALL, the same size and strategy as preloadBadgeIcon(RequestManager,
        // Any?), so both requests produce a resource of the same size.
        val requestManager = view.glideWith()
        requestManager
            .load(ImageLoader.resolve(uri.orDefault { "" }))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(iconSizePx, iconSizePx)
            .placeholder(placeholder)
            .error(placeholder)
            .priority(Priority.HIGH)
            .into(imageView)
    }

    @JvmStatic
    fun loadGif(activity: Activity, gif: Any, imageView: ImageView) {
        loadGif(activity.glideWith(), gif, imageView)
    }

    @JvmStatic
    fun loadGif(fragment: Fragment, gif: Any, imageView: ImageView) {
        loadGif(fragment.glideWith(), gif, imageView)
    }

    @JvmStatic
    fun loadGif(view: View, gif: Any, imageView: ImageView) {
        loadGif(view.glideWith(), gif, imageView)
    }

    @JvmStatic
    fun loadRawImage(fragment: Fragment, url: Any, imageView: ImageView) {
        loadRawImage(fragment.glideWith(), url, imageView, 0)
    }

    @JvmStatic
    fun loadIcon(view: View, url: Any?, imageView: ImageView) {
        loadRawImage(view.glideWith(), url.orDefault { "" }, imageView, 0)
    }

    @JvmStatic
    fun loadIcon(view: View, url: Any?, imageView: ImageView, placeholder: Int = 0) {
        // A Kotlin call with three arguments binds to the overload above, so this default value
        // only applies to Java callers through named or defaulted calls.
        loadRawImage(view.glideWith(), url.orDefault { "" }, imageView, placeholder)
    }

    @JvmStatic
    fun loadCornerImg(fragment: Fragment, uri: Any?, view: ImageView, radius: Int) {
        loadCornerImg(fragment.glideWith(), uri.orDefault { "" }, view, radius)
    }

    @JvmStatic
    fun loadCornerImg(view: View, uri: Any?, imageView: ImageView, radius: Int) {
        loadCornerImg(view.glideWith(), uri.orDefault { "" }, imageView, radius)
    }

    @JvmStatic
    fun loadCornerImg(activity: Activity, uri: Any?, view: ImageView, radius: Int) {
        loadCornerImg(activity.glideWith(), uri.orDefault { "" }, view, radius)
    }

    @JvmStatic
    fun loadCircleImage(urlStr: String?, imageView: ImageView?) {
        // Only this overload skips a null imageView; the other circle overloads pass it on to
        // into(imageView!!), which throws NullPointerException when it is null.
        if (imageView != null) {
            loadCircleImage(imageView.glideWith(), urlStr, imageView)
        }
    }

    @JvmStatic
    fun loadCircleImage(context: Fragment, urlStr: String?, imageView: ImageView?) {
        loadCircleImage(context.glideWith(), urlStr, imageView)
    }

    @JvmStatic
    fun loadCircleImage(context: View, urlStr: String?, imageView: ImageView?) {
        loadCircleImage(context.glideWith(), urlStr, imageView)
    }

    @JvmStatic
    fun loadCircleImage(context: Activity, urlStr: String?, imageView: ImageView?) {
        loadCircleImage(context.glideWith(), urlStr, imageView)
    }

    @JvmStatic
    fun loadCircleAvatar(activity: Activity, url: Any?, imageView: ImageView?) {
        loadCircleAvatar(activity.glideWith(), url, imageView)
    }

    @JvmStatic
    fun loadCircleAvatar(fragment: Fragment, url: Any?, imageView: ImageView?) {
        loadCircleAvatar(fragment.glideWith(), url, imageView)
    }

    @JvmStatic
    fun loadCircleAvatar(context: View, url: Any?, imageView: ImageView?) {
        loadCircleAvatar(context.glideWith(), url, imageView)
    }

    /** A drawable resource, cropped to a circle. */
    @JvmStatic
    fun loadCircleAvatarRes(context: View, resId: Int, imageView: ImageView?) {
        // The int resId goes through the same Any? path as a URL, so the resource is resolved,
        // circle-cropped and cached like a remote avatar.
        loadCircleAvatar(context.glideWith(), resId, imageView)
    }

    /**
     * 加载圆形头像
     */
    @JvmStatic
    fun loadCircleAvatar(requestManager: RequestManager, url: Any?, imageView: ImageView?) {
        // CircleCrop is set through bitmapTransform, which replaces the ImageView's
        // scaleType-based default transform, so the result is always a circle.
        requestManager
            .load(ImageLoader.resolve(url))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.zentetec_ic_loading_small)
            .error(R.mipmap.zentetec_ic_loading_small)
            .into(imageView!!)
    }

    /**
     * 以固定尺寸预加载图标，并写入磁盘缓存
     */
    @JvmStatic
    fun preloadBadgeIcon(requestManager: RequestManager, uri: Any?) {
        // preload() starts the load with no view target, so the 80dp result is only written to
        // Glide's caches for a later loadBadgeIcon.
        val iconSizePx = AutoSizeUtils.dp2px(BaseApplication.appContext, 80f)
        requestManager.load(ImageLoader.resolve(uri.orDefault { "" }))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(iconSizePx, iconSizePx)
            .priority(Priority.HIGH)
            .preload()
    }

    @JvmStatic
    fun loadRawImage(requestManager: RequestManager, url: Any, imageView: ImageView, placeholder: Int) {
        // SIZE_ORIGINAL makes Glide decode at the source's own pixel size instead of downsampling
        // to the ImageView's bounds.
        val options = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        requestManager.load(ImageLoader.resolve(url))
            .apply(options)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    @JvmStatic
    fun loadCornerImg(requestManager: RequestManager, url: Any, view: ImageView, radius: Int) {
        // The radius is in dp. With a density of 3, for example, radius 8 becomes 24px.
        val radiusPx = AutoSizeUtils.dp2px(BaseApplication.appContext, radius.toFloat())
        val roundedCorners = RoundedCorners(radiusPx)
        // The order matters: CenterCrop first scales and crops the bitmap to the target size, then
        // RoundedCorners rounds that cropped bitmap, so the corners stay visible in the final
        // frame.
        val multiTransformation: MultiTransformation<Bitmap> = MultiTransformation(CenterCrop(), roundedCorners)
        requestManager
            .load(ImageLoader.resolve(url))
            .placeholder(R.drawable.zentetec_bg_placeholder_r8)
            .apply(RequestOptions.bitmapTransform(multiTransformation))
            .into(view)
    }

    @JvmStatic
    fun loadImage(requestManager: RequestManager, url: Any, imageView: ImageView) {
        // 不应用具体裁剪变换，纯图片载入，不作变形
        requestManager.load(ImageLoader.resolve(url))
            .dontTransform()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    @JvmStatic
    fun loadGif(context: RequestManager, gif: Any, imageView: ImageView) {
        // asGif only decodes animated GIF data, so another format ends on the error mask. The gif
        // model is loaded as given, without ImageLoader.resolve.
        context.asGif()
            .load(gif)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .error(R.mipmap.zentetec_ic_voice_sign_mask)
            .placeholder(R.mipmap.zentetec_ic_voice_sign_mask)
            .into(imageView)
    }

    @JvmStatic
    fun loadCircleImage(requestManager: RequestManager, urlStr: String?, imageView: ImageView?) {
        requestManager.load(ImageLoader.resolve(urlStr))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.zentetec_ic_loading_small)
            .error(R.mipmap.zentetec_ic_loading_small)
            .into(imageView!!)
    }

    /**
     * 以方形占位图加载图片，不作变形，限制为 80dp
     */
    @JvmStatic
    fun loadSquareImage(context: View, uri: Any?, imageView: ImageView?) {
        // The uri goes to Glide unresolved. The single-argument override sets width and height to
        // the same 80dp value (converted with ConvertUtils), which gives a square decode bound.
        val builder = context
            .glideWith()
            .load(uri)
            .error(R.mipmap.zentetec_ic_loading_square)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.zentetec_ic_loading_square)
            .dontTransform()
            .priority(Priority.HIGH)
            .override(ConvertUtils.dp2px(80f))
        // The request is built before this line, so a null imageView throws only when it is
        // attached.
        builder.into(imageView!!)
    }

    /**
     * 构建带方形占位图的 Drawable 加载请求
     */
    @JvmStatic
    fun buildDrawableRequest(context: View, uri: Any?): RequestBuilder<Drawable> {
        // The request is returned without a target, so the caller can add more options and then
        // call into or preload.
        return context
            .glideWith()
            .load(uri)
            .error(R.mipmap.zentetec_ic_loading_square)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.zentetec_ic_loading_square)
            .dontTransform()
            .priority(Priority.HIGH)
            .override(ConvertUtils.dp2px(80f))
    }
}

/** Loads a badge icon into Glide's cache ahead of its list item. */
fun RequestManager.preloadBadgeIcon(url: String) {
    // This extension uses ImageLoader.resolveUrl with Glide's defaults: preload() with no size
    // decodes at the source's size, and the disk strategy is AUTOMATIC, not ALL.
    load(ImageLoader.resolveUrl(url)).preload()
}
