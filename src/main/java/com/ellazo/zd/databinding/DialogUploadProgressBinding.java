/*
 * Binds the dialog_upload_progress layout, rooted in a CardView, to a ContentLoadingProgressBar
 * and two AppCompatTextViews. inflate inflates the layout and defers to bind, which looks up the
 * three views by ID in order and builds the instance only when all exist.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  /**
   * The view bind received, cast to CardView and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ContentLoadingProgressBar pbUploadProgress;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvUploadTitle;

  private DialogUploadProgressBinding(@NonNull CardView rootView,
      @NonNull ContentLoadingProgressBar pbUploadProgress, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvUploadTitle) {
    this.rootView = rootView;
    this.pbUploadProgress = pbUploadProgress;
    this.tvContent = tvContent;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID. Example: with pb_upload_progress
   * present and tv_content absent, the second lookup breaks and tv_content is reported even if
   * tv_upload_title is missing too.
   */
  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.pb_upload_progress;
      ContentLoadingProgressBar pbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      AppCompatTextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView, or a ClassCastException
      // follows.
      return new DialogUploadProgressBinding((CardView) rootView, pbUploadProgress, tvContent,
          tvUploadTitle);
    }
    // Maps the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
