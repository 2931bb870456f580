/*
 * Lists every entry of the log/tencent/imsdk folder under the app's external files directory, one
 * line each with name and size. A fixed message shows instead when the folder is missing or empty.
 */
package com.zy.gamapp.ui.mine.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.R;

import java.io.File;

/**
 * Opened from the customer-service page's log icon: the chat SDK's log files that support can ask
 * for, by name and size.
 */
public class UploadIMLogActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UploadIMLogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_im_log);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.upload_im_log_title);
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        StringBuilder list = new StringBuilder();
        File[] files = new File(getExternalFilesDir(null), "log/tencent/imsdk").listFiles();
        // listFiles gives null when the folder does not exist or cannot be read.
        if (files != null) {
            for (File file : files) {
                // Sizes are whole KB, rounded down. 1536 bytes shows as 1 KB, and anything under
                // 1024 bytes shows as 0 KB.
                list.append(file.getName()).append("  ").append(file.length() / 1024).append(" KB\n");
            }
        }
        ((TextView) findViewById(R.id.tv_log_files)).setText(list.length() == 0 ? getString(R.string.upload_im_log_none) : list);
    }
}
