package listener;

/** Told when a popup is closed by its confirming action. */
public interface OnDismissListener {
    void onDismiss();
}
