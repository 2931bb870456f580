/*
 * Holds fixed string values that name events for screens, pop-ups, taps and list loads, all in one
 * singleton so callers use a named constant instead of a literal. Each entry is a compile-time
 * String constant made of lowercase letters, mostly joined by underscores. The values follow a
 * suffix pattern: _show when something appears, _click for a tap, _page or a joined word such as
 * homepage for a screen, and _fetch or _more_fetch for a list load and its next batch. Entries are
 * mostly grouped by feature prefix such as tab_, msg_, home_, fun_, moment_ and me_. The object
 * holds no state, so there is no call order to keep.
 */
package com.zy.gamapp.utils

/**
 * As a Kotlin object it has exactly one instance, read as EventNames.someName with no
 * construction, and because every member is const the values can also appear in annotations and as
 * when-branch labels.
 */
object EventNames {
    // 事件名称
    const val tabHomeClick: String = "tab_home_click"
    const val tabFunClick: String = "tab_fun_click"
    const val tabMomentClick: String = "tab_moment_click"
    const val tabMsgClick: String = "tab_msg_click"
    const val tabMeClick: String = "tab_me_click"
    /**
     * The gj show/click pairs are spread out: familyGjShow sits here while familyGjClick follows
     * the live pair below, and the chat pair comes after that; searching for _gj_ in the values
     * finds all six.
     */
    const val familyGjShow: String = "family_gj_show"
    const val tabPopupShow: String = "tab_popup_show"
    const val tabPopupClick: String = "tab_popup_click"
    /**
     * Only this recharge entry ends in _switch; the three after it end in _popup_show, with first,
     * back or bag naming which pop-up.
     */
    const val rechargeFirstPopupSwitch: String = "recharge_first_popup_switch"
    const val rechargeFirstPopupShow: String = "recharge_first_popup_show"
    const val rechargeBackPopupShow: String = "recharge_back_popup_show"
    const val rechargeBagPopupShow: String = "recharge_bag_popup_show"
    const val liveGjShow: String = "live_gj_show"
    const val liveGjClick: String = "live_gj_click"
    const val familyGjClick: String = "family_gj_click"
    const val chatGjShow: String = "chat_gj_show"
    const val chatGjClick: String = "chat_gj_click"
    /**
     * The value spells poup, and the name carries the same spelling; reg_sign_reg_poup_* and
     * headimg_poup_* do too, so any lookup must use the value exactly as written.
     */
    const val familyRecommendPoupShow: String = "family_recommend_poup_show"
    const val familyRecommendPoupClick: String = "family_recommend_poup_click"
    const val reciprocalGiftAlertShow: String = "reciprocal_gift_alert_show"
    /**
     * Screen entries such as messagepage, homepage, funpage and vippage join their words with no
     * underscore, unlike most msg_* values, which split every word.
     */
    const val messagepage: String = "messagepage"
    const val msgListPage: String = "msg_list_page"
    const val msgListMoreFetch: String = "msg_list_more_fetch"
    const val msgChatClick: String = "msg_chat_click"
    const val msgBannerShow: String = "msg_banner_show"
    const val msgBannerClick: String = "msg_banner_click"
    const val msgQuickchatClick: String = "msg_quickchat_click"
    const val msgQuickchatShow: String = "msg_quickchat_show"
    const val msgFamilyChatClick: String = "msg_family_chat_click"
    const val msgFamilySquareClick: String = "msg_family_square_click"
    const val msgGroupchatClick: String = "msg_groupchat_click"
    const val msgFamilySquareShow: String = "msg_family_square_show"
    /**
     * The sys_ and act_sys_ entries here do not start with msg_, so filtering on the msg_ prefix
     * leaves them out.
     */
    const val sysMsgReadAllClick: String = "sys_msg_read_all_click"
    const val actSysMsgH5Click: String = "act_sys_msg_h5_click"
    /**
     * The name here does not mirror its value; the value is msg_noticechat_page, so searching by
     * the string will not find this constant under a name starting with noticechat.
     */
    const val noticechatPageMsgNoticechatPage: String = "msg_noticechat_page"
    /**
     * The msg_*_fetch entries here each name one list loaded in the message area: call record,
     * follow, fans and friend.
     */
    const val msgCallrecordFetch: String = "msg_callrecord_fetch"
    const val msgFriendFollowFetch: String = "msg_friend_follow_fetch"
    const val msgTopProfileClick: String = "msg_top_profile_click"
    const val msgFriendFansFetch: String = "msg_friend_fans_fetch"
    const val msgFriendFriendFetch: String = "msg_friend_friend_fetch"
    const val whoseemePage: String = "whoseeme_page"
    /**
     * The phone_, login_, auth_ and reg_ entries run from here to regProfileAvatarClick, with
     * _page for the screen and _click for each button on it.
     */
    const val regSignRegPoupShow: String = "reg_sign_reg_poup_show"
    const val regSignRegPoupClick: String = "reg_sign_reg_poup_click"
    const val phonePage: String = "phone_page"
    const val phoneCodeClick: String = "phone_code_click"
    const val phoneNextClick: String = "phone_next_click"
    const val phoneUsedPage: String = "phone_used_page"
    const val phoneUsedLoginClick: String = "phone_used_login_click"
    const val phoneQuickPage: String = "phone_quick_page"
    const val phoneQuickClick: String = "phone_quick_click"
    const val loginPhonePage: String = "login_phone_page"
    const val loginPhonecodeClick: String = "login_phonecode_click"
    const val loginPhonenextClick: String = "login_phonenext_click"
    const val authPopupShow: String = "auth_popup_show"
    const val authPopupGoClick: String = "auth_popup_go_click"
    const val authRealFacePageShow: String = "auth_real_face_page_show"
    const val authCardPageShow: String = "auth_card_page_show"
    const val authFacePageClick: String = "auth_face_page_click"
    const val regProfilePage: String = "reg_profile_page"
    const val regProfileGenderClick: String = "reg_profile_gender_click"
    const val regProfileAvatarClick: String = "reg_profile_avatar_click"
    const val rechargePopupShow: String = "recharge_popup_show"
    const val rechargepage: String = "rechargepage"
    const val filterSetPage: String = "filter_set_page"
    const val homepage: String = "homepage"
    const val homeBannerShow: String = "home_banner_show"
    const val homeBannerClick: String = "home_banner_click"
    /**
     * Home entries follow home_<part>_show for appearance and home_<part>_click for a tap, with
     * home_list_fetch, home_list_filter_fetch and home_list_more_fetch for the three kinds of list
     * load.
     */
    const val homeMatchUserShow: String = "home_match_user_show"
    const val homeMatchUserClick: String = "home_match_user_click"
    const val todayfatePopupShow: String = "todayfate_popup_show"
    const val todayfatePopupClick: String = "todayfate_popup_click"
    const val homeFamilyChatShow: String = "home_family_chat_show"
    const val homeFamilyChatClick: String = "home_family_chat_click"
    const val specialOfferShow: String = "special_offer_show"
    const val specialOfferClick: String = "special_offer_click"
    const val specialOfferVideoClick: String = "special_offer_video_click"
    const val vippage: String = "vippage"
    const val homeHeartClick: String = "home_heart_click"
    const val homeMsgClick: String = "home_msg_click"
    const val homeListFetch: String = "home_list_fetch"
    const val homeDailyTaskShow: String = "home_daily_task_show"
    const val homeDailyTaskClick: String = "home_daily_task_click"
    const val homeSeeprofileClick: String = "home_seeprofile_click"
    const val homeListFilterFetch: String = "home_list_filter_fetch"
    const val homeListMoreFetch: String = "home_list_more_fetch"
    const val homeCustomerShow: String = "home_customer_show"
    const val homeCustomerClick: String = "home_customer_click"
    const val searchuserpage: String = "searchuserpage"
    const val searchuserResultPage: String = "searchuser_result_page"
    const val createroomPage: String = "createroom_page"
    const val createroomCreateClick: String = "createroom_create_click"
    const val roomingPage: String = "rooming_page"
    const val prettyTagVideoClick: String = "pretty_tag_video_click"
    /**
     * These four values end in cilck while their names end in Click, so code that compares or
     * filters by string must use the value as written and not rebuild it from the constant name.
     */
    const val prettyInsideDialClick: String = "pretty_inside_dial_cilck"
    const val prettyOutsideDialClick: String = "pretty_outside_dial_cilck"
    const val specialInsideDialClick: String = "special_inside_dial_cilck"
    const val specialOutsideDialClick: String = "special_outside_dial_cilck"
    const val prettyTagShow: String = "pretty_tag_show"
    const val prettyTagClick: String = "pretty_tag_click"
    const val chatCallClick: String = "chat_call_click"
    const val chatIntrocardClick: String = "chat_introcard_click"
    const val avataruploadPopupShow: String = "avatarupload_popup_show"
    const val avataruploadPopupClick: String = "avatarupload_popup_click"
    const val headimgPoupShow: String = "headimg_poup_show"
    const val headimgPoupClick: String = "headimg_poup_click"
    const val chatPage: String = "chat_page"
    const val chatCpClick: String = "chat_cp_click"
    const val chatVishowShow: String = "chat_vishow_show"
    const val chatVishowClick: String = "chat_vishow_click"
    const val chatAvatarClick: String = "chat_avatar_click"
    const val chatCallmsgClick: String = "chat_callmsg_click"
    /**
     * The three callpricewindow entries share one prefix; _show marks the window appearing and
     * _call_click and _vip_click name the two taps inside it.
     */
    const val chatCallpricewindowShow: String = "chat_callpricewindow_show"
    const val chatCallpricewindowCallClick: String = "chat_callpricewindow_call_click"
    const val chatCallpricewindowVipClick: String = "chat_callpricewindow_vip_click"
    const val funpage: String = "funpage"
    /**
     * The fun_ entries use the same three-step form for room, call and live: _fetch for the first
     * load, _more_fetch for the next batch and _click for a tap on an item.
     */
    const val funRoomFetch: String = "fun_room_fetch"
    const val funRoomMoreFetch: String = "fun_room_more_fetch"
    const val funRoomClick: String = "fun_room_click"
    const val funRoomCreateClick: String = "fun_room_create_click"
    const val funCallFetch: String = "fun_call_fetch"
    const val funCallMoreFetch: String = "fun_call_more_fetch"
    const val funCallClick: String = "fun_call_click"
    const val funCallCallClick: String = "fun_call_call_click"
    const val funLiveFetch: String = "fun_live_fetch"
    /**
     * The name carries a trailing 2 but the value has no digit; it is fun_live_more_fetch, in the
     * same form as fun_room_more_fetch and fun_call_more_fetch.
     */
    const val funLiveMoreFetch2: String = "fun_live_more_fetch"
    const val funLiveClick: String = "fun_live_click"

