/*
 * Binds the dialog_loading layout. bind looks up a ContentLoadingProgressBar and then a TextView
 * below the CardView root, and returns an instance holding both only when each was found. The
 * first missing one is reported by its resource name in a NullPointerException.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by R.id.pb; the assignment in bind casts the found view to ContentLoadingProgressBar, so
   * a plain ProgressBar under that id would throw ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final TextView tvWaitMessage;

  private DialogLoadingBinding(@NonNull CardView rootView, @NonNull ContentLoadingProgressBar pb,
      @NonNull TextView tvWaitMessage) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvWaitMessage = tvWaitMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; after a break it names the view that came back null,
    // checking pb first and then tv_wait_message.
    int id;
    missingId: {
      id = R.id.pb;
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, R.id.pb);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_wait_message;
      TextView tvWaitMessage = ViewBindings.findChildViewById(rootView, R.id.tv_wait_message);
      if (tvWaitMessage == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after both children were found.
      return new DialogLoadingBinding((CardView) rootView, pb, tvWaitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
