/*
 * Wraps an inflated header layout and exposes eight of its child views, among them an image view,
 * a LinearLayoutCompat row and a DrawableText. The inflate methods build the
 * header_zl_confirm_wait_pay layout, attach it to a parent only when asked, and then pass it to
 * bind. bind resolves each child by id in a fixed order and throws on the first one it cannot
 * find. Callers holding an inflated view may call bind directly. The root must be a LinearLayout.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;

public final class HeaderZlConfirmWaitPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPayStatus;

  /**
   * This is typed as LinearLayoutCompat, not LinearLayout. The view under ll_pay_count must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llPayCount;

  /**
   * The view under tv_detail must be a DrawableText or a subclass of it; a plain TextView there
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final DrawableText tvDetail;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotal;

  private HeaderZlConfirmWaitPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPayStatus, @NonNull LinearLayoutCompat llPayCount,
      @NonNull DrawableText tvDetail, @NonNull TextView tvPayDesc, @NonNull TextView tvPayDetail,
      @NonNull AppCompatTextView tvPayStatus, @NonNull TextView tvPayType, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivPayStatus = ivPayStatus;
    this.llPayCount = llPayCount;
    this.tvDetail = tvDetail;
    this.tvPayDesc = tvPayDesc;
    this.tvPayDetail = tvPayDetail;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderZlConfirmWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderZlConfirmWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the header root itself. Attaching is handled below.
    View root = inflater.inflate(R.layout.header_zl_confirm_wait_pay, parent, false);
    // This branch assumes parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderZlConfirmWaitPayBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and its id is reported.
    int id;
    // Lookup order decides which id is reported: with iv_pay_status and tv_total both absent, the
    // first check fails and tv_total is never searched for.
    missingId: {
      id = R.id.iv_pay_status;
      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.ll_pay_count;
      LinearLayoutCompat llPayCount = ViewBindings.findChildViewById(rootView, id);
      if (llPayCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      DrawableText tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      AppCompatTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root class surfaces only after all eight
      // children were found.
      return new HeaderZlConfirmWaitPayBinding((LinearLayout) rootView, ivPayStatus, llPayCount,
          tvDetail, tvPayDesc, tvPayDetail, tvPayStatus, tvPayType, tvTotal);
    }
    // getResourceName resolves the id from the failed lookup to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
