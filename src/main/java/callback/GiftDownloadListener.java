package callback;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;

/** A gift animation was downloaded (the gift and the message it came with), or could not be. */
public interface GiftDownloadListener {
    void onDownloaded(TUIGiftModel giftModel, String messageId);

    default void onFailed() {
    }
}
