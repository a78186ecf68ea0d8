/*
 * Picks local images. A caller uses start, which launches this screen and reports the chosen file
 * paths, or a cancel, to an OnPhotoSelectListener. initData reads the limit and the pre-selected
 * paths, queries MediaStore on a disk-I/O thread and posts the results back to the grid adapter.
 * Taps toggle paths in mSelectImage, which both the adapter's check marks and the confirm button
 * read; the button returns that list as the result.
 */
package com.ellazo.zd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseActivity;
import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.R;
import com.ellazo.zd.action.StatusAction;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.databinding.ActivityImageSelectBinding;
import com.ellazo.zd.net.glide.GlideApp;
import com.ellazo.zd.ui.view.StatusLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *    desc   : 选择图片：列出设备中的图片，最多选择指定数量，返回图片路径
 */
public final class ImageSelectActivity extends AppActivity<ActivityImageSelectBinding>
        implements StatusAction, BaseAdapter.OnItemClickListener {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_IN_SELECTED = "selected";
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    /**
     * Counter that gives every start call its own registry key, so overlapping launches do not
     * share a callback.
     */
    private static final AtomicInteger KEY_INDEX = new AtomicInteger();

    /** 最大选中数量 */
    private int mMaxSelect = 1;
    /** 选中的图片路径 */
    private final ArrayList<String> mSelectImage = new ArrayList<>();

    private ImageSelectAdapter mAdapter;

    /**
     * Registers directly on the caller's ActivityResultRegistry. Unlike registerForActivityResult
     * this can be done at any time, but it is not tied to a lifecycle, so the callback unregisters
     * itself on its first result. The one-element array lets the lambda refer to the launcher that
     * is assigned after the lambda is created.
     */
    public static void start(BaseActivity<?> activity, int maxSelect, ArrayList<String> selected,
                             OnPhotoSelectListener listener) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        intent.putStringArrayListExtra(INTENT_KEY_IN_SELECTED, selected == null ? new ArrayList<>() : selected);
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("ImageSelectActivity#" + KEY_INDEX.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (listener == null) {
                        return;
                    }
                    Intent data = result.getData();
                    ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
                    // Only RESULT_OK with a path list counts as a selection. Back navigation, a
                    // null Intent or a missing list all call onCancel.
                    if (result.getResultCode() == Activity.RESULT_OK && list != null) {
                        listener.onSelected(list);
                    } else {
                        listener.onCancel();
                    }
                });
        launcher[0].launch(intent);
    }

    @Override
    protected ActivityImageSelectBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityImageSelectBinding.inflate(inflater);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().hlImageSelectHint;
    }

    @Override
    protected void initView() {
        setTitle(R.string.image_select_title);
        mAdapter = new ImageSelectAdapter(this);
        mAdapter.setOnItemClickListener(this);
        getBinding().rvImageSelectList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rvImageSelectList.setAdapter(mAdapter);
        setOnClickListener(getBinding().fabImageSelectFloating);
    }

    @Override
    protected void initData() {
        // A missing, zero or negative limit becomes 1.
        mMaxSelect = Math.max(1, getInt(INTENT_KEY_IN_MAX_SELECT));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(INTENT_KEY_IN_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                // Drops pre-selected paths whose file no longer exists, so only real files count
                // against the limit.
                if (path != null && new File(path).isFile()) {
                    mSelectImage.add(path);
                }
            }
        }
        // Shows the confirm button at once when valid pre-selections remain.
        updateFloating();

        showLoading();
        MyApp.getAppExecutors().diskIO().execute(() -> {
            List<String> images = queryImages();
            post(() -> {
                // The query may finish after the screen has closed; view updates are skipped then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mAdapter.setData(images);
                if (images.isEmpty()) {
                    showLayout(R.string.image_select_error, null);
                } else {
                    showComplete();
                }
            });
        });
    }

    /**
     * 查询设备中的图片，按修改时间倒序
     */
    @SuppressWarnings("deprecation")
    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Zero-byte entries are filtered out in the query itself.
        String selection = MediaStore.Images.Media.SIZE + " > 0";
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor yields an empty list, which initData shows as the error layout.
            if (cursor == null) {
                return images;
            }
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // DATA may name a file that has since been removed, so each path is checked on
                // disk.
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a denied storage permission, is printed, and the paths gathered
            // so far are returned. The cursor is closed by try-with-resources.
            e.printStackTrace();
        }
        return images;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        String path = mAdapter.getItem(position);
        // A selected path is removed, and an unselected one is added only while the count is below
        // the limit. For example, with mMaxSelect 3 and three paths chosen, tapping a fourth shows
        // the hint with 3 and changes nothing.
        if (mSelectImage.contains(path)) {
            mSelectImage.remove(path);
        } else if (mSelectImage.size() < mMaxSelect) {
            mSelectImage.add(path);
        } else {
            toast(String.format(getString(R.string.image_select_max_hint), mMaxSelect));
            return;
        }
        // Redraws only this cell to update its check mark.
        mAdapter.notifyItemChanged(position);
        updateFloating();
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().fabImageSelectFloating) {
            // Returns mSelectImage in selection order, with pre-selected paths first.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, mSelectImage));
            finish();
        }
    }

    /** 有选中的图片才显示确定按钮 */
    private void updateFloating() {
        if (mSelectImage.isEmpty()) {
            getBinding().fabImageSelectFloating.hide();
        } else {
            getBinding().fabImageSelectFloating.show();
        }
    }

    /**
     * Grid adapter over image paths. The check state is read from the activity's mSelectImage
     * rather than stored per item.
     */
    private final class ImageSelectAdapter extends AppAdapter<String> {

        private ImageSelectAdapter(Activity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final ImageView mImageView;
            private final CheckBox mCheckBox;

            private ViewHolder() {
                super(R.layout.image_select_item);
                mImageView = findViewById(R.id.iv_image_select_image);
                mCheckBox = findViewById(R.id.iv_image_select_check);
                // 点击交给整个条目处理
                mCheckBox.setClickable(false);
            }

            @Override
            public void onBindView(int position) {
                String path = getItem(position);
                // Loads the local path through GlideApp, scoped to the holder's context.
                GlideApp.with(getContext())
                        .load(path)
                        .into(mImageView);
                // The check state is recomputed on each bind, so notifyItemChanged is enough to
                // refresh the mark.
                mCheckBox.setChecked(mSelectImage.contains(path));
            }
        }
    }

    /**
     * Callback passed to start. At most one of its methods runs per launch, and none runs when the
     * listener is null.
     */
    public interface OnPhotoSelectListener {

        /**
         * 选择完成，返回全部选中图片的路径
         */
        void onSelected(List<String> data);

        /**
         * 取消选择
         */
        void onCancel();
    }
}
