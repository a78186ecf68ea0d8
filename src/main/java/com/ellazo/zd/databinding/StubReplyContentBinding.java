/*
 * Wraps the stub_reply_content layout, a FrameLayout holding an avatar image, a state label, a
 * content label and name and time texts, as one object with typed fields. The inflate paths build
 * the view tree and pass its root to bind. Bind resolves all five children by id before the
 * private constructor runs, so a holder only exists when the whole layout is present. getRoot
 * returns the root for adding to a container or setting as content.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class StubReplyContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ShapeTextView stvState;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTime;

  /**
   * Called only from bind with five views that were already found, so every field is set once and
   * never null.
   */
  private StubReplyContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDoctorAvatar,
      @NonNull ShapeTextView stvState, @NonNull ShapeTextView tvContent,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTime) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.stvState = stvState;
    this.tvContent = tvContent;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTime = tvDoctorTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without a container's layout params; the caller is
    // expected to add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, since attach is false, so the returned view is the
    // layout's root; addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stub_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubReplyContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is checked in turn and the first miss ends the block, so with avatar and time both
      // absent only the avatar id appears in the error.
      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.stv_state;
      ShapeTextView stvState = ViewBindings.findChildViewById(rootView, id);
      if (stvState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_time;
      TextView tvDoctorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException even though every
      // child was found.
      return new StubReplyContentBinding((FrameLayout) rootView, ivDoctorAvatar, stvState, tvContent,
          tvDoctorName, tvDoctorTime);
    }
    // id holds the failed lookup; getResourceName expands it to package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
