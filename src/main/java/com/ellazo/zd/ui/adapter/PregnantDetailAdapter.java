package com.ellazo.zd.ui.adapter;

import android.content.Context;

/**
 *    desc   : 孕妇监护记录列表适配器（PregnantListFragment 用），
 *             条目布局 adapter_pregnant_detail 与数据都和 WomenListAdapter 相同
 */
public final class PregnantDetailAdapter extends WomenListAdapter {

    public PregnantDetailAdapter(Context context) {
        super(context);
    }
}
