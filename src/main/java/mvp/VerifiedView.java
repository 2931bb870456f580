package mvp;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.CustomServerResponse;

/** The real-name verification screen as its presenter drives it. */
public interface VerifiedView extends BaseView {
    String getRealName();

    String getIdCardNumber();

    void onCustomServerLoaded(CustomServerResponse customServer);

    /** The server opened a certification: run the face check for it. */
    void startFaceVerify(String realName, String certifyId);

    void onVerifyDone();

    void onVerifyCancelled();

    void onVerifyFailed(String msg);

    void showTip(int style, String message);
}
