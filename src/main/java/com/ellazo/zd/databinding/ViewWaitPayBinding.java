/*
 * Inflates or wraps the view_wait_pay layout and exposes six of its descendant views by id under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each view in a fixed
 * order. bind then either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find. As a result, every public field of a
 * built binding is non-null.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * A view binding class for the layout view_wait_pay.xml.
 */
@SuppressWarnings("all")
public final class ViewWaitPayBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvPayType;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvZujin;

  private ViewWaitPayBinding(@NonNull LinearLayout rootView, @NonNull DrawableText dtRule,
      @NonNull AppCompatTextView tvPayStatus, @NonNull ShapeTextView tvPayType,
      @NonNull TextView tvTotal, @NonNull TextView tvYajin, @NonNull TextView tvZujin) {
    this.rootView = rootView;
    this.dtRule = dtRule;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvTotal = tvTotal;
    this.tvYajin = tvYajin;
    this.tvZujin = tvZujin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with a separate addView call
    // only when the flag is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.view_wait_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Checks run from dt_rule to tv_zujin. The first null skips all later lookups, so any other
    // missing views go unreported.
    missingId: {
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

      id = R.id.tv_zujin;
      TextView tvZujin = ViewBindings.findChildViewById(rootView, id);
      if (tvZujin == null) {
        break missingId;
      }

      // Only reached once all six views were found.
      return new ViewWaitPayBinding((LinearLayout) rootView, dtRule, tvPayStatus, tvPayType,
          tvTotal, tvYajin, tvZujin);
    }
    // The id left in the variable belongs to the lookup that failed, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
