/*
 * Shows a centered popup with a name field prefilled from content and passes the typed text to a
 * RenameListener on confirm. Callers chain setContent and setCallBack before the popup is created,
 * because onCreate binds the layout and initView reads content only once.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.databinding.DialogRenameBinding;

public class FileRenameDialog extends CenterPopupView {

    public RenameListener callBack;

    public FileRenameDialog setCallBack(RenameListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public RenameListener getCallBack() {
        return callBack;
    }

    public interface RenameListener {
        void onRename(String name);
    }

    public DialogRenameBinding binding;
    public String content;

    public FileRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_rename;
    }

    public String getContent() {
        return content;
    }

    public FileRenameDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding exists only after onCreate, and cancel and submit both depend on it.
        binding = DialogRenameBinding.bind(findViewById(R.id.container));
        initView();
    }

    public void cancel() {
        KeyboardUtils.hideSoftInput(binding.nameEt);
        dismiss();
    }

    public void submit() {
        // The text is passed on exactly as typed, even when empty or longer than six characters;
        // the callback is optional.
        String name = binding.nameEt.getText().toString();
        if (callBack != null) {
            callBack.onRename(name);
        }
        KeyboardUtils.hideSoftInput(binding.nameEt);
        dismiss();
    }

    public void initView() {
        if (!TextUtils.isEmpty(content)) {
            binding.nameEt.setText(content);
            // Puts the cursor after the prefilled text, at 4 for a four-character name.
            binding.nameEt.setSelection(content.length());
        }
        // The watcher only warns: at six or more characters it toasts both before and after an
        // edit, so one edit can toast twice, and it never cuts the text.
        binding.nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (binding.nameEt.getText().toString().length() >= 6) {
                    ToastUtils.showShort("最多6个字符");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.nameEt.getText().toString().length() >= 6) {
                    ToastUtils.showShort("最多6个字符");
                }
            }
        });
        // Both buttons hide the keyboard again before dismissing.
        KeyboardUtils.showSoftInput(binding.nameEt);
        binding.cancelBtn.setOnClickListener(view -> {
            cancel();
        });
        binding.sureBtn.setOnClickListener(view -> {
            submit();
        });
    }
}
