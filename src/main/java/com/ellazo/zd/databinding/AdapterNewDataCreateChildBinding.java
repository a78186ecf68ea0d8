/*
 * Holds the root LinearLayout of adapter_new_data_create_child and four of its children, found by
 * id. bind checks ll_create_item_container, tv_lease_no, tv_order_count and tv_order_detail in
 * that order. It then either wraps them with the root or throws, naming the first absent one. Both
 * inflate overloads end in bind.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterNewDataCreateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llCreateItemContainer;

  @NonNull
  public final TextView tvLeaseNo;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final DrawableText tvOrderDetail;

  /**
   * Reached only from bind, with every argument already found and non-null.
   */
  private AdapterNewDataCreateChildBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llCreateItemContainer, @NonNull TextView tvLeaseNo,
      @NonNull TextView tvOrderCount, @NonNull DrawableText tvOrderDetail) {
    this.rootView = rootView;
    this.llCreateItemContainer = llCreateItemContainer;
    this.tvLeaseNo = tvLeaseNo;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDetail = tvOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewDataCreateChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewDataCreateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_new_data_create_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewDataCreateChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go step by step: if tv_order_count is missing, id equals R.id.tv_order_count when
    // the break runs, and tv_order_detail is never searched.
    missingId: {
      id = R.id.ll_create_item_container;
      ShapeLinearLayout llCreateItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCreateItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_lease_no;
      TextView tvLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseNo == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      // The generic lookup is cast to the declared DrawableText type, so a view with this id of
      // another type fails with ClassCastException rather than returning null.
      DrawableText tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      return new AdapterNewDataCreateChildBinding((LinearLayout) rootView, llCreateItemContainer,
          tvLeaseNo, tvOrderCount, tvOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
