/*
 * Holds typed references to the views of the adapter_lease_wait_bound layout, whose root is a
 * ShapeLinearLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing view to bind. Both paths end in bind, which looks up each required child by ID
 * and hands them all to the private constructor. The object holds nothing but these final view
 * references.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterLeaseWaitBoundBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the view it receives to ShapeLinearLayout, so a layout whose
   * root is any other type fails with a ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llBindAction;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final ShapeTextView stvBound;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLeaseName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayRecord;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPaySymbol;

  @NonNull
  public final TextView tvPayTotal;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, after every lookup has returned a view, so every field is non-null
   * once construction finishes.
   */
  private AdapterLeaseWaitBoundBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar,
      @NonNull LinearLayoutCompat llBindAction, @NonNull LinearLayoutCompat llPay,
      @NonNull ShapeTextView stvBound, @NonNull TextView tvCreateTime,
      @NonNull TextView tvLeaseName, @NonNull TextView tvName, @NonNull TextView tvPayRecord,
      @NonNull TextView tvPayState, @NonNull TextView tvPaySymbol, @NonNull TextView tvPayTotal,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.llBindAction = llBindAction;
    this.llPay = llPay;
    this.stvBound = stvBound;
    this.tvCreateTime = tvCreateTime;
    this.tvLeaseName = tvLeaseName;
    this.tvName = tvName;
    this.tvPayRecord = tvPayRecord;
    this.tvPayState = tvPayState;
    this.tvPaySymbol = tvPaySymbol;
    this.tvPayTotal = tvPayTotal;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseWaitBoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_* attributes on the layout's root, so
    // the caller must set layout params before adding the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseWaitBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. A
    // true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.adapter_lease_wait_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseWaitBoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null, the break
    // skips the return and leaves id naming that view.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches the descendants of rootView, so these views need not be direct
      // children.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bind_action;
      LinearLayoutCompat llBindAction = ViewBindings.findChildViewById(rootView, id);
      if (llBindAction == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayoutCompat llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.stv_bound;
      ShapeTextView stvBound = ViewBindings.findChildViewById(rootView, id);
      if (stvBound == null) {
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

      id = R.id.tv_pay_record;
      TextView tvPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRecord == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_symbol;
      TextView tvPaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_pay_total;
      TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded.
      return new AdapterLeaseWaitBoundBinding((ShapeLinearLayout) rootView, ivArrow, ivAvatar,
          llBindAction, llPay, stvBound, tvCreateTime, tvLeaseName, tvName, tvPayRecord, tvPayState,
          tvPaySymbol, tvPayTotal, tvStatus);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form. For example, if
    // tv_pay_state is absent, the first nine lookups pass, id holds R.id.tv_pay_state, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not as a null return, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
