/*
 * Keeps twelve statistics labels of a fragment layout in step with a HomeViewModel's
 * statisticsData LiveData. The constructor maps the inflated tree into 22 slots, hands them to
 * FragmentMine2Binding and marks everything dirty. After that, setViewmodel and the LiveData
 * change callback only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, re-registers the LiveData observer and copies twelve string getters of
 * the current StatisticsResponse into twelve views. Every read or write of mDirtyFlags after the
 * field initializer happens inside synchronized(this).
 */
package com.ellazo.zd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.zd.R;

public class FragmentMine2BindingImpl extends FragmentMine2Binding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, pinned to slots 13 to 21 so the
     * constructor can take them from the bindings array; slot 0 and slots 1 to 12 are filled from
     * the layout's binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.iv_drawer, 14);
        sViewsWithIds.put(R.id.iv_avatar, 15);
        sViewsWithIds.put(R.id.tv_hospital, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.itv_device, 18);
        sViewsWithIds.put(R.id.itv_situation, 19);
        sViewsWithIds.put(R.id.itv_option, 20);
        sViewsWithIds.put(R.id.itv_charge, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * 22 is the size of the bindings array, one more than the highest slot index 21.
     */
    public FragmentMine2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMine2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single field id 0 used by
        // updateLiveDataRegistration and onFieldChange; the casts must stay in the order the
        // superclass constructor declares its parameters.
        super(bindingComponent, root, 1
            , (com.ellazo.zd.ui.view.ImageItemView) bindings[21]
            , (com.ellazo.zd.ui.view.ImageItemView) bindings[18]
            , (com.ellazo.zd.ui.view.ImageItemView) bindings[20]
            , (com.ellazo.zd.ui.view.ImageItemView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (com.ellazo.base.widget.AlphaImageView) bindings[14]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[11]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[10]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[12]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[9]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[7]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[6]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[8]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[5]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[2]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[3]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[4]
            , (com.ellazo.zd.ui.view.MineDataView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.mDayNewCreate.setTag(null);
        this.mDayNewLease.setTag(null);
        this.mDayNewReturn.setTag(null);
        this.mDayNewWomen.setTag(null);
        this.mMonthNewCreate.setTag(null);
        this.mMonthNewLease.setTag(null);
        this.mMonthNewReturn.setTag(null);
        this.mMonthNewWomen.setTag(null);
        this.mTotalDevice.setTag(null);
        this.mTotalLease.setTag(null);
        this.mTotalOnline.setTag(null);
        this.mTotalWm.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Only schedules the first bind; views receive their text on the next rebind pass, not
        // inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 alone passes the 0x7 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewmodel; any other id leaves state untouched and returns false so
        // the caller can tell the variable is unknown here.
        if (1 == variableId) {
            setViewmodel((com.ellazo.zd.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ellazo.zd.ui.viewmodel.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x2 marks the viewmodel as replaced, which makes executeBindings fetch
            // statisticsData from the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the statisticsData LiveData registered in executeBindings; no other
        // local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStatisticsData((androidx.lifecycle.LiveData<com.ellazo.zd.net.bean.response.StatisticsResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStatisticsData(androidx.lifecycle.LiveData<com.ellazo.zd.net.bean.response.StatisticsResponse> ViewmodelStatisticsData, int fieldId) {
        // Only field id 0 marks the data dirty and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a change that arrives
            // while views are being written sets a fresh bit and causes another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        com.ellazo.zd.ui.viewmodel.HomeViewModel viewmodel = mViewmodel;
        java.lang.String todayWomenCount = null;
        java.lang.String totalWomenOnline = null;
        java.lang.String totalDevCount = null;
        java.lang.String totalLeaseCount = null;
        java.lang.String monthLeasedCount = null;
        java.lang.String monthWomenRefund = null;
        java.lang.String totalWomenCount = null;
        java.lang.String monthWomenOrder = null;
        java.lang.String todayWomenRefund = null;
        java.lang.String todayLeasedCount = null;
        java.lang.String monthWomenCount = null;
        java.lang.String todayWomenOrder = null;

        // Example: after setViewmodel the flags are 0x2, and 0x2 & 0x7 is 2, so the values are
        // recomputed; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<com.ellazo.zd.net.bean.response.StatisticsResponse> ViewmodelStatisticsData = null;
                com.ellazo.zd.net.bean.response.StatisticsResponse ViewmodelStatisticsDataGetValue = null;

                if (viewmodel != null) {
                    // read viewmodel.statisticsData
                    ViewmodelStatisticsData = viewmodel.getStatisticsData();
                }
                // Runs even when the LiveData is null, so replacing or clearing the viewmodel
                // moves or drops the observer in slot 0 and the old LiveData stops triggering
                // rebinds.
                updateLiveDataRegistration(0, ViewmodelStatisticsData);

                if (ViewmodelStatisticsData != null) {
                    // read viewmodel.statisticsData.getValue()
                    ViewmodelStatisticsDataGetValue = ViewmodelStatisticsData.getValue();
                }

                // With no viewmodel, no LiveData or no value yet, all twelve strings stay null and
                // null is still passed to every view below.
                if (ViewmodelStatisticsDataGetValue != null) {
                    todayWomenCount = ViewmodelStatisticsDataGetValue.getTodayWomenCount();
                    totalWomenOnline = ViewmodelStatisticsDataGetValue.getTotalWomenOnline();
                    totalDevCount = ViewmodelStatisticsDataGetValue.getTotalDevCount();
                    totalLeaseCount = ViewmodelStatisticsDataGetValue.getTotalLeaseCount();
                    monthLeasedCount = ViewmodelStatisticsDataGetValue.getMonthLeasedCount();
                    monthWomenRefund = ViewmodelStatisticsDataGetValue.getMonthWomenRefund();
                    totalWomenCount = ViewmodelStatisticsDataGetValue.getTotalWomenCount();
                    monthWomenOrder = ViewmodelStatisticsDataGetValue.getMonthWomenOrder();
                    todayWomenRefund = ViewmodelStatisticsDataGetValue.getTodayWomenRefund();
                    todayLeasedCount = ViewmodelStatisticsDataGetValue.getTodayLeasedCount();
                    monthWomenCount = ViewmodelStatisticsDataGetValue.getMonthWomenCount();
                    todayWomenOrder = ViewmodelStatisticsDataGetValue.getTodayWomenOrder();
                }
        }
        // Uses the same mask as the read block, so views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mDayNewCreate.setText(todayWomenOrder);
            this.mDayNewLease.setText(todayLeasedCount);
            this.mDayNewReturn.setText(todayWomenRefund);
            this.mDayNewWomen.setText(todayWomenCount);
            this.mMonthNewCreate.setText(monthWomenOrder);
            this.mMonthNewLease.setText(monthLeasedCount);
            this.mMonthNewReturn.setText(monthWomenRefund);
            this.mMonthNewWomen.setText(monthWomenCount);
            this.mTotalDevice.setText(totalDevCount);
            this.mTotalLease.setText(totalLeaseCount);
            this.mTotalOnline.setText(totalWomenOnline);
            this.mTotalWm.setText(totalWomenCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.statisticsData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
