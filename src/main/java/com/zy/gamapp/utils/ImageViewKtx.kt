package com.zy.gamapp.utils

import android.view.View
import android.widget.ImageView

/** Loads [uri] into [imageView] with corners of [radius] dp, tied to this view's lifecycle. */
fun View.loadCornerImage(uri: Any?, imageView: ImageView, radius: Int) =
    GlideKtxUtils.loadCornerImg(this, uri, imageView, radius)
