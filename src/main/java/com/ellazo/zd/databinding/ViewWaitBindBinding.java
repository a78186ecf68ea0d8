/*
 * Inflates or wraps the view_wait_bind layout and holds typed references to eight of its
 * descendant views, found by id, under a LinearLayout root. Callers either inflate a new tree
 * through one of the two inflate overloads or pass an already inflated tree to bind. Both routes
 * end in bind, which is the only caller of the private constructor. Each view is looked up once
 * and stored in a final field, so a built binding never holds a null view.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * A view binding class for the layout view_wait_bind.xml.
 */
@SuppressWarnings("all")
public final class ViewWaitBindBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the view it is given to LinearLayout, so a root of
   * any other type fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  @NonNull
  public final RelativeLayout llDealAction;

  @NonNull
  public final ShapeTextView stvChange;

  @NonNull
  public final TextView tvDayTip;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final TextView tvRentDay;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvYuE;

  private ViewWaitBindBinding(@NonNull LinearLayout rootView, @NonNull DrawableText dtRule,
      @NonNull RelativeLayout llDealAction, @NonNull ShapeTextView stvChange,
      @NonNull TextView tvDayTip, @NonNull AppCompatTextView tvPayStatus,
      @NonNull TextView tvRentDay, @NonNull TextView tvYajin, @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.dtRule = dtRule;
    this.llDealAction = llDealAction;
    this.stvChange = stvChange;
    this.tvDayTip = tvDayTip;
    this.tvPayStatus = tvPayStatus;
    this.tvRentDay = tvRentDay;
    this.tvYajin = tvYajin;
    this.tvYuE = tvYuE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML are not resolved against
    // any container, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies the
    // root's layout parameters. The root is added with addView afterward, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_wait_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Views are checked in order from dt_rule to tv_yu_e, and the first null stops the rest. If
    // several views are absent, only the first missing one is reported.
    missingId: {
      id = R.id.dt_rule;
      DrawableText dtRule = ViewBindings.findChildViewById(rootView, id);
      if (dtRule == null) {
        break missingId;
      }

      id = R.id.ll_deal_action;
      RelativeLayout llDealAction = ViewBindings.findChildViewById(rootView, id);
      if (llDealAction == null) {
        break missingId;
      }

      id = R.id.stv_change;
      ShapeTextView stvChange = ViewBindings.findChildViewById(rootView, id);
      if (stvChange == null) {
        break missingId;
      }

      id = R.id.tv_day_tip;
      TextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      AppCompatTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_rent_day;
      TextView tvRentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDay == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      id = R.id.tv_yu_e;
      TextView tvYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvYuE == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ViewWaitBindBinding((LinearLayout) rootView, dtRule, llDealAction, stvChange,
          tvDayTip, tvPayStatus, tvRentDay, tvYajin, tvYuE);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into its full resource
    // name, so the exception message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
