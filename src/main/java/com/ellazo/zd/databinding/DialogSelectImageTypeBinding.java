/*
 * Binds the dialog_select_image_type layout, rooted in a CardView, to its two ShapeTextViews.
 * inflate inflates the layout and defers to bind, which looks up both views by ID and constructs
 * the instance only if both exist.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSelectImageTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeTextView tvAb;

  @NonNull
  public final ShapeTextView tvCamera;

  /**
   * Private so that each instance comes from bind with both views already confirmed present.
   */
  private DialogSelectImageTypeBinding(@NonNull CardView rootView, @NonNull ShapeTextView tvAb,
      @NonNull ShapeTextView tvCamera) {
    this.rootView = rootView;
    this.tvAb = tvAb;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // If tv_ab is absent, the exception names it even when tv_camera is also missing, since
      // lookups stop at the first failure.
      id = R.id.tv_ab;
      ShapeTextView tvAb = ViewBindings.findChildViewById(rootView, id);
      if (tvAb == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      ShapeTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new DialogSelectImageTypeBinding((CardView) rootView, tvAb, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
