/*
 * Binds the contact-info layout to typed view references. An inflate overload turns the layout
 * into a view tree and passes its root to bind, which looks up each required child by id and
 * either builds the binding or throws. The no-parent inflate delegates to the three-argument form,
 * which in turn calls bind, so every instance comes out of bind. Fields are set once in the
 * private constructor and never change.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.ContentLayout;

public final class FragmentContactInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given to NestedScrollView, so a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DrawableText dtAdd;

    @NonNull
    public final ContentLayout infoChanci;

    @NonNull
    public final ContentLayout infoNum;

    @NonNull
    public final ContentLayout infoPState;

    @NonNull
    public final ContentLayout infoRegYunzhou;

    @NonNull
    public final ContentLayout infoYcq;

    @NonNull
    public final ContentLayout infoYunci;

    @NonNull
    public final LinearLayoutCompat llUrgencyContact;

    /**
     * Found by id like every other child. This binding only holds the reference and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvUrgencyContact;

    private FragmentContactInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull DrawableText dtAdd, @NonNull ContentLayout infoChanci,
            @NonNull ContentLayout infoNum, @NonNull ContentLayout infoPState,
            @NonNull ContentLayout infoRegYunzhou, @NonNull ContentLayout infoYcq,
            @NonNull ContentLayout infoYunci, @NonNull LinearLayoutCompat llUrgencyContact,
            @NonNull RecyclerView rvUrgencyContact) {
        this.rootView = rootView;
        this.dtAdd = dtAdd;
        this.infoChanci = infoChanci;
        this.infoNum = infoNum;
        this.infoPState = infoPState;
        this.infoRegYunzhou = infoRegYunzhou;
        this.infoYcq = infoYcq;
        this.infoYunci = infoYunci;
        this.llUrgencyContact = llUrgencyContact;
        this.rvUrgencyContact = rvUrgencyContact;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout params from, and false
        // keeps the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true, so the
        // returned view is the layout's own root rather than the parent. Attaching then happens by
        // hand below. A true flag with a null parent reaches parent.addView and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactInfoBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so its id can be reported.
        int id;
        // Each lookup stores its id before searching, so when a break leaves the block, id holds
        // the id of the first view that was not found and later ids are never tried. When all nine
        // views are found, the return inside the block skips the throw.
        missingId: {
            id = R.id.dt_add;
            DrawableText dtAdd = ViewBindings.findChildViewById(rootView, id);
            if (dtAdd == null) {
                break missingId;
            }

            id = R.id.info_chanci;
            ContentLayout infoChanci = ViewBindings.findChildViewById(rootView, id);
            if (infoChanci == null) {
                break missingId;
            }

            id = R.id.info_num;
            ContentLayout infoNum = ViewBindings.findChildViewById(rootView, id);
            if (infoNum == null) {
                break missingId;
            }

            id = R.id.info_p_state;
            ContentLayout infoPState = ViewBindings.findChildViewById(rootView, id);
            if (infoPState == null) {
                break missingId;
            }

            id = R.id.info_reg_yunzhou;
            ContentLayout infoRegYunzhou = ViewBindings.findChildViewById(rootView, id);
            if (infoRegYunzhou == null) {
                break missingId;
            }

            id = R.id.info_ycq;
            ContentLayout infoYcq = ViewBindings.findChildViewById(rootView, id);
            if (infoYcq == null) {
                break missingId;
            }

            id = R.id.info_yunci;
            ContentLayout infoYunci = ViewBindings.findChildViewById(rootView, id);
            if (infoYunci == null) {
                break missingId;
            }

            id = R.id.ll_urgency_contact;
            LinearLayoutCompat llUrgencyContact = ViewBindings.findChildViewById(rootView, id);
            if (llUrgencyContact == null) {
                break missingId;
            }

            id = R.id.rv_urgency_contact;
            RecyclerView rvUrgencyContact = ViewBindings.findChildViewById(rootView, id);
            if (rvUrgencyContact == null) {
                break missingId;
            }

            return new FragmentContactInfoBinding((NestedScrollView) rootView, dtAdd, infoChanci,
                    infoNum, infoPState, infoRegYunzhou, infoYcq, infoYunci, llUrgencyContact,
                    rvUrgencyContact);
        }
        // getResourceName yields a package:type/entry name. For example, if the info_num child is
        // absent, id is R.id.info_num and the message ends with the app package followed by
        // :id/info_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
