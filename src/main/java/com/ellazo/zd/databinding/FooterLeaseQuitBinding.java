/*
 * Binds the footer_lease_quit layout, rooted in a LinearLayoutCompat, to four TextView fields. The
 * inflate methods create the tree and delegate to bind. bind resolves each id and builds the
 * binding through the private constructor, or throws if any id is absent. Every field is final and
 * non-null once construction returns.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;

public final class FooterLeaseQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvKouFei;

  @NonNull
  public final TextView tvTuiJin;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvYuE;

  private FooterLeaseQuitBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvKouFei,
      @NonNull TextView tvTuiJin, @NonNull TextView tvYajin, @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.tvKouFei = tvKouFei;
    this.tvTuiJin = tvTuiJin;
    this.tvYajin = tvYajin;
    this.tvYuE = tvYuE;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false in this call so that the inflater returns the layout's own root
    // and not the parent. bind depends on that root. Attaching happens afterwards through addView,
    // so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_lease_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLeaseQuitBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The four ids are checked in this order. When several are missing, only the first is
    // reported, so fixing that one can reveal the next on the following run.
    missingId: {
      id = R.id.tv_kou_fei;
      TextView tvKouFei = ViewBindings.findChildViewById(rootView, id);
      if (tvKouFei == null) {
        break missingId;
      }

      id = R.id.tv_tui_jin;
      TextView tvTuiJin = ViewBindings.findChildViewById(rootView, id);
      if (tvTuiJin == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      id = R.id.tv_yu_e;
      TextView tvYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvYuE == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, and it assumes the inflated root is a
      // LinearLayoutCompat.
      return new FooterLeaseQuitBinding((LinearLayoutCompat) rootView, tvKouFei, tvTuiJin, tvYajin,
          tvYuE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
