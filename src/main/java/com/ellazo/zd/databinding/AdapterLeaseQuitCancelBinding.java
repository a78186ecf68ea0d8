/*
 * Binds the adapter_lease_quit_cancel layout, whose root is a ShapeLinearLayout, to typed fields
 * for its eight child views. The two inflate overloads inflate that layout and pass the result to
 * bind, and bind may also be called on an already inflated view. bind checks the ids in
 * declaration order. On the first missing one it jumps out of its labeled block to throw with that
 * id's resource name; otherwise it hands all views to the private constructor.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterLeaseQuitCancelBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as ShapeLinearLayout rather than View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llDealAction;

  @NonNull
  public final ShapeTextView stvQuit;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLeaseName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, once every lookup has produced a non-null view.
   */
  private AdapterLeaseQuitCancelBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull LinearLayout llDealAction,
      @NonNull ShapeTextView stvQuit, @NonNull TextView tvCreateTime, @NonNull TextView tvLeaseName,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.llDealAction = llDealAction;
    this.stvQuit = stvQuit;
    this.tvCreateTime = tvCreateTime;
    this.tvLeaseName = tvLeaseName;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseQuitCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseQuitCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives that root whether or not it is then added to parent. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_lease_quit_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseQuitCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so if both iv_avatar and tv_status were absent, the error
    // would name iv_avatar.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_deal_action;
      LinearLayout llDealAction = ViewBindings.findChildViewById(rootView, id);
      if (llDealAction == null) {
        break missingId;
      }

      id = R.id.stv_quit;
      ShapeTextView stvQuit = ViewBindings.findChildViewById(rootView, id);
      if (stvQuit == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_lease_name;
      TextView tvLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ShapeLinearLayout.
      return new AdapterLeaseQuitCancelBinding((ShapeLinearLayout) rootView, ivArrow, ivAvatar,
          llDealAction, stvQuit, tvCreateTime, tvLeaseName, tvName, tvStatus);
    }
    // Reached only through a break, where id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
