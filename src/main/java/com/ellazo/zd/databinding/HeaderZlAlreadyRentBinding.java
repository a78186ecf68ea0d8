/*
 * Wraps an inflated header layout and exposes eight of its child views: a RelativeLayout
 * container, three ShapeTextViews and four text views. inflate builds the header_zl_already_rent
 * layout without attaching it, adds it to the parent only on request, then calls bind. bind
 * resolves each child by id and throws if any is absent. The root must be a LinearLayout.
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

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class HeaderZlAlreadyRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only RelativeLayout field. If the view under ll_deal_action is another class, the
   * assignment in bind throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final RelativeLayout llDealAction;

  @NonNull
  public final ShapeTextView stvChange;

  @NonNull
  public final ShapeTextView stvQuit;

  @NonNull
  public final ShapeTextView stvRent;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final TextView tvRentDay;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvYuE;

  private HeaderZlAlreadyRentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDealAction, @NonNull ShapeTextView stvChange,
      @NonNull ShapeTextView stvQuit, @NonNull ShapeTextView stvRent,
      @NonNull AppCompatTextView tvPayStatus, @NonNull TextView tvRentDay, @NonNull TextView tvYajin,
      @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.llDealAction = llDealAction;
    this.stvChange = stvChange;
    this.stvQuit = stvQuit;
    this.stvRent = stvRent;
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
  public static HeaderZlAlreadyRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the header root's layout_ attributes are dropped and no attaching
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderZlAlreadyRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching here would make inflate return the
    // parent instead of the header root that bind needs.
    View root = inflater.inflate(R.layout.header_zl_already_rent, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderZlAlreadyRentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and its id is reported.
    int id;
    // The eight lookups stop at the first null. If only tv_yu_e is absent, seven lookups succeed,
    // and the message then names tv_yu_e.
    missingId: {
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

      id = R.id.stv_quit;
      ShapeTextView stvQuit = ViewBindings.findChildViewById(rootView, id);
      if (stvQuit == null) {
        break missingId;
      }

      id = R.id.stv_rent;
      ShapeTextView stvRent = ViewBindings.findChildViewById(rootView, id);
      if (stvRent == null) {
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

      // The cast to LinearLayout comes only after every child is found, so a wrong root class
      // shows as ClassCastException and not as the missing-id error.
      return new HeaderZlAlreadyRentBinding((LinearLayout) rootView, llDealAction, stvChange,
          stvQuit, stvRent, tvPayStatus, tvRentDay, tvYajin, tvYuE);
    }
    // The error names the id the failed lookup used, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
