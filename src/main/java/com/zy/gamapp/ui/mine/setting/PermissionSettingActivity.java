/*
 * Shows one row per permission or system setting (location, notifications, storage, phone, app
 * install, overlay, battery optimization, auto-start) and sends taps to the matching system
 * settings page. onCreate registers each row's label, button and container ids as click targets,
 * and onClick maps each group of three ids to one open or request method. The location,
 * notification, storage, phone, install and overlay methods first recheck the grant and do nothing
 * when it already holds. Because onResume calls initView, the rows are rechecked every time the
 * user comes back from a settings screen. The auto-start row goes through a confirmation dialog,
 * and the brand buttons open a web page of instructions for each brand.
 */
package com.zy.gamapp.ui.mine.setting;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.PermissionSettingDataBinding;
import com.zy.gamlib.base.view.DeleteDialog;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PermissionHelper;

public class PermissionSettingActivity extends BaseActivity<PermissionSettingDataBinding, BasePresenter> {
    /**
     * Returns a plain explicit intent with no extras; the caller starts it.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        return intent;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_setting;
    }

    /**
     * Fills the description texts with the app name, then checks each grant. A button's text and
     * selected state are only set when its check passes; a button whose check fails keeps whatever
     * text and state it already had.
     */
    public void initView() {
        binding.toolBar.toolbarTitle.setText("交友权限设置");
        // The app name from resources is put into each description; the embedded line breaks are
        // part of the displayed text.
        String app_name = getResources().getString(R.string.app_name);
        binding.locationSettingDesTv.setText(app_name + "App需要使用位置权限，以帮助你发现附\n近的人和动态");
        binding.storageSettingDesTv.setText(app_name + "App需要使用存储权限，以便保存你在" + app_name + "\nAPP中拍摄的照片、视频等内容");
        binding.phoneSettingDesTv.setText(app_name + "App需要使用电话权限，以完成必要的账\n号安全检查");
        binding.installSettingDesTv.setText(app_name + "App需要使用应用内安装权限，以便你更\n好体验我们产品");


        // Every check below gives its button the same "already set" label and the selected state,
        // which the layout can use to restyle the button.
        if(PermissionHelper.hasPermissions(this, PermissionHelper.LOCATION_PERMISSIONS)){
            binding.locationSettingBtn.setText("已设置");
            binding.locationSettingBtn.setSelected(true);
        }
        if(NotificationUtils.areNotificationsEnabled()){
            binding.notifySettingBtn.setText("已设置");
            binding.notifySettingBtn.setSelected(true);
        }
        if(PermissionHelper.hasPermissions(this, PermissionHelper.STORAGE_PERMISSIONS)){
            binding.storageSettingBtn.setText("已设置");
            binding.storageSettingBtn.setSelected(true);
        }
        if(PermissionHelper.hasPermissions(this, PermissionHelper.PHONE_PERMISSIONS)){
            binding.phoneSettingBtn.setText("已设置");
            binding.phoneSettingBtn.setSelected(true);
        }
        // The overlay, install and battery checks use the helper methods further down, each of
        // which handles API levels itself.
        if (isOverlayPermissionGranted()) {
            binding.floatSettingBtn.setText("已设置");
            binding.floatSettingBtn.setSelected(true);
        }

        if (canInstallPackages()) {
            binding.installSettingBtn.setText("已设置");
            binding.installSettingBtn.setSelected(true);
        }
        if (isBatteryOptimizationIgnored()) {
            binding.batterySettingBtn.setText("已设置");
            binding.batterySettingBtn.setSelected(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each setting has three ids (label, button, surrounding row), so tapping anywhere on a
        // row does the same thing. onClick must have a case for each id listed here, or that tap
        // is ignored.
        setClickListeners(new int[]{R.id.toolbar_back_all,
                R.id.location_setting_tv,R.id.location_setting_btn,R.id.location_setting_rl,
                R.id.notify_setting_tv,R.id.notify_setting_btn,R.id.notify_setting_rl,
                R.id.storage_setting_tv,R.id.storage_setting_btn,R.id.storage_setting_rl,
                R.id.phone_setting_tv,R.id.phone_setting_btn,R.id.phone_setting_rl,
                R.id.install_setting_tv,R.id.install_setting_btn,R.id.install_setting_rl,
                R.id.float_setting_tv,R.id.float_setting_btn,R.id.float_setting_rl,
                R.id.battery_setting_tv,R.id.battery_setting_btn,R.id.battery_setting_rl,
                R.id.white_setting_tv,R.id.white_setting_btn,R.id.white_setting_rl,
                R.id.oppo_mobile_btn,R.id.vivo_mobile_btn,R.id.huawei_mobile_btn,
                R.id.xiaomi_mobile_btn,R.id.meizu_mobile_btn,R.id.other_mobile_btn});
    }

    /**
     * Opens notification settings only when notifications are off; when they are already on, the
     * tap does nothing.
     */
    public void openNotificationSettings() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            PermissionHelper.launchNotificationSettings();
        }
    }

