/*
 * Tells DiffUtil how two lease lists differ. Rows count as the same item when their lease ids are
 * equal, and as unchanged when their status names are equal. As a result, only a change of status
 * makes a kept row rebind. Each comparison result is written to the debug log.
 */
package com.ellazo.zd.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.zd.net.bean.response.LeaseListResponse;

import java.util.List;

public class LeaseDiff extends DiffUtil.Callback {

    private List<LeaseListResponse.ListDTO> mOldList;
    private List<LeaseListResponse.ListDTO> mNewList;

    /**
     * Both lists are stored as given. DiffUtil reads them by position while it computes, so they
     * must not be changed until the diff is done.
     */
    public LeaseDiff(List<LeaseListResponse.ListDTO> mOldList, List<LeaseListResponse.ListDTO> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        String oldId = mOldList.get(oldItemPosition).getLeaseId();
        String newId = mNewList.get(newItemPosition).getLeaseId();
        // TextUtils.equals treats two null ids as equal, so rows without an id match each other.
        boolean bool = TextUtils.equals(oldId, newId);
        LogUtils.d("areItemsTheSame: "+bool);
        return bool;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the status name is compared. Changes to any other field of a kept row do not count
        // as a content change here.
        String oldId = mOldList.get(oldItemPosition).getLeaseStatusName();
        String newId = mNewList.get(newItemPosition).getLeaseStatusName();
        boolean bool = TextUtils.equals(oldId, newId);
        LogUtils.d("areContentsTheSame: "+bool);
        return bool;
    }

}
