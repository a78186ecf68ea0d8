/*
 * Binds the dialog_common_horz layout's CardView root and five required children, two shape
 * buttons, a container, a Space and a title, to typed fields. inflate builds the tree and passes
 * its root to bind, which looks up the children by ID in a fixed order and returns the binding
 * only when every one exists. The first absent child stops the search and triggers a
 * NullPointerException naming its ID.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SmartTextView;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeButton;

public final class DialogCommonHorzBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeButton btnLeft;

  @NonNull
  public final ShapeButton btnRight;

  @NonNull
  public final LinearLayout llUiContainer;

  /**
   * Required like the others: a layout without a view under R.id.space fails to bind even though
   * this view only occupies room.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final SmartTextView tvUiTitle;

  private DialogCommonHorzBinding(@NonNull CardView rootView, @NonNull ShapeButton btnLeft,
      @NonNull ShapeButton btnRight, @NonNull LinearLayout llUiContainer, @NonNull Space space,
      @NonNull SmartTextView tvUiTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.llUiContainer = llUiContainer;
    this.space = space;
    this.tvUiTitle = tvUiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHorzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHorzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so addView below is the only attach; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_horz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHorzBinding bind(@NonNull View rootView) {
    // Reassigned before each search; after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btn_left;
      ShapeButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ShapeButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the root is cast to CardView here, so a
      // different root type fails only after every child was found.
      return new DialogCommonHorzBinding((CardView) rootView, btnLeft, btnRight, llUiContainer,
          space, tvUiTitle);
    }
    // Builds the message from the resource name, e.g. naming btn_right when btn_left was found but
    // btn_right was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
