/*
 * Binds the activity_bind_devices layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds the six required children by id and passes them, with the root, to
 * the private constructor. If any child is missing, binding stops with a NullPointerException
 * naming that id, so a binding that is returned has every field set. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * The private constructor means instances only come from bind, directly or through inflate.
 */
public final class ActivityBindDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoText;

  @NonNull
  public final LinearLayout llCurrContainer;

  @NonNull
  public final ShapeTextView sflBind;

  @NonNull
  public final TextView tvCurrDevice;

  @NonNull
  public final TextView tvLeaseNo;

  @NonNull
  public final TextView tvWmName;

  private ActivityBindDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoText, @NonNull LinearLayout llCurrContainer,
      @NonNull ShapeTextView sflBind, @NonNull TextView tvCurrDevice, @NonNull TextView tvLeaseNo,
      @NonNull TextView tvWmName) {
    this.rootView = rootView;
    this.autoText = autoText;
    this.llCurrContainer = llCurrContainer;
    this.sflBind = sflBind;
    this.tvCurrDevice = tvCurrDevice;
    this.tvLeaseNo = tvLeaseNo;
    this.tvWmName = tvWmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached, and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so bind
    // always gets the layout root and not the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_bind_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDevicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several ids are absent only the first one is
    // reported.
    missingId: {
      id = R.id.auto_text;
      AppCompatAutoCompleteTextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.ll_curr_container;
      LinearLayout llCurrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrContainer == null) {
        break missingId;
      }

      id = R.id.sfl_bind;
      ShapeTextView sflBind = ViewBindings.findChildViewById(rootView, id);
      if (sflBind == null) {
        break missingId;
      }

      id = R.id.tv_curr_device;
      TextView tvCurrDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrDevice == null) {
        break missingId;
      }

      id = R.id.tv_lease_no;
      TextView tvLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseNo == null) {
        break missingId;
      }

      id = R.id.tv_wm_name;
      TextView tvWmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWmName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityBindDevicesBinding((LinearLayout) rootView, autoText, llCurrContainer,
          sflBind, tvCurrDevice, tvLeaseNo, tvWmName);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, such
    // as com.ellazo.zd:id/tv_wm_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
