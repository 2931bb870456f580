/*
 * Shows a bottom-anchored popularity ranking dialog with hour, day and week tabs. Each tab pairs a
 * current-period list with a previous-period list, so there are six PopularityFragment children.
 * Tab selection and taps on the two period titles all go through showFragment, which hides the
 * visible child and shows the chosen one, adding it on first use. A main-thread Handler re-posts
 * refreshTask every second to count down to the end of the current hour, and stops when the view
 * is destroyed or the dialog is dismissed. Member taps in any list are forwarded with rankType to
 * the callback given through setOnRankListener.
 */
package com.zy.gamapp.ui.live.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ScreenUtils
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogPopularityPannelBinding
import com.zy.gamapp.model.TabEntity
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.ui.live.fragment.PopularityFragment
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamlib.base.ktx.setVisibleOrGoneCompat
import me.jessyan.autosize.utils.AutoSizeUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class PopularityListDialog : DialogFragment() {

    private lateinit var binding: DialogPopularityPannelBinding
    /**
     * Read once, when the six lists are built in onViewCreated; setting it after that does not
     * change the lists already created.
     */
    var rankType: String? = null
    var subtitle: String? = null
    // 当前状态
    private var mode: Int = 1

    // 当前 Fragment
    private var hourFragment: PopularityFragment? = null
    /**
     * Built with hourNowMode() while hourFragment is built with hourLastMode(). The value passed
     * to each list's newInstance is the same value that mode takes while that list is on screen.
     */
    private var lastHourFragment: PopularityFragment? = null
    private var dayFragment: PopularityFragment? = null
    private var lastDayFragment: PopularityFragment? = null
    private var weekFragment: PopularityFragment? = null
    private var lastWeekFragment: PopularityFragment? = null
    /**
     * The child that showFragment treats as visible and hides on the next switch; it is first set
     * when the initial hour list is added.
     */
    private var currentFragment: Fragment? = null
    /**
     * Holds only the transaction being built; every switch begins a new one from
     * childFragmentManager.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    // Handler & 倒计时任务
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper, so updateCountdown may touch binding views; updateCountdown
     * re-posts this same task to keep ticking.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            updateCountdown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog window is built, so the transparent bottom-sheet
        // theme is applied to it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the dialog fragment places the returned root in its own
        // window; binding stays unset until this runs.
        binding = DialogPopularityPannelBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Shows target in the container and hides the current child in one committed transaction, so
     * only one list is visible at a time.
     */
    private fun showFragment(target: Fragment) {
        fragmentTransaction = childFragmentManager.beginTransaction()
        // Switching to the list already on screen does nothing, so repeated taps neither re-add
        // nor re-show it.
        if (currentFragment != target) {
            currentFragment?.let {
                fragmentTransaction?.hide(it)
            }
            // A fragment can be added only once, so a later visit to this list just shows the
            // hidden instance and keeps its state.
            if (!target.isAdded) {
                fragmentTransaction?.add(R.id.container, target)?.show(target)?.commit()
            } else {
                fragmentTransaction?.show(target)?.commit()
            }
            currentFragment = target
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the tabs and all six children before the title listeners below can switch between
        // them.
        initTabsAndFragments()

        binding.ivBack.setOnClickListener { dismiss() }

        binding.tvNowTitle.setOnClickListener {
            // The same black at two alphas marks the selected title (D9) and the unselected one
            // (66).
            binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
            binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
            // A branch runs only when mode holds a ...NowMode value, which is what the
            // previous-period lists set. Tapping the current title while the current list is
            // already shown therefore changes only the colours.
            when (mode) {
                PopularityFragment.hourNowMode() -> {
                    hourFragment?.let { showFragment(it) }
                    mode = PopularityFragment.hourLastMode()
                    binding.tvClock.setVisibleOrGoneCompat(true)
                    binding.tvDayEnd.setVisibleOrGoneCompat(false)
                }

                PopularityFragment.dayNowMode() -> {
                    dayFragment?.let { showFragment(it) }
                    mode = PopularityFragment.dayLastMode()
                    binding.tvClock.setVisibleOrGoneCompat(false)
                    binding.tvDayEnd.setVisibleOrGoneCompat(true)
                    // The day and week lists show a fixed closing-time note instead of the live
                    // clock, which is used only for the hour list.
                    binding.tvDayEnd.text = "每日0点结榜"
                }

                PopularityFragment.weekNowMode() -> {
                    weekFragment?.let { showFragment(it) }
                    mode = PopularityFragment.weekLastMode()
                    binding.tvClock.setVisibleOrGoneCompat(false)
                    binding.tvDayEnd.setVisibleOrGoneCompat(true)
                    binding.tvDayEnd.text = "每周一0点结榜"
                }
            }
        }

        binding.tvLastTitle.setOnClickListener {
            binding.tvLastTitle.setTextColor(Color.parseColor("#D9000000"))
            binding.tvNowTitle.setTextColor(Color.parseColor("#66000000"))
            // Mirrors the handler above: it acts only when mode holds a ...LastMode value, so it
            // switches from a current list to its previous-period partner and marks that board as
            // closed.
            when (mode) {
                PopularityFragment.hourLastMode() -> {
                    lastHourFragment?.let { showFragment(it) }
                    mode = PopularityFragment.hourNowMode()
                    binding.tvClock.setVisibleOrGoneCompat(false)
                    binding.tvDayEnd.setVisibleOrGoneCompat(true)
                    binding.tvDayEnd.text = "已结榜"
                }

                PopularityFragment.dayLastMode() -> {
                    lastDayFragment?.let { showFragment(it) }
                    mode = PopularityFragment.dayNowMode()
                    binding.tvClock.setVisibleOrGoneCompat(false)
                    binding.tvDayEnd.setVisibleOrGoneCompat(true)
                    binding.tvDayEnd.text = "已结榜"
                }

                PopularityFragment.weekLastMode() -> {
                    lastWeekFragment?.let { showFragment(it) }
                    mode = PopularityFragment.weekNowMode()
                    binding.tvClock.setVisibleOrGoneCompat(false)
                    binding.tvDayEnd.setVisibleOrGoneCompat(true)
                    binding.tvDayEnd.text = "已结榜"
                }
            }
        }

        binding.ivFaq.setOnClickListener {
            // Opens the ranking rules page, with the query parameters added by WebUrlUtils, under
            // a fixed title.
            WebActivity.startWithUrlAndTitle(
                requireContext(),
                WebUrlUtils.buildUrlWithParams(WebUrlUtils.liveListRulesUrl),
                "规则说明"
            )
        }
    }

    private fun initTabsAndFragments() {
        val tabs = arrayListOf<CustomTabEntity>(
            TabEntity("小时榜"),
            TabEntity("日榜"),
            TabEntity("周榜")
        )
        // Tab positions 0, 1 and 2 follow this order: hour, day, week.
        binding.tabLayout.setTabData(tabs)

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        // Selecting any tab always returns to that tab's current-period list and
                        // resets both title colours and labels. mode is updated only if the list
                        // exists.
                        hourFragment?.let {
                            showFragment(it)
                            mode = PopularityFragment.hourLastMode()
                        }
                        binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
                        binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
                        binding.tvClock.setVisibleOrGoneCompat(true)
                        binding.tvDayEnd.setVisibleOrGoneCompat(false)
                        binding.tvNowTitle.text = "本小时"
                        binding.tvLastTitle.text = "上小时"
                    } // 小时榜

                    1 -> {
                        dayFragment?.let {
                            showFragment(it)
                            mode = PopularityFragment.dayLastMode()
                        }
                        binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
                        binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
                        binding.tvClock.setVisibleOrGoneCompat(false)
                        binding.tvDayEnd.setVisibleOrGoneCompat(true)
                        binding.tvDayEnd.text = "每日0点结榜"
                        binding.tvNowTitle.text = "今日"
                        binding.tvLastTitle.text = "昨日"
                    } // 日榜

                    2 -> {
                        weekFragment?.let {
                            showFragment(it)
                            mode = PopularityFragment.weekLastMode()
                        }
                        binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
                        binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
                        binding.tvClock.setVisibleOrGoneCompat(false)
                        binding.tvDayEnd.setVisibleOrGoneCompat(true)
                        binding.tvDayEnd.text = "每周一0点结榜"
                        binding.tvNowTitle.text = "本周"
                        binding.tvLastTitle.text = "上周"
                    } // 周榜
                }
            }

            // Re-selecting the open tab is ignored.
            override fun onTabReselect(position: Int) {}
        })

        // All six lists share rankType and differ only in the mode value they are built with.
        hourFragment = PopularityFragment.newInstance(rankType, PopularityFragment.hourLastMode())
        hourFragment?.setOnMemberClick { member ->
            if (member != null) {
                // Null members are dropped, and the ids are turned into strings. rankListener is
                // lateinit, so a tap before setOnRankListener is called throws
                // UninitializedPropertyAccessException.
                rankListener.invoke(
                    rankType,
                    member.liveId.toString(),
                    member.nick,
                    member.userId.toString()
                )
            }
        }
        lastHourFragment =
            PopularityFragment.newInstance(rankType, PopularityFragment.hourNowMode())
        lastHourFragment?.setOnMemberClick { member ->
            if (member != null) {
                rankListener.invoke(
                    rankType,
                    member.liveId.toString(),
                    member.nick,
                    member.userId.toString()
                )
            }
        }
        dayFragment = PopularityFragment.newInstance(rankType, PopularityFragment.dayLastMode())
        dayFragment?.setOnMemberClick { member ->
            if (member != null) {
                rankListener.invoke(
                    rankType,
                    member.liveId.toString(),
                    member.nick,
                    member.userId.toString()
                )
            }
        }
        lastDayFragment = PopularityFragment.newInstance(rankType, PopularityFragment.dayNowMode())
        lastDayFragment?.setOnMemberClick { member ->
            if (member != null) {
                rankListener.invoke(
                    rankType,
                    member.liveId.toString(),
                    member.nick,
                    member.userId.toString()
                )
            }
        }
        weekFragment = PopularityFragment.newInstance(rankType, PopularityFragment.weekLastMode())
        weekFragment?.setOnMemberClick { member ->
            if (member != null) {
                rankListener.invoke(
                    rankType,
                    member.liveId.toString(),
                    member.nick,
                    member.userId.toString()
                )
            }
        }
        lastWeekFragment =
            PopularityFragment.newInstance(rankType, PopularityFragment.weekNowMode())
        lastWeekFragment?.setOnMemberClick { member ->
            if (member != null) {
                rankListener.invoke(
                    rankType,
                    member.liveId.toString(),
                    member.nick,
                    member.userId.toString()
                )
            }
        }

        // The initial hour list is added directly and recorded in currentFragment, so the first
        // switch away from it hides it.
        fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction!!.add(R.id.container, hourFragment!!)
            .show(hourFragment!!)
            .commit()
        currentFragment = hourFragment
    }


    private fun updateCountdown() {
        // Re-posted before the time is read, so the tick keeps going each second until the
        // callbacks are removed.
        handler.postDelayed(refreshTask, 1000)
        val now = java.util.Calendar.getInstance()
        val min = now.get(java.util.Calendar.MINUTE)
        val sec = now.get(java.util.Calendar.SECOND)
        val mill = now.get(java.util.Calendar.MILLISECOND)
        // 计算“还剩多少分钟 + 秒，但归零时显示 59:60”
        var displayMin = 59 - min
        // At 12:34:56.250, min = 34 and sec = 56, so this gives 25 and 4 before the millisecond
        // adjustment.
        var displaySec = 60 - sec
        // A partly elapsed second counts as gone, so 12:34:56.250 shows 25:03. On an exact second
        // such as 12:34:00.000 there is no adjustment, which produces the 59:60-style display
        // noted above, here 25:60.
        if (mill > 0) {
            displaySec -= 1
        }
        // 如果剩余秒数 < 0，则减去 1 分钟并显示 59 秒
        if (displaySec < 0) {
            displayMin -= 1
            displaySec = 59
        }
        // Both fields are zero-padded to two digits, so 12:34:59.500 shows 25:00.
        val formatted = String.format("%02d:%02d", displayMin, displaySec)
        binding.tvClock.text = formatted + "后结榜"
    }

    /**
     * Receives the rank type, live id, nick and user id of a tapped member from any of the six
     * lists.
     */
    private lateinit var rankListener: (type: String?, liveId: String, nick: String?, userId: String) -> Unit

    fun setOnRankListener(listener: (type: String?, liveId: String, nick: String?, userId: String) -> Unit) {
        rankListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Places the window at the bottom edge, full screen width and 600 dp tall. It requires a
        // dialog with a window to exist at this point.
        dialog!!.window!!.apply {
            val lp = attributes
            lp.x = 0
            lp.y = 0
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setLayout(
                ScreenUtils.getScreenWidth(),
                AutoSizeUtils.dp2px(this@PopularityListDialog.context, 600.0f),
            )
        }
        // Runs the first tick at once, so the clock has text before the first one-second delay.
        handler.post(refreshTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending tick so the clock is not updated once the view is gone.
        handler.removeCallbacks(refreshTask)
        handler.removeCallbacksAndMessages(null)
    }

    override fun dismiss() {
        // Stops the countdown on dismiss as well as in onDestroyView.
        super.dismiss()
        handler.removeCallbacks(refreshTask)
        handler.removeCallbacksAndMessages(null)
    }

}
