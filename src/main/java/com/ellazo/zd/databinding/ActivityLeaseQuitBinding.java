/*
 * Binds the activity_lease_quit layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the refresh layout, the
 * WrapRecyclerView and the status layout by id, and throws if any of them is absent. The resulting
 * object holds those views in final fields set once, so callers read them directly instead of
 * repeating findViewById calls.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLeaseQuitBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapRecyclerView rvZulin;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ActivityLeaseQuitBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapRecyclerView rvZulin,
            @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvZulin = rvZulin;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when asked to attach: the parent still supplies
        // layout params, and the explicit addView below keeps the returned view the layout root
        // rather than the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_lease_quit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeaseQuitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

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

            return new ActivityLeaseQuitBinding((LinearLayout) rootView, refreshLayout, rvZulin,
                    statusLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
