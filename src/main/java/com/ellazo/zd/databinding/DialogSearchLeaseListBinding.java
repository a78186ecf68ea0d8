/*
 * Gives typed, non-null references to the views of the dialog_search_lease_list layout, so callers
 * use fields instead of repeated findViewById calls. Callers get an instance either from inflate,
 * which inflates that layout and passes its root to bind, or from bind directly on a tree already
 * inflated from it. bind resolves nineteen child views by ID, and only when all are present does
 * it hand them, with the root, to the private constructor. The fields are final, so one instance
 * stays tied to one view tree, and getRoot returns the top LinearLayout for the caller to display.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSearchLeaseListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reachable only through getRoot; it is the view bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etDevNo;

  @NonNull
  public final ClearEditText etLeaseNo;

  @NonNull
  public final ClearEditText etWmName;

  @NonNull
  public final ClearEditText etWmNo;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClearEnd;

  @NonNull
  public final ImageView ivClearStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llDevContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  /**
   * Found by searching below the root, so it is a nested LinearLayout and not the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSerialNoContainer;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ShapeTextView tvNegative;

  @NonNull
  public final ShapeTextView tvUploadEnd;

  @NonNull
  public final ShapeTextView tvUploadStart;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the parameter
   * order must match the argument list in bind, so adding a view means changing its field, this
   * signature and that call together.
   */
  private DialogSearchLeaseListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etDevNo, @NonNull ClearEditText etLeaseNo,
      @NonNull ClearEditText etWmName, @NonNull ClearEditText etWmNo,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivClearEnd,
      @NonNull ImageView ivClearStart, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llBottomAction, @NonNull LinearLayout llDevContainer,
      @NonNull LinearLayout llNameContainer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSerialNoContainer, @NonNull ScrollView scContent,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvDialogTitle,
      @NonNull ShapeTextView tvNegative, @NonNull ShapeTextView tvUploadEnd,
      @NonNull ShapeTextView tvUploadStart) {
    this.rootView = rootView;
    this.etDevNo = etDevNo;
    this.etLeaseNo = etLeaseNo;
    this.etWmName = etWmName;
    this.etWmNo = etWmNo;
    this.flTitle = flTitle;
    this.ivClearEnd = ivClearEnd;
    this.ivClearStart = ivClearStart;
    this.ivClose = ivClose;
    this.llBottomAction = llBottomAction;
    this.llDevContainer = llDevContainer;
    this.llNameContainer = llNameContainer;
    this.llRoot = llRoot;
    this.llSerialNoContainer = llSerialNoContainer;
    this.scContent = scContent;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNegative = tvNegative;
    this.tvUploadEnd = tvUploadEnd;
    this.tvUploadStart = tvUploadStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root element have no container to resolve
   * against; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static DialogSearchLeaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent only supplies layout params, then adds
   * the root itself when attachToParent is true; true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogSearchLeaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_lease_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing ID in the order below, so a layout missing
   * several views reports only the earliest. Example: a layout that lacks tv_confirm but has
   * everything before it passes the fourteen lookups from et_dev_no to sc_content, breaks at the
   * fifteenth and reports R.id.tv_confirm by name.
   */
  @NonNull
  public static DialogSearchLeaseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so that, after a break, id still holds the one
      // that failed.
      id = R.id.et_dev_no;
      ClearEditText etDevNo = ViewBindings.findChildViewById(rootView, id);
      if (etDevNo == null) {
        break missingId;
      }

      id = R.id.et_lease_no;
      ClearEditText etLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (etLeaseNo == null) {
        break missingId;
      }

      id = R.id.et_wm_name;
      ClearEditText etWmName = ViewBindings.findChildViewById(rootView, id);
      if (etWmName == null) {
        break missingId;
      }

      id = R.id.et_wm_no;
      ClearEditText etWmNo = ViewBindings.findChildViewById(rootView, id);
      if (etWmNo == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear_end;
      ImageView ivClearEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEnd == null) {
        break missingId;
      }

      id = R.id.iv_clear_start;
      ImageView ivClearStart = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_dev_container;
      LinearLayout llDevContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDevContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_serial_no_container;
      LinearLayout llSerialNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNoContainer == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      ShapeTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_upload_end;
      ShapeTextView tvUploadEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadEnd == null) {
        break missingId;
      }

      id = R.id.tv_upload_start;
      ShapeTextView tvUploadStart = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStart == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the cast then requires the
      // layout's root element to be a LinearLayout, or a ClassCastException follows.
      return new DialogSearchLeaseListBinding((LinearLayout) rootView, etDevNo, etLeaseNo,
          etWmName, etWmNo, flTitle, ivClearEnd, ivClearStart, ivClose, llBottomAction,
          llDevContainer, llNameContainer, llRoot, llSerialNoContainer, scContent, tvConfirm,
          tvDialogTitle, tvNegative, tvUploadEnd, tvUploadStart);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
