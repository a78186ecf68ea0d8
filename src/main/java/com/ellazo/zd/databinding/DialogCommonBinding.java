/*
 * Binds the dialog_common layout's CardView root and five required child views, a logo image, a
 * container, cancel and confirm buttons and a title, to typed fields. The inflate overloads build
 * the tree from that layout and pass its root to bind, which finds each child by ID in a fixed
 * order. If all five are found it returns the binding; on the first missing one it stops and
 * throws a NullPointerException naming that ID.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SmartTextView;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five child fields are all descendants of this view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final ShapeTextView tvUiCancel;

  @NonNull
  public final ShapeTextView tvUiConfirm;

  @NonNull
  public final SmartTextView tvUiTitle;

  private DialogCommonBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llUiContainer, @NonNull ShapeTextView tvUiCancel,
      @NonNull ShapeTextView tvUiConfirm, @NonNull SmartTextView tvUiTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; addView below attaches
    // once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the failing ID behind for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      ShapeTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      ShapeTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      // All five lookups succeeded to get here; the root is cast to CardView only now, so a root
      // of another type fails after the search rather than before.
      return new DialogCommonBinding((CardView) rootView, ivLogo, llUiContainer, tvUiCancel,
          tvUiConfirm, tvUiTitle);
    }
    // Names the first missing view; for example, with only tv_ui_title absent, id holds
    // R.id.tv_ui_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
