/*
 * Binds the dialog_input_yun layout, a LinearLayoutCompat root holding two RegexEditText children.
 * bind finds etDay and then etWeek by id, and if either is absent throws with that id's resource
 * name. Otherwise it wraps the root and both fields in a new instance.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;

public final class DialogInputYunBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RegexEditText etDay;

  @NonNull
  public final RegexEditText etWeek;

  /**
   * Holds the root LinearLayoutCompat itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat tvInputMessage;

  private DialogInputYunBinding(@NonNull LinearLayoutCompat rootView, @NonNull RegexEditText etDay,
      @NonNull RegexEditText etWeek, @NonNull LinearLayoutCompat tvInputMessage) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etWeek = etWeek;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputYunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_yun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputYunBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path reports the first missing id; et_day is
    // checked before et_week.
    int id;
    missingId: {
      id = R.id.et_day;
      RegexEditText etDay = ViewBindings.findChildViewById(rootView, R.id.et_day);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_week;
      RegexEditText etWeek = ViewBindings.findChildViewById(rootView, R.id.et_week);
      if (etWeek == null) {
        break missingId;
      }

      // The root is cast only after both lookups have succeeded; a root that is not a
      // LinearLayoutCompat then throws ClassCastException.
      LinearLayoutCompat tvInputMessage = (LinearLayoutCompat) rootView;

      return new DialogInputYunBinding((LinearLayoutCompat) rootView, etDay, etWeek,
          tvInputMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
