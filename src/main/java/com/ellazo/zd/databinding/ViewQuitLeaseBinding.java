/*
 * Wraps the view_quit_lease layout so callers get typed references to its eight child views
 * instead of looking each up by ID. Both inflate overloads end in bind, which searches below the
 * root for every child, casts the root to LinearLayout and builds the holder. A missing child
 * stops binding with a NullPointerException that names its ID. All fields are final and set once
 * by the private constructor, so a binding always points at one view tree.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewQuitLeaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  @NonNull
  public final DrawableText tvDetail;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvPayType;

  @NonNull
  public final TextView tvQuitType;

  @NonNull
  public final TextView tvTotal;

  private ViewQuitLeaseBinding(@NonNull LinearLayout rootView, @NonNull DrawableText dtRule,
      @NonNull DrawableText tvDetail, @NonNull TextView tvPayDesc, @NonNull TextView tvPayDetail,
      @NonNull AppCompatTextView tvPayStatus, @NonNull ShapeTextView tvPayType,
      @NonNull TextView tvQuitType, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dtRule = dtRule;
    this.tvDetail = tvDetail;
    this.tvPayDesc = tvPayDesc;
    this.tvPayDetail = tvPayDetail;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvQuitType = tvQuitType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuitLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies matching layout params and the
    // addView below does the attaching. The parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_quit_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuitLeaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if dt_rule and tv_detail exist but tv_pay_desc does not, the
    // message reports tv_pay_desc and the later IDs are never checked.
    missingId: {
      id = R.id.dt_rule;
      DrawableText dtRule = ViewBindings.findChildViewById(rootView, id);
      if (dtRule == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      DrawableText tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      AppCompatTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      ShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_quit_type;
      TextView tvQuitType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ViewQuitLeaseBinding((LinearLayout) rootView, dtRule, tvDetail, tvPayDesc,
          tvPayDetail, tvPayStatus, tvPayType, tvQuitType, tvTotal);
    }
    // Reached only through a break, and getResourceName turns the numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
