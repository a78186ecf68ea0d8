/*
 * Binds the adapter_item_select layout, a LinearLayout root holding a checkbox and a text view, to
 * typed final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class AdapterItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox tvSelectCheckbox;

  @NonNull
  public final AppCompatTextView tvSelectText;

  private AdapterItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox tvSelectCheckbox, @NonNull AppCompatTextView tvSelectText) {
    this.rootView = rootView;
    this.tvSelectCheckbox = tvSelectCheckbox;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always gets the layout's own
    // root rather than the parent; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the error names that view; e.g. if the checkbox is found but tv_select_text is
    // not, the message names tv_select_text.
    missingId: {
      id = R.id.tv_select_checkbox;
      AppCompatCheckBox tvSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      AppCompatTextView tvSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new AdapterItemSelectBinding((LinearLayout) rootView, tvSelectCheckbox, tvSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
