/*
 * Binds the activity_new_online layout to a LinearLayout root plus a RecyclerView, a
 * SmartRefreshLayout and a status layout. Calls flow from inflate to bind. bind resolves the three
 * children in the order recycle_list, refresh_layout, status_layout and returns a binding only if
 * all of them exist; otherwise it throws.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findChildViewById is generic, so the view with id recycle_list must be a RecyclerView or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView recycleList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    private ActivityNewOnlineBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.recycleList = recycleList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): nothing is attached, and the root gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_online, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and parent must then be non-null. Adding the
            // view here, after inflating it unattached, means bind receives the layout root
            // itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewOnlineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycle_list;
            RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
            if (recycleList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            return new ActivityNewOnlineBinding((LinearLayout) rootView, recycleList, refreshLayout,
                    statusLayout);
        }
        // Reached only through a break, when id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
