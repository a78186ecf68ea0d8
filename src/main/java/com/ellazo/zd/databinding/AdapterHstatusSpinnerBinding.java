/*
 * Binds the adapter_hstatus_spinner layout, a LinearLayoutCompat root holding an arrow image and a
 * text view. inflate creates the views and defers to bind, which finds the two children by id in
 * order. bind throws a NullPointerException naming the first child missing; otherwise it returns a
 * holder whose three fields are final.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class AdapterHstatusSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvHstatusText;

  private AdapterHstatusSpinnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull TextView tvHstatusText) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvHstatusText = tvHstatusText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHstatusSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHstatusSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hstatus_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHstatusSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // iv_right_arrow is checked before tv_hstatus_text, so when both are absent only the arrow's
      // id appears in the message.
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_hstatus_text;
      TextView tvHstatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvHstatusText == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException, after both children were
      // already found.
      return new AdapterHstatusSpinnerBinding((LinearLayoutCompat) rootView, ivRightArrow,
          tvHstatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
