/*
 * Shows a user's profile details from a UserDetailResponse: verification rows, basic attributes,
 * tag labels, interview answers and an introduction with an optional image. onCreateView looks up
 * every view once through __bindViews. onViewCreated then marks the view as created and binds
 * whatever response is stored in the arguments under DATA_KEY. updateUserDetail is how new data
 * arrives: it either stores the response as arguments or binds it directly, and it rebinds at once
 * when the view already exists. Tapping the introduction image opens a full-screen viewer for the
 * URL saved during binding.
 */
package com.zy.gamapp.ui.home.details;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.helper.PopupImageLoader;
import com.zy.gamapp.model.LabelData;
import com.zy.gamapp.model.responseBean.InterviewBean;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.ui.home.editprofile.InterviewAnswerAdapter;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.DateTimeUtils;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import com.zy.gamapp.widgets.UserInfoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情 Fragment
 */
public class UserDetailInfoFragment extends Fragment {
    /**
     * Bundle key under which the serialized UserDetailResponse is stored in the fragment arguments
     * and read back by initData.
     */
    public static final String DATA_KEY = "data";
    public UserInfoView realInfo, constellationInfo, ageInfo,realPersonInfo,cohabitationInfo;
    public UserInfoView heightInfo, weightInfo,  marriageInfo, appointmentInfo,
            purposeInfo, educationInfo, jobInfo, incomeInfo,buyCarInfo,buyHouseInfo;
    public UserInfoView hometownInfo, livingInfo,declarationInfo;
    public TextView myLabelsTitle, hobbyTitle, interviewTitle, introduceTitle,introduceContentText;
    public LabelsView myLabels;
    public LabelsView hobbyLabels;

    public RecyclerView interviewRecycler;
    public InterviewAnswerAdapter interviewAdapter;
    public ImageView introduceImage;
    public List<InterviewBean.Interview> interviews = new ArrayList<>();

    /**
     * Set only in onViewCreated; updateUserDetail checks it so that it rebinds immediately only
     * when the views have been looked up.
     */
    public boolean viewCreated;
    /**
     * Copied from the bound response so that showImageViewer can open the same image that was
     * loaded into introduceImage.
     */
    public String introduceUrl;
    public View line3, line4, line6;

