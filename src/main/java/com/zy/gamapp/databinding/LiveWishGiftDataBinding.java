/*
 * Exposes typed references to the views of fragment_live_wish_gift_list, plus static factories
 * that inflate or bind that layout. The concrete subclass finds the views and passes them to the
 * constructor, which stores them in public final fields. Factories without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * overloads call inflateInternal or bind with the layout id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.zy.gamapp.R;
import com.zy.gamapp.widgets.GiftPageIndicator;

/**
 * Data binding for fragment_live_wish_gift_list: the gift pager with its page dots, the load
 * error/retry layer, the 10/20/100/custom count buttons and the confirm button.
 */
public abstract class LiveWishGiftDataBinding extends ViewDataBinding {
  @NonNull
  public final GiftPageIndicator giftIndicator;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvNumber10;

  @NonNull
  public final TextView tvNumber100;

  @NonNull
  public final TextView tvNumber20;

  @NonNull
  public final TextView tvNumberCustomize;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters run in character order of the field names, not in the order the views appear in the
   * layout. For example, tvNumber100 comes before tvNumber20 because '1' sorts before '2'. A
   * subclass must therefore line up each argument by name.
   */
  protected LiveWishGiftDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftPageIndicator giftIndicator,
      ViewPager giftViewPager,
      ProgressBar progressBar,
      RelativeLayout rlError,
      TextView tvNumber10,
      TextView tvNumber100,
      TextView tvNumber20,
      TextView tvNumberCustomize,
      TextView tvRequest,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIndicator = giftIndicator;
    this.giftViewPager = giftViewPager;
    this.progressBar = progressBar;
    this.rlError = rlError;
    this.tvNumber10 = tvNumber10;
    this.tvNumber100 = tvNumber100;
    this.tvNumber20 = tvNumber20;
    this.tvNumberCustomize = tvNumberCustomize;
    this.tvRequest = tvRequest;
    this.tvSave = tvSave;
  }

  @NonNull
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view. With attachToRoot true the view is also
    // added to root, and the returned binding's getRoot() is still this layout's own root.
    return (LiveWishGiftDataBinding)inflateInternal(inflater, R.layout.fragment_live_wish_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveWishGiftDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LiveWishGiftDataBinding)inflateInternal(inflater, R.layout.fragment_live_wish_gift_list, null, false, component);
  }

  public static LiveWishGiftDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveWishGiftDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a view tree inflated from fragment_live_wish_gift_list; the
    // cast holds because the binding created for that layout is a subclass of this type.
    return (LiveWishGiftDataBinding)bind(component, view, R.layout.fragment_live_wish_gift_list);
  }
}
