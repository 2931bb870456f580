/*
 * Non-cancellable dialog that shows a download title, a progress bar and a percent label. The
 * views are bound once in init from dialog_download_progress, so the setters work at any time
 * after construction.
 */
package com.zy.gamlib.base.download

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.zy.gamlib.R

class DownloadProgressDialog(context: Context) : Dialog(context) {
    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView
    lateinit var titleText: TextView
    
    init {
        setContentView(R.layout.dialog_download_progress)
        setCancelable(false) // 禁止取消
        setCanceledOnTouchOutside(false) // 禁止点击外部区域取消
        
        progressBar = findViewById(R.id.progressBar)
        progressText = findViewById(R.id.progressText)
        titleText = findViewById(R.id.titleText)
    }
    
    /**
     * 设置进度
     * @param progress 进度值
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress
        // The label is built from the same value, so 42 shows "42%". Nothing is clamped here, so
        // the bar's own range (100 by default) decides how far it fills.
        progressText.text = "$progress%"
    }
    
    /**
     * 设置标题文本
     * @param title 标题文本
     */
    fun setDialogTitle(title: String) {
        titleText.text = title
    }
}
