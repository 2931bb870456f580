package msgview;

import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/** The red dot of a tab title. */
public final class MsgViewHelper {
    private MsgViewHelper() {
    }

    /** Shows the dot, margin px off the title's top right corner. */
    public static void setDotMargin(MsgView msgView, int margin) {
        msgView.setVisibility(android.view.View.VISIBLE);
        msgView.setText("");
        if (msgView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
            lp.topMargin = margin;
            lp.rightMargin = margin;
            msgView.setLayoutParams(lp);
        }
    }
}
