/*
 * Binds layout_urgency_contact, a ShapeLinearLayout root with three AppCompatTextView children, to
 * typed fields. Both inflate overloads lead to bind, which finds the three children by id in a
 * fixed order. It creates the binding only when all three exist and otherwise throws with the
 * missing child's resource name.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class LayoutUrgencyContactBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * R.id.tv_name is also looked up in include_judge_info. Since lookups search only below the root
   * passed to bind, each binding picks up the view inside its own layout.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRelationship;

  private LayoutUrgencyContactBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvRelationship) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUrgencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUrgencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned; addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_urgency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUrgencyContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If tv_name is found but tv_phone is not, the block exits with id equal to R.id.tv_phone, and
    // tv_relationship is never looked up.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      AppCompatTextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // The cast requires rootView to be a ShapeLinearLayout.
      return new LayoutUrgencyContactBinding((ShapeLinearLayout) rootView, tvName, tvPhone,
          tvRelationship);
    }
    // getResourceName turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
