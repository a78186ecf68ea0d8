/*
 * Gives typed access to nine ViewStub placeholders in the view_lease_detail_status layout under a
 * LinearLayoutCompat root. The inflate overloads create the tree from that layout and hand its
 * root to bind. bind finds every stub by id in declaration order and builds the binding only after
 * all nine are found. Nothing here expands a stub, so which placeholders become visible content is
 * left to the caller. bind needs all nine still present as stubs in the tree when it runs.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class ViewLeaseDetailStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every stub field here, this holds the ViewStub itself; once a stub is inflated the
   * framework swaps it out of the hierarchy, so the field then points to a detached stub, and the
   * expanded content has to be taken from the View that inflate returns. A stub can be inflated
   * only once.
   */
  @NonNull
  public final ViewStub viewAlreadyRent;

  @NonNull
  public final ViewStub viewCancelLease;

  @NonNull
  public final ViewStub viewCancelWaitConfirm;

  @NonNull
  public final ViewStub viewOutDate;

  @NonNull
  public final ViewStub viewQuitLease;

  @NonNull
  public final ViewStub viewRentWaitConfirm;

  @NonNull
  public final ViewStub viewRentWaitPay;

  @NonNull
  public final ViewStub viewWaitBind;

  @NonNull
  public final ViewStub viewWaitPay;

  private ViewLeaseDetailStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStub viewAlreadyRent, @NonNull ViewStub viewCancelLease,
      @NonNull ViewStub viewCancelWaitConfirm, @NonNull ViewStub viewOutDate,
      @NonNull ViewStub viewQuitLease, @NonNull ViewStub viewRentWaitConfirm,
      @NonNull ViewStub viewRentWaitPay, @NonNull ViewStub viewWaitBind,
      @NonNull ViewStub viewWaitPay) {
    this.rootView = rootView;
    this.viewAlreadyRent = viewAlreadyRent;
    this.viewCancelLease = viewCancelLease;
    this.viewCancelWaitConfirm = viewCancelWaitConfirm;
    this.viewOutDate = viewOutDate;
    this.viewQuitLease = viewQuitLease;
    this.viewRentWaitConfirm = viewRentWaitConfirm;
    this.viewRentWaitPay = viewRentWaitPay;
    this.viewWaitBind = viewWaitBind;
    this.viewWaitPay = viewWaitPay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaseDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout parameters from the XML are not applied,
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaseDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_lease_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaseDetailStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The nine lookups stop at the first null, so a call reports only one missing stub even when
    // several are absent.
    missingId: {
      id = R.id.view_already_rent;
      ViewStub viewAlreadyRent = ViewBindings.findChildViewById(rootView, id);
      if (viewAlreadyRent == null) {
        break missingId;
      }

      id = R.id.view_cancel_lease;
      ViewStub viewCancelLease = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelLease == null) {
        break missingId;
      }

      id = R.id.view_cancel_wait_confirm;
      ViewStub viewCancelWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelWaitConfirm == null) {
        break missingId;
      }

      id = R.id.view_out_date;
      ViewStub viewOutDate = ViewBindings.findChildViewById(rootView, id);
      if (viewOutDate == null) {
        break missingId;
      }

      id = R.id.view_quit_lease;
      ViewStub viewQuitLease = ViewBindings.findChildViewById(rootView, id);
      if (viewQuitLease == null) {
        break missingId;
      }

      id = R.id.view_rent_wait_confirm;
      ViewStub viewRentWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewRentWaitConfirm == null) {
        break missingId;
      }

      id = R.id.view_rent_wait_pay;
      ViewStub viewRentWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (viewRentWaitPay == null) {
        break missingId;
      }

      id = R.id.view_wait_bind;
      ViewStub viewWaitBind = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitBind == null) {
        break missingId;
      }

      id = R.id.view_wait_pay;
      ViewStub viewWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitPay == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded and throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ViewLeaseDetailStatusBinding((LinearLayoutCompat) rootView, viewAlreadyRent,
          viewCancelLease, viewCancelWaitConfirm, viewOutDate, viewQuitLease, viewRentWaitConfirm,
          viewRentWaitPay, viewWaitBind, viewWaitPay);
    }
    // id keeps the value assigned just before the failing check; for instance, if view_wait_bind
    // is absent, the first seven lookups succeed, the eighth breaks out, and the message names
    // view_wait_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
