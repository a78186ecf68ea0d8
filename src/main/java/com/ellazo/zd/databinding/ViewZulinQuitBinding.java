/*
 * Wraps the view_zulin_quit layout, whose root is a LinearLayout, without keeping references to
 * any child views. Both inflate overloads hand the new tree to bind, which only checks for null
 * and casts.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;

/**
 * A view binding class for the layout view_zulin_quit.xml.
 */
@SuppressWarnings("all")
public final class ViewZulinQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewZulinQuitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZulinQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZulinQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_zulin_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZulinQuitBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the failures here are a null root, which throws
    // NullPointerException with the message rootView, or a root that is not a LinearLayout, which
    // fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewZulinQuitBinding((LinearLayout) rootView);
  }
}
