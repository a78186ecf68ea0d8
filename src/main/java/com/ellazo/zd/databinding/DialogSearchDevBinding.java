/*
 * Binds the dialog_search_dev layout, with a LinearLayout root, to nine typed child references.
 * Either inflate overload creates the tree and delegates to bind. bind resolves each id in field
 * order, stops at the first one that returns null and throws a NullPointerException naming it. On
 * success it casts the root and passes everything to the private constructor, so every field is
 * non-null once an instance is built.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSearchDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearEditText is the declared type; the lookup result is cast at the assignment in bind, so a
   * view of another type under et_dev_no throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etDevNo;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llDevContainer;

  /**
   * Obtained by lookup rather than by casting the root, so the layout must contain a view with id
   * ll_root for bind to succeed.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Declared as ShapeTextView, like tvNegative, while tvDialogTitle is a plain TextView; each
   * lookup must return a view of the matching type.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ShapeTextView tvNegative;

  private DialogSearchDevBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etDevNo,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llBottomAction, @NonNull LinearLayout llDevContainer,
      @NonNull LinearLayout llRoot, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvDialogTitle, @NonNull ShapeTextView tvNegative) {
    this.rootView = rootView;
    this.etDevNo = etDevNo;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.llBottomAction = llBottomAction;
    this.llDevContainer = llDevContainer;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNegative = tvNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; when attaching is requested it goes through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchDevBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so a break still names the one that failed; for
    // example, with et_dev_no and fl_title present but iv_close absent, the message names
    // iv_close.
    int id;
    missingId: {
      id = R.id.et_dev_no;
      ClearEditText etDevNo = ViewBindings.findChildViewById(rootView, R.id.et_dev_no);
      if (etDevNo == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, R.id.fl_title);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_action);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_dev_container;
      LinearLayout llDevContainer = ViewBindings.findChildViewById(rootView, R.id.ll_dev_container);
      if (llDevContainer == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      ShapeTextView tvNegative = ViewBindings.findChildViewById(rootView, R.id.tv_negative);
      if (tvNegative == null) {
        break missingId;
      }

      // Every local here is known to be non-null, matching the @NonNull fields; the root is cast
      // to LinearLayout only at this point.
      return new DialogSearchDevBinding((LinearLayout) rootView, etDevNo, flTitle, ivClose,
          llBottomAction, llDevContainer, llRoot, tvConfirm, tvDialogTitle, tvNegative);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
