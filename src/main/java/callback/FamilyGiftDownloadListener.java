package callback;

import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;

/** A family gift's animation was downloaded: the gift and the message it came with. */
public interface FamilyGiftDownloadListener {
    void onDownloaded(FamilyGiftModel giftModel, String messageId);
}
