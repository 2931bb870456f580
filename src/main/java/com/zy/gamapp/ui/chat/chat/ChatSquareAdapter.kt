/*
 * Gives a ViewPager2 one page per entry in the given fragment list, in list order.
 */
package com.zy.gamapp.ui.chat.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The chat square's pages, one fragment a tab. */
class ChatSquareAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance rather than a new fragment, so position must lie in 0 until
     * size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
