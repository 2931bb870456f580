/*
 * Gives EmptyListFragment the video_list_empty string resource as this list's empty-state text.
 */
package com.zy.gamapp.ui.video;

import com.zy.gamapp.R;
import com.zy.gamapp.base.EmptyListFragment;

/** The users' videos (plainest form). */
public class UserVideoListFragment extends EmptyListFragment {
    @Override
    protected int emptyText() {
        return R.string.video_list_empty;
    }
}
