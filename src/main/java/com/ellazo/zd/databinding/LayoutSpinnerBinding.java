/*
 * Wraps the layout_spinner layout, whose only view is its DrawableText root. Binding therefore
 * comes down to a null check and a cast, with no child lookups.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final DrawableText rootView;

  private LayoutSpinnerBinding(@NonNull DrawableText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // The check runs despite the NonNull annotation, because the annotation does not stop a caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a DrawableText, such as a root from another
    // layout.
    return new LayoutSpinnerBinding((DrawableText) rootView);
  }
}
