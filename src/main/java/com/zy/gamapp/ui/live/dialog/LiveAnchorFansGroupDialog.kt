/*
 * A bottom-sheet dialog shows an anchor's fan group: its header, a two-tab member list, a list of
 * members who are not lit, and a form to rename the group. On view creation it requests the member
 * list; the reply fills the header through bindGroupInfo and then builds the pager once through
 * bindFansGroupMembers, and a failed request builds the pager with no preloaded list. Three
 * panels, memberGroup, updateNameLayout and inactiveMemberLayout, are swapped by visibility so
 * only one shows at a time. fansNameStatus is shared by all handlers and decides whether the name
 * row shows the status icon or the edit drawable. anchorUserId and liveId must be set before the
 * view is created, and setUserCardListener must be called before any member card is tapped.
 */
package com.zy.gamapp.ui.live.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogAnchorFansGroupPannelBinding
import com.zy.gamapp.model.responseBean.FansGroupMemberResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.adapter.LazyFragmentPagerAdapter0
import com.zy.gamapp.ui.live.fragment.FansGroupMemberFragment
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity
import me.jessyan.autosize.utils.AutoSizeUtils
import tablayout.TabSelectListener

class LiveAnchorFansGroupDialog : DialogFragment() {

    private lateinit var viewBinding: DialogAnchorFansGroupPannelBinding
    /**
     * Read when the member request is built and when each member fragment is created, so they must
     * be assigned before the dialog is shown.
     */
    var anchorUserId: String? = null
    var liveId: String? = null
    var groupTitle: String? = null

    /**
     * Hosted in flInactiveMember and shown only while inactiveMemberLayout is visible.
     */
    private  var inactiveMemberFragment: FansGroupMemberFragment? = null
    /**
     * Holds the daily and total tab fragments; once it is non-empty, bindFansGroupMembers returns
     * early, so the pager is built at most once.
     */
    private  var fragments = ArrayList<Fragment>()
    private  var fansNameStatus = 0 // 1 未审核
    /**
     * Called with (anchorUserId, liveId, toUid, userId); the fragments report (userId, toUid), and
     * every forwarding lambda swaps them into this order.
     */
    private lateinit var onUserCardListener: ((String?, String?, String?, String?) -> Unit)

    /**
     * Copied from the response and passed to both tab fragments; it stays 0 if the request failed
     * before bindGroupInfo ran.
     */
    private var memberNum=0//成员数

