package conversationmvp;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.family.FamilyRecommendNew;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FlirtResponse;

import java.util.List;

/** The messages tab as its presenter sees it. */
public interface ConversationView extends BaseView {

    /** A call failed with this message. */
    void onErrorMessage(String message);

    /** The messages tab's banners (banner type 41). */
    void onBannersLoaded(List<BannerBean> bannerBeans);

    /** The users to greet, or whether the profile must be filled in first. */
    void showGreetDialog(FlirtResponse response);

    /** A family recommended after the user was put out of one. */
    void showRecommendFamily(FamilyRecommendNew recommendFamily);

    /** Before the daily task entry is loaded. */
    void loadDailyTaskEntryPlaceholder();
}
