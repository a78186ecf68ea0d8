/*
 * Wraps the footer_lease_detail layout, whose root is a ShapeLinearLayout, in one object that
 * holds its ten inner views as final public fields. The inflate methods create the tree and pass
 * its root to bind. bind finds each child by id in a fixed order, then either returns the filled
 * binding or throws with the first id it could not find. The fields are set once, in the private
 * constructor, so callers read views from the binding instead of calling findViewById themselves.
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

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FooterLeaseDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDeviceContainer;

  /**
   * Has the same ShapeLinearLayout type as the root, but it is a separate child, looked up by its
   * own id.
   */
  @NonNull
  public final ShapeLinearLayout sflPhone;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFooterDevice;

  @NonNull
  public final TextView tvLeaseNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRAddress;

  @NonNull
  public final TextView tvRHospital;

  @NonNull
  public final TextView tvRName;

  @NonNull
  public final TextView tvRemark;

  private FooterLeaseDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayoutCompat llDeviceContainer, @NonNull ShapeLinearLayout sflPhone,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFooterDevice, @NonNull TextView tvLeaseNo,
      @NonNull TextView tvPhone, @NonNull TextView tvRAddress, @NonNull TextView tvRHospital,
      @NonNull TextView tvRName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.llDeviceContainer = llDeviceContainer;
    this.sflPhone = sflPhone;
    this.tvCreateTime = tvCreateTime;
    this.tvFooterDevice = tvFooterDevice;
    this.tvLeaseNo = tvLeaseNo;
    this.tvPhone = tvPhone;
    this.tvRAddress = tvRAddress;
    this.tvRHospital = tvRHospital;
    this.tvRName = tvRName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLeaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a
    // container. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLeaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call, so bind always receives the layout's own
    // root rather than the parent. Attaching happens afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.footer_lease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLeaseDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if tv_phone is
    // absent, the first five views are found and id is left at R.id.tv_phone. The four later ids
    // are never searched, so the message names only that one.
    missingId: {
      id = R.id.ll_device_container;
      LinearLayoutCompat llDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceContainer == null) {
        break missingId;
      }

      id = R.id.sfl_phone;
      ShapeLinearLayout sflPhone = ViewBindings.findChildViewById(rootView, id);
      if (sflPhone == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_footer_device;
      TextView tvFooterDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDevice == null) {
        break missingId;
      }

      id = R.id.tv_lease_no;
      TextView tvLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_r_address;
      TextView tvRAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRAddress == null) {
        break missingId;
      }

      id = R.id.tv_r_hospital;
      TextView tvRHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvRHospital == null) {
        break missingId;
      }

      id = R.id.tv_r_name;
      TextView tvRName = ViewBindings.findChildViewById(rootView, id);
      if (tvRName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views. The cast assumes the layout root is a
      // ShapeLinearLayout; any other root type throws ClassCastException here.
      return new FooterLeaseDetailBinding((ShapeLinearLayout) rootView, llDeviceContainer,
          sflPhone, tvCreateTime, tvFooterDevice, tvLeaseNo, tvPhone, tvRAddress, tvRHospital,
          tvRName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
