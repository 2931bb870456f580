/*
 * Builds a seat as a vertical column in code: a FrameLayout stacking the wave, avatar and frame
 * images at one size, with the mute icon in its bottom-end corner and the seat tag centred at its
 * bottom, then the title and score texts below. Images load through Glide into these views. The
 * speaking wave is one alpha animator held in wave: startWave replaces it, and stopWave, also
 * reached through setBindInfo(false), ends it. Since the adapter rebinds recycled views, each call
 * overwrites what the previous user left, and setEmptyHeader returns the images to the free-seat
 * look.
 */
package com.zentetec.trtc.talk.room.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zentetec.trtc.talk.room.R

/**
 * One seat as the seat panel draws it: the seated user's avatar (with their frame and speaking
 * wave), the owner or host tag, the microphone state, the name (or the seat's number when empty)
 * and the user's party score.
 */
class AvatarLiveCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * 56 dp in pixels; at density 3 this is 168 px, so the mute icon gets 56 px.
     */
    private val size = (56 * resources.displayMetrics.density).toInt()
    private val waveView = ImageView(context)
    /**
     * The adapter registers child clicks on this id.
     */
    val avatarView = ImageView(context).apply { id = R.id.civ_avatar }
    private val frameView = ImageView(context)
    private val muteView = ImageView(context)
    val seatTag = TextView(context)
    private val titleView = TextView(context)
    private val valueView = TextView(context)
    private var wave: ValueAnimator? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val avatarBox = FrameLayout(context)
        // Add order is drawing order: the wave lies under the avatar, and the frame lies over it.
        avatarBox.addView(waveView, FrameLayout.LayoutParams(size, size))
        avatarBox.addView(avatarView, FrameLayout.LayoutParams(size, size))
        avatarBox.addView(frameView, FrameLayout.LayoutParams(size, size))
        avatarBox.addView(muteView, FrameLayout.LayoutParams(size / 3, size / 3, Gravity.END or Gravity.BOTTOM))
        seatTag.setTextColor(Color.WHITE)
        seatTag.textSize = 9f
        seatTag.setBackgroundColor(0xFFF64383.toInt())
        seatTag.visibility = GONE
        avatarBox.addView(seatTag, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addView(avatarBox)
        titleView.setTextColor(Color.WHITE)
        titleView.textSize = 11f
        titleView.maxLines = 1
        addView(titleView)
        valueView.setTextColor(Color.WHITE)
        valueView.textSize = 9f
        addView(valueView)
        // A new view starts as a free seat.
        setEmptyHeader()
    }

    fun setEmptyHeader() {
        // Clearing cancels any load still running for an earlier user, so it cannot replace the
        // default image after this call.
        Glide.with(this).clear(avatarView)
        avatarView.setImageResource(R.mipmap.zentetec_ic_voice_seat_default)
        frameView.setImageDrawable(null)
        waveView.setImageDrawable(null)
    }

    fun loadAvatar(url: String) {
        // The default head shows while loading and when the load fails; the image is cut to a
        // circle.
        Glide.with(this).load(url).placeholder(R.drawable.zentetec_default_head).error(R.drawable.zentetec_default_head)
            .circleCrop().into(avatarView)
    }

    fun loadAvatarFrameV2(url: String) {
        // An empty URL clears the frame so that the previous user's frame does not stay on the
        // seat.
        if (url.isEmpty()) frameView.setImageDrawable(null) else Glide.with(this).load(url).into(frameView)
    }

    fun loadWaveDecorateV2(url: String) {
        if (url.isEmpty()) waveView.setImageDrawable(null) else Glide.with(this).load(url).into(waveView)
    }

    /** The empty seat's number: seat 0 is the host's. */
    fun setIndex(index: Int) {
        // E.g. index 3 gives "3号麦"; only index 0 gets the host seat's label.
        titleView.text = if (index == 0) "主持麦" else "${index}号麦"
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /** Whether a user sits here (their tag and score show only then). */
    fun setBindInfo(bound: Boolean) {
        // True changes nothing here; the tag appears only through showSeatTagOwner or
        // showSeatTagHost.
        if (!bound) {
            seatTag.visibility = GONE
            stopWave()
        }
    }

    fun showSeatTagOwner() {
        seatTag.text = "房主"
        seatTag.visibility = VISIBLE
    }

    fun showSeatTagHost() {
        seatTag.text = "主持"
        seatTag.visibility = VISIBLE
    }

    /** 0 the microphone is on, 1 it is off. */
    fun setMuteStatus(status: Int) {
        // Any value other than 0 shows the off icon.
        muteView.setImageResource(if (status == 0) R.mipmap.zentetec_view_icon_mxunta_ic_enable else R.mipmap.zentetec_view_icon_mxunta_ic_disable)
    }

    fun setPartyValue(value: Long) {
        valueView.text = value.toString()
    }

    fun setPartyValueVisible(visible: Boolean) {
        valueView.visibility = if (visible) VISIBLE else GONE
    }

    /** 1 man, 2 woman: the score's colour. */
    fun setSeatGender(gender: Int) {
        // Any other value leaves the score white.
        valueView.setTextColor(if (gender == 1) 0xFF6FB7FF.toInt() else if (gender == 2) 0xFFFF8FB8.toInt() else Color.WHITE)
    }

    fun isWaveAnimRuning(): Boolean = wave?.isRunning == true

    /** The user speaks: the avatar pulses for a while ([once]: a single pulse). */
    fun startWave(once: Boolean) {
        // Cancels a running pulse first, so only one animator drives the alpha and it starts again
        // from 1.
        stopWave()
        wave = ObjectAnimator.ofFloat(waveView, View.ALPHA, 1f, 0.2f).apply {
            duration = 600
            // With REVERSE, a count of 1 fades from 1 to 0.2 and back, 1200 ms in all; INFINITE
            // runs until stopWave.
            repeatCount = if (once) 1 else ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    private fun stopWave() {
        wave?.cancel()
        wave = null
        // Cancelling leaves alpha wherever the animation stopped, so it is reset to fully opaque.
        waveView.alpha = 1f
    }
}
