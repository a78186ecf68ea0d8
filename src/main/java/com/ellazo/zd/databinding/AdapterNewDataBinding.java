/*
 * Gives typed access to the eight required children of the adapter_new_data layout, whose root is
 * a ShapeFrameLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * the layout and passes its root to bind. bind resolves the children in a fixed order and stops at
 * the first one that is absent. Callers read the views through the public final fields.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class AdapterNewDataBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLast;

  @NonNull
  public final LabelView lbIndex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBelongZd;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvRegDate;

  @NonNull
  public final TextView tvRegYz;

  @NonNull
  public final TextView tvWmName;

  /**
   * Stores views that bind has already checked for null; there is no other way to build an
   * instance.
   */
  private AdapterNewDataBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull AppCompatImageView ivLast, @NonNull LabelView lbIndex, @NonNull TextView tvAge,
      @NonNull TextView tvBelongZd, @NonNull TextView tvLast, @NonNull TextView tvRegDate,
      @NonNull TextView tvRegYz, @NonNull TextView tvWmName) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.lbIndex = lbIndex;
    this.tvAge = tvAge;
    this.tvBelongZd = tvBelongZd;
    this.tvLast = tvLast;
    this.tvRegDate = tvRegDate;
    this.tvRegYz = tvRegYz;
    this.tvWmName = tvWmName;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_new_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewDataBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block works as a forward jump: any null lookup breaks out to the throw below,
    // with id still set to the missing view's id. For example, if tv_reg_date is absent, the four
    // earlier lookups succeed, id is R.id.tv_reg_date at the break, and tv_reg_yz and tv_wm_name
    // are never searched.
    missingId: {
      id = R.id.iv_last;
      AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.lb_index;
      LabelView lbIndex = ViewBindings.findChildViewById(rootView, id);
      if (lbIndex == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_belong_zd;
      TextView tvBelongZd = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongZd == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tv_reg_yz;
      TextView tvRegYz = ViewBindings.findChildViewById(rootView, id);
      if (tvRegYz == null) {
        break missingId;
      }

      id = R.id.tv_wm_name;
      TextView tvWmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWmName == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException only
      // after all eight children have been found.
      return new AdapterNewDataBinding((ShapeFrameLayout) rootView, ivLast, lbIndex, tvAge,
          tvBelongZd, tvLast, tvRegDate, tvRegYz, tvWmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