    /**
     * Creates the fragment with no arguments, so nothing is bound until updateUserDetail supplies
     * a response.
     */
    public static UserDetailInfoFragment newInstance() {
        return new UserDetailInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_user_details_info, container, false);
        __bindViews(inflate);
        return inflate;
    }

    /**
     * Must run before bindUserDetail or initInterviewList, since both dereference these fields
     * without null checks.
     */
    public final void __bindViews(View view) {
        realInfo = view.findViewById(R.id.userReal);
        realPersonInfo = view.findViewById(R.id.userRealPerson);
        ageInfo = view.findViewById(R.id.userAge);
        constellationInfo= view.findViewById(R.id.userConstellation);
        heightInfo = view.findViewById(R.id.userHeight);
        weightInfo= view.findViewById(R.id.userWeight);
        purposeInfo = view.findViewById(R.id.userPurpose);
        marriageInfo= view.findViewById(R.id.userMarriage);
        appointmentInfo = view.findViewById(R.id.userAppointment);
        educationInfo= view.findViewById(R.id.userEducation);
        jobInfo = view.findViewById(R.id.userJob);
        incomeInfo= view.findViewById(R.id.userIncome);
        hometownInfo= view.findViewById(R.id.userHometown);
        livingInfo = view.findViewById(R.id.userLivingSituation);
        cohabitationInfo = view.findViewById(R.id.userCohabitation);
        buyHouseInfo = view.findViewById(R.id.userBuyHouse);
        buyCarInfo= view.findViewById(R.id.userBuyBar);
        declarationInfo= view.findViewById(R.id.userDeclaration);
        myLabelsTitle = view.findViewById(R.id.my_labels_title);
        myLabels = view.findViewById(R.id.my_labels);
        hobbyTitle = view.findViewById(R.id.my_hobby_title);
        hobbyLabels = view.findViewById(R.id.my_hobby);
        interviewTitle = view.findViewById(R.id.interview_title);
        interviewRecycler = view.findViewById(R.id.interview_rcv);
        introduceTitle = view.findViewById(R.id.introduce_title_tv);
        introduceContentText=view.findViewById(R.id.introduce_content_tv);
        introduceImage = view.findViewById(R.id.introduce_iv);
        line3 = view.findViewById(R.id.line3);
        line4 = view.findViewById(R.id.line4);
        line6 = view.findViewById(R.id.line6);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Binds data that was stored by updateUserDetail before the view existed.
        initData();
    }

    public final void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads back the response put by updateUserDetail.
            UserDetailResponse response = (UserDetailResponse) arguments.getSerializable(DATA_KEY);
            bindUserDetail(response);
        }
    }

    /**
     * When the fragment is added and its state is already saved, setArguments would throw an
     * IllegalStateException. In that case the response is bound directly instead of being stored.
     * Otherwise it is saved as arguments, so a later onViewCreated picks it up.
     */
    public void updateUserDetail(UserDetailResponse user) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, user);
        if (isAdded() && isStateSaved()) {
            bindUserDetail(user);
        } else {
            setArguments(bundle);
        }
        // Only rebinds here on the path that stored arguments; the direct-bind branch above has
        // already applied the response.
        if (viewCreated && !(isAdded() && isStateSaved())) {
            initData();
        }
    }

    /**
     * Needs a non-null response whose getUserBaseInfo() is non-null, because that value is
     * dereferenced before any null check. Each call rebuilds the interview adapter and resets or
     * refills every row, so it can be repeated with a newer response.
     */
    public final void bindUserDetail(UserDetailResponse response) {
        initInterviewList();
        realInfo.setInfo( "实名认证", "已实名");
        realPersonInfo.setInfo("真人认证", "");

        // Age and zodiac are cleared first, so a response without a birthday does not keep the
        // previous user's values.
        ageInfo.setInfo("年龄", "");
        constellationInfo.setInfo("星座", "");
        if (!TextUtils.isEmpty(response.getUserBaseInfo().getBirthday())){
            ageInfo.setInfo("年龄", response.getUserBaseInfo() != null
                    ? DateTimeUtils.getAgeFromBirthday(response.getUserBaseInfo().getBirthday())
                    : "");
            // The zodiac is derived from the birthday parsed as yyyy-MM-dd, the same string that
            // the age calculation receives.
            constellationInfo.setInfo("星座", TimeUtils.getZodiac(response.getUserBaseInfo().getBirthday(), new SimpleDateFormat("yyyy-MM-dd")));
        }
        heightInfo.setInfo("身高", formatValue(response.getUserBaseInfo().getHighly()));
        weightInfo.setInfo("体重", formatValue(response.getUserBaseInfo().getWeight()));
        purposeInfo.setInfo("交友目的", formatValue(response.getUserBaseInfo().getPurpose()));
        marriageInfo.setInfo("情感状态", formatValue(response.getUserBaseInfo().getEmotionalStatus()));
        appointmentInfo.setInfo( "接受约会", formatValue(response.getUserBaseInfo().getReceivingDate()));
        educationInfo.setInfo("学历", formatValue(response.getUserBaseInfo().getEducationBackground()));
        // Keeps only the text after the first dash. For example, "A-B" becomes "B" and "A-B-C"
        // becomes "B-C"; a value with no dash is left as is.
        String job = response.getUserBaseInfo().getJob();
        if (!TextUtils.isEmpty(job) && job.contains("-")) {
            job = job.substring(job.indexOf("-") + 1, job.length());
        }
        jobInfo.setInfo("职业", formatValue(job));
        incomeInfo.setInfo( "月收入", formatValue(response.getUserBaseInfo().getMonthlyIncome()));
        hometownInfo.setInfo("家乡", formatValue(response.getUserBaseInfo().getHomeAddress()));
        livingInfo.setInfo("居住情况", formatValue(response.getUserBaseInfo().getLiving()));
        cohabitationInfo.setInfo("婚前同居", formatValue(response.getUserBaseInfo().getCohabitation()));
        buyHouseInfo.setInfo("是否购房", formatValue(response.getUserBaseInfo().getBuyHome()));
        buyCarInfo.setInfo("是否购车", formatValue(response.getUserBaseInfo().getBuyCar()));
        if (!TextUtils.isEmpty(response.getUserBaseInfo().getDeclaration())) {
            declarationInfo.setInfo("内心独白", response.getUserBaseInfo().getDeclaration());
            declarationInfo.setVisibility(View.VISIBLE);
        } else {
            declarationInfo.setVisibility(View.GONE);
        }
        // Only the value 1 counts as verified and shows the icon; any other value shows the
        // unverified text instead.
        if (response.getUserBaseInfo().getRealityAuth()==1){
            realPersonInfo.setRightIcon(R.mipmap.ic_real);
        }else {
            realPersonInfo.setRightText("未认证");
        }
        declarationInfo.setValueTextSize(14);
        introduceUrl = response.getUserBaseInfo().getIntroduceUrl();

        // Shows the text block and the line3 divider when content exists. The title's final
        // visibility is settled by the image check below, which runs afterwards.
        if (response.getUserBaseInfo() != null&&!TextUtils.isEmpty(response.getUserBaseInfo().getIntroduceContent())){
            introduceTitle.setVisibility(View.VISIBLE);
            introduceContentText.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            introduceContentText.setText(response.getUserBaseInfo().getIntroduceContent());
        } else {
            introduceContentText.setVisibility(View.GONE);
        }

        // With an empty URL, this branch hides introduceTitle even if the text block above made it
        // visible.
        if (response.getUserBaseInfo() != null&&!TextUtils.isEmpty(response.getUserBaseInfo().getIntroduceUrl())){
            introduceTitle.setVisibility(View.VISIBLE);
            introduceImage.setVisibility(View.VISIBLE);
            GlideKtxUtils.loadImage(this, response.getUserBaseInfo().getIntroduceUrl(), introduceImage);
        }else {
            introduceTitle.setVisibility(View.GONE);
            introduceImage.setVisibility(View.GONE);

        }


        // The soul-tag labels and their title are only made visible here; an empty or null list
        // hides the line4 divider instead.
        List<String> soulTag = response.getUserBaseInfo().getSoulTag();
        if (soulTag != null && !soulTag.isEmpty()) {
            myLabels.setLabels(soulTag);
            myLabels.setVisibility(View.VISIBLE);
            myLabelsTitle.setVisibility(View.VISIBLE);
        } else {
            line4.setVisibility(View.GONE);
        }
        // Collects five interest lists into one label list, in a fixed order: hobby, sport, food,
        // music, movie. Each category gets its own text color and background drawable. For
        // example, two hobbies plus one music entry give three labels, with the music one last.
        List<LabelData> labels = new ArrayList<>();
        List<String> hobby = response.getUserBaseInfo().getHobby();
        if (hobby != null && hobby.size() > 0) {
            for (int i = 0; i < hobby.size(); i++) {
                labels.add(new LabelData(hobby.get(i), Color.parseColor("#E6E0AE2F"), R.drawable.zentetec_bg_hobby_label));
            }
        }
        List<String> likeMovement = response.getUserBaseInfo().getLikeMovement();
        if (likeMovement != null && likeMovement.size() > 0) {
            for (int i = 0; i < likeMovement.size(); i++) {
                labels.add(new LabelData(likeMovement.get(i), Color.parseColor("#E62CAC64"), R.drawable.zentetec_bg_sport_label));
            }
        }
        List<String> likeEat = response.getUserBaseInfo().getLikeEat();
        if (likeEat != null && likeEat.size() > 0) {
            for (int i = 0; i < likeEat.size(); i++) {
                labels.add(new LabelData(likeEat.get(i), Color.parseColor("#E6F3535E"), R.drawable.zentetec_bg_food_label));
            }
        }

        List<String> likeMusic = response.getUserBaseInfo().getLikeMusic();
        if (likeMusic != null && likeMusic.size() > 0) {
            for (int i = 0; i < likeMusic.size(); i++) {
                labels.add(new LabelData(likeMusic.get(i), Color.parseColor("#E69353F3"), R.drawable.zentetec_bg_music_label));
            }
        }
        List<String> likeMovie = response.getUserBaseInfo().getLikeMovie();
        if (likeMovie != null && likeMovie.size() > 0) {
            for (int i = 0; i < likeMovie.size(); i++) {
                labels.add(new LabelData(likeMovie.get(i), Color.parseColor("#E6328CC6"), R.drawable.zentetec_bg_movie_label));
            }
        }
        // 绑定面试回答
        List<InterviewBean.Interview> userInterviews = response.getUserInterviews();
        // A null list leaves the adapter with its initial list. An empty list clears the adapter
        // but keeps the section in whatever visibility it already had.
        if (userInterviews != null) {
            interviewAdapter.setList(userInterviews);
            if (!userInterviews.isEmpty()) {
                interviewRecycler.setVisibility(View.VISIBLE);
                interviewTitle.setVisibility(View.VISIBLE);
            }
        }

        // The label view and title are shown when any of the five categories has entries;
        // otherwise only the line6 divider is hidden.
        if (!labels.isEmpty()) {
            hobbyLabels.setVisibility(View.VISIBLE);
            hobbyTitle.setVisibility(View.VISIBLE);
        } else {
            line6.setVisibility(View.GONE);
        }
        // Called even with an empty list, so the previous user's labels are replaced. The adapter
        // takes text color, background and text from each LabelData and zeroes the left, top and
        // right padding.
        hobbyLabels.setLabels(labels, new LabelsView.LabelAdapter<LabelData>() {
            @Override
            public int getTextColor(TextView label, int position, LabelData data) {
                return data.getColor();
            }

            @Override
            public int getBackground(TextView label, int position, LabelData data) {
                return data.getBackground();
            }

            @Override
            public int getPaddingLeft(TextView label, int position, LabelData data) {
                return 0;
            }

            @Override
            public int getPaddingTop(TextView label, int position, LabelData data) {
                return 0;
            }

            @Override
            public int getPaddingRight(TextView label, int position, LabelData data) {
                return 0;
            }


            @Override
            public CharSequence getText(TextView label, int position, LabelData data) {
                return data.getTitle();
            }
        });

        // Registered on every bind. The handler reads introduceUrl when it is clicked, so it
        // always uses the latest bound URL.
        introduceImage.setOnClickListener(this::onIntroduceImageClick);
    }

    private void onIntroduceImageClick(View view) {
        showImageViewer();
    }

    /**
     * Empty input shows "--". Otherwise the "-不选" suffix is removed before any bare "不选", so
     * "X-不选" becomes "X" rather than "X-".
     */
    public String formatValue(String text){
        if (StringUtils.isEmpty(text)){
            return "--";
        }else {
           return text.replace("-不选","").replace("不选","");
        }
    }

    /**
     * Creates a new detail-mode adapter on a horizontal list, starting from the interviews field.
     * bindUserDetail then swaps in the response's list when one is present.
     */
    public final void initInterviewList() {
        interviewAdapter = new InterviewAnswerAdapter(R.layout.item_interview_detail);
        interviewAdapter.setDetailMode(true);
        interviewAdapter.setList(interviews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        interviewRecycler.setLayoutManager(layoutManager);
        interviewRecycler.setAdapter(interviewAdapter);
    }

    /**
     * Opens a viewer anchored on introduceImage that shows introduceUrl through PopupImageLoader,
     * with the save button and page indicator hidden and a black navigation bar.
     */
    public final void showImageViewer() {
        MyImageViewerPopupView imageViewer = new CustomImageViewerPopup(getContext());
        imageViewer.setSingleSrcView(introduceImage, introduceUrl);
        imageViewer.setImageLoader(new PopupImageLoader());
        imageViewer.setShowSaveButton(false);
        imageViewer.setShowIndicator(false);
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(imageViewer).show();
    }
}
