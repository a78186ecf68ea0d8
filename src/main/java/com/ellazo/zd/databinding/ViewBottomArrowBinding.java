/*
 * Wraps the view_bottom_arrow layout, a FrameLayout holding an arrow image, a shaped container and
 * tip and value texts, as typed fields. Inflate builds the tree and passes its root to bind. Bind
 * looks up all four children by id and only then creates the holder, so a holder only exists when
 * the whole layout is present. getRoot returns that root for the caller to place or add.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewBottomArrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Called only from bind with four views already found, so no field is ever null.
   */
  private ViewBottomArrowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ShapeLinearLayout llContainer, @NonNull AppCompatTextView tvTip,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root for bind, while a given parent still
    // supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomArrowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups go arrow, container, tip, value and stop at the first missing id, which is the one
      // reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The assignment casts the found view, so tv_tip must be an AppCompatTextView or a subclass,
      // while tv_value only has to be a TextView.
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all lookups
      // passed.
      return new ViewBottomArrowBinding((FrameLayout) rootView, ivArrow, llContainer, tvTip,
          tvValue);
    }
    // id holds the lookup that failed, and getResourceName expands it to its full name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
