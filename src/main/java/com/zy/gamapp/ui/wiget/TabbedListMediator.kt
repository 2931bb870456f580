/*
 * Keeps a TabLayout in step with sections of a NestedScrollView whose item views are tagged
 * "itemview_<n>", where each n in indices is also that section's tab position. Scroll events reach
 * the mediator only if the caller registers getScrollListener() on the scroll view; they select
 * the tab of the first listed index whose view still reaches the viewport bottom. When the
 * tracking helper fires the wrapped indicator listener, ignoreScroll is raised, the tab selection
 * that follows smooth-scrolls to its item, and 250 ms later the after-scroll callback runs and
 * scroll tracking resumes. Binding happens only through reattach(), because attach is private and
 * setIndices rebinds only when already attached.
 */
package com.zy.gamapp.ui.wiget

import android.view.View
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout

class TabbedListMediator(nestedScrollView: NestedScrollView, mTabLayout: TabLayout, mIndices: MutableList<Int>) {

    private val scrollView: NestedScrollView
    private val tabLayout: TabLayout

    private var indices: MutableList<Int>
    /**
     * Kept so notifyIndicesChanged can wrap the caller's listener again on every reattach.
     */
    private var indicatorListener: ((tab: TabLayout.Tab, index: Int) -> Unit)? = null
    private var tabsPerPage: Int
    private var afterScrollCallback: (() -> Unit)? = null
    private var attached: Boolean
    private val indexTracker: TabIndicatorHelper
    /**
     * Used both as the visibility threshold and as the offset subtracted from an item's top when
     * scrolling; stays 0 until setViewportBottom is called.
     */
    private var viewportBottom: Int
    // True while a tab click is scrolling the list, so scroll events do not reselect tabs
    private var ignoreScroll: Boolean

    init {
        tabsPerPage = 1
        attached = false
        scrollView = nestedScrollView
        this.tabLayout = mTabLayout
        indices = mIndices
        indexTracker = TabIndicatorHelper(mTabLayout)
        viewportBottom = 0
        ignoreScroll = false
    }

    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Selections made by selectVisibleTab leave ignoreScroll false and stop here, so
            // scroll-driven selection never starts another scroll. Example: item top 1200 and
            // viewportBottom 200 give a scroll target of y 1000.
            if (!ignoreScroll) return
            scrollView.smoothScrollTo(0, getItemTop(tab.position) - viewportBottom)
            // ignoreScroll stays set for 250 ms so the animation's own scroll events do not
            // reselect tabs partway through.
            scrollView.postDelayed({
                afterScrollCallback?.invoke()
                ignoreScroll = false
            }, 250L)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }

    private val scrollListener: NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            onScrollChanged(
                v,
                scrollY
            )
        }


    private fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        if (ignoreScroll) return
        selectVisibleTab(scrollY)
    }

    fun reattach() {
        this.detach()
        this.attach()
    }

    private fun notifyIndicesChanged() {
        // Replaces the unwrapped listener given by setIndicatorListener, so ignoreScroll is set
        // before the caller's listener runs.
        indexTracker.setIndicatorListener { tab: TabLayout.Tab, index: Int ->
            LogUtils.e("notifyIndicesChanged")
            ignoreScroll = true
            indicatorListener?.invoke(tab, index)
        }
        indexTracker.attach()
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    fun setIndicatorListener(listener: (tab: TabLayout.Tab, index: Int) -> Unit) {
        indicatorListener = listener
        indexTracker.setIndicatorListener(listener)
        // While detached, the helper keeps the bare listener until attach wraps it.
        if (attached) notifyIndicesChanged()
    }

    private fun selectVisibleTab(scrollY: Int) {
        // List order decides the result: the first index whose tagged view reaches the viewport
        // bottom wins, indices without a tagged view are skipped, and an empty list selects
        // nothing.
        indices.firstOrNull {
            scrollView.findViewWithTag<View>("itemview_$it")?.let { view -> isViewVisible(view) } ?: false
        }?.apply {
            // The index value is used as the tab position; a value at or beyond tabCount makes
            // getTabAt return null and the !! throws.
            val tab = tabLayout.getTabAt(this)!!
            tab.select()
        }

    }

    private fun isViewVisible(view: View): Boolean {
        // The view counts as visible while its bottom edge on screen is not above the viewport bottom
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val scrollViewY = location[1] + view.measuredHeight

        // Example with viewportBottom 200: a view at screen y 100 and height 150 ends at 250 and
        // counts, while one at y -100 and height 250 ends at 150 and does not.
        return scrollViewY >= viewportBottom


    }

    private fun unbindTabs() {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)!!
            tab.view.setOnClickListener(null)
        }
        val size = indexTracker.getItems().size
        for (i in 0 until size) {
            indexTracker.getItems().toMutableList().removeAt(i)
        }
        // Removed so that a later attach, which adds it again, does not register it twice.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    private fun getItemTop(position: Int): Int {
        // top is relative to the view's direct parent, and a missing tag yields 0.
        return scrollView.findViewWithTag<View>("itemview_$position")?.top ?: 0
    }

    private fun getItemView(position: Int): View {
        return scrollView.findViewWithTag<View>("itemview_$position")
    }

    private fun attach() {
        // Only the number of indices is checked against the tabs, not their values.
        if (tabLayout.tabCount == 0) throw RuntimeException("Cannot attach with no tabs provided to TabLayout")

        if (indices.size > tabLayout.tabCount) throw RuntimeException("Cannot attach using more indices than the available tabs")

        notifyIndicesChanged()

        attached = true
    }

    fun setIndices(newIndices: MutableList<Int>): TabbedListMediator {
        this.indices = newIndices

        if (attached) this.reattach()

        return this
    }


    fun detach() {
        unbindTabs()

        attached = false
    }

    fun getViewportBottom(): Int {
        return this.viewportBottom
    }

    fun getScrollListener(): NestedScrollView.OnScrollChangeListener {
        return this.scrollListener
    }

    fun getAfterScrollCallback(): (() -> Unit)? {
        return this.afterScrollCallback
    }

    fun getTabsPerPage(): Int {
        return this.tabsPerPage
    }

    fun isAttached(): Boolean {
        return this.attached
    }

    fun setAfterScrollCallback(callback: (() -> Unit)?) {
        this.afterScrollCallback = callback
    }

    fun setTabsPerPage(tabsPerPage: Int) {
        this.tabsPerPage = tabsPerPage
    }

    fun setViewportBottom(viewportBottom: Int) {
        this.viewportBottom = viewportBottom
    }

}
