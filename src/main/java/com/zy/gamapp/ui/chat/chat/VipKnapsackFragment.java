package com.zy.gamapp.ui.chat.chat;

import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;

/**
 * The gift panel's privilege tab: the privilege gifts the panel was given under this tab's name.
 */
public class VipKnapsackFragment extends LiveGiftFragment {
}
