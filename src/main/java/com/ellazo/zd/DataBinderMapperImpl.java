/*
 * Resolves bindings for the app's one data binding layout and turns variable ids from BR into
 * names. getDataBinder first checks the layout id. It then checks the root view's tag and throws
 * when the tag is missing or different, instead of building a binding on the wrong view.
 */
package com.ellazo.zd;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.zd.databinding.FragmentMine2BindingImpl;

/**
 * 数据绑定编译器生成：本应用的布局 → 绑定类映射。只有 fragment_mine2 是数据绑定布局，
 * 其根视图的 tag 为 "layout/fragment_mine2_0"
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_FRAGMENT_MINE2 = "layout/fragment_mine2_0";

    /**
     * Capacity 2 matches the two ids put in below.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>(2);

    static {
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.viewmodel, "viewmodel");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_mine2) {
            // null means this mapper has no binding for that layout.
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A root view without a tag was not set up as a binding layout.
            throw new RuntimeException("view must have a tag");
        }
        if (TAG_FRAGMENT_MINE2.equals(tag)) {
            return new FragmentMine2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine2 is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // 没有以 merge 为根的数据绑定布局
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag other than fragment_mine2's maps to 0.
        return TAG_FRAGMENT_MINE2.equals(tag) ? R.layout.fragment_mine2 : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id not in BR_NAMES gives null from SparseArray.get.
        return BR_NAMES.get(localId);
    }
}
