/*
 * Collects a pregnant patient's medical history, the fetal condition and up to nine photos in a
 * bottom sheet, then passes them to a save callback. The photo grid always ends with an "add"
 * placeholder while fewer than nine photos are present. Tapping the placeholder opens a chooser
 * between camera and album, each guarded by a runtime permission request. mAlreadySelectList
 * mirrors the photo items in adapter order, and delete, camera capture and album selection all
 * update it together with the adapter. On done, both text fields must be filled before the
 * listener receives the texts and the path list.
 */
package com.ellazo.zd.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseActivity;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.net.bean.ImageSelectBean;
import com.ellazo.zd.ui.activity.CameraActivity;
import com.ellazo.zd.ui.activity.ImageSelectActivity;
import com.ellazo.zd.ui.adapter.AddImageAdapter;
import com.ellazo.zd.ui.adapter.GridSpaceDecoration;
import com.ellazo.zd.utils.CrashUtils;
import com.ellazo.zd.utils.ListUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class BottomHistoryDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener, ToastAction {

        private ShapeTextView mTvCancel;
        private ShapeTextView mTvDone;
        private ClearEditText mEtHealthHis;
        private ClearEditText mEtFetal;
        private RecyclerView mRvAddImage;
        private AddImageAdapter mAddImageAdapter;

        private OnSaveListener mOnSaveListener;
        private BaseActivity mBaseActivity;

        public Builder(Context context) {
            super(context);
            // The context is cast to BaseActivity, which the permission requests and activity
            // launches below need; passing any other Context throws ClassCastException here.
            mBaseActivity = (BaseActivity) context;
            setContentView(R.layout.dialog_bottom_history);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            setCancelable(true);
            setCanceledOnTouchOutside(true);

            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            // The sheet takes nine tenths of the screen height; for example, 2400 px gives 2160
            // px.
            setHeight(heightPixels * 9 / 10);

            mTvCancel = (ShapeTextView) findViewById(R.id.tv_cancel);
            mTvDone = (ShapeTextView) findViewById(R.id.tv_done);
            mEtHealthHis = (ClearEditText) findViewById(R.id.et_health_his);
            mEtFetal = (ClearEditText) findViewById(R.id.et_fetal);
            mRvAddImage = (RecyclerView) findViewById(R.id.rv_add_image);

            // Calls initSelectImage only after mRvAddImage has been looked up.
            setOnClickListener(mTvCancel, mTvDone);

            initSelectImage();
        }

        private void initSelectImage() {
            mAddImageAdapter = new AddImageAdapter(getContext());
            mAddImageAdapter.setOnItemClickListener(this);
            mAddImageAdapter.setOnChildClickListener(R.id.fl_del_container, this);
            mRvAddImage.setAdapter(mAddImageAdapter);
            mRvAddImage.setItemAnimator(null);
            mRvAddImage.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(com.ellazo.base.R.dimen.dp_3)));
            // The grid starts with a single add placeholder and no photos.
            mAddImageAdapter.addItem(new ImageSelectBean(true));

            // The grid width is the screen width minus two dp_20 margins, and its height is that
            // width plus one dp_3 gap. For example, a 1080 px screen with dp_20 = 60 px and dp_3 =
            // 9 px gives a width of 960 and a height of 969.
            int width = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(com.ellazo.base.R.dimen.dp_20) * 2);
            LinearLayoutCompat.LayoutParams mRvAddImageLp = (LinearLayoutCompat.LayoutParams) mRvAddImage.getLayoutParams();
            mRvAddImageLp.width = width;
            mRvAddImageLp.height = (int) (width + getResources().getDimension(com.ellazo.base.R.dimen.dp_3));
        }

        /**
         * Remembers the tapped position, so that the album permission callback can check again
         * that it still points at the add placeholder.
         */
        private int clickPosition = -1;
        /**
         * Absolute paths of the chosen photos, in the same order as the photo items in the
         * adapter; delete removes entries by adapter position, so this ordering must be kept.
         */
        private ArrayList<String> mAlreadySelectList = new ArrayList<>();

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            clickPosition = position;
            if (position > -1) {
                ImageSelectBean imageSelectBean = mAddImageAdapter.getItem(position);
                // Only the placeholder reacts to a tap; tapping a photo does nothing.
                if (imageSelectBean.isAdd()) {
                    showSelectImageType();
                }
            }
        }

        private void showSelectImageType() {
            new SelectImageTypeDialog.Builder(mBaseActivity)
                    .setOnSelect(new SelectImageTypeDialog.OnSelect() {
                        @Override
                        public void onCameraSelect() {
                            checkCameraPermission();
                        }

                        @Override
                        public void omAbSelect() {
                            checkPermission();
                        }
                    })
                    .create()
                    .show();
        }

        private void checkPermission() {
            if (mBaseActivity != null) {
                XXPermissions.with(mBaseActivity)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Album selection continues only when every requested permission
                                // was granted and the tapped item is still the placeholder. A
                                // denial is not handled here, so nothing happens.
                                if (all && clickPosition > -1) {
                                    // 动态申请权限成功
                                    ImageSelectBean imageSelectBean =
                                            mAddImageAdapter.getItem(clickPosition);
                                    if (imageSelectBean.isAdd()) {
                                        selectImage();
                                    }
                                }
                            }
                        });
            }
        }

        private void selectImage() {
            try {
                // Opens the album with a limit of nine and the current paths as already selected.
                // The returned list therefore replaces, rather than adds to, the current
                // selection.
                ImageSelectActivity.start(mBaseActivity, 9,
                        mAlreadySelectList,
                        new ImageSelectActivity.OnPhotoSelectListener() {
                            @Override
                            public void onSelected(List<String> data) {
                                mAlreadySelectList.clear();
                                mAlreadySelectList.addAll(data);
                                Timber.d("onSelected: %s ", data.size());
                                // Rebuilds the whole grid from the returned paths. A placeholder
                                // is appended only below nine photos, so 3 paths give 4 items
                                // while 9 paths give 9 items with no placeholder.
                                List<ImageSelectBean> imageList = new LinkedList<>();
                                for (String path : mAlreadySelectList) {
                                    File file = new File(path);
                                    ImageSelectBean selectBean = new ImageSelectBean(file, false);
                                    imageList.add(selectBean);
                                }
                                if (mAlreadySelectList.size() < 9) {
                                    ImageSelectBean addBean = new ImageSelectBean(true);
                                    imageList.add(addBean);
                                } else {
                                    int size = mAlreadySelectList.size();
                                }
                                mAddImageAdapter.setData(imageList);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } catch (Throwable e) {
                // Any failure while launching the picker is reported through CrashUtils and not
                // rethrown, so the dialog stays usable.
                CrashUtils.postCatchedException(e);
            }
        }

        private void checkCameraPermission() {
            XXPermissions.with(getActivity())
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .permission(Permission.CAMERA)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The camera opens only when all three permissions were granted.
                            if (all) {
                                // 动态申请权限成功
                                startCameraPage();
                            }
                        }
                    });
        }

        private void startCameraPage() {
            CameraActivity.start(mBaseActivity, new CameraActivity.OnCameraListener() {

                @Override
                public void onSelected(File file) {
                    Timber.d("onSelected: %s : %s ", file, file.getAbsolutePath());
                    if (!ListUtils.isEmpty(mAddImageAdapter.getData())) {
                        // The camera is reached only from the placeholder, so nine items here
                        // means eight photos plus a trailing placeholder. In that case the
                        // placeholder at index 8 is replaced by the new photo, leaving nine photos
                        // and no add slot.
                        if (mAddImageAdapter.getData().size() == 9) {
                            mAddImageAdapter.removeItem(9 - 1);
                            mAddImageAdapter.addItem(9 - 1, new ImageSelectBean(file, false));
                        } else {
                            // Below nine items, the photo is inserted just before the trailing
                            // placeholder. For example, with 2 photos and a placeholder, it goes
                            // to index 2 and the placeholder moves to index 3.
                            mAddImageAdapter.addItem(mAddImageAdapter.getItemCount() - 1, new ImageSelectBean(file, false));
                        }

                        // The path is appended last, which matches the new photo's position as the
                        // last photo item.
                        mAlreadySelectList.add(file.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String message) {
                    toast(message);
                }
            });
        }

        @Override
        public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
            int id = itemView.getId();
            if (id == R.id.fl_del_container) {
                ImageSelectBean imageSelectBean = mAddImageAdapter.getItem(position);
                // The placeholder has no photo to delete.
                if (imageSelectBean.isAdd()) {
                    return;
                }
                // The same position is removed from both the path list and the adapter, which
                // depends on photos coming first and in the same order in both.
                mAlreadySelectList.remove(position);
                mAddImageAdapter.removeItem(position);
                // Restores a missing placeholder after a delete. For example, deleting from 9
                // photos leaves 8 items with no placeholder, so one is appended; deleting from 8
                // photos plus a placeholder also leaves 8 items, but the placeholder is found and
                // none is added.
                if (mAddImageAdapter.getCount() == 9 - 1) {
                    boolean isAdd = false;
                    if (!ListUtils.isEmpty(mAddImageAdapter.getData())) {
                        for (ImageSelectBean selectBean : mAddImageAdapter.getData()) {
                            if (selectBean.isAdd()) {
                                isAdd = true;
                                break;
                            }
                        }
                    }
                    if (!isAdd) {
                        mAddImageAdapter.addItem(new ImageSelectBean(true));
                    }
                }
                Timber.d("onChildClick: %s ", mAlreadySelectList.size());
                Timber.d("onChildClick: %s ", mAddImageAdapter.getCount());

            }
        }

        @Override
        public void onClick(View v) {
            if (v == mTvCancel) {
                dismiss();
            } else if (v == mTvDone) {
                // With no listener set, pressing done does nothing and the dialog stays open.
                if (mOnSaveListener == null) {
                    return;
                }

                String healthHis = "";
                if (mEtHealthHis.getText() != null) {
                    healthHis = mEtHealthHis.getText().toString().trim();
                }

                String fetal = "";
                if (mEtFetal.getText() != null) {
                    fetal = mEtFetal.getText().toString().trim();
                }

                // Both text fields are required, while photos are optional, so an empty path list
                // can be saved.
                if (TextUtils.isEmpty(healthHis)) {
                    toast("请输入孕妇病史");
                    return;
                }

                if (TextUtils.isEmpty(fetal)) {
                    toast("请输入胎儿情况");
                    return;
                }

                dismiss();
                // The listener receives the dialog's own path list object, not a copy built here.
                mOnSaveListener.setOnSaveListener(healthHis, fetal, mAlreadySelectList);
            }
        }

        public Builder setOnSaveListener(OnSaveListener listener) {
            mOnSaveListener = listener;
            return this;
        }
    }

    /**
     * 保存病史监听
     */
    public interface OnSaveListener {

        /**
         * Receives the trimmed history text, the trimmed fetal text and the absolute paths of the
         * chosen photos.
         */
        void setOnSaveListener(String healthHistory, String fetal, List<String> list);
    }
}
