/*
 * Binds the activity_lease_quit_detail layout, a LinearLayout holding a WrapRecyclerView and a
 * status layout, to final fields. Either inflate overload builds the tree and passes its root to
 * bind, which resolves both children by id and throws if one is missing.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;

public final class ActivityLeaseQuitDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WrapRecyclerView rvZulin;

    @NonNull
    public final StatusLayout statusLayout;

    private ActivityLeaseQuitDetailBinding(@NonNull LinearLayout rootView,
            @NonNull WrapRecyclerView rvZulin, @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.rvZulin = rvZulin;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the returned root is not attached anywhere and gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lease_quit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeaseQuitDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, on a break, it still holds the id that was not
        // found; a layout lacking status_layout leaves id at R.id.status_layout, and the message
        // carries its full resource name.
        missingId: {
            id = R.id.rv_zulin;
            WrapRecyclerView rvZulin = ViewBindings.findChildViewById(rootView, id);
            if (rvZulin == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            // Reached only when both lookups found views; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityLeaseQuitDetailBinding((LinearLayout) rootView, rvZulin,
                    statusLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
