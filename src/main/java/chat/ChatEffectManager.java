/*
 * Queues chat-room visual effects (family entrance banners, vehicle entrances, bullet-comment
 * messages and level-up notices), each kind in its own lazily created TaskGroup. Each play method
 * parses a JSON message and filters it by family id, decoration type or target user. It then
 * builds a presenter bound to one of the stored view bindings, sets its priority from cardLevel
 * where one is applied, and adds it to that kind's group. Callers must first call bindSeatView,
 * the only setter of the fragment reference, and the matching binding setter; otherwise every play
 * call returns without doing anything. release destroys the groups and drops all bindings.
 */
package chat;

import task.DynamicPresenter;
import task.TaskGroup;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.databinding.ZentetecLayoutDanmuMessageBinding;
import com.tencent.qcloud.tuicore.databinding.ZentetecLayoutEffectLevelBinding;
import com.tencent.qcloud.tuicore.databinding.ZentetecSeatAnimLayoutBinding;
import com.tencent.qcloud.tuicore.effect.DanmuViewAnim;
import com.tencent.qcloud.tuicore.effect.EntranceEffect;
import com.tencent.qcloud.tuicore.effect.EntranceEffectViewAnim;
import com.tencent.qcloud.tuicore.effect.LevelUpEffect;
import com.tencent.qcloud.tuicore.effect.SeatEffect;
import com.zy.gamapp.databinding.FragmentEffectTaskBinding;
import com.zy.gamlib.base.task.TaskPriority;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatEffectManager {
    public static final String TAG = "ChatEffectManager";

    /**
     * Held weakly so the manager does not keep the fragment alive; once it is collected or
     * cleared, getFragment returns null and every play method does nothing.
     */
    public WeakReference<Fragment> fragmentRef;
    public TaskGroup taskGroup1; // 家族入场
    public TaskGroup taskGroup2; // 座驾入场
    public TaskGroup taskGroup3; // 弹幕
    public TaskGroup taskGroup4; // 等级升级

    public ZentetecLayoutEffectLevelBinding levelBinding;
    public ZentetecLayoutDanmuMessageBinding danmuBinding;
    public ZentetecSeatAnimLayoutBinding seatBinding;
    public FragmentEffectTaskBinding taskBinding;

    /**
     * Groups are created on first use, so after release nulls them the next play call starts a
     * fresh group instead of failing.
     */
    public TaskGroup getTaskGroup1() {
        if (taskGroup1 == null) {
            taskGroup1 = new TaskGroup("group1", true, false);
        }
        return taskGroup1;
    }

    public TaskGroup getTaskGroup2() {
        if (taskGroup2 == null) {
            taskGroup2 = new TaskGroup("group2", true, false);
        }
        return taskGroup2;
    }

    public TaskGroup getTaskGroup3() {
        if (taskGroup3 == null) {
            taskGroup3 = new TaskGroup("group3", true, false);
        }
        return taskGroup3;
    }

    public TaskGroup getTaskGroup4() {
        if (taskGroup4 == null) {
            taskGroup4 = new TaskGroup("group4", true, false);
        }
        return taskGroup4;
    }

    /**
     * The only place fragmentRef is assigned, so this must run before any play method, even those
     * that never touch the seat binding.
     */
    public void bindSeatView(Fragment fragment, ZentetecSeatAnimLayoutBinding binding) {
        fragmentRef = new WeakReference<>(fragment);
        this.seatBinding = binding;
    }

    public void setEffectClickListener(String roomId, int familyId, String fontColor, View.OnClickListener onClickListener) {
    }

    /**
     * 弹幕
     */
    public void playDanmuEffect(String msg, String profile, String nickName, int cardLevel) {
        Fragment fragment = getFragment();
        if (fragment != null && danmuBinding != null) {
            DanmuViewAnim danmu = new DanmuViewAnim(fragment, danmuBinding, msg, profile, nickName, cardLevel);
            applyPriority(danmu, cardLevel);
            getTaskGroup3().addTask(true, danmu);
        }
    }

    /**
     * 家族成员入场特效
     */
    public void playNobleEntranceEffect(String entranceBeanStr, int chatRoomFamilyId) {
        Fragment fragment = getFragment();
        // Both are required because createEntranceEffect reads views from taskBinding without a
        // null check of its own.
        if (fragment == null || taskBinding == null) return;

        try {
            JSONObject obj = new JSONObject(entranceBeanStr);
            int familyId = obj.optInt("familyId");

            // optInt yields 0 for a missing familyId, so such a message passes only in a room
            // whose family id is 0.
            if (familyId != chatRoomFamilyId) {
                return;
            }

            int cardLevel = obj.optInt("cardLevel");
            String nickName = obj.optString("nickName");

            // Names longer than six characters keep five plus an ellipsis: "ABCDEFG" (7) becomes
            // "ABCDE...", while a six-character name is left whole.
            if (nickName != null && nickName.length() > 6) {
                nickName = nickName.substring(0, 5) + "...";
            }

            String profile = obj.optString("headImg");
            int richLevel = obj.optInt("richLevel");
            JSONArray decorateResources = obj.optJSONArray("decorateResources");

            // The type 5 decoration supplies the level graphic URL and the font colour; without it
            // the colour stays at the default.
            JSONObject levelInfo = findDecorateByType(decorateResources, 5);
            String fontColor = "#FFEBA0";

            if (levelInfo != null) {
                fontColor = levelInfo.optString("fontColor", "#FFEBA0");
            }

            // An effect is considered for a type 5 decoration, richLevel of at least 10, or
            // cardLevel of at least 3; for example richLevel 12 with no type 5 entry passes here
            // but leaves levelUrl empty, so createEntranceEffect returns null and nothing is
            // queued.
            if (levelInfo != null || richLevel >= 10 || cardLevel >= 3) {
                String levelUrl = "";
                if (levelInfo != null) {
                    levelUrl = levelInfo.optString("url", "");
                }

                // The type 2 decoration, when present, gives the second image URL handed to the
                // view animation; otherwise it stays empty.
                JSONObject swapLevelImageUrlno = findDecorateByType(decorateResources, 2);
                String swapLevelImageUrl = "";

                if (swapLevelImageUrlno != null) {
                    swapLevelImageUrl = swapLevelImageUrlno.optString("url");
                }

                DynamicPresenter dynamicPresenter = createEntranceEffect(fragment, levelUrl, nickName, profile, cardLevel, fontColor, swapLevelImageUrl);
                if (dynamicPresenter != null) {
                    applyPriority(dynamicPresenter, cardLevel);
                    getTaskGroup1().addTask(true, dynamicPresenter);
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "playNobleEntranceEffect error: " + e.getMessage());
        }
    }

    /**
     * 座驾入场特效
     */
    public void playSeatEntranceEffect(String msg, int chatRoomFamilyId) {
        Fragment fragment = getFragment();
        // Unlike the other play methods this checks seatBinding, the view the SeatEffect draws
        // into.
        if (fragment == null || seatBinding == null) return;

        try {
            JSONObject obj = new JSONObject(msg);
            int familyId = obj.optInt("familyId");

            if (familyId != chatRoomFamilyId) {
                return;
            }

            // Only messages carrying a type 6 decoration produce a vehicle effect, and the first
            // type 6 entry is the one used.
            JSONObject decorateObj = findDecorateByType(obj.optJSONArray("decorateResources"), 6);

            if (decorateObj == null) {
                return;
            }

            String svgaUrl = decorateObj.optString("url");
            String effectMd5 = decorateObj.optString("md5");
            int cardLevel = obj.optInt("cardLevel");

            boolean hideMyself = obj.optBoolean("hideMyself", false);
            if (hideMyself || TextUtils.isEmpty(svgaUrl)) {
                return;
            }

            String nickname = obj.optString("nickName", "");
            // The text shown with the nickname is the decoration's name; both must be non-empty or
            // the effect is dropped.
            String profile = decorateObj.optString("name", "");
            String headImg = obj.optString("headImg");

            if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(profile)) {
                return;
            }

            // The suffix check is case-sensitive and looks at the whole string, so "car.SVGA" or
            // "car.svga?x=1" is rejected.
            if (!svgaUrl.endsWith("mp4") && !svgaUrl.endsWith("svga")) {
                return;
            }

            SeatEffect seatEffect = new SeatEffect(svgaUrl, effectMd5, seatBinding, nickname, profile, headImg, fragment);
            applyPriority(seatEffect, cardLevel);
            getTaskGroup2().addTask(true, seatEffect);
        } catch (JSONException e) {
            LogUtils.e(TAG, "playSeatEntranceEffect error: " + e.getMessage());
        }
    }

    /**
     * 等级升级特效
     */
    public void playLevelUpEffect(String msg) {
        if (getFragment() == null) return;
        if (levelBinding == null) return;

        try {
            JSONObject obj = new JSONObject(msg);
            String bgUri = obj.optString("bgUri");
            String effectMsg = obj.optString("msg");
            // optJSONArray also returns null when the field exists but is not an array, so such a
            // message is shown to everyone, like one without toUserIds.
            JSONArray jsonArray = obj.has("toUserIds") ? obj.optJSONArray("toUserIds") : null; // 使用has检查字段是否存在
            int paddingLeft = obj.optInt("paddingLeft");

            if (jsonArray == null) {
                showLevelUpEffect(effectMsg, bgUri, paddingLeft);
            } else {
                String currentUserId = TUILogin.getUserId();
                // Stops at the first match so a user listed twice still gets a single effect; a
                // present but empty array shows nothing.
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.optString(i).equals(currentUserId)) {
                        showLevelUpEffect(effectMsg, bgUri, paddingLeft);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "playLevelUpEffect error: " + e.getMessage());
        }
    }

    /**
     * No applyPriority call is made here, so level-up effects keep the priority LevelUpEffect is
     * created with.
     */
    public final void showLevelUpEffect(String msg, String bgUri, int paddingLeft) {
        Fragment fragment = getFragment();
        if (fragment != null && levelBinding != null) {
            LevelUpEffect effect = new LevelUpEffect(fragment, levelBinding, msg, bgUri, paddingLeft);
            getTaskGroup4().addTask(true, effect);
        }
    }

    public void setLevelBinding(ZentetecLayoutEffectLevelBinding binding) {
        this.levelBinding = binding;
    }

    public void setDanmuBinding(ZentetecLayoutDanmuMessageBinding binding) {
        this.danmuBinding = binding;
    }

    public void setTaskBinding(FragmentEffectTaskBinding binding) {
        this.taskBinding = binding;
    }

    /**
     * Each existing group is destroyed and nulled; the manager stays usable, but play calls do
     * nothing until the fragment and bindings are supplied again.
     */
    public void release() {
        if (taskGroup1 != null) {
            taskGroup1.destroy();
            taskGroup1 = null;
        }

        if (taskGroup2 != null) {
            taskGroup2.destroy();
            taskGroup2 = null;
        }

        if (taskGroup3 != null) {
            taskGroup3.destroy();
            taskGroup3 = null;
        }

        if (taskGroup4 != null) {
            taskGroup4.destroy();
            taskGroup4 = null;
        }

        if (fragmentRef != null) {
            fragmentRef.clear();
        }
        taskBinding = null;
        danmuBinding = null;
        levelBinding = null;
        seatBinding = null;
    }

    public final Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * 查找指定类型的装饰资源
     */
    public final JSONObject findDecorateByType(JSONArray resources, int type) {
        // Returns the first element whose type equals the requested one, or null when none does.
        if (resources == null) return null;

        try {
            for (int i = 0; i < resources.length(); i++) {
                // getJSONObject and getInt throw on an element that is not an object or lacks an
                // integer type, which ends the whole search: in [{"url":"a"},{"type":6}] a lookup
                // for 6 returns null.
                JSONObject resource = resources.getJSONObject(i);
                if (resource.getInt("type") == type) {
                    return resource;
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "findDecorateByType error: " + e.getMessage());
        }
        return null;
    }

    /**
     * 应用任务优先级
     */
    public final void applyPriority(DynamicPresenter presenter, int cardLevel) {
        // Only levels 7 and 8 raise priority; every other value, including 9 and above or 0 from a
        // missing field, maps to LOW.
        if (cardLevel == 8) {
            presenter.setPriority(TaskPriority.HIGH);
        } else if (cardLevel == 7) {
            presenter.setPriority(TaskPriority.DEFAULT);
        } else {
            presenter.setPriority(TaskPriority.LOW);
        }
    }

    /**
     * 创建入场特效
     */
    public final DynamicPresenter createEntranceEffect(Fragment fragment, String levelUrl,
                                                  String nickName, String profile, int cardLevel, String fontColor, String swapLevelImageUrl) {
        // An svga URL plays in svgaBanner and needs ffBottom shown; any other non-empty URL uses
        // the view animation with coloured text; an empty URL yields null, which callers must
        // check.
        if (levelUrl.endsWith("svga")) {
            taskBinding.ffBottom.setVisibility(View.VISIBLE);
            return new EntranceEffect(levelUrl, taskBinding.svgaBanner, nickName, profile, 20, " 进入了家族", fontColor, null);
        } else if (!TextUtils.isEmpty(levelUrl)) {
            // fontColor comes from the message. A malformed value falls back to the default colour.
            int color;
            try {
                color = Color.parseColor(fontColor);
            } catch (IllegalArgumentException e) {
                LogUtils.e(TAG, "createEntranceEffect fontColor error: " + e.getMessage());
                color = Color.parseColor("#FFEBA0");
            }
            // Only the nickname is coloured, because setForegroundColor applies to the piece
            // appended just before it.
            SpannableStringBuilder builder = SpanUtils.with(null)
                    .append(nickName)
                    .setForegroundColor(color) // 设置前景色
                    .append(" 进入家族")
                    .create();
            return new EntranceEffectViewAnim(fragment, taskBinding.entranceEffectInclude, profile, builder, cardLevel, levelUrl, swapLevelImageUrl);
        }
        return null;
    }
}
