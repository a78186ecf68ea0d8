/*
 * Binds the nine child views of the view_out_date layout under a LinearLayout root. These are text
 * views, two ShapeTextViews, a DrawableText and a RelativeLayout container. The inflate overloads
 * create the tree and pass its root to bind. bind resolves every child by id in declaration order
 * and throws, naming the first id it cannot find. The binding itself only stores references, so
 * showing values and reacting to taps are left to the code that holds it.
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

public final class ViewOutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  /**
   * Typed as a RelativeLayout because that is what the layout declares under this id; if the
   * layout changes the element's type, the lookup in bind still succeeds but the field assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDealAction;

  @NonNull
  public final ShapeTextView stvQuit;

  @NonNull
  public final ShapeTextView stvRent;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvPayType;

  @NonNull
  public final TextView tvRentDay;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvYuE;

  private ViewOutDateBinding(@NonNull LinearLayout rootView, @NonNull DrawableText dtRule,
      @NonNull RelativeLayout llDealAction, @NonNull ShapeTextView stvQuit,
      @NonNull ShapeTextView stvRent, @NonNull AppCompatTextView tvPayStatus,
      @NonNull ShapeTextView tvPayType, @NonNull TextView tvRentDay, @NonNull TextView tvYajin,
      @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.dtRule = dtRule;
    this.llDealAction = llDealAction;
    this.stvQuit = stvQuit;
    this.stvRent = stvRent;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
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
  public static ViewOutDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the XML root's layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while leaving the
    // attach step to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_out_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup first stores its id, so a break out of this block tells the error code exactly
    // which view was absent.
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

      id = R.id.tv_pay_type;
      ShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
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

      // Reached only when none of the nine lookups returned null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewOutDateBinding((LinearLayout) rootView, dtRule, llDealAction, stvQuit,
          stvRent, tvPayStatus, tvPayType, tvRentDay, tvYajin, tvYuE);
    }
    // For example, a tree lacking tv_rent_day passes six checks, breaks on the seventh, and the
    // exception message names tv_rent_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
