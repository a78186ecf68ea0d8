/*
 * Binds the adapter_zl_type_unselect layout: a LinearLayout root with two required children,
 * sllContainer and tvZlName. inflate hands the inflated root to bind. bind looks both up in that
 * order and throws naming the first missing id.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterZlTypeUnselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout sllContainer;

  @NonNull
  public final TextView tvZlName;

  private AdapterZlTypeUnselectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout sllContainer, @NonNull TextView tvZlName) {
    this.rootView = rootView;
    this.sllContainer = sllContainer;
    this.tvZlName = tvZlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZlTypeUnselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZlTypeUnselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, comes back; attaching follows only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_zl_type_unselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZlTypeUnselectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break carries out the id of the view just searched for; if sll_container is missing,
    // tv_zl_name is never looked up.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AdapterZlTypeUnselectBinding((LinearLayout) rootView, sllContainer, tvZlName);
    }
    // Resolves the numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
