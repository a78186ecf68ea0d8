/*
 * Binds the adapter_lease_record layout and exposes its fourteen id-bearing children as typed
 * final fields on a ShapeLinearLayout root. Callers either inflate the layout or pass an existing
 * root to bind. bind resolves every id in field order and calls the private constructor only after
 * all are found, so no field of a returned binding is null. The first missing id aborts with a
 * NullPointerException whose message carries that id's resource name.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterLeaseRecordBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; getRoot returns exactly the view bind was given.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoneyTag;

  @NonNull
  public final LinearLayoutCompat llFinishTime;

  @NonNull
  public final ShapeLinearLayout sfllInfoContainer;

  @NonNull
  public final ShapeLinearLayout sllZulin;

  @NonNull
  public final ShapeTextView stvCancel;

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
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have returned non-null
   * views.
   */
  private AdapterLeaseRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivMoneyTag, @NonNull LinearLayoutCompat llFinishTime,
      @NonNull ShapeLinearLayout sfllInfoContainer, @NonNull ShapeLinearLayout sllZulin,
      @NonNull ShapeTextView stvCancel, @NonNull TextView tvCreateTime, @NonNull TextView tvDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvFinishTime, @NonNull TextView tvLeaseId,
      @NonNull DrawableText tvName, @NonNull TextView tvPayStatus, @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivMoneyTag = ivMoneyTag;
    this.llFinishTime = llFinishTime;
    this.sfllInfoContainer = sfllInfoContainer;
    this.sllZulin = sllZulin;
    this.stvCancel = stvCancel;
    this.tvCreateTime = tvCreateTime;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvFinishTime = tvFinishTime;
    this.tvLeaseId = tvLeaseId;
    this.tvName = tvName;
    this.tvPayStatus = tvPayStatus;
    this.tvStartTime = tvStartTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left unresolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; the parent, when given, still
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.adapter_lease_record, parent, false);
    // A true flag needs a non-null parent, to which the root is then appended as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // id is updated before each lookup, so a break leaves the failing one in it. Because ids are
    // checked in field order, a layout missing both sfll_info_container and stv_cancel reports
    // only sfll_info_container.
    missingId: {
      id = R.id.iv_money_tag;
      // A null from findChildViewById means no view under rootView has this id; that is the only
      // failure checked at each step.
      AppCompatImageView ivMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyTag == null) {
        break missingId;
      }

      id = R.id.ll_finish_time;
      LinearLayoutCompat llFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (llFinishTime == null) {
        break missingId;
      }

      id = R.id.sfll_info_container;
      ShapeLinearLayout sfllInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sfllInfoContainer == null) {
        break missingId;
      }

      id = R.id.sll_zulin;
      ShapeLinearLayout sllZulin = ViewBindings.findChildViewById(rootView, id);
      if (sllZulin == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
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

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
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

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ShapeLinearLayout, otherwise it throws ClassCastException.
      return new AdapterLeaseRecordBinding((ShapeLinearLayout) rootView, ivMoneyTag, llFinishTime,
          sfllInfoContainer, sllZulin, stvCancel, tvCreateTime, tvDay, tvEndTime, tvFinishTime,
          tvLeaseId, tvName, tvPayStatus, tvStartTime, tvTotalMoney);
    }
    // getResourceName turns the numeric id into its readable name, for example one ending in
    // ":id/tv_pay_status" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that does not match the fields fails at bind time, not at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
