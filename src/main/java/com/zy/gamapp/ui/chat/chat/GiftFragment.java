package com.zy.gamapp.ui.chat.chat;

import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;

/** The gift page of the gift panel opened outside a live room (chat, moments): the gift list. */
public class GiftFragment extends LiveGiftFragment {
}
