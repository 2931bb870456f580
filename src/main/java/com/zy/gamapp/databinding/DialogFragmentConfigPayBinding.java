/*
 * Holds typed references to the views of the dialog_fragment_config_pay layout, so callers can
 * reach them without their own id lookups. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated root straight to bind. bind looks up every required view under the
 * root in a fixed order and wraps the six gift item views in nested ViewConfigPayGiftItemBinding
 * objects. Only after all of that does it build the instance, so a constructed binding never holds
 * a null reference. If any lookup fails, it throws instead of returning a partial binding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.gamapp.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls. getRoot
 * returns the same view that was passed to bind, cast to ConstraintLayout.
 */
public final class DialogFragmentConfigPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftArea;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout dialogCard;

  @NonNull
  public final TextView firstAgreementText1;

  @NonNull
  public final Flow giftFlow;

  /**
   * giftItem1 to giftItem6 each hold the binding returned for the view found under that slot's own
   * id, not the raw view.
   */
  @NonNull
  public final ViewConfigPayGiftItemBinding giftItem1;

  @NonNull
  public final ViewConfigPayGiftItemBinding giftItem2;

  @NonNull
  public final ViewConfigPayGiftItemBinding giftItem3;

  @NonNull
  public final ViewConfigPayGiftItemBinding giftItem4;

  @NonNull
  public final ViewConfigPayGiftItemBinding giftItem5;

  @NonNull
  public final ViewConfigPayGiftItemBinding giftItem6;

  @NonNull
  public final TextView goMoreRechargeBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivPayBtnBg;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvCountDown;

  /**
   * vWxRadio and vZfbRadio are typed as plain View, so only View methods are reachable through
   * them without a cast.
   */
  @NonNull
  public final View vWxRadio;

  @NonNull
  public final View vZfbRadio;

  private DialogFragmentConfigPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftArea, @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout dialogCard, @NonNull TextView firstAgreementText1,
      @NonNull Flow giftFlow, @NonNull ViewConfigPayGiftItemBinding giftItem1,
      @NonNull ViewConfigPayGiftItemBinding giftItem2,
      @NonNull ViewConfigPayGiftItemBinding giftItem3,
      @NonNull ViewConfigPayGiftItemBinding giftItem4,
      @NonNull ViewConfigPayGiftItemBinding giftItem5,
      @NonNull ViewConfigPayGiftItemBinding giftItem6, @NonNull TextView goMoreRechargeBtn,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull ImageView ivPayBtnBg,
      @NonNull LinearLayout llPayWay, @NonNull LinearLayout llWx, @NonNull LinearLayout llZfb,
      @NonNull TextView tvCountDown, @NonNull View vWxRadio, @NonNull View vZfbRadio) {
    this.rootView = rootView;
    this.clGiftArea = clGiftArea;
    this.clPay = clPay;
    this.dialogCard = dialogCard;
    this.firstAgreementText1 = firstAgreementText1;
    this.giftFlow = giftFlow;
    this.giftItem1 = giftItem1;
    this.giftItem2 = giftItem2;
    this.giftItem3 = giftItem3;
    this.giftItem4 = giftItem4;
    this.giftItem5 = giftItem5;
    this.giftItem6 = giftItem6;
    this.goMoreRechargeBtn = goMoreRechargeBtn;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivPayBtnBg = ivPayBtnBg;
    this.llPayWay = llPayWay;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.tvCountDown = tvCountDown;
    this.vWxRadio = vWxRadio;
    this.vZfbRadio = vZfbRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfigPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from the root's layout
    // attributes, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfigPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the layout root itself rather
    // than the parent. The parent, when given, only supplies LayoutParams, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_config_pay, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws while the root is already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfigPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the success path. Each failed lookup breaks out of it, skipping the
    // return, and falls through to the error code below with id still holding the id that failed.
    // Only the first missing view in the order written is reported: if clGiftArea and clPay exist
    // but dialogCard does not, the exception names dialogCard.
    missingId: {
      id = R.id.clGiftArea;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when the id is absent, and the assignment casts the result to the declared type.
      ConstraintLayout clGiftArea = ViewBindings.findChildViewById(rootView, id);
      if (clGiftArea == null) {
        break missingId;
      }

      id = R.id.clPay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.dialogCard;
      ConstraintLayout dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.first_agreement_text1;
      TextView firstAgreementText1 = ViewBindings.findChildViewById(rootView, id);
      if (firstAgreementText1 == null) {
        break missingId;
      }

      id = R.id.giftFlow;
      Flow giftFlow = ViewBindings.findChildViewById(rootView, id);
      if (giftFlow == null) {
        break missingId;
      }

      id = R.id.giftItem1;
      View giftItem1 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem1 == null) {
        break missingId;
      }
      // Each gift view is bound right after its own null check. So if giftItem1 is found but
      // giftItem2 is missing, giftItem1 has already been bound when the exception is thrown.
      ViewConfigPayGiftItemBinding binding_giftItem1 = ViewConfigPayGiftItemBinding.bind(giftItem1);

      id = R.id.giftItem2;
      View giftItem2 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem2 == null) {
        break missingId;
      }
      ViewConfigPayGiftItemBinding binding_giftItem2 = ViewConfigPayGiftItemBinding.bind(giftItem2);

      id = R.id.giftItem3;
      View giftItem3 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem3 == null) {
        break missingId;
      }
      ViewConfigPayGiftItemBinding binding_giftItem3 = ViewConfigPayGiftItemBinding.bind(giftItem3);

      id = R.id.giftItem4;
      View giftItem4 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem4 == null) {
        break missingId;
      }
      ViewConfigPayGiftItemBinding binding_giftItem4 = ViewConfigPayGiftItemBinding.bind(giftItem4);

      id = R.id.giftItem5;
      View giftItem5 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem5 == null) {
        break missingId;
      }
      ViewConfigPayGiftItemBinding binding_giftItem5 = ViewConfigPayGiftItemBinding.bind(giftItem5);

      id = R.id.giftItem6;
      View giftItem6 = ViewBindings.findChildViewById(rootView, id);
      if (giftItem6 == null) {
        break missingId;
      }
      ViewConfigPayGiftItemBinding binding_giftItem6 = ViewConfigPayGiftItemBinding.bind(giftItem6);

      id = R.id.go_more_recharge_btn;
      TextView goMoreRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goMoreRechargeBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDialogBg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.ivPayBtnBg;
      ImageView ivPayBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBtnBg == null) {
        break missingId;
      }

      id = R.id.llPayWay;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.v_wx_radio;
      View vWxRadio = ViewBindings.findChildViewById(rootView, id);
      if (vWxRadio == null) {
        break missingId;
      }

      id = R.id.v_zfb_radio;
      View vZfbRadio = ViewBindings.findChildViewById(rootView, id);
      if (vZfbRadio == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after every child lookup has succeeded.
      return new DialogFragmentConfigPayBinding((ConstraintLayout) rootView, clGiftArea, clPay,
          dialogCard, firstAgreementText1, giftFlow, binding_giftItem1, binding_giftItem2,
          binding_giftItem3, binding_giftItem4, binding_giftItem5, binding_giftItem6,
          goMoreRechargeBtn, ivClose, ivDialogBg, ivPayBtnBg, llPayWay, llWx, llZfb, tvCountDown,
          vWxRadio, vZfbRadio);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, such as com.zy.gamapp:id/clPay, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
