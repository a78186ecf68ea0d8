/*
 * Wraps the adapter_lease_quit_detail layout so callers reach its sixteen id-bearing child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves every child by id in a fixed order and calls the
 * private constructor only after all are found, so an instance exists only when every child was
 * present. A missing child ends bind with a NullPointerException naming that child's id. An
 * instance holds nothing but references into the inflated tree and does no work after
 * construction.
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

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterLeaseQuitDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot hands back this same instance that
   * bind received.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFinishTime;

  @NonNull
  public final LinearLayoutCompat llRentInfo;

  @NonNull
  public final ShapeLinearLayout sllZulin;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvLeaseId;

  @NonNull
  public final DrawableText tvName;

  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundPre;

  @NonNull
  public final ShapeTextView tvRentStatus;

  @NonNull
  public final TextView tvRestDay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked every
   * argument for null before calling it.
   */
  private AdapterLeaseQuitDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayoutCompat llFinishTime, @NonNull LinearLayoutCompat llRentInfo,
      @NonNull ShapeLinearLayout sllZulin, @NonNull TextView tvCreateTime, @NonNull TextView tvDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvFinishTime, @NonNull TextView tvLeaseId,
      @NonNull DrawableText tvName, @NonNull ShapeTextView tvOrderStatus, @NonNull TextView tvRefund,
      @NonNull TextView tvRefundPre, @NonNull ShapeTextView tvRentStatus,
      @NonNull TextView tvRestDay, @NonNull TextView tvStartTime, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.llFinishTime = llFinishTime;
    this.llRentInfo = llRentInfo;
    this.sllZulin = sllZulin;
    this.tvCreateTime = tvCreateTime;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvFinishTime = tvFinishTime;
    this.tvLeaseId = tvLeaseId;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRefund = tvRefund;
    this.tvRefundPre = tvRefundPre;
    this.tvRentStatus = tvRentStatus;
    this.tvRestDay = tvRestDay;
    this.tvStartTime = tvStartTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container until
    // the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is still used
    // to build the root's layout params, and LayoutInflater then returns the new root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.adapter_lease_quit_detail, parent, false);
    // Attaching needs a non-null parent; addView appends the new root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any other root, so inflating a layout that
    // lacks one of the ids still throws here.
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseQuitDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // Each step sets id before its lookup so that a break leaves the failing id behind. The checks
    // run in field order, so with both tv_day and tv_refund absent the message names tv_day, not
    // tv_refund.
    missingId: {
      id = R.id.ll_finish_time;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only failure each step checks for.
      LinearLayoutCompat llFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (llFinishTime == null) {
        break missingId;
      }

      id = R.id.ll_rent_info;
      LinearLayoutCompat llRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRentInfo == null) {
        break missingId;
      }

      id = R.id.sll_zulin;
      ShapeLinearLayout sllZulin = ViewBindings.findChildViewById(rootView, id);
      if (sllZulin == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_lease_id;
      TextView tvLeaseId = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DrawableText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_pre;
      TextView tvRefundPre = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPre == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      ShapeTextView tvRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The cast assumes the layout's root is a
      // ShapeLinearLayout and throws ClassCastException for any other root.
      return new AdapterLeaseQuitDetailBinding((ShapeLinearLayout) rootView, llFinishTime,
          llRentInfo, sllZulin, tvCreateTime, tvDay, tvEndTime, tvFinishTime, tvLeaseId, tvName,
          tvOrderStatus, tvRefund, tvRefundPre, tvRentStatus, tvRestDay, tvStartTime, tvTotalMoney);
    }
    // getResourceName turns the integer id into its full resource name, so a missing tv_day gives
    // a message ending in ":id/tv_day" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind is called, before any caller touches a field that would
    // otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
