/*
 * These extensions give a Glide RequestManager for each kind of receiver. Java callers reach them
 * as static methods of GlideExt.
 */
@file:JvmName("GlideExt")

package com.zy.gamlib.base.ktx

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide bound to the lifecycle of this view's window, activity or fragment. */
fun View.glideWith(): RequestManager = Glide.with(this)

fun Activity.glideWith(): RequestManager = Glide.with(this)

fun Fragment.glideWith(): RequestManager = Glide.with(this)

fun Context.glideWith(): RequestManager = Glide.with(this)

/**
 * glide and imageLoader are plain aliases of glideWith.
 */
fun View.glide(): RequestManager = glideWith()

fun Fragment.glide(): RequestManager = glideWith()

fun View.imageLoader(): RequestManager = glideWith()
