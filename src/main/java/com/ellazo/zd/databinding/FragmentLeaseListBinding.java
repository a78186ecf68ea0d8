/*
 * Binds the lease-list layout, a FrameLayout root holding four child views, to typed final fields.
 * Callers reach it through inflate, which inflates the layout and hands the root to bind. bind
 * looks up each child by id and throws if any is absent, so a returned binding never holds a null
 * view.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLeaseListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeImageView ivTop;

    @NonNull
    public final StatusLayout layoutStatus;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapRecyclerView rvContactDetail;

    private FragmentLeaseListBinding(@NonNull FrameLayout rootView, @NonNull ShapeImageView ivTop,
            @NonNull StatusLayout layoutStatus, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull WrapRecyclerView rvContactDetail) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.layoutStatus = layoutStatus;
        this.refreshLayout = refreshLayout;
        this.rvContactDetail = rvContactDetail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. If attachToParent is true, the root is added to
        // parent afterward, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_lease_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeaseListBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so its id can be reported.
        int id;
        // Lookups run in the order iv_top, layout_status, refresh_layout, rv_contact_detail, and
        // id is updated before each one, so on a break it names the first missing view. For
        // example, a missing refresh_layout stops the search there, and rv_contact_detail is never
        // searched.
        missingId: {
            id = R.id.iv_top;
            ShapeImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.layout_status;
            StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_contact_detail;
            WrapRecyclerView rvContactDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvContactDetail == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout. Any other root type throws
            // ClassCastException even when all four children were found.
            return new FragmentLeaseListBinding((FrameLayout) rootView, ivTop, layoutStatus,
                    refreshLayout, rvContactDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
