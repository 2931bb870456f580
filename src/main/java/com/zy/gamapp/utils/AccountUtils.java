package com.zy.gamapp.utils;

import android.content.Context;

/** Whether the account may act now: logged in (else the login is offered) and not restricted. */
public class AccountUtils {
    public static boolean checkAccount(Context context) {
        return AppUtils.checkLogin(context) && AppUtils.checkCertificationDialogs(context);
    }
}
