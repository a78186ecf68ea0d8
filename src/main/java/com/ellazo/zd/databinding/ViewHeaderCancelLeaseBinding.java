/*
 * Binds the cancel-lease header layout, rooted in a LinearLayout, to three child views: a rule
 * text with drawable, a pay-status text and a pay-type label. Inflating and binding both end in
 * bind, which resolves every child by id and throws if any is absent. The fields are final and
 * assigned once by the private constructor.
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

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewHeaderCancelLeaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvPayType;

  private ViewHeaderCancelLeaseBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableText dtRule, @NonNull AppCompatTextView tvPayStatus,
      @NonNull ShapeTextView tvPayType) {
    this.rootView = rootView;
    this.dtRule = dtRule;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderCancelLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderCancelLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply; the view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_header_cancel_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderCancelLeaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this order, so if both dt_rule and tv_pay_type are missing, the
      // exception names only dt_rule.
      id = R.id.dt_rule;
      DrawableText dtRule = ViewBindings.findChildViewById(rootView, id);
      if (dtRule == null) {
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

      // Reached only after all three lookups succeeded.
      return new ViewHeaderCancelLeaseBinding((LinearLayout) rootView, dtRule, tvPayStatus,
          tvPayType);
    }
    // Converts the id held in id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
