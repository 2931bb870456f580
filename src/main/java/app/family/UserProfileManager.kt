/*
 * Keeps the state of one viewed user's profile (id, friend flag, guardian, remark name, guard head
 * image URL) and uses it to open two popups: a remark-name editor and a guard bid dialog. Remark
 * edits go either to the presenter or to FriendApi. Results come back as Message objects that the
 * host passes to handleMessage, which shows toasts, updates the info view and posts an event bus
 * message. The host must call bind before any dialog is shown. handler stays null until the first
 * handleMessage call.
 */
package app.family

import android.graphics.Color
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.dialogs.GuardBidDialog
import com.zy.gamapp.dialogs.RemarkNameDialog
import com.zy.gamapp.helper.FriendApi
import com.zy.gamapp.model.responseBean.UserDetailResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.utils.AccountUtils
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.widgets.UserDetailInfoView
import eventbus.EventBusHelper

class UserProfileManager {
    private var presenter: FamilyJoiner? = null
     /**
      * Assigned only in handleMessage, so any FriendApi call made before the first message
      * receives null.
      */
     var handler: Handler? = null; private  set
    private var guardDialog: GuardBidDialog? = null
    private var binding : ViewBinding? = null
    private var remarkName: String? = null
    private var infoView: UserDetailInfoView? = null

    /**
     * Read by both dialog methods, by handleMessage for code 4103 and by the callbacks; accessing
     * it before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity

    private var userId: Long? = null
    private var friend = false
    private var guardian: UserDetailResponse.Guardian? = null
    private var guardHeadUrl: String? = null
fun showRemarkDialog(oldName:String){
    val d = RemarkNameDialog(activity)
    d.setOldName(oldName)
    d.setOnConfirmListener { content ->
        val trimmed = content.trim { it <= ' ' }
        if (oldName == trimmed) {
            return@setOnConfirmListener
        }
        // An empty name goes to FriendApi, any other name to the presenter
        if (trimmed.isEmpty()) {
            FriendApi.saveRemark("$userId", trimmed, handler)
        } else {
            // The !! requires setPresenter to have been called and clearPresenter not since;
            // otherwise this throws.
            presenter!!.submitRemark(activity, "$userId", content)
        }

    }

    XPopup.Builder(activity)
        .navigationBarColor(Color.BLACK)
        .autoOpenSoftInput(true)
        .asCustom(d)
        .show()
}
      /**
       * Each msg.obj is cast to String, so a message with another payload type throws
       * ClassCastException. Codes not listed here are ignored.
       */
      fun   handleMessage(msg: Message,handler: Handler){
          // Saves the latest handler so that later FriendApi calls from the remark dialog report
          // back through it.
          this.handler = handler
        when (msg.what) {
            // These codes only show the text carried in the message.
            4097, 4098, 4100 -> {
                ToastUtil.toastShortMessage(msg.obj as String)
            }
            // The new name is shown in the info view and posted as event 31 before the success
            // toast.
            4099, 4101 -> {
                val name = msg.obj as String
                infoView?.setUserName(name)
                EventBusHelper.getDefault().post(MessageEvent(31, name))
                ToastUtil.toastShortMessage("备注成功")
            }
            4102 -> {
                ToastUtil.toastShortMessage(msg.obj as String)
            }
            4103 -> {
                // Asks the presenter to submit an empty remark for this user. This does nothing if
                // the presenter is null.
                presenter?.submitRemark(activity, "$userId", "")
            }
            4104 -> {
                val remark = msg.obj as String
                // A non-blank remark is set; a blank one, such as "  ", removes the remark
                // instead.
                if (remark.trim().isNotEmpty()) {
                    FriendApi.setRemark("$userId", remark, handler)
                } else {
                    FriendApi.removeRemark("$userId", handler)
                }
            }
            4105 -> {
                val remarkName = msg.obj as String
                // Blank names are dropped without any call or toast.
                if (remarkName.trim().isNotEmpty()) {
                    FriendApi.updateRemark("$userId", remarkName, handler)
                }
            }
        }
    }
    fun showGuardDialog() {
        // Stops a second guard dialog from stacking on top of one that is still showing.
        if (guardDialog != null && guardDialog!!.isShow) {
            return
        }
        // With no guardian there is no data to show, so no dialog opens.
        if (guardian == null) {
            return
        }
        guardDialog = GuardBidDialog(activity)
        guardDialog!!.setGuardHeadUrl(guardHeadUrl)
        guardDialog!!.setData(guardian)
        guardDialog!!.setCallback(object : GuardBidDialog.Callback {
            override fun onSendDiamond() {
                guardian?.let {
                    // Sends the diamond value held by guardian at click time, not the value when
                    // the dialog was built.
                    val diamond = it.diamond
                    presenter?.sendDiamond(activity, "$userId", diamond)
                }

            }

            override fun goChat() {
                if (!AccountUtils.checkAccount(activity)) {
                    return
                }

                // Friends get the presenter's remove-blacklist dialog. Everyone else is counted as
                // a profile message click and sent to a chat of type 1, using the remark name.
                if (isFriend()) {
                    val id = userId
                    if (id != null) {
                        presenter?.showRemoveBlackListDialog(activity, id)
                    }
                } else {
                    PointReporter.ReportPointCallback.report("profile_msg_click")
                    ChatActivity.start(activity, 1, (userId.toString() ?: null)!!, remarkName
                    )
                }
            }
        })
        XPopup.Builder(activity)
            .navigationBarColor(Color.BLACK)
            .asCustom(guardDialog)
            .show()
    }

     /**
      * A new ChatInfo is built on each read, with type 1 as in the chat start above. When userId
      * is null, the id becomes the text "null".
      */
     val chatInfo: ChatInfo
        get() {
            val chatInfo = ChatInfo()
            chatInfo.setType(1)
            chatInfo.setId("" + userId)
            chatInfo.setChatName("")
            return chatInfo
        }
     /**
      * Must run before any dialog or the 4103 branch of handleMessage, because those read
      * activity.
      */
     fun  bind(activity: AppCompatActivity,binding: ViewBinding){
         this.activity = activity
         this.binding = binding
     }

    fun  setPresenter(presenter: FamilyJoiner){
        this.presenter = presenter
    }

    fun  setRemarkName(remarkName: String?){
        this.remarkName = remarkName
    }

    fun  getRemarkName(): String? {
        return remarkName
    }

    fun  setInfoView(infoView: UserDetailInfoView){
        this.infoView = infoView
    }

    fun  getUserId(): Long? {
        return userId
    }

    fun  setGuardHeadUrl(guardHeadUrl: String?){
        this.guardHeadUrl = guardHeadUrl
    }

    fun  getGuardHeadUrl(): String? {
        return guardHeadUrl

    }


    fun  setUserId(userId: Long?) {
        this.userId = userId
    }

    fun setFriend(friend: Boolean) {
        this.friend = friend
    }

    fun isFriend(): Boolean {
        return friend
    }

    public fun setGuardian(guardian: UserDetailResponse.Guardian?) {
        this.guardian = guardian
    }

    fun onGuardianChanged() {}

    /**
     * After this, the presenter?. calls do nothing, while showRemarkDialog's non-empty path
     * throws.
     */
    fun clearPresenter() { presenter = null }

    fun getGuardian(): UserDetailResponse.Guardian? { return guardian }

}
