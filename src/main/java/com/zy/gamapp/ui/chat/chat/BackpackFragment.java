package com.zy.gamapp.ui.chat.chat;

import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;

/**
 * The gift panel's backpack tab: the items the panel was given under this tab's name; the panel
 * sends a pick from here as a backpack gift.
 */
public class BackpackFragment extends LiveGiftFragment {
}
