/*
 * Binds the views of the header_zl_wait_pay layout to typed fields so callers can use them without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * then finds eight child views by ID and builds the binding from them. If any view is absent, no
 * binding is made and a NullPointerException names the first missing ID. The root must be a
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class HeaderZlWaitPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayoutCompat llPayCount;

  @NonNull
  public final TextView tvBoundTip;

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

  private HeaderZlWaitPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llDetail, @NonNull LinearLayoutCompat llPayCount,
      @NonNull TextView tvBoundTip, @NonNull AppCompatTextView tvPayStatus,
      @NonNull ShapeTextView tvPayType, @NonNull TextView tvTotal, @NonNull TextView tvYajin,
      @NonNull TextView tvZujin) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llPayCount = llPayCount;
    this.tvBoundTip = tvBoundTip;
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
  public static HeaderZlWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderZlWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the inflated root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.header_zl_wait_pay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderZlWaitPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so after any break, id still holds the ID that
    // was not found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.ll_detail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_pay_count;
      LinearLayoutCompat llPayCount = ViewBindings.findChildViewById(rootView, id);
      if (llPayCount == null) {
        break missingId;
      }

      id = R.id.tv_bound_tip;
      TextView tvBoundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundTip == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HeaderZlWaitPayBinding((LinearLayout) rootView, llDetail, llPayCount, tvBoundTip,
          tvPayStatus, tvPayType, tvTotal, tvYajin, tvZujin);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
