/*
 * Binds the limited-recharge dialog: a LinearLayout root with a close image, a countdown text, a
 * RecyclerView named bagRcv, two pay options, each a layout with an image, and a buy layout with
 * its text. Both inflate overloads reach bind. bind checks nine children in a fixed order and
 * builds the binding only when all are present, or throws naming the first missing id. The fields
 * are final and assigned once in the private constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zy.gamapp.R;

/** View binding for dialog_limit_recharge. */
public final class DialogLimitRechargeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView aliPayIv;

  @NonNull
  public final android.widget.LinearLayout aliPayLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bagRcv;

  @NonNull
  public final android.widget.LinearLayout btnBuy;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.ImageView wxPayIv;

  @NonNull
  public final android.widget.LinearLayout wxPayLayout;

  /**
   * Parameters follow alphabetical field order (aliPay before bagRcv, wxPay last), while bind
   * looks up wxPay first. Arguments must therefore be matched by name, not position.
   */
  private DialogLimitRechargeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView aliPayIv, @NonNull android.widget.LinearLayout aliPayLayout, @NonNull androidx.recyclerview.widget.RecyclerView bagRcv, @NonNull android.widget.LinearLayout btnBuy, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvBuy, @NonNull android.widget.TextView tvCountdown, @NonNull android.widget.ImageView wxPayIv, @NonNull android.widget.LinearLayout wxPayLayout) {
    this.rootView = rootView;
    this.aliPayIv = aliPayIv;
    this.aliPayLayout = aliPayLayout;
    this.bagRcv = bagRcv;
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvCountdown = tvCountdown;
    this.wxPayIv = wxPayIv;
    this.wxPayLayout = wxPayLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root rather than the parent. A
    // given parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.dialog_limit_recharge, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is close, countdown, list, wxPay pair, aliPay pair, then buy pair. This order
      // decides which id the exception names when several views are missing.
      id = R.id.ivClose;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      android.widget.TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.bagRcv;
      androidx.recyclerview.widget.RecyclerView bagRcv = ViewBindings.findChildViewById(rootView, id);
      if (bagRcv == null) {
        break missingId;
      }

      // Each pay option checks its layout before its image. If both wxPayLayout and wxPayIv are
      // absent, the error names wxPayLayout, and nothing after it is looked up.
      id = R.id.wxPayLayout;
      android.widget.LinearLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wxPayIv;
      android.widget.ImageView wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      id = R.id.aliPayLayout;
      android.widget.LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.aliPayIv;
      android.widget.ImageView aliPayIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIv == null) {
        break missingId;
      }

      // btnBuy is checked before tvBuy, so a layout lacking both reports btnBuy.
      id = R.id.btnBuy;
      android.widget.LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      android.widget.TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException.
      return new DialogLimitRechargeBinding((android.widget.LinearLayout) rootView, aliPayIv, aliPayLayout, bagRcv, btnBuy, ivClose, tvBuy, tvCountdown, wxPayIv, wxPayLayout);
    }
    // id still holds the first child that was not found when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
