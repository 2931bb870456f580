/*
 * Checks whether chat features may be used while a call, a live room or a voice chat is active,
 * and requests storage, camera and microphone permissions. Each request first shows an explanation
 * dialog, then asks through PermissionRequester with a callback that reports a grant or a denial
 * to a PermissionListener. On denial it names the missing permissions in Chinese, joined by "、",
 * and shows a settings dialog.
 */
package app.chat;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.utils.PermissionRequester;
import com.zy.gamlib.base.BaseApplication;

import java.util.List;

public class PermissionHelper {

    /**
     * onPermissionDenied receives the joined label, such as "存储、相机", not the raw permission names.
     */
    public interface PermissionListener {
        void onGranted();
        void onPermissionDenied(String permissionName);
    }

    /**
     * Runs the same call and live checks as checkChatFeatureAvailable, but without the voice-chat
     * check or any message.
     */
    public static boolean canStartVoiceChat() {
        return !CallConfig.isSmallCalling && !CallConfig.isCalling && !LiveConstants.isInLive;
    }

    public static String getStorageCameraLabel(List<String> permissionList) {
        return buildStorageCameraLabel(permissionList);
    }

    public static String getRecordAudioLabel(List<String> permissionList) {
        return buildRecordAudioLabel(permissionList);
    }

    /**
     * A null or finishing activity returns before any dialog, and the listener is never called. No
     * afterExplain is passed, so the explain step does nothing.
     */
    public static void requestStoragePermission(FragmentActivity activity, Context context,
                                                PermissionListener listener) {
        if (activity == null || activity.isFinishing()) return;

        DialogHelper.getInstance().showPermissionDesDialog(context, "存储权限说明",
                "需要开启存储权限，以保证您能正常的获取并发送照片。",
                PermissionRequester.TYPE_STORAGE);
        PermissionRequester.request(activity,
                createStoragePermissionCallback(context, listener, null),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Also asks for RECORD_AUDIO, but the label builder names only storage and camera, so a denied
     * microphone is left out of the label.
     */
    public static void requestCamera(FragmentActivity activity, Context context,
                                     PermissionListener listener) {
        if (activity == null || activity.isFinishing()) return;

        DialogHelper.getInstance().showPermissionDesDialog(context, "相机权限说明",
                "需要开启存储和相机权限，以保证您能正常的拍摄并发送照片。",
                PermissionRequester.TYPE_CAMERA);
        PermissionRequester.request(activity,
                createStoragePermissionCallback(context, listener, null),
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * afterExplain runs after the explain step, and it is also handed to the settings dialog on
     * denial.
     */
    public static void requestRecordAudio(FragmentActivity activity, Context context,
                                          PermissionListener listener, Runnable afterExplain) {
        if (activity == null || activity.isFinishing()) return;

        DialogHelper.getInstance().showPermissionDesDialog(context, "麦克风权限说明",
                "需要开启麦克风权限，以保证您能正常的录制和发送语音。",
                PermissionRequester.TYPE_MICROPHONE);
        PermissionRequester.request(activity,
                createPermissionCallback(context, listener, afterExplain),
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Checks run in this order: call, then live, then voice chat. The first one that holds shows
     * its own message and returns false.
     */
    public static boolean checkChatFeatureAvailable(Context context) {
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            DialogHelper.getInstance().showToastShortDialog(context, "您正在通话中，请稍后再尝试");
            return false;
        }

        if (LiveConstants.isInLive) {
            DialogHelper.getInstance().showToastShortDialog(context, "正在观看直播中，请稍后再尝试");
            return false;
        }

        if (BaseApplication.application.getVoiceChatManager().isInVoiceChat()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return false;
        }

        return true;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE and CAMERA are named. For example, [READ, WRITE, CAMERA] builds
     * "存储 相机 ", which is trimmed and joined to "存储、相机". A list with neither gives an empty string.
     */
    public static String buildStorageCameraLabel(List<String> permissionList) {
        StringBuilder duces = new StringBuilder();
        for (String str : permissionList) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(str)) {
                duces.append("存储 ");
            } else if (Manifest.permission.CAMERA.equals(str)) {
                duces.append("相机 ");
            }
        }
        String sb = duces.toString().trim();
        if (sb.contains(" ")) {
            sb = sb.replaceAll(" ", "、");
        }
        return sb;
    }

    /**
     * Each RECORD_AUDIO entry adds "麦克风". A single entry gives "麦克风" with no separator.
     */
    public static String buildRecordAudioLabel(List<String> permissionList) {
        StringBuilder duces = new StringBuilder();
        for (String str : permissionList) {
            if (Manifest.permission.RECORD_AUDIO.equals(str)) {
                duces.append("麦克风 ");
            }
        }
        String sb = duces.toString().trim();
        if (sb.contains(" ")) {
            sb = sb.replaceAll(" ", "、");
        }
        return sb;
    }

    public static PermissionRequester.PermissionCallback createStoragePermissionCallback(
            Context context, PermissionListener listener, Runnable afterExplain) {
        return new PermissionRequester.PermissionCallback() {
            @Override
            public void onForwardToSettings(List<String> permissionList) {
                String permissionLabel = getStorageCameraLabel(permissionList);
                if (listener != null) {
                    listener.onPermissionDenied(permissionLabel);
                }
                DialogHelper.getInstance().showPermissionDialog(context, permissionLabel);
            }

            @Override
            public void onExplainResult(List<String> permissionList) {
                if (afterExplain != null) {
                    afterExplain.run();
                }
            }

            // A failure calls neither listener method; the caller learns of a denial only through
            // onForwardToSettings.
            @Override
            public void onRequestFail() {
            }

            @Override
            public void onRequestSuccess() {
                if (listener != null) {
                    listener.onGranted();
                }
            }
        };
    }

    /**
     * Matches createStoragePermissionCallback except that the label covers only the microphone and
     * afterExplain is also passed to the settings dialog.
     */
    public static PermissionRequester.PermissionCallback createPermissionCallback(
            Context context, PermissionListener listener, Runnable afterExplain) {
        return new PermissionRequester.PermissionCallback() {
            @Override
            public void onForwardToSettings(List<String> permissionList) {
                String permissionLabel = getRecordAudioLabel(permissionList);
                if (listener != null) {
                    listener.onPermissionDenied(permissionLabel);
                }
                DialogHelper.getInstance().showPermissionDialog(context, permissionLabel, afterExplain);
            }

            @Override
            public void onExplainResult(List<String> permissionList) {
                if (afterExplain != null) {
                    afterExplain.run();
                }
            }

            @Override
            public void onRequestFail() {
            }

            @Override
            public void onRequestSuccess() {
                if (listener != null) {
                    listener.onGranted();
                }
            }
        };
    }
}
