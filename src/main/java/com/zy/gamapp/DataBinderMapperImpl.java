/*
 * Maps Android layout resource ids to the generated data binding classes that wrap inflated views,
 * and maps root-view tag strings back to those layout ids. getDataBinder turns an R.layout id into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four
 * getDataBinderForIds methods by the run of 50 local ids the value falls in, and that method
 * checks the view's tag before it constructs the matching binding. getLayoutId and
 * convertBrIdToString read the nested InnerLayoutIdLookup and InnerBrLookup tables. Every table is
 * static and filled once by a static initializer, and the methods shown only read them afterwards.
 */
package com.zy.gamapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.gamapp.databinding.ConversationFragmentBindingImpl;
import com.zy.gamapp.databinding.ActivityExposureBindingImpl;
import com.zy.gamapp.databinding.LoginStyleDataBindingImpl;
import com.zy.gamapp.databinding.FragmentChangeBindPhoneBindingImpl;
import com.zy.gamapp.databinding.LiveWishGiftDataBindingImpl;
import com.zy.gamapp.databinding.BindPhoneDataBindingImpl;
import com.zy.gamapp.databinding.VerifiedDataBindingImpl;
import com.zy.gamapp.databinding.PhoneCodeViewBingImpl;
import com.zy.gamapp.databinding.PerfectViewBingImpl;
import com.zy.gamapp.databinding.LoginActivityDataBindingImpl;
import com.zy.gamapp.databinding.ActivityBindPhoneBindingImpl;
import com.zy.gamapp.databinding.ItemRechargeListBindingImpl;
import com.zy.gamapp.databinding.RechargeDiamondDataBindingImpl;
import com.zy.gamapp.databinding.LayoutNextPageBindingImpl;
import com.zy.gamapp.databinding.LayoutTopTipBindingImpl;
import com.zy.gamapp.databinding.MedalWallGiftBoxBindingImpl;
import com.zy.gamapp.databinding.MedalWallNewRecordBindingImpl;
import com.zy.gamapp.databinding.MedalWallRewardBoxBindingImpl;
import com.zy.gamapp.databinding.MedalWallShareBindingImpl;
import com.zy.gamapp.databinding.ToolBarBindingImpl;
import com.zy.gamapp.databinding.WebDataBindingImpl;
import com.zy.gamapp.databinding.PhotoPreviewDataBindingImpl;
import com.zy.gamapp.databinding.PermissionSettingDataBindingImpl;
import com.zy.gamapp.databinding.DialogRenameBindingImpl;
import com.zy.gamapp.databinding.DialogSignOutSureBindingImpl;
import com.zy.gamapp.databinding.SuggestViewBindingImpl;
import com.zy.gamapp.databinding.BlindBoxDetailsDataBingImpl;
import com.zy.gamapp.databinding.MemorialDayDataBindingViewImpl;
import com.zy.gamapp.databinding.DialogLinkActionBindingImpl;
import com.zy.gamapp.databinding.DialogLinkInviteBindingImpl;
import com.zy.gamapp.databinding.LiveUserCardDataBindingImpl;
import com.zy.gamapp.databinding.MedalWallTipsBindingImpl;
import com.zy.gamapp.databinding.ActivityUserDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups plus collectDependencies and holds no instance fields, so
 * every instance behaves the same and reads the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids keep the module's numbers, the sorted order of its 187 layout file names (188,
   * activity_exposure, came after them). Only the layouts whose bindings this tree holds are
   * listed, so the numbers have gaps. Zero is never used because SparseIntArray.get returns 0 for
   * a key it does not hold, and getDataBinder reads 0 as "not one of ours". Inserting a layout in
   * the middle shifts every later number by one. That can push an id across a multiple of 50 into
   * another getDataBinderForIds method, and its case must then move as well. These are compile-time
   * constants, so their values are copied into the case labels below and into any class that reads
   * them. Changing a value means rebuilding everything that references it.
   */

  public static final int LAYOUT_ACTIVITYWEB = 78;

  /**
   * 6 lies in the first block, since (6 - 1) / 50 = 0, so getDataBinderForIds1To50 handles
   * activity_bind_phone.
   */
  public static final int LAYOUT_ACTIVITYBINDPHONE = 6;

  public static final int LAYOUT_ACTIVITYHOME = 30;

  public static final int LAYOUT_ACTIVITYNEWLOGIN = 45;

  /**
   * 52 is the lowest listed id past the first boundary: (52 - 1) / 50 = 1, so
   * getDataBinderForIds51To100 handles it.
   */
  public static final int LAYOUT_ACTIVITYPERFECTPERSONDATA = 52;

  public static final int LAYOUT_ACTIVITYPHONELOGIN = 54;

  public static final int LAYOUT_ACTIVITYTHRIDVERIFIED = 66;

  /**
   * 140 gives (140 - 1) / 50 = 2, which places fragment_bind_phone in getDataBinderForIds101To150.
   */
  public static final int LAYOUT_FRAGMENTBINDPHONE = 140;

  public static final int LAYOUT_FRAGMENTCHANGEBINDPHONE = 142;

  /**
   * 182 gives (182 - 1) / 50 = 3, the last block.
   */
  public static final int LAYOUT_LOGINOTHERLOGINITEM = 182;

  public static final int LAYOUT_ACTIVITYMEMORIALDAY = 40;

  public static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 53;

  public static final int LAYOUT_ACTIVITYPHOTOSPREVIEW = 55;

  public static final int LAYOUT_ACTIVITYREPORT = 60;

  public static final int LAYOUT_ACTIVITYSUGGEST = 63;

  public static final int LAYOUT_ACTIVITYVISITORS = 76;

  public static final int LAYOUT_DIALOGBINDALIPAY = 89;

  public static final int LAYOUT_DIALOGBLINGBOXDETAILS = 90;

  public static final int LAYOUT_DIALOGLINKACTION = 103;

  public static final int LAYOUT_DIALOGLINKINVITE = 104;

  public static final int LAYOUT_DIALOGLIVEUSERCARD = 111;

  public static final int LAYOUT_DIALOGMEDALWALLGIFTBOX = 114;

  public static final int LAYOUT_DIALOGMEDALWALLNEWRECORD = 115;

  public static final int LAYOUT_DIALOGMEDALWALLREWARDBOX = 116;

  public static final int LAYOUT_DIALOGMEDALWALLTIP = 117;

  public static final int LAYOUT_DIALOGMEDALWALLSHARE = 118;

  public static final int LAYOUT_DIALOGRENAME = 127;

  public static final int LAYOUT_DIALOGSIGNINSUCCESS = 130;

  public static final int LAYOUT_DIALOGSIGNOUTSURE = 131;

  public static final int LAYOUT_DIALOGSTARTLIVETIP = 132;

  public static final int LAYOUT_DIALOGSSIGNIN = 137;

  public static final int LAYOUT_FRAGMENTFATE = 152;

  public static final int LAYOUT_FRAGMENTMINE = 164;

  public static final int LAYOUT_ACTIVITYRECHARGEDIAMOND = 58;

  /**
   * This is fragment_conversation, not conversation_fragment. The two layouts have separate local
   * ids (146 here, 83 for LAYOUT_CONVERSATIONFRAGMENT) and build separate binding classes.
   */
  public static final int LAYOUT_FRAGMENTCONVERSATION = 146;

  public static final int LAYOUT_FRAGMENTLIVE = 157;

  public static final int LAYOUT_FRAGMENTLIVEWISHGIFTLIST = 161;

  public static final int LAYOUT_FRAGMENTMENHOME = 163;

  public static final int LAYOUT_ITEMRECHARGELIST = 173;

  public static final int LAYOUT_LAYOUTNEXTPAGE = 179;

  public static final int LAYOUT_LAYOUTTOPTIP = 180;

  public static final int LAYOUT_TOOLBAR = 186;

  /**
   * 83 is conversation_fragment. Each of the two conversation layouts must stay paired with its
   * own tag string and binding class, or one would be built for the other's view.
   */
  public static final int LAYOUT_CONVERSATIONFRAGMENT = 83;

  public static final int LAYOUT_ACTIVITYEXPOSURE = 188;
  /**
   * 74 gives (74 - 1) / 50 = 1, so activity_user_video_details is handled in
   * getDataBinderForIds51To100.
   */
  public static final int LAYOUT_ACTIVITYUSERVIDEODETAILS = 74;

  /**
   * 14 gives (14 - 1) / 50 = 0, the first block.
   */
  public static final int LAYOUT_ACTIVITYCOVERVIDEOLAYOUT = 14;

  public static final int LAYOUT_ACTIVITYDYNAMICVIDEODETAILS = 21;

  public static final int LAYOUT_ACTIVITYUSERDETAIL = 73;

  public static final int LAYOUT_ACTIVITYVIDEODETAILS = 75;

  /**
   * 57 falls in block 1. Its case builds ProfilePreviewDataBindingImpl, which is named there with
   * its full package.
   */
  public static final int LAYOUT_ACTIVITYPROFILEPREVIEW = 57;

  /**
   * Keyed by R.layout resource id, with the local id above as the value. SparseIntArray keeps its
   * keys in a sorted array and searches it by binary search, so the order of the put calls below
   * does not matter. With its 50 keys a lookup needs at most about 6 comparisons, since 2^6 = 64.
   * Looking up an id that was never put yields 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(189);

  static {
    // Each put maps one R.layout id to its local id. A second put with the same R.layout id would
    // replace the earlier value instead of adding a key, so each layout is put once. Every value
    // put here needs a case in the getDataBinderForIds method for its block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_person_data, LAYOUT_ACTIVITYPERFECTPERSONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thrid_verified, LAYOUT_ACTIVITYTHRIDVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_bind_phone, LAYOUT_FRAGMENTCHANGEBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_other_login_item, LAYOUT_LOGINOTHERLOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_user_card, LAYOUT_DIALOGLIVEUSERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_wall_giftbox, LAYOUT_DIALOGMEDALWALLGIFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_wall_new_record, LAYOUT_DIALOGMEDALWALLNEWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_wall_reward_box, LAYOUT_DIALOGMEDALWALLREWARDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medalwall_share, LAYOUT_DIALOGMEDALWALLSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fate, LAYOUT_FRAGMENTFATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_diamond, LAYOUT_ACTIVITYRECHARGEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wish_gift_list, LAYOUT_FRAGMENTLIVEWISHGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_men_home, LAYOUT_FRAGMENTMENHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_list, LAYOUT_ITEMRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_page, LAYOUT_LAYOUTNEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_tip, LAYOUT_LAYOUTTOPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
    // Both conversation_fragment and fragment_conversation are put, with local ids 83 and 146, so
    // a lookup for either resolves to its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_fragment, LAYOUT_CONVERSATIONFRAGMENT);
    // activity_exposure gets 188, the highest local id, which lands in block 3 since (188 - 1) /
    // 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exposure, LAYOUT_ACTIVITYEXPOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_video_details, LAYOUT_ACTIVITYUSERVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_video_layout, LAYOUT_ACTIVITYCOVERVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_video_details, LAYOUT_ACTIVITYDYNAMICVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_preview, LAYOUT_ACTIVITYPROFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photos_preview, LAYOUT_ACTIVITYPHOTOSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_alipay, LAYOUT_DIALOGBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_out_sure, LAYOUT_DIALOGSIGNOUTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_live_tip, LAYOUT_DIALOGSTARTLIVETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest, LAYOUT_ACTIVITYSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogs_sign_in, LAYOUT_DIALOGSSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_success, LAYOUT_DIALOGSIGNINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bling_box_details, LAYOUT_DIALOGBLINGBOXDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitors, LAYOUT_ACTIVITYVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memorial_day, LAYOUT_ACTIVITYMEMORIALDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_action, LAYOUT_DIALOGLINKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_invite, LAYOUT_DIALOGLINKINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_wall_tip, LAYOUT_DIALOGMEDALWALLTIP);
  }

  /**
   * Resolves a single root view. An unknown layout id returns null before the view is touched. A
   * known layout whose view has no tag throws RuntimeException. A known layout whose tag is not
   * the expected string makes the block method throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, such as a layout with no binding here, get returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled here. 0, the not-found value, skips straight to the
    // final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a RuntimeException rather than the IllegalArgumentException thrown for a wrong
        // tag, so the two failures can be told apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into blocks of 50 layout ids each
      int block = (localizedLayoutId - 1) / 50;
      // Worked examples: 6 gives 5 / 50 = 0, 78 gives 77 / 50 = 1, 140 gives 139 / 50 = 2 and 188
      // gives 187 / 50 = 3. Subtracting 1 before the integer division keeps 50 in block 0 and 51
      // in block 1.
      if (block == 0) {
        return getDataBinderForIds1To50(component, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return getDataBinderForIds51To100(component, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        return getDataBinderForIds101To150(component, view, localizedLayoutId, tag);
      }
      if (block == 3) {
        return getDataBinderForIds151To187(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts. It would also be reached for any local id above 200, whose
    // block of 4 or more matches none of the checks.
    return null;
  }

  /**
   * Each case returns a new binding built from component and view only when the tag equals that
   * layout's "layout/<name>_0" string. Otherwise it throws IllegalArgumentException naming the
   * layout. equals is called on the string literal, so a tag of another type, such as an Integer,
   * fails the check and throws instead of being cast.
   */
  public final ViewDataBinding getDataBinderForIds1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Case order does not matter, because the switch matches on value. The labels are
      // compile-time constants, so two equal values in one switch would fail to compile.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOVERVIDEOLAYOUT: {
          if ("layout/activity_cover_video_layout_0".equals(tag)) {
            return new CoverVideoDataBindingImpl(component, view);
          }
          // The tag is appended by string concatenation, so a non-String tag shows up through its
          // toString in the message.
          throw new IllegalArgumentException("The tag for activity_cover_video_layout is invalid. Received: " + tag);
        }
        // Local id 21. The binding class here is DynamicVideoDetailsDataBingImpl, and only this
        // case links it to activity_dynamic_video_details.
        case  LAYOUT_ACTIVITYDYNAMICVIDEODETAILS: {
          if ("layout/activity_dynamic_video_details_0".equals(tag)) {
            return new DynamicVideoDetailsDataBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_video_details is invalid. Received: " + tag);
        }
        // activity_new_login is bound by LoginActivityDataBindingImpl. The class name does not
        // follow the layout name, so this case is the only link between them.
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new LoginActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        // 40 is still in block 0, since 39 / 50 = 0.
        case  LAYOUT_ACTIVITYMEMORIALDAY: {
          if ("layout/activity_memorial_day_0".equals(tag)) {
            return new MemorialDayDataBindingViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memorial_day is invalid. Received: " + tag);
        }
      }
    // Every id from 1 to 50 that INTERNAL_LAYOUT_ID_LOOKUP lists has a case above, so this line is
    // reached only if such a constant loses its case.
    return null;
  }

  /**
   * Same contract as getDataBinderForIds1To50, for local ids 51 to 100. For example,
   * LAYOUT_ACTIVITYWEB, 78, reaches this method because 77 / 50 = 1.
   */
  public final ViewDataBinding getDataBinderForIds51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Local id 83, conversation_fragment, builds ConversationFragmentBindingImpl. The
        // similarly named fragment_conversation is handled in getDataBinderForIds101To150 with a
        // different class.
        case  LAYOUT_CONVERSATIONFRAGMENT: {
          if ("layout/conversation_fragment_0".equals(tag)) {
            return new ConversationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
        }
        // 73 gives 72 / 50 = 1, so activity_user_detail is matched here and not in the first
        // block.
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEPREVIEW: {
          if ("layout/activity_profile_preview_0".equals(tag)) {
            // Written with its package name, so this class needs no import above.
            return new com.zy.gamapp.databinding.ProfilePreviewDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAILS: {
          if ("layout/activity_video_details_0".equals(tag)) {
            return new VideoDetailsViewBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEDIAMOND: {
          if ("layout/activity_recharge_diamond_0".equals(tag)) {
            return new RechargeDiamondDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHRIDVERIFIED: {
          if ("layout/activity_thrid_verified_0".equals(tag)) {
            return new VerifiedDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thrid_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new PhoneCodeViewBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTPERSONDATA: {
          if ("layout/activity_perfect_person_data_0".equals(tag)) {
            return new PerfectViewBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_person_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSPREVIEW: {
          if ("layout/activity_photos_preview_0".equals(tag)) {
            return new PhotoPreviewDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photos_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
          if ("layout/activity_permission_setting_0".equals(tag)) {
            return new PermissionSettingDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDALIPAY: {
          if ("layout/dialog_bind_alipay_0".equals(tag)) {
            return new DialogBindAliPayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ReportDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGEST: {
          if ("layout/activity_suggest_0".equals(tag)) {
            return new SuggestViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLINGBOXDETAILS: {
          if ("layout/dialog_bling_box_details_0".equals(tag)) {
            return new BlindBoxDetailsDataBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bling_box_details is invalid. Received: " + tag);
        }
        // 74, activity_user_video_details, builds UserVideoDetailsDataBingImpl.
        // activity_video_details (75) and activity_dynamic_video_details (21) each have their own
        // class.
        case  LAYOUT_ACTIVITYUSERVIDEODETAILS: {
          if ("layout/activity_user_video_details_0".equals(tag)) {
            return new UserVideoDetailsDataBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITORS: {
          if ("layout/activity_visitors_0".equals(tag)) {
            return new VisitorsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitors is invalid. Received: " + tag);
        }
      }
    // Every id from 51 to 100 that INTERNAL_LAYOUT_ID_LOOKUP lists has a case above, so this line is
    // reached only if such a constant loses its case.
    return null;
  }

  /**
   * Same contract again, for local ids 101 to 150; for example, 140 for fragment_bind_phone.
   */
  public final ViewDataBinding getDataBinderForIds101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // 146, fragment_conversation, builds ConversationFragmentDataBindingImpl, which is
        // distinct from the class built for conversation_fragment at local id 83.
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new ConversationFragmentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEBINDPHONE: {
          if ("layout/fragment_change_bind_phone_0".equals(tag)) {
            return new FragmentChangeBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new BindPhoneDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        // 111 gives 110 / 50 = 2, placing dialog_live_user_card in this method.
        case  LAYOUT_DIALOGLIVEUSERCARD: {
          if ("layout/dialog_live_user_card_0".equals(tag)) {
            return new LiveUserCardDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_user_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALWALLGIFTBOX: {
          if ("layout/dialog_medal_wall_giftbox_0".equals(tag)) {
            return new MedalWallGiftBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medal_wall_giftbox is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALWALLNEWRECORD: {
          if ("layout/dialog_medal_wall_new_record_0".equals(tag)) {
            return new MedalWallNewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medal_wall_new_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALWALLREWARDBOX: {
          if ("layout/dialog_medal_wall_reward_box_0".equals(tag)) {
            return new MedalWallRewardBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medal_wall_reward_box is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALWALLSHARE: {
          if ("layout/dialog_medalwall_share_0".equals(tag)) {
            return new MedalWallShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medalwall_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAME: {
          if ("layout/dialog_rename_0".equals(tag)) {
            return new DialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNOUTSURE: {
          if ("layout/dialog_sign_out_sure_0".equals(tag)) {
            return new DialogSignOutSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_out_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTLIVETIP: {
          if ("layout/dialog_start_live_tip_0".equals(tag)) {
            return new StartLiveTipDialogDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_live_tip is invalid. Received: " + tag);
        }
        // The layout name is dialogs_sign_in. The tag tested here must be the same string as its
        // key in InnerLayoutIdLookup, or getLayoutId and getDataBinder would not agree on it.
        case  LAYOUT_DIALOGSSIGNIN: {
          if ("layout/dialogs_sign_in_0".equals(tag)) {
            return new SignInDataBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogs_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINSUCCESS: {
          if ("layout/dialog_sign_in_success_0".equals(tag)) {
            return new SignInSuccessDialogBingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINKACTION: {
          if ("layout/dialog_link_action_0".equals(tag)) {
            return new DialogLinkActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINKINVITE: {
          if ("layout/dialog_link_invite_0".equals(tag)) {
            return new DialogLinkInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_invite is invalid. Received: " + tag);
        }
        // 117, dialog_medal_wall_tip, builds MedalWallTipsBindingImpl. The layout's R.layout id is
        // put last in INTERNAL_LAYOUT_ID_LOOKUP, but put order has no effect on lookup.
        case  LAYOUT_DIALOGMEDALWALLTIP: {
          if ("layout/dialog_medal_wall_tip_0".equals(tag)) {
            return new MedalWallTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medal_wall_tip is invalid. Received: " + tag);
        }
      }
    // Every id from 101 to 150 that INTERNAL_LAYOUT_ID_LOOKUP lists has a case above, so this line is
    // reached only if such a constant loses its case.
    return null;
  }

  /**
   * Same contract as getDataBinderForIds1To50, for local ids 151 to 200 (188, activity_exposure, is
   * the highest), since (200 - 1) / 50 = 3.
   */
  public final ViewDataBinding getDataBinderForIds151To187(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Handles local ids 151 to 200. The lowest one listed is 152, LAYOUT_FRAGMENTFATE, and the
      // highest is 188.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXPOSURE: {
          if ("layout/activity_exposure_0".equals(tag)) {
            return new ActivityExposureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exposure is invalid. Received: " + tag);
        }
        // 164, fragment_mine, builds MineFragmentDataBindingImpl.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineFragmentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // 182, login_other_login_item, builds LoginStyleDataBindingImpl. The class name differs
        // from the layout name, so only this case pairs them.
        case  LAYOUT_LOGINOTHERLOGINITEM: {
          if ("layout/login_other_login_item_0".equals(tag)) {
            return new LoginStyleDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_other_login_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFATE: {
          if ("layout/fragment_fate_0".equals(tag)) {
            return new FateDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new LiveDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWISHGIFTLIST: {
          if ("layout/fragment_live_wish_gift_list_0".equals(tag)) {
            return new LiveWishGiftDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wish_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENHOME: {
          if ("layout/fragment_men_home_0".equals(tag)) {
            return new MenHomeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGELIST: {
          if ("layout/item_recharge_list_0".equals(tag)) {
            return new ItemRechargeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEXTPAGE: {
          if ("layout/layout_next_page_0".equals(tag)) {
            return new LayoutNextPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPTIP: {
          if ("layout/layout_top_tip_0".equals(tag)) {
            return new LayoutTopTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_tip is invalid. Received: " + tag);
        }
        // 186 gives 185 / 50 = 3, so tool_bar is matched here.
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
      }
    // Every id from 151 to 200 that INTERNAL_LAYOUT_ID_LOOKUP lists has a case above, so this line is
    // reached only if such a constant loses its case.
    return null;
  }

  /**
   * Overload that takes an array of views. Only the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout id is looked up, so views[0] below
    // cannot be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. A null tag there throws the same RuntimeException as
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a "layout/<name>_0" tag back to its R.layout id through InnerLayoutIdLookup. It returns 0
   * for a null or unknown tag, the same value that means not found in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for any tag that was never put, including one that differs only in
    // case or in its _0 suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is required because unboxing a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name in InnerBrLookup by its integer id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so every id except 0 gives null,
    // and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, so a caller that changes it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 equals the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This is the data binding library's baseAdapters mapper. The other three are the mappers in
    // the packages named on the lines below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tencent.liteav.showlive.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuicore.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuibarrage.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, it is initialized the
   * first time its sKeys field is read, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key mapped.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table behind getLayoutId. Like InnerBrLookup, it is initialized on the
   * first getLayoutId call that reaches its sKeys field, and a null tag returns before that point.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 187 becomes a 256-bucket table
     * with a resize threshold of 192, far above the entries below, so none causes a rehash. In this
     * class the map is written only by the static block below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(187);

    static {
      // Each key must be the same string that the matching case in a getDataBinderForIds method
      // compares the tag against. Each value must be an R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
      // also holds, so a layout id found here is also known to getDataBinder. These 50 entries
      // cover the same 50 layouts as that lookup, in a different order, which HashMap ignores.
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_perfect_person_data_0", R.layout.activity_perfect_person_data);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_thrid_verified_0", R.layout.activity_thrid_verified);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_change_bind_phone_0", R.layout.fragment_change_bind_phone);
      sKeys.put("layout/login_other_login_item_0", R.layout.login_other_login_item);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_medal_wall_giftbox_0", R.layout.dialog_medal_wall_giftbox);
      sKeys.put("layout/dialog_medal_wall_new_record_0", R.layout.dialog_medal_wall_new_record);
      sKeys.put("layout/dialog_medal_wall_reward_box_0", R.layout.dialog_medal_wall_reward_box);
      sKeys.put("layout/dialog_medalwall_share_0", R.layout.dialog_medalwall_share);
      sKeys.put("layout/fragment_fate_0", R.layout.fragment_fate);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/activity_recharge_diamond_0", R.layout.activity_recharge_diamond);
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_wish_gift_list_0", R.layout.fragment_live_wish_gift_list);
      sKeys.put("layout/fragment_men_home_0", R.layout.fragment_men_home);
      sKeys.put("layout/item_recharge_list_0", R.layout.item_recharge_list);
      sKeys.put("layout/layout_next_page_0", R.layout.layout_next_page);
      sKeys.put("layout/layout_top_tip_0", R.layout.layout_top_tip);
      sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
      sKeys.put("layout/conversation_fragment_0", R.layout.conversation_fragment);
      // activity_exposure's tag maps to its R.layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns
      // into local id 188.
      sKeys.put("layout/activity_exposure_0", R.layout.activity_exposure);
      sKeys.put("layout/activity_photos_preview_0", R.layout.activity_photos_preview);
      sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
      sKeys.put("layout/dialog_bind_alipay_0", R.layout.dialog_bind_alipay);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/dialog_sign_out_sure_0", R.layout.dialog_sign_out_sure);
      sKeys.put("layout/dialog_start_live_tip_0", R.layout.dialog_start_live_tip);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_suggest_0", R.layout.activity_suggest);
      sKeys.put("layout/dialogs_sign_in_0", R.layout.dialogs_sign_in);
      sKeys.put("layout/dialog_sign_in_success_0", R.layout.dialog_sign_in_success);
      sKeys.put("layout/dialog_bling_box_details_0", R.layout.dialog_bling_box_details);
      sKeys.put("layout/activity_visitors_0", R.layout.activity_visitors);
      sKeys.put("layout/activity_memorial_day_0", R.layout.activity_memorial_day);
      sKeys.put("layout/dialog_link_action_0", R.layout.dialog_link_action);
      sKeys.put("layout/dialog_link_invite_0", R.layout.dialog_link_invite);
      sKeys.put("layout/dialog_live_user_card_0", R.layout.dialog_live_user_card);
      sKeys.put("layout/dialog_medal_wall_tip_0", R.layout.dialog_medal_wall_tip);
      sKeys.put("layout/activity_user_video_details_0", R.layout.activity_user_video_details);
      sKeys.put("layout/activity_cover_video_layout_0", R.layout.activity_cover_video_layout);
      sKeys.put("layout/activity_dynamic_video_details_0", R.layout.activity_dynamic_video_details);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
      // This is the last entry. Adding a layout means adding a key here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a constant and a case, all using the same layout name.
      sKeys.put("layout/activity_profile_preview_0", R.layout.activity_profile_preview);
    }
  }
}