    const val videotuijianPopupShow: String = "videotuijian_popup_show"
    const val videotuijianPopupAnoncallClick: String = "videotuijian_popup_anoncall_click"
    /**
     * This value and macthvideo_bgrun_click start with macthvideo, while the matchvideo entries
     * between them start with matchvideo, so a prefix search on either spelling returns only part
     * of the match-video group.
     */
    const val macthvideoQuitClick: String = "macthvideo_quit_click"
    const val videotuijianPopupCallClick: String = "videotuijian_popup_call_click"
    const val videotuijianPopupNextClick: String = "videotuijian_popup_next_click"
    const val videotuijianPopupHeartClick: String = "videotuijian_popup_heart_click"
    const val matchvideopage: String = "matchvideopage"
    const val matchvideoPopupShow: String = "matchvideo_popup_show"
    const val matchvideoPopupNoClick: String = "matchvideo_popup_no_click"
    const val matchvideoPopupCallClick: String = "matchvideo_popup_call_click"
    const val macthvideoBgrunClick: String = "macthvideo_bgrun_click"
    const val familychatPage: String = "familychat_page"
    const val familychatRoomlistShow: String = "familychat_roomlist_show"
    const val familychatCreateroomClick: String = "familychat_createroom_click"
    const val roomingGiftboxShow: String = "rooming_giftbox_show"
    const val groupchatRecruitPage: String = "groupchat_recruit_page"
    const val groupchatPage: String = "groupchat_page"
    const val momentpage: String = "momentpage"
    /**
     * The moment list loads mirror the home ones: moment_list_fetch first, moment_list_more_fetch
     * for the next batch, plus a separate compliance fetch.
     */
    const val momentListFetch: String = "moment_list_fetch"
    const val momentListMoreFetch: String = "moment_list_more_fetch"
    const val momentComplianceFetch: String = "moment_compliance_fetch"
    const val momentHeartClick: String = "moment_heart_click"
    const val momentGodetailClick: String = "moment_godetail_click"
    const val momentSeeprofileClick: String = "moment_seeprofile_click"
    const val momentMsgcenterPage: String = "moment_msgcenter_page"
    const val momentPostPage: String = "moment_post_page"
    const val momentPostClick: String = "moment_post_click"
    const val momenttagPage: String = "momenttag_page"
    const val momenttagDetailPage: String = "momenttag_detail_page"
    /**
     * From here the me_*_click values name one entry each on the me screen, and mepage names the
     * screen itself with no underscore.
     */
    const val mepage: String = "mepage"
    const val meCheckinClick: String = "me_checkin_click"
    const val detailVideoCallsClick: String = "detail_video_calls_click"
    const val meMymomentClick: String = "me_mymoment_click"
    const val myFamilySquareShow: String = "my_family_square_show"
    const val myFamilySquareClick: String = "my_family_square_click"
    const val meGuardClick: String = "me_guard_click"
    const val meDecorateClick: String = "me_decorate_click"
    const val meTaskClick: String = "me_task_click"
    const val meRewardClick: String = "me_reward_click"
    const val meSayhisettingClick: String = "me_sayhisetting_click"
    const val meAuthClick: String = "me_auth_click"
    const val meInviteClick: String = "me_invite_click"
    const val meQahelpClick: String = "me_qahelp_click"
    const val meRechargeClick: String = "me_recharge_click"
    const val meVipClick: String = "me_vip_click"
    const val meCrystalpriClick: String = "me_crystalpri_click"
    const val meActivepriClick: String = "me_activepri_click"
    const val meNobleClick: String = "me_noble_click"
    const val meSettingClick: String = "me_setting_click"
    const val editpage: String = "editpage"
    /**
     * myprofile and theirprofile split one profile screen by whose profile it is; the
     * profile_*_click values that follow carry no such split.
     */
    const val myprofile: String = "myprofile"
    const val theirprofile: String = "theirprofile"
    const val profileFollowClick: String = "profile_follow_click"
    const val profileUnfollowClick: String = "profile_unfollow_click"
    const val profilePageClick: String = "profile_page_click"
    const val profileNextClick: String = "profile_next_click"
    const val profileHeartClick: String = "profile_heart_click"
    const val profileMsgClick: String = "profile_msg_click"
    /**
     * The names use loveStory in camel case but the values write lovestory as one word.
     */
    const val loveStoryPage: String = "lovestory_page"
    const val loveStoryDetailPage: String = "lovestory_detail_page"
    /**
     * This last value joins both a screen word and a suffix, ending in _page_show, unlike entries
     * that end in only _page or only _show.
     */
    const val noblePageShow: String = "noble_page_show"

}