    /**
     * Returns the same style that onCreate passes to setStyle, so both paths give the transparent
     * bottom-sheet look.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.TransparentBottomSheetDialog
        )
    }

    //软键盘调整弹窗规则
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the keyboard hidden at first and stops it from resizing or panning the window, so
        // the fixed-height sheet does not jump when the name field gains focus.
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window = dialog.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding =
            DialogAnchorFansGroupPannelBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Places the window at the bottom edge with no offset, gives it a custom animation, and
        // sizes it to the full screen width and 480dp in height, converted to pixels for the
        // current density.
        val dialog = dialog
        val window = dialog!!.window
        val wlp = window!!.attributes
        wlp.x = 0
        wlp.y = 0
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.MenuPopup
        window.attributes = wlp
        window.setLayout(ScreenUtils.getScreenWidth(),AutoSizeUtils.dp2px(context, 480f))
    }

    override fun onStart() {
        super.onStart()
        // Sets the same soft input mode as onCreateDialog again each time the dialog starts.
        val dialog: Dialog? = dialog
        //软键盘调整弹窗规则
        dialog!!.window!!.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                or (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires before any listener is set up; the reply arrives later and fills views that
        // already exist.
        requestMemberList()
        viewBinding.tvGroupNameEdit.setOnClickListener {
           // While a submitted name is pending review (status 1), editing is refused with a toast;
           // otherwise the rename panel replaces the other panels.
           if (fansNameStatus==1){
               ToastUtil.toastShortMessage("名称审核中，请等待")
           }else{
               viewBinding.memberGroup.visibility=View.GONE
               viewBinding.inactiveMemberLayout.visibility=View.GONE
               viewBinding.updateNameLayout.visibility=View.VISIBLE
               viewBinding.ivFansNameStatus.visibility=View.GONE
           }
        }
        viewBinding.etGroupName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only recolors the submit button: one color when the field has text and another when
            // it is empty. The submit click checks for emptiness again on its own.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()){
                    viewBinding.tvSubmit.setTextColor(Color.parseColor("#FF5CA1"))
                }else{
                    viewBinding.tvSubmit.setTextColor(Color.parseColor("#A7A7A7"))
                }
            }

        })
        viewBinding.tvSubmit.setOnClickListener {
            // An empty name never reaches the server; a toast asks for a fan group name instead.
            if (viewBinding.etGroupName.text.toString().isNotEmpty()){
               submitGroupName(viewBinding.etGroupName.text.toString())
            }else{
                ToastUtil.toastShortMessage("请输入粉丝团名称")
            }

        }
        // Returns from the rename panel to the member panel and closes the keyboard. The name row
        // is restored from fansNameStatus: if pending, it shows the status icon with no drawable,
        // otherwise the edit drawable.
        viewBinding.ivEditBack.setOnClickListener {
            viewBinding.memberGroup.visibility=View.VISIBLE
            viewBinding.updateNameLayout.visibility=View.GONE
            viewBinding.inactiveMemberLayout.visibility=View.GONE
            KeyboardUtils.hideSoftInput(viewBinding.etGroupName)
            if (fansNameStatus==1){
                viewBinding.ivFansNameStatus.visibility=View.VISIBLE
                viewBinding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }else{
                viewBinding.ivFansNameStatus.visibility=View.GONE
                viewBinding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.zentetec_ic_fans_group_name_edit, 0)
            }

        }

        //未点亮成员
        inactiveMemberFragment = FansGroupMemberFragment.newInstance(anchorUserId,liveId,0,1,null)
        // This fragment is created with type 1, a member count of 0 and no preloaded list; its
        // card taps go to the dialog's listener in the swapped argument order.
        inactiveMemberFragment?.setUserCardListener(onUserCardListener = { userId,toUid->
            onUserCardListener.invoke( anchorUserId, liveId,toUid, userId)
        })
        // The commit runs at once and does not throw if state was already saved, so the fragment
        // is attached before the inactive panel can be opened.
        inactiveMemberFragment?.let {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.flInactiveMember, it)
                .commitNowAllowingStateLoss()
        }
        // Opens the inactive-member panel and hides the other two panels and the status icon.
        viewBinding.tvInactiveMember.setOnClickListener {
            viewBinding.memberGroup.visibility=View.GONE
            viewBinding.updateNameLayout.visibility=View.GONE
            viewBinding.inactiveMemberLayout.visibility=View.VISIBLE
            viewBinding.ivFansNameStatus.visibility=View.GONE

        }
        // Does the same restore as the rename back button, but without hiding the keyboard;
        // passing 0 ids clears the drawables just as the nulls do.
        viewBinding.ivInactiveMemberBack.setOnClickListener {
            viewBinding.memberGroup.visibility=View.VISIBLE
            viewBinding.updateNameLayout.visibility=View.GONE
            viewBinding.inactiveMemberLayout.visibility=View.GONE
            if (fansNameStatus==1){
                viewBinding.ivFansNameStatus.visibility=View.VISIBLE
                viewBinding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }else{
                viewBinding.ivFansNameStatus.visibility=View.GONE
                viewBinding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.zentetec_ic_fans_group_name_edit, 0)
            }
        }
        viewBinding.ivFaq.setOnClickListener {
            // Opens the fan rules page in a translucent web activity titled "rules".
            TranslucentWebActivity.start(context, WebUrlUtils.buildUrlWithParams(WebUrlUtils.fansRulesUrl),"规则")
        }
    }

    /**
     * Asks for page 1 with up to 30 entries, type 2, for the current user. A success with a null
     * responseBean changes nothing and builds no tabs. A failure shows the message and builds the
     * tabs with no preloaded list.
     */
    private fun requestMemberList(){
        val requestParam: MutableMap<String, Any?> = ArrayMap()
        requestParam["anchorUserId"] = anchorUserId
        requestParam["liveId"] = liveId
        requestParam["type"] = 2
        requestParam["userId"] = UserInfo.getInstance().userId
        requestParam["curPage"] =1
        requestParam["pageSize"] =30
        ApiClient.request(
            this,
            53,
            "requestParam", requestParam,
            FansGroupMemberResponse::class.java,
            object : ResponseCallback<FansGroupMemberResponse>() {
                override fun onSuccess(data: FansGroupMemberResponse) {
                    data.responseBean?.let {
                        bindGroupInfo(it)
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                    bindFansGroupMembers(null)
                }
            }
        )
    }


    //用户提交粉丝团名称
    private fun submitGroupName(text: String){
        val requestParam: MutableMap<String, Any> = ArrayMap()
        requestParam["authType"] = 4
        requestParam["content"] = text
        ApiClient.request(
            this,
            26,
            "requestParam", requestParam,
            BaseResponse::class.java,
            object : ResponseCallback<BaseResponse<*>?>() {
                override fun onSuccess(response: BaseResponse<*>?) {
                    ToastUtil.toastShortMessage("提交成功，请等待审核")
                    showSubmittedName(text)
                }

                override fun onFailure(code: Int, error: String) {
                    ToastUtil.toastShortMessage(error)
                }
            }
        )
    }
    /**
     * Setting fansNameStatus to 1 blocks further edit clicks until the dialog is opened again and
     * a new fetch reports another status.
     */
    private fun showSubmittedName(text: String){
        viewBinding.memberGroup.visibility=View.VISIBLE
        viewBinding.updateNameLayout.visibility=View.GONE
        viewBinding.inactiveMemberLayout.visibility=View.GONE
        KeyboardUtils.hideSoftInput(viewBinding.etGroupName)
        viewBinding.tvGroupNameEdit.text=text
        viewBinding.ivFansNameStatus.visibility=View.VISIBLE
        fansNameStatus=1
        viewBinding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

    }


    /**
     * Status and member count are stored first because the tab fragments built at the end read
     * memberNum.
     */
    private fun bindGroupInfo(responseBean: FansGroupMemberResponse){

        fansNameStatus=responseBean.fansNameStatus
        memberNum=responseBean.memberNum
        // Nicknames longer than 4 characters are cut. "ABCDEFG" becomes "ABCD..." and then
        // "ABCD...的粉丝团" ("ABCD...'s fan group"); "Zoe" is kept whole.
        var anchorName=if (responseBean.anchorNickName.length>4){
          responseBean.anchorNickName.substring(0,4)+"..."
        } else{
            responseBean.anchorNickName
        }
        viewBinding.tvGroupName.text = anchorName+"的粉丝团"
        viewBinding.tvGroupMember.text = "成员：${responseBean.memberNum}人"
        viewBinding.tvActiveMember.text = "点亮：${responseBean.lightNum}人"
        viewBinding.tvGroupNameEdit.text = responseBean.fansName
        // Only status 1 changes the name row here; any other status leaves the row as the layout
        // first drew it.
        if (fansNameStatus==1){
            viewBinding.ivFansNameStatus.visibility=View.VISIBLE
            viewBinding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        bindFansGroupMembers(responseBean)
    }

    private fun bindFansGroupMembers(responseBean: FansGroupMemberResponse?){
       // Whichever call comes first builds the pager; later calls return.
       if (fragments.isNotEmpty()) return

        // The daily tab (type 2) receives the list from the response, which is null on failure.
        // The total tab (type 3) always starts with null.
        fragments.add(
            FansGroupMemberFragment.newInstance(
            anchorUserId,liveId,memberNum,2,responseBean?.list
        ).also {
            it.setUserCardListener(onUserCardListener = { userId, toUid ->
                onUserCardListener.invoke( anchorUserId, liveId,toUid, userId)
            })
        })
        fragments.add(FansGroupMemberFragment.newInstance(
            anchorUserId,liveId,memberNum,3,null).also {
            it.setUserCardListener (onUserCardListener = { userId, toUid ->
                onUserCardListener.invoke( anchorUserId, liveId,toUid, userId)
            })
        })

        val tabs= arrayOf("日榜", "总榜")
        viewBinding.viewPager.adapter = LazyFragmentPagerAdapter0(childFragmentManager, fragments)
        viewBinding.tabLayout.setTabData(tabs)
        viewBinding.tabLayout.indicatorColors = intArrayOf(Color.parseColor("#FFA5C5"), Color.parseColor("#FF61A4"))
        // Tab selection moves the pager; the page listener below moves the tab back, so a swipe or
        // a tap keeps both in step.
        viewBinding.tabLayout.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                viewBinding.viewPager.currentItem = position
            }
            override fun onTabReselect(position: Int) {
            }
        })
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                viewBinding.tabLayout.currentTab = position
            }
            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    /**
     * Stores the listener that the member fragments' card callbacks call later; it must be set
     * before any card is tapped, or reading the lateinit field throws.
     */
    fun setUserCardListener(onUserCardListener: ((String?, String?, String?, String?) -> Unit)) {
        this.onUserCardListener =onUserCardListener
    }

}
