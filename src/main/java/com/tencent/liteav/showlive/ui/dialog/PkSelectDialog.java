package com.tencent.liteav.showlive.ui.dialog;

import java.util.List;

/**
 * The anchor's PK opponent picker. The room presenter loads its two lists (the anchors met in
 * PKs before, and the anchors that can be invited now) and hands them to the picker's callback.
 */
public class PkSelectDialog {
    /** Gets the lists the presenter loaded. */
    public interface ResponseCallback {
        void onPkHistoryList(List<?> users);

        void onPkListSuccess(List<?> users);
    }
}
