package com.zy.gamapp.ui.home.homefragment;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.zy.gamapp.dialogs.PermissionTipDialog;

/**
 * The location permission prompt of the discover page: the user is told why the location is
 * wanted, and "去开启" takes them to the app's settings to turn it on (as HomePresenter does for
 * notifications).
 */
public class LocationPresenter {

    public static void onPermissionResult(LocationPresenter presenter, PermissionTipDialog dialog, AppCompatActivity activity, String type) {
        if (PermissionTipDialog.RESULT_CONFIRM.equals(type)) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }
}
