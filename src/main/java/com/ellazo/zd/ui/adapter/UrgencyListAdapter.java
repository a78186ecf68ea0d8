/*
 * Binds a list of UrgencyListResponse items to rows that each hold one UrgencyContactLayout.
 * onCreateViewHolder makes a holder per row, and onBindView passes the item's relation type value,
 * decoded name and phone to that layout through setInfo.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.UrgencyListResponse;
import com.ellazo.zd.ui.view.UrgencyContactLayout;

public class UrgencyListAdapter extends AppAdapter<UrgencyListResponse> {

    public UrgencyListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same adapter_urgency layout and holder.
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final UrgencyContactLayout mUcl;

        private ViewHolder() {
            super(R.layout.adapter_urgency);

            mUcl = (UrgencyContactLayout) findViewById(R.id.ucl);
        }

        @Override
        public void onBindView(int position) {
            UrgencyListResponse item = getItem(position);
            // setInfo is called only when getItem returns an item; a null item skips binding.
            if (item != null) {
                mUcl.setInfo(item.getRelTypeValue(), item.getNameDecode(), item.getTel());
            }
        }
    }
}
