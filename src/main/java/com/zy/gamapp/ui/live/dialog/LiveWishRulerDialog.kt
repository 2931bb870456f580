/*
 * Bottom popup that shows the wish rules layout and closes when its close image is tapped;
 * LiveRoomDonorListDialog opens it from its FAQ icon.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.widget.ImageView

import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R

class LiveWishRulerDialog(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_wish_ruler
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivCloseFaq).setOnClickListener { this.dismiss() }
    }

}
