/*
 * Binds the thirteen child views of the dialog_bottom_input layout, plus its CardView root, to
 * typed fields. inflate creates the tree from that layout and passes its root to bind, which can
 * also be called on a view inflated elsewhere. bind casts the root to CardView, looks up the
 * children by ID one after another in declaration order, and returns a binding only if every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first ID not found.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBottomInputBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; every other field is a descendant of it
   * except cardUpdate, which is this same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final ClearEditText etInfo;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  /**
   * Found by R.id.ll_root among the descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final LinearLayoutCompat sflInputTop;

  @NonNull
  public final ShapeLinearLayout sllDoctor;

  @NonNull
  public final ShapeLinearLayout sllYcq;

  @NonNull
  public final AppCompatSpinner spDoc;

  @NonNull
  public final ShapeTextView stvSave;

  @NonNull
  public final DrawableText tvAddCopy;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDone;

  @NonNull
  public final AppCompatTextView tvDueDate;

  private DialogBottomInputBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull ClearEditText etInfo, @NonNull ClearEditText etName, @NonNull ClearEditText etPhone,
      @NonNull LinearLayoutCompat llRoot, @NonNull LinearLayoutCompat sflInputTop,
      @NonNull ShapeLinearLayout sllDoctor, @NonNull ShapeLinearLayout sllYcq,
      @NonNull AppCompatSpinner spDoc, @NonNull ShapeTextView stvSave,
      @NonNull DrawableText tvAddCopy, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDone, @NonNull AppCompatTextView tvDueDate) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llRoot = llRoot;
    this.sflInputTop = sflInputTop;
    this.sllDoctor = sllDoctor;
    this.sllYcq = sllYcq;
    this.spDoc = spDoc;
    this.stvSave = stvSave;
    this.tvAddCopy = tvAddCopy;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvDueDate = tvDueDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent lends layout params only and
    // addView below does the single attach; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInputBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type throws ClassCastException at once,
    // before any ID is checked.
    CardView cardUpdate = (CardView) rootView;

    int id;
    // id is reassigned before each search, so a break leaves it on the failing lookup; later IDs
    // are never checked once one is missing.
    missingId: {
      id = R.id.et_info;
      ClearEditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayoutCompat llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sfl_input_top;
      LinearLayoutCompat sflInputTop = ViewBindings.findChildViewById(rootView, id);
      if (sflInputTop == null) {
        break missingId;
      }

      id = R.id.sll_doctor;
      ShapeLinearLayout sllDoctor = ViewBindings.findChildViewById(rootView, id);
      if (sllDoctor == null) {
        break missingId;
      }

      id = R.id.sll_ycq;
      ShapeLinearLayout sllYcq = ViewBindings.findChildViewById(rootView, id);
      if (sllYcq == null) {
        break missingId;
      }

      id = R.id.sp_doc;
      AppCompatSpinner spDoc = ViewBindings.findChildViewById(rootView, id);
      if (spDoc == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.tv_add_copy;
      DrawableText tvAddCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCopy == null) {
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

      id = R.id.tv_due_date;
      AppCompatTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every field holds a non-null
      // reference as annotated; rootView and cardUpdate receive the same object.
      return new DialogBottomInputBinding((CardView) rootView, cardUpdate, etInfo, etName, etPhone,
          llRoot, sflInputTop, sllDoctor, sllYcq, spDoc, stvSave, tvAddCopy, tvCancel, tvDone,
          tvDueDate);
    }
    // Converts the stored ID to its resource name; e.g. if every view up to tv_done is found but
    // tv_due_date is not, the message names tv_due_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
