/*
 * Binds the adapter_lease_inside layout, a ShapeFrameLayout root with eight text views, to typed
 * final fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves the children one at a time in a fixed order. The first missing view ends the search,
 * and its resource name goes into a NullPointerException. A binding is only built when all eight
 * views are found.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterLeaseInsideBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLeaseName;

  @NonNull
  public final TextView tvLeaseNo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * Unlike the other fields this one is typed ShapeTextView, so the view with ID tv_rent_status
   * must be that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvRentStatus;

  @NonNull
  public final TextView tvStartTime;

  private AdapterLeaseInsideBinding(@NonNull ShapeFrameLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvLeaseName, @NonNull TextView tvLeaseNo,
      @NonNull TextView tvMoney, @NonNull TextView tvPayStatus, @NonNull ShapeTextView tvRentStatus,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvLeaseName = tvLeaseName;
    this.tvLeaseNo = tvLeaseNo;
    this.tvMoney = tvMoney;
    this.tvPayStatus = tvPayStatus;
    this.tvRentStatus = tvRentStatus;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The manual
    // addView afterwards keeps root as the inflated layout rather than the parent, which is what
    // bind needs; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lease_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseInsideBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed sequence and each overwrites id first, so on a break id is the
    // first ID not found. For example, if tv_day through tv_pay_status exist but tv_rent_status
    // does not, the lookup for tv_start_time never runs and the message names tv_rent_status.
    missingId: {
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

      id = R.id.tv_lease_name;
      TextView tvLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseName == null) {
        break missingId;
      }

      id = R.id.tv_lease_no;
      TextView tvLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseNo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      ShapeTextView tvRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the root given to
      // bind to be a ShapeFrameLayout.
      return new AdapterLeaseInsideBinding((ShapeFrameLayout) rootView, tvDay, tvEndTime,
          tvLeaseName, tvLeaseNo, tvMoney, tvPayStatus, tvRentStatus, tvStartTime);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
