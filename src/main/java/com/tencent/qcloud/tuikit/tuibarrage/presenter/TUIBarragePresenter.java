package com.tencent.qcloud.tuikit.tuibarrage.presenter;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageDisplayView;

/**
 * The barrage of the live room on screen: the list that shows its lines (the one the room's tips
 * went to), and the listener told of the user's sends.
 */
public class TUIBarragePresenter implements ITUIBarragePresenter {
    private static TUIBarragePresenter instance;
    private ITUIBarrageDisplayView displayView;
    private TUIBarrageCallBack.BarrageSendCallBack sendListener;

    public static synchronized TUIBarragePresenter getInstance() {
        if (instance == null) {
            instance = new TUIBarragePresenter();
        }
        return instance;
    }

    @Override
    public void sendLiveTipMessage(ITUIBarrageDisplayView view, String userId, String message) {
        displayView = view;
        TUIBarrageModel model = new TUIBarrageModel();
        model.content = message;
        model.message = message;
        model.extInfo.put("userId", userId);
        model.extInfo.put("type", "tip");
        view.receiveBarrage(model);
    }

    public void setSendBarrageListener(TUIBarrageCallBack.BarrageSendCallBack listener) {
        sendListener = listener;
    }

    public void removeBarrageListener() {
        sendListener = null;
    }

    /** A level-up notice of the room (its text or html): shown as a line. */
    public void receiveLevelUp(String message) {
        if (message == null || message.isEmpty()) return;
        TUIBarrageModel model = new TUIBarrageModel();
        model.content = message;
        model.message = message;
        model.htmlContent = message;
        model.extInfo.put("type", "levelUp");
        show(model);
    }

    /** The user's message went out (code 0) or not: shown when sent, the listener told. */
    void onSendResult(int code, String msg, TUIBarrageModel model) {
        TUIBarrageCallBack.BarrageSendCallBack listener = sendListener;
        if (code == 0) {
            show(model);
            if (listener != null) listener.onSuccess(code, msg, model);
        } else if (listener != null) {
            listener.onFailed(code, msg, model);
        }
    }

    /** Hands a send result of the send view on. */
    public static void sendResult(int code, String msg, TUIBarrageModel model) {
        getInstance().onSendResult(code, msg, model);
    }

    /** The list that shows the room's lines from now on (a party's public screen). */
    public void attach(ITUIBarrageDisplayView view) {
        displayView = view;
    }

    /** Forgets the list when it goes. */
    public void detach(ITUIBarrageDisplayView view) {
        if (displayView == view) displayView = null;
    }

    private void show(TUIBarrageModel model) {
        ITUIBarrageDisplayView view = displayView;
        if (view != null) view.receiveBarrage(model);
    }
}
