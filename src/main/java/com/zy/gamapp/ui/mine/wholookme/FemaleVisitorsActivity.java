package com.zy.gamapp.ui.mine.wholookme;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zy.gamapp.R;
import com.zy.gamapp.base.TitlePageActivity;

/**
 * The visitors page that men are sent to: the visitors list (VisitorsFragment of recent visitors),
 * which tells its host whether the visitors' data is shown and when it fell back to other users.
 */
public class FemaleVisitorsActivity extends TitlePageActivity {
    public boolean showData;

    @Override
    protected CharSequence pageTitle() {
        return "谁看过我";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bodyView.setVisibility(View.GONE);
        FrameLayout list = new FrameLayout(this);
        list.setId(R.id.fl_visitors);
        ((ViewGroup) bodyView.getParent()).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_visitors, VisitorsFragment.newInstance(1)).commit();
        }
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    /** Nobody visited: the page shows users to meet instead. */
    public void resetVisitorState() {
        showData = false;
    }
}
