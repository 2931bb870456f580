/*
 * Checks under Robolectric that a screen built on BaseActivity places a FrameLayout as the first
 * child of the content view. It also checks that inflating the toolbar binding yields the
 * generated implementation with its title and back views bound.
 */
package com.zy.gamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ToolBarBinding;
import com.zy.gamapp.databinding.ToolBarBindingImpl;
import com.zy.gamapp.ui.mine.CloseFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    @Test
    public void baseActivityShowsLayoutAndDataBindingMapsTaggedLayouts() {
        // setup() drives create, start and resume, so the layout is inflated and attached before
        // the content lookup.
        CloseFriendActivity activity = Robolectric.buildActivity(CloseFriendActivity.class).setup().get();
        assertTrue(activity instanceof BaseActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);

        // androidx.databinding.DataBinderMapperImpl -> app mapper -> the layout's "layout/tool_bar_0" tag
        ToolBarBinding toolBar = ToolBarBinding.inflate(activity.getLayoutInflater());
        // The Impl type shows the inflate call resolved the layout through the data binding
        // mapper.
        assertTrue(toolBar instanceof ToolBarBindingImpl);
        assertNotNull(toolBar.toolbarTitle);
        assertEquals(R.id.toolbar_back_all, toolBar.toolbarBackAll.getId());
    }
}
