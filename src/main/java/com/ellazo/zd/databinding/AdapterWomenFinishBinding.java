/*
 * Holds typed references to the views of the adapter_women_finish layout, rooted at a
 * ShapeLinearLayout. inflate creates the tree and hands its root to bind, which checks that each
 * expected child id exists before the private constructor stores the views. A binding object
 * therefore never has an unset view field. If any id is absent, bind stops at the first one in its
 * lookup order and throws an exception naming it.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterWomenFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the cast argument of bind, so a root that is not a
   * ShapeLinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llFinishLeaseRecord;

  /**
   * Like the other public view fields, it is found under the root by id in bind and is never null
   * once the binding exists.
   */
  @NonNull
  public final ShapeLinearLayout sllTotalRecord;

  @NonNull
  public final ShapeTextView stvReApply;

  @NonNull
  public final TextView tvBelongZd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvRecordCount;

  @NonNull
  public final TextView tvRegDate;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final AppCompatTextView tvYunzhou;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to an instance is through bind and its null checks.
   */
  private AdapterWomenFinishBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llFinishLeaseRecord, @NonNull ShapeLinearLayout sllTotalRecord,
      @NonNull ShapeTextView stvReApply, @NonNull TextView tvBelongZd, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvRecordCount, @NonNull TextView tvRegDate,
      @NonNull AppCompatTextView tvTotalCount, @NonNull AppCompatTextView tvYunzhou,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llFinishLeaseRecord = llFinishLeaseRecord;
    this.sllTotalRecord = sllTotalRecord;
    this.stvReApply = stvReApply;
    this.tvBelongZd = tvBelongZd;
    this.tvName = tvName;
    this.tvRecordCount = tvRecordCount;
    this.tvRegDate = tvRegDate;
    this.tvTotalCount = tvTotalCount;
    this.tvYunzhou = tvYunzhou;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWomenFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWomenFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params and the root itself always
    // reaches bind. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.adapter_women_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWomenFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block with id still set to the failing id. The
    // lookups run from ll_finish_lease_record to view_line, so only the earliest missing one is
    // reported.
    missingId: {
      id = R.id.ll_finish_lease_record;
      ShapeLinearLayout llFinishLeaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (llFinishLeaseRecord == null) {
        break missingId;
      }

      id = R.id.sll_total_record;
      ShapeLinearLayout sllTotalRecord = ViewBindings.findChildViewById(rootView, id);
      if (sllTotalRecord == null) {
        break missingId;
      }

      id = R.id.stv_re_apply;
      ShapeTextView stvReApply = ViewBindings.findChildViewById(rootView, id);
      if (stvReApply == null) {
        break missingId;
      }

      id = R.id.tv_belong_zd;
      TextView tvBelongZd = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongZd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      AppCompatTextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_reg_date;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_yunzhou;
      AppCompatTextView tvYunzhou = ViewBindings.findChildViewById(rootView, id);
      if (tvYunzhou == null) {
        break missingId;
      }

      // Typed as a plain View, so any kind of view with the view_line id passes this lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterWomenFinishBinding((ShapeLinearLayout) rootView, llFinishLeaseRecord,
          sllTotalRecord, stvReApply, tvBelongZd, tvName, tvRecordCount, tvRegDate, tvTotalCount,
          tvYunzhou, viewLine);
    }
    // For example, if tv_reg_date is absent, id holds R.id.tv_reg_date here and the thrown message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
