/*
 * Binds the activity_record_chart2 layout to two required children, an NRecordView and a text
 * view. inflate builds the views and calls bind, and bind returns a binding only once both
 * children are found under a LinearLayout root. If either is missing, bind throws a
 * NullPointerException naming the id instead.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.NRecordView;

public final class ActivityRecordChart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NRecordView newRecordView;

  @NonNull
  public final TextView tvLineDrop;

  private ActivityRecordChart2Binding(@NonNull LinearLayout rootView,
      @NonNull NRecordView newRecordView, @NonNull TextView tvLineDrop) {
    this.rootView = rootView;
    this.newRecordView = newRecordView;
    this.tvLineDrop = tvLineDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordChart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the code adds it itself, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_chart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordChart2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The chart view is checked before the text view, so if both are absent the chart's id is
      // the one reported.
      id = R.id.new_record_view;
      NRecordView newRecordView = ViewBindings.findChildViewById(rootView, id);
      if (newRecordView == null) {
        break missingId;
      }

      id = R.id.tv_line_drop;
      TextView tvLineDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDrop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRecordChart2Binding((LinearLayout) rootView, newRecordView, tvLineDrop);
    }
    // The name has the form package:id/entry, for example com.ellazo.zd:id/tv_line_drop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
