/*
 * Adapts one AfterTextChanged callback to Android's TextWatcher: the before and during hooks do
 * nothing, and each afterTextChanged call is passed on with the same Editable.
 */
package callback;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that hands each finished change of the text to one callback. */
public class TextWatcherAdapter implements TextWatcher {
    /**
     * With a single method, a lambda can stand in for the whole watcher.
     */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    private final AfterTextChanged callback;

    public TextWatcherAdapter(AfterTextChanged callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.afterTextChanged(s);
    }
}
