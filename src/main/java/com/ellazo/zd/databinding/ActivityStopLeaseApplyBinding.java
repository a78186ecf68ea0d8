/*
 * Binds the activity_stop_lease_apply layout to a RegexEditText and a ShapeTextView. inflate
 * creates the views and calls bind. bind checks for both children under a LinearLayout root before
 * building the object, and otherwise throws a NullPointerException naming the missing id.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityStopLeaseApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegexEditText etReason;

  @NonNull
  public final ShapeTextView sflSubmit;

  private ActivityStopLeaseApplyBinding(@NonNull LinearLayout rootView,
      @NonNull RegexEditText etReason, @NonNull ShapeTextView sflSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.sflSubmit = sflSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopLeaseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopLeaseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself; the code attaches it afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_stop_lease_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopLeaseApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The edit text is checked before the button, so its id is reported if both are absent.
      id = R.id.et_reason;
      RegexEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.sfl_submit;
      ShapeTextView sflSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sflSubmit == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException for
      // anything other than a LinearLayout.
      return new ActivityStopLeaseApplyBinding((LinearLayout) rootView, etReason, sflSubmit);
    }
    // Gives a name such as com.ellazo.zd:id/sfl_submit instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
