/*
 * Binds the cancel-lease layout, whose root is a FrameLayout, to typed references for six child
 * views: a reason input, a tip container, a submit button, a status layout and two text views.
 * Callers either inflate the layout with one of the inflate overloads or hand an existing root to
 * bind. Both paths end in bind, which looks up each child by id and builds the binding only when
 * every one is found. The binding keeps nothing but these final references, set once in the
 * private constructor.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ViewCancelLeaseBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to FrameLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClearEditText etReason;

  @NonNull
  public final LinearLayoutCompat llChangeTipContainer;

  @NonNull
  public final ShapeTextView sflSubmit;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvStatus;

  private ViewCancelLeaseBinding(@NonNull FrameLayout rootView, @NonNull ClearEditText etReason,
      @NonNull LinearLayoutCompat llChangeTipContainer, @NonNull ShapeTextView sflSubmit,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvOrderMoney, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.llChangeTipContainer = llChangeTipContainer;
    this.sflSubmit = sflSubmit;
    this.statusLayout = statusLayout;
    this.tvOrderMoney = tvOrderMoney;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent can still supply layout params; the view is added only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cancel_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelLeaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are absent the error names
      // the first in the sequence: if both et_reason and tv_status are missing, only et_reason is
      // reported.
      id = R.id.et_reason;
      ClearEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ll_change_tip_container;
      LinearLayoutCompat llChangeTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeTipContainer == null) {
        break missingId;
      }

      id = R.id.sfl_submit;
      ShapeTextView sflSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sflSubmit == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ViewCancelLeaseBinding((FrameLayout) rootView, etReason, llChangeTipContainer,
          sflSubmit, statusLayout, tvOrderMoney, tvStatus);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
