/*
 * Binds the album_dialog layout, whose root is itself the only bound view, a ShapeRecyclerView.
 * bind does no child lookups: it only checks for null and casts.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class AlbumDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRecyclerView rootView;

  @NonNull
  public final ShapeRecyclerView rvAlbumList;

  private AlbumDialogBinding(@NonNull ShapeRecyclerView rootView,
      @NonNull ShapeRecyclerView rvAlbumList) {
    this.rootView = rootView;
    this.rvAlbumList = rvAlbumList;
  }

  @Override
  @NonNull
  public ShapeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ShapeRecyclerView itself; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogBinding bind(@NonNull View rootView) {
    // An explicit null check, since without child lookups nothing else would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvAlbumList is the root itself, so getRoot() and rvAlbumList refer to the same object; a
    // root of another type throws ClassCastException.
    ShapeRecyclerView rvAlbumList = (ShapeRecyclerView) rootView;

    return new AlbumDialogBinding((ShapeRecyclerView) rootView, rvAlbumList);
  }
}
