package partyfloat

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamlib.base.BaseApplication

/** The context floating views are made with: the screen on top, else the application. */
object ContextProvider {
    @JvmStatic
    fun getContext(): Context = ActivityUtils.getTopActivity() ?: BaseApplication.context
}