    /**
     * canInstallPackages returns true below API 26, so this intent is only started on API 26 and
     * above. It carries no package data.
     */
    public void openUnknownSourcesSettings() {
        if (!canInstallPackages()) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivity(intent);
        }
    }

    /**
     * Location, storage and phone all send the user to this app's system details page, where
     * runtime permissions are granted by hand; nothing is requested from this screen.
     */
    public void openLocationSettings() {
        if (!PermissionHelper.hasPermissions(this, PermissionHelper.LOCATION_PERMISSIONS)) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }
    public void openStorageSettings() {
        if (!PermissionHelper.hasPermissions(this, PermissionHelper.STORAGE_PERMISSIONS)) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    public void openPhoneSettings() {
        if (!PermissionHelper.hasPermissions(this, PermissionHelper.PHONE_PERMISSIONS)) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 检查安装未知来源应用权限是否已授予
     *
     * @return true 表示已授予，false 表示未授予
     */
    public boolean canInstallPackages() {
        // canRequestPackageInstalls is only available from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getPackageManager().canRequestPackageInstalls();
        }
        // Android 8.0 以下版本默认允许安装
        return true;
    }


    /**
     * 判断是否已忽略电池优化
     */
    public boolean isBatteryOptimizationIgnored() {
        // Below API 23 this returns false, so the battery row is never marked as set on those
        // versions. A null PowerManager also counts as not ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            return pm != null && pm.isIgnoringBatteryOptimizations(getPackageName());
        }
        return false;
    }

    /**
     * 请加入后台运行白名单
     *
     */
    public void requestIgnoreBatteryOptimization() {
        // On API 23 and above, this starts the system request only when the app is not already
        // exempt. Below API 23 there is no such request, so it opens the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isBatteryOptimizationIgnored()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package URI names this app as the one to exempt.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }else{
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 检查悬浮窗权限是否已授予
     */
    public boolean isOverlayPermissionGranted() {
        // Three ranges are handled: below API 23 by reflection, API 26 and above through
        // AppOpsManager, and API 23 to 25 through Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android 6.0 以下通过反射调用 AppOpsManager.checkOp 检查悬浮窗权限（OP 编号 24）
            try {
                // Reads Context.APP_OPS_SERVICE by reflection, calls getSystemService with it on
                // this activity, then invokes checkOp and compares the result with MODE_ALLOWED,
                // also read by reflection. Any failure along the way, such as a missing class,
                // field or method or a null result being unboxed, lands in the catch and counts as
                // not granted.
                Class clazz = Class.forName("android.content.Context");
                java.lang.reflect.Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object obj = field.get(clazz);
                if (!(obj instanceof String)) {
                    return false;
                }
                String ops = (String) obj;
                Object mAppOps = clazz.getMethod("getSystemService", String.class).invoke(this, ops);
                clazz = Class.forName("android.app.AppOpsManager");
                field = clazz.getDeclaredField("MODE_ALLOWED");
                field.setAccessible(true);
                // Outside a binder call, Binder.getCallingUid returns this process's own uid.
                int mode = (Integer) clazz.getMethod("checkOp", int.class, int.class, String.class).invoke(mAppOps, 24, android.os.Binder.getCallingUid(), getPackageName());
                return mode == field.getInt(clazz);
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // checkOpNoThrow returns a mode instead of throwing a SecurityException.
            AppOpsManager manager = (AppOpsManager)  getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) {
                return false;
            }
            int result = manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), getPackageName());
            // Only MODE_ALLOWED counts as granted here; any other mode, such as MODE_IGNORED,
            // MODE_DEFAULT or MODE_ERRORED, counts as not granted.
            return result == AppOpsManager.MODE_ALLOWED;
        } else {
            return Settings.canDrawOverlays(this);
        }
    }
    /**
     * 未授予悬浮窗权限时打开悬浮窗权限设置页
     */
    public void openOverlaySettings() {
        if(!isOverlayPermissionGranted()){
            // On API 26 and above the intent carries no package data; on API 23 to 25 it names
            // this package. Below API 23 nothing is launched, even when the check reports the
            // permission as not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }
    /**
     * 打开自启动设置界面，根据品牌跳转到对应页面，跳转失败则打开应用详情页
     */
    public void openAutoStartSettings() {
        // Any exception from building or starting the intent, such as ActivityNotFoundException
        // when the target component is not on this device, falls back to the app details page.
        try {
            Intent intent = getAutoStartIntent(this);
            startActivity(intent);
        } catch (Exception e) {
            // 跳转失败，打开应用详情页，引导用户手动设置自启动
            PermissionUtils.launchAppDetailsSettings();
            e.printStackTrace();
        }
    }

    /**
     * 获取自启动跳转Intent，根据手机品牌适配
     */
    public static Intent getAutoStartIntent(Context context) {
        // The manufacturer string is lowercased before matching, so a value reported in mixed case
        // still matches its lowercase case label. Each named case points the intent at a
        // manufacturer component. One case sets only an action, and two values share one
        // component. Any other manufacturer gets this app's details page.
        String brand = Build.MANUFACTURER;
        Intent intent = new Intent();
        // The new-task flag is added before the switch, so it applies in every case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (brand.toLowerCase()) {
            case "samsung":
                intent.setComponent(new ComponentName(
                        "com.samsung.android.sm", // 目标应用包名
                        "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"));// 主页面
               break;
            case "huawei":
                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager", // 目标应用包名
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"));// 主页面
              break;
            case "xiaomi":
                intent.setComponent(new ComponentName(
                        "com.miui.securitycenter", // 目标应用包名
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));// 主页面
                break;
            case "vivo":
                intent.setComponent(new ComponentName(
                        "com.iqoo.secure", // 目标应用包名
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));// 主页面
                break;
            case "oppo":
                intent.setComponent(new ComponentName(
                        "com.coloros.oppoguardelf", // 目标应用包名
                        "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));// 主页面
                break;
            case "oneplus":
                intent.setComponent(new ComponentName(
                       "com.oneplus.security", // 目标应用包名
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));// 主页面
               break;
            case "letv":
                intent.setAction("com.letv.android.permissionautoboot");
                break;
            case "yulong":
            case "360":
                intent.setComponent(new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"));
                break;
            case "meizu":
                intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"));
                break;
            default:
                // 跳转应用详情页
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package URI from the passed context's package name, so this static
                // method works with any context.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                break;
        }

        // The intent is returned without checking that anything resolves it; a failure only shows
        // when it is started, where openAutoStartSettings catches it.
        return intent;
    }

    /**
     * Nothing is loaded here; all displayed state is read in initView on each resume.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored. The brand buttons all open WebActivity with the same
        // title and a URL built from the shared base URL plus a brand key. The other-brand button
        // uses the key "qita".
        switch (v.getId()) {
            case R.id.location_setting_btn:
            case R.id.location_setting_tv:
            case R.id.location_setting_rl:
                openLocationSettings();
                break;
            case R.id.storage_setting_btn:
            case R.id.storage_setting_tv:
            case R.id.storage_setting_rl:
                openStorageSettings();
                break;
            case R.id.phone_setting_btn:
            case R.id.phone_setting_tv:
            case R.id.phone_setting_rl:
                openPhoneSettings();
                break;
            case R.id.white_setting_btn:
            case R.id.white_setting_tv:
            case R.id.white_setting_rl:
                showPermissionDialog();
                break;
            case R.id.battery_setting_btn:
            case R.id.battery_setting_tv:
            case R.id.battery_setting_rl:
                requestIgnoreBatteryOptimization();
                break;
            case R.id.float_setting_btn:
            case R.id.float_setting_tv:
            case R.id.float_setting_rl:
                openOverlaySettings();
                break;
            case R.id.install_setting_btn:
            case R.id.install_setting_tv:
            case R.id.install_setting_rl:
                openUnknownSourcesSettings();
                break;
            case R.id.notify_setting_btn:
            case R.id.notify_setting_tv:
            case R.id.notify_setting_rl:
                openNotificationSettings();
                break;
            case R.id.vivo_mobile_btn:
                WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildBrandUrl(WebUrlUtils.permissionBannerUrl, "vivo"), "权限开启说明");
                break;
            case R.id.huawei_mobile_btn:
                WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildBrandUrl(WebUrlUtils.permissionBannerUrl, "huawei"), "权限开启说明");
                break;
            case R.id.xiaomi_mobile_btn:
                WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildBrandUrl(WebUrlUtils.permissionBannerUrl, "xiaomi"), "权限开启说明");
                break;
            case R.id.meizu_mobile_btn:
                WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildBrandUrl(WebUrlUtils.permissionBannerUrl, "meizu"), "权限开启说明");
                break;
            case R.id.other_mobile_btn:
                WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildBrandUrl(WebUrlUtils.permissionBannerUrl, "qita"), "权限开启说明");
                break;
            case R.id.oppo_mobile_btn:
                WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildBrandUrl(WebUrlUtils.permissionBannerUrl, "oppo"), "权限开启说明");
                break;
            // The toolbar back control closes the screen without returning a result.
            case R.id.toolbar_back_all:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        // Rerunning initView here refreshes every row after the user returns from a system
        // settings page. It also runs on first display, since onResume follows onCreate.
        super.onResume();
        initView();
    }

    /**
     * Shows a left-aligned DeleteDialog with vertical margins through XPopup with a black
     * navigation bar. The callback given to setCallBack leads to the auto-start settings, so that
     * page is only opened through this dialog.
     */
    public void showPermissionDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(this);
        String app_name = getResources().getString(R.string.app_name);
        // Both %s placeholders take the same app name.
        String tipsString = String.format("请「开启%s」，允许%s自启动，否则错过聊天消息", app_name, app_name);
        deleteDialog.setContent(tipsString);
        deleteDialog.setContentMargins(0, 25, 0, 25);
        deleteDialog.setGravity(Gravity.LEFT);
        deleteDialog.setCallBack(this::onAutoStartConfirmed);
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }
    
    /**
     * Used as a method reference in showPermissionDialog; it only forwards to
     * openAutoStartSettings, which handles launch failures itself.
     */
    private void onAutoStartConfirmed() {
        openAutoStartSettings();
    }
}
