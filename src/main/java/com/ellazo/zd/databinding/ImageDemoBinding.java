/*
 * Binds the image_demo layout, whose FrameLayout root contains a RatioFrameLayout and four
 * TextViews. The inflate methods build the tree and pass its root to bind. bind looks up the
 * children by id in field order and, if any is absent, throws and names the first missing id.
 * flContainer is not looked up at all: it is the root itself, so flContainer and getRoot() return
 * the same object.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.zd.R;

public final class ImageDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the root view itself, not to a child found by id.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RatioFrameLayout rflRoot;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvPackMoney;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; instances come only from bind, once all five lookups succeed.
   */
  private ImageDemoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull RatioFrameLayout rflRoot, @NonNull TextView tvCash, @NonNull TextView tvPackMoney,
      @NonNull TextView tvPackName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rflRoot = rflRoot;
    this.tvCash = tvCash;
    this.tvPackMoney = tvPackMoney;
    this.tvPackName = tvPackName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDemoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root that is not a FrameLayout throws
      // ClassCastException here rather than a missing-view error.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.rfl_root;
      RatioFrameLayout rflRoot = ViewBindings.findChildViewById(rootView, id);
      if (rflRoot == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_pack_money;
      TextView tvPackMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPackMoney == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flContainer.
      return new ImageDemoBinding((FrameLayout) rootView, flContainer, rflRoot, tvCash,
          tvPackMoney, tvPackName, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
