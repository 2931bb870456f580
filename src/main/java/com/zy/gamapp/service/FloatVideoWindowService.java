package com.zy.gamapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating small window of a call in progress (plainest form: nothing in the app starts it
 * yet). While it runs, screens that come back to the front do not reopen the call screen.
 */
public class FloatVideoWindowService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
