/*
 * Binds the activity_lease_quit_apply layout: a LinearLayout root with a ConstraintLayout, a
 * WrapRecyclerView, a StatusLayout, a ShapeTextView and six TextViews. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves all ten children by id in a fixed order,
 * and only when every lookup succeeds does it call the private constructor. Callers get one object
 * whose final fields reach each child and whose getRoot returns the view to display. No view is
 * looked up again after bind returns.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityLeaseQuitApplyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final WrapRecyclerView rvQuit;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ShapeTextView stvSubmit;

  @NonNull
  public final TextView tvMingxiTip;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalTip;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvZujin;

  /**
   * Private so that instances come only from bind, which guarantees all ten arguments are non-null
   * views.
   */
  private ActivityLeaseQuitApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull WrapRecyclerView rvQuit,
      @NonNull StatusLayout statusLayout, @NonNull ShapeTextView stvSubmit,
      @NonNull TextView tvMingxiTip, @NonNull TextView tvMoneyTip, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalTip, @NonNull TextView tvYajin, @NonNull TextView tvZujin) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.rvQuit = rvQuit;
    this.statusLayout = statusLayout;
    this.stvSubmit = stvSubmit;
    this.tvMingxiTip = tvMingxiTip;
    this.tvMoneyTip = tvMoneyTip;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalTip = tvTotalTip;
    this.tvYajin = tvYajin;
    this.tvZujin = tvZujin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaseQuitApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaseQuitApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only lends layout params, and a true
    // attachToParent with null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lease_quit_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaseQuitApplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the id that was looked up last.
    int id;
    // Ten lookups run top to bottom and exit at the first null; for example, with tv_money_tip and
    // tv_zujin both missing, the first five succeed, tv_money_tip fails, and only it is named.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.rv_quit;
      WrapRecyclerView rvQuit = ViewBindings.findChildViewById(rootView, id);
      if (rvQuit == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      ShapeTextView stvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_mingxi_tip;
      TextView tvMingxiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMingxiTip == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_tip;
      TextView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTip == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      id = R.id.tv_zujin;
      TextView tvZujin = ViewBindings.findChildViewById(rootView, id);
      if (tvZujin == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ActivityLeaseQuitApplyBinding((LinearLayout) rootView, clBottom, rvQuit,
          statusLayout, stvSubmit, tvMingxiTip, tvMoneyTip, tvTotalMoney, tvTotalTip, tvYajin,
          tvZujin);
    }
    // The message carries the full package:type/entry resource name of the failed id, for example
    // ending in "id/tv_mingxi_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
