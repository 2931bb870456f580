/*
 * Binds a list of UserBasesBean into four row kinds picked by a multi-type delegate: null entries
 * become text headers, a guide scene of FAMILY or LIVE becomes a recommendation card, and anything
 * else becomes a user card. The adapter also serves Glide's list preloader with head-image URLs
 * through one static PreloadHelper. It remembers the voice animation view of the last user row
 * bound, so releaseVoice and loadVoiceAnimation act on that view. sortType decides whether a
 * user's info line ends with distance or city.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.FamilyInfo;
import com.zy.gamapp.model.responseBean.LiveInfo;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.model.responseBean.UserGuideBean;
import com.zy.gamapp.utils.DateTimeUtils;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.widgets.NearbyImageView;
import com.zy.gamlib.base.ktx.ImageUrlKt;
import com.zy.gamlib.base.utils.SvgaUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import preload.HomeTopDataView;
import preload.PreloadHelper;

public class NearbyAdapter extends BaseDelegateMultiAdapter<UserBasesBean, BaseViewHolder> implements LoadMoreModule, ListPreloader.PreloadModelProvider<String> {
    public UserBasesBean currentBean;
    /**
     * Reassigned on every user-row bind, so it points at the most recently bound row's view, not
     * necessarily the one that is playing.
     */
    public SVGAImageView voiceSvga;
    /**
     * When set to 2, user rows show distance instead of city if a distance is present; defaults to
     * 0.
     */
    public int sortType;

    public NearbyAdapter(final Fragment fragment) {
        this.fragment = fragment;
        // 0: user, 1: text header (null item), 2: family recommendation, 3: live recommendation
        setMultiTypeDelegate(new BaseMultiTypeDelegate<UserBasesBean>() {
            @Override
            public int getItemType(@NotNull List<? extends UserBasesBean> list, int i) {
                // Null is checked first because the guide lookup below would dereference the item.
                if ((list.get(i) == null)) {
                    return 1;
                }

                // A missing guide, or a scene other than FAMILY or LIVE, falls through to the user
                // type 0.
                UserGuideBean guide = list.get(i).getUserGuide();
                if (guide != null) {
                    if ("FAMILY".equals(guide.getScene())) {
                        return 2;
                    }

                    if ("LIVE".equals(guide.getScene())) {
                        return 3;
                    }
                }

                return 0;
            }
        });

        // Types 2 and 3 share one layout; convert shows and hides views to tell the family and
        // live cards apart.
        getMultiTypeDelegate().addItemType(0, R.layout.item_nearby)
                .addItemType(1, R.layout.item_text_header)
                .addItemType(2, R.layout.item_nearby_recommend)
                .addItemType(3, R.layout.item_nearby_recommend);

        // Registers these child views so taps on them reach the adapter's child-click callback.
        addChildClickViewIds(R.id.ll_hi, R.id.iv_head, R.id.tvGo);
    }

    public Fragment fragment;

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull String s) {
        // Same placeholder rule as user rows in convert: a male viewer gets the women placeholder,
        // any other viewer the man one.
        return ImageLoader.buildPlaceholderRequest(s, !UserInfo.getInstance().isMan() ? R.mipmap.zentetec_ic_loading_man : R.mipmap.zentetec_ic_loading_women);
    }

    public void initPreloader(RecyclerView recyclerView) {
        // Both calls go through the static helper, so every adapter instance shares one preload
        // config and preloader state.
        getHelper().setConfig(HomeTopDataView.getPreloadConfig());
        getHelper().attachPreloader(recyclerView, R.layout.item_nearby);
    }

    @NonNull
    @Override
    public List<String> getPreloadItems(int position) {
        List<UserBasesBean> list = getData();
        // Position 0, positions at or past the list size, and null header entries all yield no
        // preload URL; with 5 items, positions 0 and 5 both return empty.
        if ((position >= list.size() || position <= 0) || list.get(position) == null) {
            return Collections.emptyList();
        }

        String url = list.get(position).getHeadImgUrl();
        // The stored head URL is expanded with toFullUrl, so preloading uses the same full address
        // form as the loaders.
        return Collections.singletonList(ImageUrlKt.toFullUrl(url));
    }

    /**
     * Static, so it is shared by all NearbyAdapter instances rather than owned by one.
     */
    public static final PreloadHelper helper = new PreloadHelper();

    public static PreloadHelper getHelper() {
        return helper;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, final UserBasesBean item) {
        // Type 1 header rows have no case, so nothing is bound for them beyond their layout.
        switch (holder.getItemViewType()) {
            case 2:
                // With no family data the card returns early and none of its views are set by this
                // call.
                FamilyInfo family = item.getUserGuide().getFamily();
                if (family == null) {
                    return;
                }

                // The family card shows the member count and the two percentage labels and hides
                // the live animation; an empty declaration falls back to a welcome line built from
                // the family name.
                holder.setGone(R.id.number_v2, false)
                        .setGone(R.id.value1_v2, false)
                        .setGone(R.id.value2_v2, false)
                        .setGone(R.id.tvLiving_v2, false)
                        .setGone(R.id.liveSvga_v2, true)
                        .setText(R.id.number_v2, family.getMemberNum() + "人")
                        .setText(R.id.tv_name_v2, family.getFamilyName())
                        .setText(R.id.tvLiving_v2, "家族推荐")
                        .setText(R.id.tv_signature_v2, TextUtils.isEmpty(family.getDeclaration()) ? "欢迎加入" + family.getFamilyName() : family.getDeclaration());

                GlideKtxUtils.loadCornerImg(getRecyclerView(),
                        family.getCoverImage(),
                        holder.getView(R.id.iv_head_v2), 12);

                ImageLoader.loadResImage(getRecyclerView(),
                        R.mipmap.zentetec_ic_near_family,
                        holder.getView(R.id.ivLiving_v2), 12);

                if (family.getSamePorvMemberPercent() > 0) {
                    // The fraction is scaled and truncated: 0.375 becomes 37, giving "37%"
                    // followed by the province.
                    int value = (int) (family.getSamePorvMemberPercent() * 100);
                    holder.setGone(R.id.value1_v2, false)
                            .setText(R.id.value1_v2, value + "%" + family.getProvince());

                } else {
                    holder.setGone(R.id.value1_v2, true);
                }

                // The label names the viewer's opposite gender: with 0.6, a male viewer sees
                // "60%女" and any other viewer "60%男".
                if (family.getDiffGenderPercent() > 0) {
                    holder.setGone(R.id.value2_v2, false);

                    int value = (int) (family.getDiffGenderPercent() * 100);
                    if (UserInfo.getInstance().isMan()) {
                        holder.setText(R.id.value2_v2, value + "%" + "女");
                    } else {
                        holder.setText(R.id.value2_v2, value + "%" + "男");
                    }
                } else {
                    holder.setGone(R.id.value2_v2, true);
                }
                break;
            case 3:
                LiveInfo live = item.getUserGuide().getLive();
                if (live == null) {
                    return;
                }

                // The live card hides the three family counters and shows the animation instead.
                holder.setGone(R.id.number_v2, true)
                        .setGone(R.id.value1_v2, true)
                        .setGone(R.id.value2_v2, true)
                        .setGone(R.id.tvLiving_v2, false)
                        .setGone(R.id.liveSvga_v2, false)
                        .setText(R.id.tv_name_v2, live.getNickName())
                        .setText(R.id.tvLiving_v2, "直播中")
                        .setText(R.id.tv_signature_v2, TextUtils.isEmpty(live.getDeclaration()) ? "欢迎加入来我的直播间" : live.getDeclaration());

                GlideKtxUtils.loadCornerImg(getRecyclerView(),
                        live.getHeadImgUrl(),
                        holder.getView(R.id.iv_head_v2), 12);

                GlideKtxUtils.loadCornerImg(getRecyclerView(),
                        R.mipmap.zentetec_ic_near_living_2,
                        holder.getView(R.id.ivLiving_v2), 12);

                // Age and job are joined with " | ": age "24" and job "Designer" give "24 |
                // Designer"; an empty age leaves the job alone, even if that is empty too.
                String age = live.getAge();
                if (TextUtils.isEmpty(age)) {
                    age = live.getJob();
                } else {
                    if (!TextUtils.isEmpty(live.getJob())) {
                        age += " | " + live.getJob();
                    }
                }
                holder.setText(R.id.tvInfo_v2, age);
                break;
            case 0:
                // The placeholder is chosen by the viewer's gender, the same way
                // getPreloadRequestBuilder chooses it.
                if (UserInfo.getInstance().isMan()) {
                    ImageLoader.loadFragmentImage(fragment, item.getHeadImgUrl(),
                            holder.getView(R.id.iv_head), R.mipmap.zentetec_ic_loading_women);
                } else {
                    ImageLoader.loadFragmentImage(fragment, item.getHeadImgUrl(),
                            holder.getView(R.id.iv_head), R.mipmap.zentetec_ic_loading_man);
                }

                // The signature set here is overwritten just below, where an empty declaration
                // gets a fallback text.
                holder.setGone(R.id.fl_voice_click, true)
                        .setGone(R.id.tv_signature, false)
                        .setText(R.id.tv_name, item.getNickName())
                        .setText(R.id.tv_signature, item.getDeclaration());

                if (TextUtils.isEmpty(item.getDeclaration())) {
                    holder.setText(R.id.tv_signature, "TA还没有签名哦~");
                } else {
                    holder.setText(R.id.tv_signature, item.getDeclaration());
                }
                // The online icon is shown only when online equals 1; any other value hides it.
                if (item.getOnline() == 1) {
                    holder.setGone(R.id.online_iv, false);
                } else {
                    holder.setGone(R.id.online_iv, true);
                }

                // Partying is checked before living, so a user flagged both shows the party badge
                // and party.svga.
                if (item.isParting()) {
                    holder.setGone(R.id.ivLiving, false)
                            .setGone(R.id.tvLiving, false)
                            .setGone(R.id.liveSvga, false)
                            .setText(R.id.tvLiving, "派对中");

                    ImageLoader.loadResImage(holder.itemView, R.mipmap.zentetec_ic_near_parting, holder.getView(R.id.ivLiving), 12);

                    SvgaUtils.loadSvga("party.svga", (SVGAImageView) holder.getView(R.id.liveSvga));

                } else if (item.isLiving()) {
                    holder.setGone(R.id.ivLiving, false)
                            .setGone(R.id.tvLiving, false)
                            .setGone(R.id.liveSvga, false)
                            .setText(R.id.tvLiving, "直播中");

                    holder.setImageResource(R.id.ivLiving, R.mipmap.zentetec_ic_near_living);
                    SvgaUtils.loadSvga("live.svga", (SVGAImageView) holder.getView(R.id.liveSvga));

                } else {
                    holder.setGone(R.id.ivLiving, true)
                            .setGone(R.id.tvLiving, true)
                            .setGone(R.id.liveSvga, true);
                }

                // VIP status drives both the badge visibility and the name color.
                holder.setVisible(R.id.iv_vip, item.isVipChecked())
                        .setTextColor(R.id.tv_name, Color.parseColor(item.isVipChecked() ? "#DB1E44" : "#181818"));

                // Builds "age | job | height | place", skipping empty parts; the trailing
                // separator is removed further down.
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(item.getBirthday())) {
                    String birthday = item.getBirthday();
                    sb.append(DateTimeUtils.getAgeFromBirthday(birthday) + "岁 | ");
                }

                String jobName = item.getJob();
                if (!TextUtils.isEmpty(jobName)) {
                    // Only the text after the first "-" is kept, so "IT-Engineer" becomes
                    // "Engineer"; a job ending in "-" is then empty and left out.
                    if (jobName.contains("-")) {
                        jobName = jobName.substring(jobName.indexOf("-") + 1, jobName.length());
                    }
                    if (!TextUtils.isEmpty(jobName)) {
                        sb.append(jobName);
                        sb.append(" | ");
                    } else {
                        sb.append("");
                    }
                } else {
                    sb.append("");
                }

                String height = item.getHeight();
                if (!TextUtils.isEmpty(height)) {
                    sb.append(height);
                    sb.append(" | ");
                } else {
                    sb.append("");
                }
                // With sortType 2 but an empty distance, the branch falls through to the city.
                if (sortType == 2 && !TextUtils.isEmpty(item.getDistance())) {
                    sb.append(item.getDistance());
                    sb.append(" | ");
                } else if (!TextUtils.isEmpty(item.getCity())) {
                    sb.append(item.getCity());
                    sb.append(" | ");
                } else {
                    sb.append("");
                }
                String f = sb.toString();
                if (!TextUtils.isEmpty(f)) {
                    // Drops the final three-character " | ": "25岁 | 170 | " becomes "25岁 | 170".
                    if (f.endsWith(" | ")) {
                        f = f.substring(0, f.length() - 3);
                    }
                }
                if (!TextUtils.isEmpty(f)) {
                    holder.setText(R.id.tv_address, f);
                } else {
                    holder.setText(R.id.tv_address, "");
                }
                // The verification icon is hidden unless realityAuth equals 1.
                holder.setGone(R.id.iv_real, item.getRealityAuth() != 1);

                // firstSendMsg 1 shows the private-chat state; otherwise the label depends on the
                // viewer's gender.
                if (item.getFirstSendMsg() == 1) {
                    holder.setBackgroundResource(R.id.chat_ll, R.mipmap.ic_bg_chat_pri)
                            .setImageResource(R.id.iv_like, R.mipmap.zentetec_like_pre)
                            .setText(R.id.tv_lke, "私聊");
                } else {
                    holder.setBackgroundResource(R.id.chat_ll, R.mipmap.ic_bg_filr)
                            .setImageResource(R.id.iv_like, R.mipmap.zentetec_like_nor)
                            .setText(R.id.tv_lke, UserInfo.getInstance().isMan() ? "搭讪" : "心动");
                }

                // The static voice icon is hidden while the item is marked as playing.
                holder.setGone(R.id.voice_iv, item.isPlay());
                TextView voiceTv = holder.getView(R.id.voice_tv);
                // Appends a double-quote mark to the duration, so 12 is shown as 12".
                voiceTv.setText(item.getVoiceDuration() + "\"");

                // Overwrites the previous reference, which is why the voice helpers only reach the
                // last bound user row.
                voiceSvga = holder.getView(R.id.voice_svga);
                break;
        }
    }

    public static SVGAImageView getVoiceSvga(NearbyAdapter adapter) {
        return adapter.voiceSvga;
    }

    /**
     * The null check covers the case where no user row has been bound yet.
     */
    public final void stopVoiceAnimation() {
        if (voiceSvga != null && voiceSvga.isAnimating()) {
            voiceSvga.stopAnimation();
        }
    }

    /**
     * Stops the animation first, then the shared audio player.
     */
    public void releaseVoice() {
        stopVoiceAnimation();
        AudioPlayer.getInstance().stopPlay();
    }

    public final void loadVoiceAnimation() {
        // Decoding completes later, so the animation is applied to whatever voiceSvga references
        // at that moment; decode errors are ignored.
        SVGAParser.Companion.shareParser().decodeFromAssets("nearby_voice.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                voiceSvga.setVideoItem(svgaVideoEntity);
                voiceSvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    public void onBindImage(@NonNull BaseViewHolder baseViewHolder, UserBasesBean item, NearbyImageView nearbyImageView) {
    }

    public void onImageAttached(NearbyImageView imageView) {
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        // Delegates to the LoadMoreModule default, which builds the load-more module for this
        // adapter.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    /**
     * Rows already shown keep their info line until they are bound again.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

}
