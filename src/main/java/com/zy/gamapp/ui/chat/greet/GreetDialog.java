/*
 * Lists the users it was given and greets each of them with one tap. setFates fills the list, and
 * onCreateView reads it once to build the names, so setFates has to be called before the view is
 * created. greetAll then sends the same text to every user in that list, shows the count and
 * closes. Subclasses supply a note line by overriding note().
 */
package com.zy.gamapp.ui.chat.greet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.FlirtResponse;

import java.util.ArrayList;
import java.util.List;

/** Greeting the users fate picked: their names, and one tap greets them all over IM. */
public class GreetDialog extends DialogFragment {
    protected final List<FlirtResponse.UserFates> fates = new ArrayList<>();

    public void setFates(List<FlirtResponse.UserFates> list) {
        // The entries are copied into this dialog's own list; a null list leaves it empty, which
        // shows no names and sends no greetings.
        fates.clear();
        if (list != null) fates.addAll(list);
    }

    /** A line under the names; none by default. */
    protected CharSequence note() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_greet, container, false);
        StringBuilder names = new StringBuilder();
        for (FlirtResponse.UserFates fate : fates) {
            // Joins the nicknames with "、", so A, B and C give "A、B、C".
            if (names.length() > 0) names.append("、");
            names.append(fate.getNickName());
        }
        ((TextView) view.findViewById(R.id.tv_greet_users)).setText(names);
        TextView note = view.findViewById(R.id.tv_greet_note);
        note.setText(note());
        // A null or empty note hides the line so it takes no space.
        note.setVisibility(TextUtils.isEmpty(note()) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_greet_send).setOnClickListener(v -> greetAll());
        return view;
    }

    private void greetAll() {
        String words = getString(R.string.greet_words);
        for (FlirtResponse.UserFates fate : fates) {
            V2TIMManager.getInstance().sendC2CTextMessage(words, fate.getUserId(), null);
        }
        ToastUtil.toastShortMessage(getString(R.string.home_fate_greeted, fates.size()));
        // Allows dismissal after the state is saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
