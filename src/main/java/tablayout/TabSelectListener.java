package tablayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** Told when a tab of a CustomCommonTabLayout is selected, or selected again. */
public interface TabSelectListener extends OnTabSelectListener {
}
