/*
 * Keeps one floating live-room window across the app's activities. attach shows it in the given
 * activity and registers this object for lifecycle callbacks; after that, each non-blacklisted
 * activity attaches the shared FloatingView when it starts and detaches it when it stops. detach
 * releases the view and unregisters. The chainable setters store settings in fields that
 * showFloatView reads on every show, and click handlers are looked up at click time. Keyboard show
 * and hide events move the view up by the keyboard height and later restore it.
 */
package floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.zy.gamapp.ui.live.floatwindow.EnFloatingView
import com.zy.gamapp.ui.live.floatwindow.FloatingMagnetView
import com.zy.gamapp.utils.SoftKeyboardUtils

object FloatWindowManager : Application.ActivityLifecycleCallbacks {

    /**
     * Activities matched by exact runtime class, not subclass; start and stop events from them
     * leave the window where it is.
     */
    private val blackList: MutableList<Class<*>> = ArrayList()
    private var layoutParams = defaultLayoutParams()
    private var layoutId = 0
    private var isAutoMoveToEdge = true
    private var isDragEnable = true
    private var roomInfo: RoomInfo? = null
    private var onClick: ((v: FloatingMagnetView) -> Unit)? = null
    private var onLongClick: ((v: FloatingMagnetView) -> Unit)? = null
    /**
     * Last height reported when the keyboard opened; it is not reset on hide, and it gates
     * restorePosition.
     */
    private var keyboardHeight:Int = 0

    /**
     * 显示浮窗，且在activity不可见时自动隐藏
     */
    fun attach(activity: Activity) {
        // Shown directly here, because the callbacks registered next only react to later lifecycle
        // events.
        showFloatView(activity)
        activity.application.registerActivityLifecycleCallbacks(this)
        LiveConstants.isShowing = true
        LiveConstants.isInLive = true
    }

    /**
     * 移除浮窗
     */
    fun detach(activity: Activity) {
        // Releases the content view if one was built, then removes the window and detaches it from
        // this activity.
        if (FloatingView.get().getView() != null)
            FloatingView.get().getView().release()
        FloatingView.get().remove()
        FloatingView.get().detach(activity)
        this.onClick = null
        this.onLongClick = null
        activity.application.unregisterActivityLifecycleCallbacks(this)
        LiveConstants.isShowing = false
        LiveConstants.isInLive = false
    }

    private fun showFloatView(activity: Activity) {
        // The content view is built only once, so later layoutId changes and setData never reach
        // an existing view; only roomInfo() below is reapplied on each show.
        if (FloatingView.get().getView() == null) {
            val floatingView =  EnFloatingView(activity,layoutId)
            floatingView.setData(roomInfo)
            FloatingView.get().customView(floatingView)
        }
        FloatingView.get().apply {
            layoutParams(layoutParams)
            attach(activity)
            roomInfo(roomInfo)
            dragEnable(isDragEnable)
            getView()?.setAutoMoveToEdge(isAutoMoveToEdge)
            // Forwards to the manager's current handlers when a click happens, so
            // setClickCallbacks after attach still works; null handlers make clicks do nothing.
            listener(object : MagnetViewListener {
                override fun onClick(magnetView: FloatingMagnetView) {
                    this@FloatWindowManager.onClick?.invoke(magnetView)
                }

                override fun onLongClick(magnetView: FloatingMagnetView) {
                    this@FloatWindowManager.onLongClick?.invoke(magnetView)
                }
            })
        }
        SoftKeyboardUtils.get(activity).setListener(object : SoftKeyboardUtils.OnKeyboardStateListener {
            override fun onKeyboardShow() {
                println("打开键盘")
                keyboardHeight = SoftKeyboardUtils.keyboardHeight
                FloatingView.get().adjustForKeyboard(keyboardHeight)
            }

            override fun onKeyboardHide() {
                println("关闭键盘")
                // Restores only after a keyboard show has reported a positive height.
                if(keyboardHeight>0){
                    FloatingView.get().restorePosition()
                }
            }
        })
    }

    private fun isBlackListed(activity: Activity): Boolean {
        return blackList.contains(activity.javaClass)
    }

    /**
     * 加入到黑名单的Activity中隐藏浮窗
     */
    fun addBlackList(blackList: List<Class<*>>): FloatWindowManager {
        this.blackList.addAll(blackList)
        return this
    }

    /**
     * 设置直播间信息
     */
    fun setRoomInfo(roomInfo: RoomInfo): FloatWindowManager {
        this.roomInfo = roomInfo
        return this
    }

    fun getRoomInfo() = roomInfo


    /**
     * 设置浮窗是否可移动到边缘
     */
    fun setAutoMoveToEdge(move: Boolean): FloatWindowManager {
        // Stored for future shows and pushed at once to the current view, if one exists.
        isAutoMoveToEdge = move
        FloatingView.get().getView()?.setAutoMoveToEdge(move)
        return this
    }

    fun isAutoMoveToEdge() = isAutoMoveToEdge

    /**
     * 设置浮窗是否可拖拽
     */
    fun setDragEnable(drag : Boolean):FloatWindowManager {
        // Same pattern as setAutoMoveToEdge: kept for the next show and applied now to any
        // existing view.
        isDragEnable = drag
        FloatingView.get().getView()?.setDragEnable(drag)
        return this
    }

    fun isDragEnable() = isDragEnable

    /**
     * 设置浮窗点击事件
     */
    fun setClickCallbacks(onClick:((v: View) -> Unit)? = null,
                          onLongClick:((v: View) -> Unit)? = null):FloatWindowManager {
        this.onClick = onClick
        this.onLongClick = onLongClick
        return this
    }

    /**
     * 设置浮窗内容布局
     */
    fun setLayoutId(layoutId: Int): FloatWindowManager {
        // Used only when the content view is next created in showFloatView.
        this.layoutId = layoutId
        return this
    }

    /**
     * 设置浮窗布局参数
     */
    fun setLayoutParams(layoutParams : FrameLayout.LayoutParams):FloatWindowManager{
        // Applied on the next showFloatView call, not to a window already on screen.
        this.layoutParams = layoutParams
        return this
    }

    /**
     * Wrap-content window pinned to the bottom-start corner, with a left margin of 0 and a bottom
     * margin of 500 pixels; the top and right margins keep the fresh params' values.
     */
    private fun defaultLayoutParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.START or Gravity.BOTTOM
        params.setMargins(0, params.topMargin, params.rightMargin, 500)
        return params
    }

    /**
     * 黑名单中的Activity不显示浮窗
     */
    override fun onActivityStarted(activity: Activity) {
        // Together with onActivityStopped, this moves the window to whichever non-blacklisted
        // activity is visible.
        if (isBlackListed(activity))
            return
        showFloatView(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (isBlackListed(activity))
            return
        FloatingView.get().detach(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (isBlackListed(activity))
            return
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
