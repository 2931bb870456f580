package com.zy.gamapp.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.R;

/**
 * A page in its plainest form: the tool bar with the page's title and back, and a text body
 * (what the page holds, from the extras it was started with).
 */
public abstract class TitlePageActivity extends AppCompatActivity {
    public TextView bodyView;

    protected abstract CharSequence pageTitle();

    protected CharSequence pageBody() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.toolbar_title)).setText(pageTitle());
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        bodyView = findViewById(R.id.tv_page_body);
        bodyView.setText(pageBody());
    }
}
