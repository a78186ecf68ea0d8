/*
 * Binds the adapter_zl_type_select layout to three typed child references under a FrameLayout
 * root. inflate builds the tree and passes its root to bind. bind resolves sllContainer, tvZlName
 * and tvZlNameDisplay in that order, and throws, naming the id, at the first one that is absent.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterZlTypeSelectBinding implements ViewBinding {
  /**
   * Same object bind received; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout sllContainer;

  @NonNull
  public final TextView tvZlName;

  @NonNull
  public final TextView tvZlNameDisplay;

  private AdapterZlTypeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout sllContainer, @NonNull TextView tvZlName,
      @NonNull TextView tvZlNameDisplay) {
    this.rootView = rootView;
    this.sllContainer = sllContainer;
    this.tvZlName = tvZlName;
    this.tvZlNameDisplay = tvZlNameDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZlTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZlTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent only shapes its
    // LayoutParams until the manual addView.
    View root = inflater.inflate(R.layout.adapter_zl_type_select, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZlTypeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is rewritten before each search, so the break leaves it holding the first unresolved id;
    // lookups after a miss never run.
    missingId: {
      id = R.id.sll_container;
      ShapeLinearLayout sllContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllContainer == null) {
        break missingId;
      }

      id = R.id.tv_zl_name;
      TextView tvZlName = ViewBindings.findChildViewById(rootView, id);
      if (tvZlName == null) {
        break missingId;
      }

      id = R.id.tv_zl_name_display;
      TextView tvZlNameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvZlNameDisplay == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type throws ClassCastException.
      return new AdapterZlTypeSelectBinding((FrameLayout) rootView, sllContainer, tvZlName,
          tvZlNameDisplay);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
