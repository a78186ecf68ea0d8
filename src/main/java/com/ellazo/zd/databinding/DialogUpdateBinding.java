/*
 * Binds the dialog_update layout, a CardView root holding images, texts, a ProgressBar and a
 * ShapeTextView, to typed fields. inflate inflates the layout and hands the root to bind, which
 * casts the root, looks up seven child views by ID in a fixed order and builds the instance only
 * when all are found. The root is also exposed as the cardUpdate field.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changes made through either field affect the one CardView.
   */
  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final AppCompatImageView ivUpdateLogo;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final AppCompatTextView tvUpdateClose;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvUpdateName;

  @NonNull
  public final ShapeTextView tvUpdateUpdate;

  /**
   * Private so that instances come only from bind; cardUpdate and rootView receive the same view
   * there, and the parameter order must match that call.
   */
  private DialogUpdateBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull ImageView ivUpdateClose, @NonNull AppCompatImageView ivUpdateLogo,
      @NonNull ProgressBar pbUpdateProgress, @NonNull AppCompatTextView tvUpdateClose,
      @NonNull AppCompatTextView tvUpdateContent, @NonNull AppCompatTextView tvUpdateName,
      @NonNull ShapeTextView tvUpdateUpdate) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.ivUpdateClose = ivUpdateClose;
    this.ivUpdateLogo = ivUpdateLogo;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateName = tvUpdateName;
    this.tvUpdateUpdate = tvUpdateUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in the order below. Example: with
   * tv_update_name absent and every earlier view present, the five lookups from iv_update_close to
   * tv_update_content pass and the sixth reports tv_update_name.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root; a root that is not a CardView fails here with ClassCastException before any
      // lookup.
      CardView cardUpdate = (CardView) rootView;

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.iv_update_logo;
      AppCompatImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLogo == null) {
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      AppCompatTextView tvUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      AppCompatTextView tvUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateName == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      ShapeTextView tvUpdateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUpdate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root is passed twice, once as rootView
      // and once as cardUpdate.
      return new DialogUpdateBinding((CardView) rootView, cardUpdate, ivUpdateClose, ivUpdateLogo,
          pbUpdateProgress, tvUpdateClose, tvUpdateContent, tvUpdateName, tvUpdateUpdate);
    }
    // Converts the stored numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
