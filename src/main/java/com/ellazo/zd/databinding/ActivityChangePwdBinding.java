/*
 * Binds the activity_change_pwd layout to typed fields: three edit texts, three image views and
 * one button. inflate builds the views and calls bind. bind looks up all seven required children
 * in a fixed order and builds the binding through the private constructor. If any lookup returns
 * null, bind throws a NullPointerException carrying that view's resource name instead of returning
 * a partly filled binding. Callers can therefore use every public field without null checks.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeButton;

/**
 * Every public field is final and set once in the constructor, so the bound views cannot be
 * swapped later.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNewConfirm;

  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etOldPwd;

  @NonNull
  public final AppCompatImageView ivConfirmShow;

  @NonNull
  public final AppCompatImageView ivNewShow;

  @NonNull
  public final AppCompatImageView ivOldShow;

  @NonNull
  public final ShapeButton sbtnConfirm;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNewConfirm, @NonNull AppCompatEditText etNewPwd,
      @NonNull AppCompatEditText etOldPwd, @NonNull AppCompatImageView ivConfirmShow,
      @NonNull AppCompatImageView ivNewShow, @NonNull AppCompatImageView ivOldShow,
      @NonNull ShapeButton sbtnConfirm) {
    this.rootView = rootView;
    this.etNewConfirm = etNewConfirm;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivConfirmShow = ivConfirmShow;
    this.ivNewShow = ivNewShow;
    this.ivOldShow = ivOldShow;
    this.sbtnConfirm = sbtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps root pointing at
    // the inflated layout. If the inflater attached it, inflate would return the parent instead.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.et_new_confirm;
      AppCompatEditText etNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      AppCompatEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      // The edit texts are looked up first, then the image views, then the button. That order
      // decides which id is reported when more than one is missing.
      id = R.id.et_old_pwd;
      AppCompatEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_show;
      AppCompatImageView ivConfirmShow = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmShow == null) {
        break missingId;
      }

      id = R.id.iv_new_show;
      AppCompatImageView ivNewShow = ViewBindings.findChildViewById(rootView, id);
      if (ivNewShow == null) {
        break missingId;
      }

      id = R.id.iv_old_show;
      AppCompatImageView ivOldShow = ViewBindings.findChildViewById(rootView, id);
      if (ivOldShow == null) {
        break missingId;
      }

      id = R.id.sbtn_confirm;
      ShapeButton sbtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbtnConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with ClassCastException
      // rather than the NullPointerException below.
      return new ActivityChangePwdBinding((LinearLayout) rootView, etNewConfirm, etNewPwd, etOldPwd,
          ivConfirmShow, ivNewShow, ivOldShow, sbtnConfirm);
    }
    // Resolves the id into a name such as com.ellazo.zd:id/sbtn_confirm, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
