package com.zy.gamapp.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.toImageUrl

/**
 * Loads the server's images into views with Glide. A string source is first made a full URL
 * ([resolve]); resources, files and URIs go to Glide as they are. Radii are in dp unless named px.
 */
object ImageLoader {
    @JvmStatic
    fun resolve(source: Any?): Any? = if (source is String) source.toImageUrl() else source

    @JvmStatic
    fun resolveUrl(url: String?): String? = url.toImageUrl()

    private fun into(manager: RequestManager, source: Any?, imageView: ImageView, radiusPx: Int = 0, placeholder: Int = 0) {
        var request = manager.load(resolve(source)).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (radiusPx > 0) request = request.transform(MultiTransformation(CenterCrop(), RoundedCorners(radiusPx)))
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }

    private fun with(context: Context?, imageView: ImageView): RequestManager =
        Glide.with(context ?: imageView.context)

    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView, url: String?) = into(with(context, imageView), url, imageView)

    @JvmStatic
    fun loadImage(view: View, imageView: ImageView, url: String?) = into(Glide.with(view), url, imageView)

    @JvmStatic
    fun loadImage(fragment: Fragment, imageView: ImageView, url: String?) = into(Glide.with(fragment), url, imageView)

    /** Rounded corners of [radius] dp, the picture cropped to the view first. */
    @JvmStatic
    fun loadImage(context: Context?, source: Any?, imageView: ImageView, radius: Int) =
        into(with(context, imageView), source, imageView, SizeUtils.dp2px(radius.toFloat()))

    @JvmStatic
    fun load(view: View, imageView: ImageView, source: Any?) = into(Glide.with(view), source, imageView)

    @JvmStatic
    fun load(context: Context?, imageView: ImageView, source: Any?) = into(with(context, imageView), source, imageView)

    @JvmStatic
    fun loadUrl(context: Context?, imageView: ImageView, url: String?) = loadImage(context, imageView, url)

    @JvmStatic
    fun loadImageUrl(fragment: Fragment, imageView: ImageView, url: String?) = loadImage(fragment, imageView, url)

    @JvmStatic
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView, radius: Int) = loadImage(context, url, imageView, radius)

    @JvmStatic
    fun loadRoundCorner(context: Context?, url: String?, imageView: ImageView, radius: Int) = loadImage(context, url, imageView, radius)

    /** An avatar frame over an avatar: shown when there is one, hidden otherwise. */
    @JvmStatic
    fun loadAvatarDecorate(context: Context?, imageView: ImageView, decorate: Any?) {
        if (decorate == null || (decorate is String && decorate.isEmpty())) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        into(with(context, imageView), decorate, imageView)
    }

    /** For list items: Glide bound to the item view, the radius already in px. */
    @JvmStatic
    fun loadItemImage(view: View, source: Any?, imageView: ImageView, radiusPx: Int) =
        into(Glide.with(view), source, imageView, radiusPx)

    @JvmStatic
    fun loadResImage(view: View, resId: Int, imageView: ImageView, radius: Int) =
        into(Glide.with(view), resId, imageView, SizeUtils.dp2px(radius.toFloat()))

    @JvmStatic
    fun loadFragmentImage(fragment: Fragment, url: String?, imageView: ImageView, placeholder: Int) =
        into(Glide.with(fragment), url, imageView, placeholder = placeholder)

    /** A request for preloading [url] (list preloaders), with [placeholder] while it loads. */
    @JvmStatic
    fun buildPlaceholderRequest(url: String?, placeholder: Int): RequestBuilder<*> =
        Glide.with(BaseApplication.context).load(resolveUrl(url)).placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
}
