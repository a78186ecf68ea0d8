/*
 * Binds the dialog_add_urgency layout, whose CardView root holds two edit fields, a spinner, three
 * text views and two containers. inflate builds the tree and hands its root to bind. bind takes
 * the root as cardUpdate, then finds the eight children by id in a fixed order. It returns them
 * all, or throws naming the first id missing. The binding keeps only these final references, so
 * each instance belongs to one inflated dialog tree.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.base.widget.RegexEditText;
import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogAddUrgencyBinding implements ViewBinding {
  /**
   * The layout root; bind passes the same object here and to cardUpdate.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: it is the root itself, so cardUpdate == getRoot() always holds.
   */
  @NonNull
  public final CardView cardUpdate;

  /**
   * Declared as RegexEditText while etPhone is ClearEditText, so each id must hold exactly its own
   * widget class or a subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final RegexEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final ShapeLinearLayout sllGx;

  /**
   * A spinner lookup like the others: absent from the layout, it fails the whole bind.
   */
  @NonNull
  public final AppCompatSpinner spRelationship;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDone;

  @NonNull
  public final ShapeTextView tvUrgencyTitle;

  private DialogAddUrgencyBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull RegexEditText etName, @NonNull ClearEditText etPhone,
      @NonNull LinearLayoutCompat llRoot, @NonNull ShapeLinearLayout sllGx,
      @NonNull AppCompatSpinner spRelationship, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDone, @NonNull ShapeTextView tvUrgencyTitle) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llRoot = llRoot;
    this.sllGx = sllGx;
    this.spRelationship = spRelationship;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvUrgencyTitle = tvUrgencyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddUrgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUrgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView itself; a given parent only supplies LayoutParams
    // until the manual addView.
    View root = inflater.inflate(R.layout.dialog_add_urgency, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddUrgencyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Set before the first id, so it can never trigger the break. A root that is not a CardView
      // throws ClassCastException here, before any lookup.
      CardView cardUpdate = (CardView) rootView;

      // From here each search first stores its id, so a break leaves id naming the first absent
      // child; for example, a missing ll_root stops the search before sll_gx.
      id = R.id.et_name;
      // findChildViewById looks only below rootView and returns null on no match.
      RegexEditText etName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sll_gx;
      ShapeLinearLayout sllGx = ViewBindings.findChildViewById(rootView, id);
      if (sllGx == null) {
        break missingId;
      }

      id = R.id.sp_relationship;
      AppCompatSpinner spRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spRelationship == null) {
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

      id = R.id.tv_urgency_title;
      ShapeTextView tvUrgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyTitle == null) {
        break missingId;
      }

      // rootView and cardUpdate go in as the same object, giving the binding two fields over one
      // view.
      return new DialogAddUrgencyBinding((CardView) rootView, cardUpdate, etName, etPhone, llRoot,
          sllGx, spRelationship, tvCancel, tvDone, tvUrgencyTitle);
    }
    // Reached only through a break; the resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: one absent child fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
