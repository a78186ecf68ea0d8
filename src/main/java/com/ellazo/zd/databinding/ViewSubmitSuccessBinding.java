/*
 * Wraps the view_submit_success layout and exposes its finish button and five text views as typed
 * fields. Both inflate overloads hand the new tree to bind, which finds all six children below the
 * root, casts the root to LinearLayoutCompat and builds the holder. If any child is missing,
 * binding stops with a NullPointerException that names it.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stvFinish;

  @NonNull
  public final TextView tvDataNo;

  @NonNull
  public final TextView tvPayResult;

  /**
   * Bound to tv_pay_result2, an ID separate from tv_pay_result. The two are looked up
   * independently, and a missing one stops binding.
   */
  @NonNull
  public final TextView tvPayResult2;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotalResult;

  private ViewSubmitSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stvFinish, @NonNull TextView tvDataNo, @NonNull TextView tvPayResult,
      @NonNull TextView tvPayResult2, @NonNull TextView tvPayType,
      @NonNull TextView tvTotalResult) {
    this.rootView = rootView;
    this.stvFinish = stvFinish;
    this.tvDataNo = tvDataNo;
    this.tvPayResult = tvPayResult;
    this.tvPayResult2 = tvPayResult2;
    this.tvPayType = tvPayType;
    this.tvTotalResult = tvTotalResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; addView then attaches the view, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmitSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in a fixed order: stv_finish, tv_data_no, tv_pay_result, tv_pay_result2,
    // tv_pay_type, tv_total_result. If tv_pay_result2 is missing, id is left at that ID and
    // tv_pay_type is never searched.
    missingId: {
      id = R.id.stv_finish;
      ShapeTextView stvFinish = ViewBindings.findChildViewById(rootView, id);
      if (stvFinish == null) {
        break missingId;
      }

      id = R.id.tv_data_no;
      TextView tvDataNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_pay_result2;
      TextView tvPayResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_total_result;
      TextView tvTotalResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalResult == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // every child was found.
      return new ViewSubmitSuccessBinding((LinearLayoutCompat) rootView, stvFinish, tvDataNo,
          tvPayResult, tvPayResult2, tvPayType, tvTotalResult);
    }
    // Reached only through a break, and the resource name gives a readable ID in the message
    // instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
