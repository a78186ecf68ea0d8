/*
 * Wraps the adapter_spinner_item layout, whose root is itself a TextView, so bind does no child
 * lookups and the root is the only view exposed.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;

public final class AdapterSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerItemBinding bind(@NonNull View rootView) {
    // The explicit check is kept because the annotation enforces nothing at runtime; it fails fast
    // with the parameter name as message. A non-null root of another class fails at the TextView
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterSpinnerItemBinding((TextView) rootView);
  }
}
