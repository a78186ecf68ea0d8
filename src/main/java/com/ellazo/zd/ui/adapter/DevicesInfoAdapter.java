/*
 * ListView-style adapter that shows devices by name and number and narrows them by typed
 * device-number text. It keeps two lists. mDevList is what is displayed, and mOriginList is the
 * full set from the last setData. The filter always searches mOriginList and copies the matches
 * into mDevList. convertResultToString turns a chosen entry into its device number.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ellazo.zd.R;
import com.ellazo.zd.net.bean.response.DevInfoResponse;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Description : 设备信息列表适配器
 */
public class DevicesInfoAdapter extends BaseAdapter implements Filterable {
    private final Context mContext;
    /**
     * Displayed list. The constructor's list is used directly, not copied, so setData and filter
     * results change the caller's list.
     */
    private List<DevInfoResponse> mDevList;
    /**
     * Unfiltered set, filled only by setData; until then it is empty and any filtering finds
     * nothing.
     */
    private List<DevInfoResponse> mOriginList = new ArrayList<>();

    public DevicesInfoAdapter(Context context, List<DevInfoResponse> devList) {
        mContext = context;
        mDevList = devList;
    }

    @Override
    public int getCount() {
        return mDevList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDevList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces both lists with the same contents, then refreshes; list must not be null.
     */
    public void setData(List<DevInfoResponse> list) {
        mDevList.clear();
        mOriginList.clear();

        mDevList.addAll(list);
        mOriginList.addAll(list);

        notifyDataSetChanged();
        Timber.d("setData: %s ", mOriginList.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row and caches its two text views in a tag holder only when no recycled view
        // is offered.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_devices_info, null);
            holder.tvName = convertView.findViewById(R.id.tv_dev_name);
            holder.tvNo = convertView.findViewById(R.id.tv_dev_no);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DevInfoResponse item = mDevList.get(position);
        if (item != null) {
            holder.tvName.setText(item.getDevName());
            holder.tvNo.setText(item.getDevNo());
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvNo;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Per the Filter contract this runs on a worker thread. It only reads mOriginList
                // and builds a new list, leaving changes to mDevList to publishResults on the UI
                // thread.
                Timber.d("performFiltering: %s, Thread = %s ", constraint, Thread.currentThread());
                FilterResults results = new FilterResults();
                // A null or empty constraint restores the full set.
                if (constraint == null || constraint.length() == 0) {
                    results.values = mOriginList;
                    results.count = mOriginList.size();
                } else {
                    List<DevInfoResponse> tempList = new ArrayList<>();
                    for (DevInfoResponse devInfo : mOriginList) {
                        // Case-sensitive substring test on the device number with the input
                        // trimmed. For example, "  12 " matches "A1203" and "0120". getDevNo must
                        // not return null.
                        if (devInfo.getDevNo().contains(constraint.toString().trim())) {
                            tempList.add(devInfo);
                        }
                    }
                    results.values = tempList;
                    results.count = tempList.size();
                }
                Timber.d("performFiltering: %s ", results.count);
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Timber.d("publishResults: %s ", Thread.currentThread().getName());
                // With no matches, the displayed list is left unchanged and the adapter is marked
                // invalidated.
                if (results != null && results.count > 0) {
                    mDevList.clear();
                    // Copies rather than assigns, because results.values can be mOriginList itself
                    // when the constraint is empty. Assigning it would make the two lists one
                    // object, and the next clear would wipe the full set.
                    mDevList.addAll((List<DevInfoResponse>) results.values);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((DevInfoResponse) resultValue).getDevNo();
            }
        };

    }
}
