/*
 * Binds the dialog_search_fhr layout, a LinearLayout root, to nineteen child views: two
 * SelectButtons, two ClearEditTexts, three image views, six containers, a ScrollView and five text
 * views. bind resolves them one at a time in field order, recording each id before its lookup. It
 * breaks out of the labeled block on the first null, so the thrown NullPointerException names that
 * id. When all nineteen are found, it casts the root and passes twenty arguments to the private
 * constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.SelectButton;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSearchFhrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's SelectButton type; the value returned by the generic lookup is
   * cast to it at the assignment in bind.
   */
  @NonNull
  public final SelectButton btnAlready;

  @NonNull
  public final SelectButton btnWait;

  @NonNull
  public final ClearEditText etWmName;

  @NonNull
  public final ClearEditText etWmSerialNo;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Plain ImageView, whereas ivClose is an AppCompatImageView; each lookup result is cast to its
   * own declared type.
   */
  @NonNull
  public final ImageView ivClearEnd;

  @NonNull
  public final ImageView ivClearStart;

  /**
   * AppCompatImageView under iv_close; DialogSearchDevBinding binds the same id with the same
   * type.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as LinearLayoutCompat, unlike the LinearLayout containers, so the view with id
   * ll_time_container must be of that type or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llTimeContainer;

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
   * Many parameters share a type (four ShapeTextViews, four LinearLayouts, and two each of
   * SelectButton, ClearEditText and ImageView), so swapping two arguments of the same type would
   * still compile; the call in bind must keep the field order.
   */
  private DialogSearchFhrBinding(@NonNull LinearLayout rootView, @NonNull SelectButton btnAlready,
      @NonNull SelectButton btnWait, @NonNull ClearEditText etWmName,
      @NonNull ClearEditText etWmSerialNo, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivClearEnd, @NonNull ImageView ivClearStart,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llBottomAction,
      @NonNull LinearLayout llButtonContainer, @NonNull LinearLayout llNameContainer,
      @NonNull LinearLayout llRoot, @NonNull LinearLayoutCompat llTimeContainer,
      @NonNull ScrollView scContent, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvDialogTitle, @NonNull ShapeTextView tvNegative,
      @NonNull ShapeTextView tvUploadEnd, @NonNull ShapeTextView tvUploadStart) {
    this.rootView = rootView;
    this.btnAlready = btnAlready;
    this.btnWait = btnWait;
    this.etWmName = etWmName;
    this.etWmSerialNo = etWmSerialNo;
    this.flTitle = flTitle;
    this.ivClearEnd = ivClearEnd;
    this.ivClearStart = ivClearStart;
    this.ivClose = ivClose;
    this.llBottomAction = llBottomAction;
    this.llButtonContainer = llButtonContainer;
    this.llNameContainer = llNameContainer;
    this.llRoot = llRoot;
    this.llTimeContainer = llTimeContainer;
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
   * With no parent, the inflater creates no layout params for the root, so its layout_ attributes
   * have no effect until the view is added to a parent.
   */
  @NonNull
  public static DialogSearchFhrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFhrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; if attachToParent is true, parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_search_fhr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFhrBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path knows which of the nineteen ids failed.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent only the first is reported;
      // with btn_already present and both btn_wait and et_wm_name missing, the message names
      // btn_wait.
      id = R.id.btn_already;
      SelectButton btnAlready = ViewBindings.findChildViewById(rootView, R.id.btn_already);
      if (btnAlready == null) {
        break missingId;
      }

      id = R.id.btn_wait;
      SelectButton btnWait = ViewBindings.findChildViewById(rootView, R.id.btn_wait);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.et_wm_name;
      ClearEditText etWmName = ViewBindings.findChildViewById(rootView, R.id.et_wm_name);
      if (etWmName == null) {
        break missingId;
      }

      id = R.id.et_wm_serial_no;
      ClearEditText etWmSerialNo = ViewBindings.findChildViewById(rootView, R.id.et_wm_serial_no);
      if (etWmSerialNo == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, R.id.fl_title);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear_end;
      ImageView ivClearEnd = ViewBindings.findChildViewById(rootView, R.id.iv_clear_end);
      if (ivClearEnd == null) {
        break missingId;
      }

      id = R.id.iv_clear_start;
      ImageView ivClearStart = ViewBindings.findChildViewById(rootView, R.id.iv_clear_start);
      if (ivClearStart == null) {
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

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView,
          R.id.ll_button_container);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView,
          R.id.ll_name_container);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayoutCompat llTimeContainer = ViewBindings.findChildViewById(rootView,
          R.id.ll_time_container);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, R.id.sc_content);
      if (scContent == null) {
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

      id = R.id.tv_upload_end;
      ShapeTextView tvUploadEnd = ViewBindings.findChildViewById(rootView, R.id.tv_upload_end);
      if (tvUploadEnd == null) {
        break missingId;
      }

      id = R.id.tv_upload_start;
      ShapeTextView tvUploadStart = ViewBindings.findChildViewById(rootView, R.id.tv_upload_start);
      if (tvUploadStart == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has succeeded; the argument order
      // mirrors the constructor parameters.
      return new DialogSearchFhrBinding((LinearLayout) rootView, btnAlready, btnWait, etWmName,
          etWmSerialNo, flTitle, ivClearEnd, ivClearStart, ivClose, llBottomAction,
          llButtonContainer, llNameContainer, llRoot, llTimeContainer, scContent, tvConfirm,
          tvDialogTitle, tvNegative, tvUploadEnd, tvUploadStart);
    }
    // Reached only by a break. id holds the failing lookup's id, which getResourceName renders as
    // package:id/name for the message, for example package:id/tv_upload_start if that was the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
