/*
 * Gives typed, non-null references to the views of the dialog_search_pregnant layout. inflate
 * inflates that layout and passes its root to bind, and bind can also wrap a tree inflated
 * elsewhere; bind resolves twelve child views by ID and calls the private constructor only when
 * all are found. The final fields keep each instance tied to one view tree, and getRoot returns
 * its top LinearLayout.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogSearchPregnantBinding implements ViewBinding {
  /**
   * Top view of the tree, exposed only by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etSerialNo;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final LinearLayout llSerialNoContainer;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvNegative;

  @NonNull
  public final TextView tvUiTitle;

  /**
   * Private so that instances come only from bind; the parameter order mirrors the argument list
   * bind passes, so adding a view means changing the field, this signature and that call together.
   */
  private DialogSearchPregnantBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etName, @NonNull ClearEditText etSerialNo,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llBottomAction, @NonNull LinearLayout llNameContainer,
      @NonNull LinearLayout llSerialNoContainer, @NonNull LinearLayout llUiContainer,
      @NonNull ScrollView scContent, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvNegative, @NonNull TextView tvUiTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etSerialNo = etSerialNo;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.llBottomAction = llBottomAction;
    this.llNameContainer = llNameContainer;
    this.llSerialNoContainer = llSerialNoContainer;
    this.llUiContainer = llUiContainer;
    this.scContent = scContent;
    this.tvConfirm = tvConfirm;
    this.tvNegative = tvNegative;
    this.tvUiTitle = tvUiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_ attributes on the root element have no container to resolve
   * against.
   */
  @NonNull
  public static DialogSearchPregnantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, since attachToRoot is always false there;
   * the root is added by hand afterwards, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static DialogSearchPregnantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_pregnant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the earliest missing ID in the order below. Example: a
   * layout without ll_ui_container but with everything before it passes seven lookups, from
   * et_name to ll_serial_no_container, and the eighth ends in the exception naming that ID.
   */
  @NonNull
  public static DialogSearchPregnantBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the ID that was not found.
      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_serial_no;
      ClearEditText etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_serial_no_container;
      LinearLayout llSerialNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNoContainer == null) {
        break missingId;
      }

      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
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

      id = R.id.tv_negative;
      ShapeTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      TextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogSearchPregnantBinding((LinearLayout) rootView, etName, etSerialNo, flTitle,
          ivClose, llBottomAction, llNameContainer, llSerialNoContainer, llUiContainer, scContent,
          tvConfirm, tvNegative, tvUiTitle);
    }
    // The resource name, not the bare integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
