/*
 * Wraps the dialog_input layout, whose root is a single RegexEditText; bind wraps that view
 * without any child lookups, so rootView and tvInputMessage refer to the same view.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RegexEditText rootView;

  @NonNull
  public final RegexEditText tvInputMessage;

  private DialogInputBinding(@NonNull RegexEditText rootView,
      @NonNull RegexEditText tvInputMessage) {
    this.rootView = rootView;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public RegexEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard; without it a
    // null root would pass the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RegexEditText.
    RegexEditText tvInputMessage = (RegexEditText) rootView;

    return new DialogInputBinding((RegexEditText) rootView, tvInputMessage);
  }
}
