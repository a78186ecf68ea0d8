/*
 * Wraps the view_select_button layout, holding its image, its text view and the root container.
 * Both inflate overloads hand the new tree to bind, which looks up the two children and throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ViewSelectButtonBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeFrameLayout sflContainer;

  @NonNull
  public final TextView tvText;

  private ViewSelectButtonBinding(@NonNull ShapeFrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ShapeFrameLayout sflContainer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.sflContainer = sflContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Casts the root directly instead of looking it up, because findChildViewById searches only
      // below the root. As a result, sflContainer and getRoot return the same view.
      ShapeFrameLayout sflContainer = (ShapeFrameLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewSelectButtonBinding((ShapeFrameLayout) rootView, ivSelect, sflContainer,
          tvText);
    }
    // id still holds the last ID tried, which is either iv_select or tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
