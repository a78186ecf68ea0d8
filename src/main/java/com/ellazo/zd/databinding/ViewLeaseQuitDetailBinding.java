/*
 * Binds the views of the view_lease_quit_detail layout, which are one RecyclerView and eight
 * TextViews beneath a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * resolves each child by id in declaration order and constructs the binding only once all nine are
 * found. Nothing here sets text or configures the list; callers do that through the public fields
 * after obtaining a binding.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class ViewLeaseQuitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets neither an adapter nor a layout manager on the list, so whoever uses the
   * binding must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvKouFei;

  @NonNull
  public final TextView tvPackYuE;

  @NonNull
  public final TextView tvQuitRecord;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYajin;

  private ViewLeaseQuitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDesc, @NonNull TextView tvDesc, @NonNull TextView tvFinishTime,
      @NonNull TextView tvKouFei, @NonNull TextView tvPackYuE, @NonNull TextView tvQuitRecord,
      @NonNull TextView tvRefund, @NonNull TextView tvTotal, @NonNull TextView tvYajin) {
    this.rootView = rootView;
    this.rvDesc = rvDesc;
    this.tvDesc = tvDesc;
    this.tvFinishTime = tvFinishTime;
    this.tvKouFei = tvKouFei;
    this.tvPackYuE = tvPackYuE;
    this.tvQuitRecord = tvQuitRecord;
    this.tvRefund = tvRefund;
    this.tvTotal = tvTotal;
    this.tvYajin = tvYajin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the XML root's layout parameters are not
    // applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lease_quit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaseQuitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup so that a break leaves the failing id behind; the
    // order matches the field order, and the first absent view ends the search.
    missingId: {
      id = R.id.rv_desc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_kou_fei;
      TextView tvKouFei = ViewBindings.findChildViewById(rootView, id);
      if (tvKouFei == null) {
        break missingId;
      }

      id = R.id.tv_pack_yu_e;
      TextView tvPackYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvPackYuE == null) {
        break missingId;
      }

      id = R.id.tv_quit_record;
      TextView tvQuitRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitRecord == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewLeaseQuitDetailBinding((LinearLayout) rootView, rvDesc, tvDesc, tvFinishTime,
          tvKouFei, tvPackYuE, tvQuitRecord, tvRefund, tvTotal, tvYajin);
    }
    // Turns the recorded id into its resource name, so a tree missing tv_refund, for example,
    // yields a message naming tv_refund rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
