/*
 * Gives typed access to the views of the adapter_new_lease_pay_bind layout, whose root is a
 * ShapeFrameLayout. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each expected child id and calls the private constructor only when every lookup has
 * succeeded. As a result, any instance that exists has all its view fields set, and a layout
 * lacking an id fails in bind with an exception that names that id.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.LabelView;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class AdapterNewLeasePayBindBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the passed view to ShapeFrameLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * This field and the other public view fields are assigned once from lookups that bind has
   * already null-checked, so callers need no null checks of their own.
   */
  @NonNull
  public final LabelView lbIndex;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLeaseName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatusTip;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWmName;

  /**
   * Private so that every instance goes through bind's checks; it only stores the references.
   */
  private AdapterNewLeasePayBindBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull LabelView lbIndex, @NonNull LinearLayoutCompat llContainer,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLeaseName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPayStatusTip,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvWmName) {
    this.rootView = rootView;
    this.lbIndex = lbIndex;
    this.llContainer = llContainer;
    this.tvCreateTime = tvCreateTime;
    this.tvLeaseName = tvLeaseName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatusTip = tvPayStatusTip;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWmName = tvWmName;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewLeasePayBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewLeasePayBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params,
    // while attaching is left to the explicit addView below. The value handed to bind is therefore
    // always the layout's own root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_new_lease_pay_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewLeasePayBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, landing on the
    // error code with id still set. Lookups run in a fixed order, lb_index first and tv_wm_name
    // last, so when several views are missing only the first is named.
    missingId: {
      id = R.id.lb_index;
      LabelView lbIndex = ViewBindings.findChildViewById(rootView, id);
      if (lbIndex == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_tip;
      TextView tvPayStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_wm_name;
      TextView tvWmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWmName == null) {
        break missingId;
      }

      return new AdapterNewLeasePayBindBinding((ShapeFrameLayout) rootView, lbIndex, llContainer,
          tvCreateTime, tvLeaseName, tvOrderNo, tvPayStatus, tvPayStatusTip, tvTotalMoney,
          tvWmName);
    }
    // For example, if only tv_order_no is absent, id equals R.id.tv_order_no here and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
