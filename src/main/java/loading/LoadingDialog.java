/*
 * Builds its whole layout in code in the constructor, so a caller only sets text and shows or
 * dismisses it; the several show, text and dismiss methods are aliases over setMessage, show and
 * dismiss.
 */
package loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal "loading" dialog: a spinner with an optional line of text.
 */
public class LoadingDialog extends Dialog {
    /**
     * The one text line, hidden until setMessage gets non-empty text.
     */
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp in pixels: at density 2.0 it is 32px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(TextView.GONE);
        layout.addView(textView);
        setContentView(layout);
        // Taps outside do not close it; dismiss or the back key still can.
        setCanceledOnTouchOutside(false);
        // Clears the window's default background so only the semi-transparent layout shows around
        // the spinner.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(CharSequence message) {
        textView.setText(message);
        // null or empty hides the line, so a blank message leaves no gap under the spinner.
        textView.setVisibility(message == null || message.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }

    public void setTip(CharSequence tip) {
        setMessage(tip);
    }

    public void setLoadingText(CharSequence text) {
        setMessage(text);
    }

    public void show(CharSequence message) {
        setMessage(message);
        show();
    }

    public void showNow() {
        show();
    }

    public void showLoading() {
        show();
    }

    public void dismissLoading() {
        dismiss();
    }
}
