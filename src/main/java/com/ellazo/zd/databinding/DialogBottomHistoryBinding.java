/*
 * Binds the views of the dialog_bottom_history layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which casts the root to CardView and finds five required child views by ID in a fixed
 * order. The binding is built only when all five are present; the first missing one stops the
 * search and raises a NullPointerException naming its ID. The root card is kept twice, as rootView
 * for getRoot and as cardUpdate.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBottomHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root view itself to fill this field rather than
   * looking up a child.
   */
  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final ClearEditText etFetal;

  @NonNull
  public final ClearEditText etHealthHis;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDone;

  private DialogBottomHistoryBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull ClearEditText etFetal, @NonNull ClearEditText etHealthHis,
      @NonNull RecyclerView rvAddImage, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDone) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.etFetal = etFetal;
    this.etHealthHis = etHealthHis;
    this.rvAddImage = rvAddImage;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added once, by addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomHistoryBinding bind(@NonNull View rootView) {
    CardView cardUpdate = (CardView) rootView;

    int id;
    // Each step stores the ID in id before searching, so breaking out of this block leaves id
    // holding the first view that was not found, and the message below names it.
    missingId: {
      id = R.id.et_fetal;
      ClearEditText etFetal = ViewBindings.findChildViewById(rootView, id);
      if (etFetal == null) {
        break missingId;
      }

      id = R.id.et_health_his;
      ClearEditText etHealthHis = ViewBindings.findChildViewById(rootView, id);
      if (etHealthHis == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      ShapeTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new DialogBottomHistoryBinding((CardView) rootView, cardUpdate, etFetal, etHealthHis,
          rvAddImage, tvCancel, tvDone);
    }
    // getResourceName turns the int ID into its package:type/name form; for example, if only
    // tv_done is absent, id still holds R.id.tv_done here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
