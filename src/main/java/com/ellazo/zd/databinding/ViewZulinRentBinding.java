/*
 * Inflates or wraps the view_zulin_rent layout and holds six AppCompatTextView references found by
 * id under a LinearLayout root. The views come in pairs, each followed by its Tip variant, and
 * bind looks them up pair by pair. The inflate overloads and bind are the only ways to build an
 * instance. bind either returns a binding with all six fields set or throws NullPointerException
 * naming the first absent id.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

/**
 * A view binding class for the layout view_zulin_rent.xml.
 */
@SuppressWarnings("all")
public final class ViewZulinRentBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. A root that is not a LinearLayout fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNewContact;

  @NonNull
  public final AppCompatTextView tvNewContactTip;

  @NonNull
  public final AppCompatTextView tvNewDevice;

  @NonNull
  public final AppCompatTextView tvNewDeviceTip;

  @NonNull
  public final AppCompatTextView tvNewZulin;

  @NonNull
  public final AppCompatTextView tvNewZulinTip;

  private ViewZulinRentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNewContact, @NonNull AppCompatTextView tvNewContactTip,
      @NonNull AppCompatTextView tvNewDevice, @NonNull AppCompatTextView tvNewDeviceTip,
      @NonNull AppCompatTextView tvNewZulin, @NonNull AppCompatTextView tvNewZulinTip) {
    this.rootView = rootView;
    this.tvNewContact = tvNewContact;
    this.tvNewContactTip = tvNewContactTip;
    this.tvNewDevice = tvNewDevice;
    this.tvNewDeviceTip = tvNewDeviceTip;
    this.tvNewZulin = tvNewZulin;
    this.tvNewZulinTip = tvNewZulinTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZulinRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZulinRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached by the inflater itself. It is added with addView
    // afterward, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_zulin_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZulinRentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The checks run in this order: tv_new_contact, tv_new_contact_tip, tv_new_device,
    // tv_new_device_tip, tv_new_zulin, tv_new_zulin_tip. For example, if both tv_new_device and
    // tv_new_zulin were absent, the exception would name only tv_new_device.
    missingId: {
      id = R.id.tv_new_contact;
      AppCompatTextView tvNewContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContact == null) {
        break missingId;
      }

      id = R.id.tv_new_contact_tip;
      AppCompatTextView tvNewContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContactTip == null) {
        break missingId;
      }

      id = R.id.tv_new_device;
      AppCompatTextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tv_new_device_tip;
      AppCompatTextView tvNewDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_new_zulin;
      AppCompatTextView tvNewZulin = ViewBindings.findChildViewById(rootView, id);
      if (tvNewZulin == null) {
        break missingId;
      }

      id = R.id.tv_new_zulin_tip;
      AppCompatTextView tvNewZulinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewZulinTip == null) {
        break missingId;
      }

      return new ViewZulinRentBinding((LinearLayout) rootView, tvNewContact, tvNewContactTip,
          tvNewDevice, tvNewDeviceTip, tvNewZulin, tvNewZulinTip);
    }
    // Uses the last id assigned before the break, which is the one that failed, and turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
