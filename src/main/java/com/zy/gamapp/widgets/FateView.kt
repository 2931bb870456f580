package com.zy.gamapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.FateMatchResponse

/** The video match entry of the home top: its name, and "匹配中..." while a match by video runs. */
class FateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var fateData: FateMatchResponse? = null
        private set
    var backImage: String? = null
        private set

    init {
        gravity = Gravity.CENTER
        setText(R.string.fate_match)
    }

    fun bindData(owner: LifecycleOwner?, data: FateMatchResponse?) {
        fateData = data
        setText(if (data?.video == true) R.string.fate_matching else R.string.fate_match)
    }

    fun setBackImage(url: String) {
        backImage = url
    }
}
