/*
 * Binds the fragment_contact_base layout, a NestedScrollView root with seven ContentLayout
 * children, to typed final fields. The inflate methods create the tree and pass the root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all seven are
 * present; the first missing id ends the search and is reported by name in a NullPointerException.
 * Once built, the binding does not change its references.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.ContentLayout;

public final class FragmentContactBaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContentLayout infoAccount;

  @NonNull
  public final ContentLayout infoDocName;

  @NonNull
  public final ContentLayout infoHosp;

  @NonNull
  public final ContentLayout infoId;

  @NonNull
  public final ContentLayout infoName;

  @NonNull
  public final ContentLayout infoPhone;

  @NonNull
  public final ContentLayout infoWmAge;

  /**
   * The constructor is private, so instances come only from bind, after each ContentLayout has
   * been found.
   */
  private FragmentContactBaseBinding(@NonNull NestedScrollView rootView,
      @NonNull ContentLayout infoAccount, @NonNull ContentLayout infoDocName,
      @NonNull ContentLayout infoHosp, @NonNull ContentLayout infoId,
      @NonNull ContentLayout infoName, @NonNull ContentLayout infoPhone,
      @NonNull ContentLayout infoWmAge) {
    this.rootView = rootView;
    this.infoAccount = infoAccount;
    this.infoDocName = infoDocName;
    this.infoHosp = infoHosp;
    this.infoId = infoId;
    this.infoName = infoName;
    this.infoPhone = infoPhone;
    this.infoWmAge = infoWmAge;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the NestedScrollView root carries no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps the returned view at the layout root
    // for bind. When attachToParent is true, the root is added by hand, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_contact_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBaseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The seven ids are tried in the order below. For example, if only info_phone is missing, the
    // first five ContentLayouts are found, the block is left at the sixth lookup, info_wm_age is
    // never searched, and the message names info_phone.
    missingId: {
      id = R.id.info_account;
      ContentLayout infoAccount = ViewBindings.findChildViewById(rootView, id);
      if (infoAccount == null) {
        break missingId;
      }

      id = R.id.info_doc_name;
      ContentLayout infoDocName = ViewBindings.findChildViewById(rootView, id);
      if (infoDocName == null) {
        break missingId;
      }

      id = R.id.info_hosp;
      ContentLayout infoHosp = ViewBindings.findChildViewById(rootView, id);
      if (infoHosp == null) {
        break missingId;
      }

      id = R.id.info_id;
      ContentLayout infoId = ViewBindings.findChildViewById(rootView, id);
      if (infoId == null) {
        break missingId;
      }

      id = R.id.info_name;
      ContentLayout infoName = ViewBindings.findChildViewById(rootView, id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_phone;
      ContentLayout infoPhone = ViewBindings.findChildViewById(rootView, id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.info_wm_age;
      ContentLayout infoWmAge = ViewBindings.findChildViewById(rootView, id);
      if (infoWmAge == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentContactBaseBinding((NestedScrollView) rootView, infoAccount, infoDocName,
          infoHosp, infoId, infoName, infoPhone, infoWmAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
