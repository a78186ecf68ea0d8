/*
 * A header form for asking to quit a lease. The user picks full refund (refType 0) or partial
 * refund (refType 1), types a deduction amount that is capped at the deposit total, writes a
 * reason and attaches photos from the camera or the gallery picker, up to 9. setData must run
 * first to set the cap in maxYajin. setBaseActivity must run before any image is picked, because
 * the dialog, camera and picker all use mBaseActivity. The OnEventListener is told the formatted
 * deduction on each edit. mAlreadySelectList and the AddImageAdapter's image rows are kept in the
 * same order, and compressImage and the getters read them for submission.
 */
package com.ellazo.zd.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.ellazo.base.BaseActivity;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.action.KeyboardAction;
import com.ellazo.zd.R;
import com.ellazo.zd.action.ToastAction;
import com.ellazo.zd.databinding.HeaderLeaseQuitBinding;
import com.ellazo.zd.net.bean.ImageSelectBean;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.zd.ui.activity.CameraActivity;
import com.ellazo.zd.ui.activity.ImageSelectActivity;
import com.ellazo.zd.ui.adapter.AddImageAdapter;
import com.ellazo.zd.ui.adapter.GridSpaceDecoration;
import com.ellazo.zd.ui.dialog.SelectImageTypeDialog;
import com.ellazo.zd.utils.CrashUtils;
import com.ellazo.zd.utils.ListUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

import top.zibin.luban.Luban;

public class LeaseQuitHeader extends LinearLayout implements View.OnClickListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener, KeyboardAction, ToastAction {
    private final HeaderLeaseQuitBinding mBinding;
    private BaseActivity mBaseActivity;
    private OnEventListener mOnEventListener;
    private QuitLeaseDetailResponse mCurrDetail;
    // 0全部退 1部分退
    private int refType=0;
    /**
     * Upper bound for the deduction, parsed from getTotalCash in setData; if that parse fails it
     * stays 0, and any positive entry is then clamped to 0.
     */
    private float maxYajin = 0;
    /**
     * Paths of the attached images, in the same order as the image rows of the adapter;
     * onChildClick removes from both lists by one shared position.
     */
    private ArrayList<String> mAlreadySelectList = new ArrayList<>();
    private AddImageAdapter mAddImageAdapter;
    private ObjectAnimator expandAnim,rollAnim;
    /**
     * Last tapped grid row, kept because the gallery permission result arrives later and must
     * check the same row again.
     */
    private int clickPosition = -1;
    private boolean hideStatus = false;
    public LeaseQuitHeader(Context context) {
        this(context, null);
    }

    public LeaseQuitHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaseQuitHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = HeaderLeaseQuitBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.llContainer.setOnClickListener(this);
        mBinding.stvPart.setOnClickListener(this);
        mBinding.stvFull.setOnClickListener(this);
        mBinding.etPartMoney.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
        mBinding.etPartMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener nothing is parsed or clamped, so the maxYajin cap is enforced
                // only once a listener is set.
                if (mOnEventListener == null){
                    return;
                }
                try {
                    // Text that is not a number, such as "" after setReturnPart clears the field,
                    // goes to the outer catch, which reports "0.00".
                    float inputMoney = Float.parseFloat(s.toString());
                    DecimalFormat format = new DecimalFormat("#0.00");
                    try {
                        String moneyStr = format.format(inputMoney);
                        mOnEventListener.setOnInputListener(moneyStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With maxYajin 100, typing 150 first reports "150.00", then resets the field
                    // to "100.0" with the cursor at its end, reports "100.00" and shows a toast.
                    // The setText call runs this method again with 100.0, which isn't above the
                    // cap, so it doesn't loop.
                    if (inputMoney > maxYajin){
                        mBinding.etPartMoney.setText(String.valueOf(maxYajin));
                        mBinding.etPartMoney.setSelection(String.valueOf(maxYajin).length());
                        String kouStr = format.format(maxYajin);
                        mOnEventListener.setOnInputListener(kouStr);
                        toast("最高扣款金额￥"+maxYajin);
                    }
                } catch (Exception e) {
                    mOnEventListener.setOnInputListener("0.00");
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Two 300 ms rotations of the down arrow: expanding turns it from 0° to -90°, rolling
        // turns it back.
        expandAnim = ObjectAnimator.ofFloat(mBinding.ivDownArrow, "rotation", 0f, -90f);
        expandAnim.setDuration(300); // 动画持续时间

        rollAnim = ObjectAnimator.ofFloat(mBinding.ivDownArrow, "rotation", -90f, 0f);
        rollAnim.setDuration(300); // 动画持续时间
        initSelectImage();
    }
    private void initSelectImage() {
        mAddImageAdapter = new AddImageAdapter(getContext());
        mAddImageAdapter.setOnItemClickListener(this);
        mAddImageAdapter.setOnChildClickListener(R.id.fl_del_container,this);
        mBinding.rvAddImage.setAdapter(mAddImageAdapter);
        // Removing the item animator makes the add and remove calls update the grid at once,
        // without change animations.
        mBinding.rvAddImage.setItemAnimator(null);
        mBinding.rvAddImage.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(com.ellazo.base.R.dimen.dp_3)));
        // The grid starts with one "add" tile and no images.
        mAddImageAdapter.addItem(new ImageSelectBean(true));
        // Width is the screen width minus twice dp_20, the same figure setViewHeight divides by 3
        // for each row's height.
        int width = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(com.ellazo.base.R.dimen.dp_20) * 2);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mBinding.rvAddImage.getLayoutParams();
        layoutParams.width = width;
    }


    @Override
    public void onClick(View v) {
        // Clicks on llContainer match neither button and only hide the keyboards below.
        if (v == mBinding.stvPart){
            setReturnPart();
        }else if (v == mBinding.stvFull){
            setReturnFull();
            if (mOnEventListener == null){
                return;
            }
            // Full refund sends "0" to the listener without clearing the typed text. With no
            // listener the method returns here, before the keyboards are hidden.
            mOnEventListener.setOnInputListener("0");
        }
        hideKeyboard(mBinding.etPartMoney);
        hideKeyboard(mBinding.etReason);
    }

    private void setReturnPart(){
        refType = 1;
        mBinding.stvPart.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.color_main)).intoBackground();
        mBinding.stvPart.setTextColor(getResources().getColor(R.color.color_main));
        mBinding.stvFull.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.second_text)).intoBackground();
        mBinding.stvFull.setTextColor(getResources().getColor(R.color.second_text));
        mBinding.llKouContainer.setVisibility(VISIBLE);
        // Clearing the field fires onTextChanged with "", which reports "0.00" to the listener.
        mBinding.etPartMoney.setText("");
    }
    private void setReturnFull(){
        refType = 0;
        mBinding.stvPart.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.second_text)).intoBackground();
        mBinding.stvPart.setTextColor(getResources().getColor(R.color.second_text));
        mBinding.stvFull.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.color_main)).intoBackground();
        mBinding.stvFull.setTextColor(getResources().getColor(R.color.color_main));
        mBinding.llKouContainer.setVisibility(GONE);
    }

    public void setBaseActivity(BaseActivity activity) {
        mBaseActivity = activity;
    }

    public void setData(QuitLeaseDetailResponse currDetail) {
        mCurrDetail = currDetail;
        mBinding.tvMaxKou.setText(currDetail.getTotalCash());
        mBinding.tvLeaseName.setText(currDetail.getLeaseName());
        mBinding.tvCreateTime.setText("创建时间: "+currDetail.getCreateTime());
        mBinding.tvDevNo.setText("设备编号: "+currDetail.getDevNo());
        mBinding.tvPayRecord.setText("共"+currDetail.getPaidCount()+"条记录");
        mBinding.tvPayTotal.setText(currDetail.getPaidSum());
        try {
            maxYajin = Float.parseFloat(currDetail.getTotalCash());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With lease status 6 only a partial refund can be chosen: partial mode is applied and the
        // full-refund button is hidden.
        if (currDetail.getLeaseStatus2() == 6){
            setReturnPart();
            mBinding.stvFull.setVisibility(GONE);
        }
    }

    // 选择图片
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        clickPosition = position;
        if (position > -1){
            // Only the add tile reacts to a tap; tapping an image row does nothing.
            if (mAddImageAdapter.getItem(position).isAdd()){
                showSelectImageType();
            }
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        if (itemView.getId() == R.id.fl_del_container){
            // The add tile has no image to delete, so tapping its delete area is ignored.
            if (mAddImageAdapter.getItem(position).isAdd()){
                return;
            }
            // The position is valid for both lists because the image rows come before the add
            // tile, in the order of mAlreadySelectList.
            mAlreadySelectList.remove(position);
            mAddImageAdapter.removeItem(position);

            // Removing from a full grid of 9 images leaves 8 rows and no add tile, so one is
            // appended. Removing from 8 images plus the tile also leaves 8 rows, but that tile is
            // still there, so the loop finds it and nothing is added.
            if (mAddImageAdapter.getCount() == 8){
                boolean hasAddItem = false;
                if (!ListUtils.isEmpty(mAddImageAdapter.getData())) {
                    for(ImageSelectBean image : mAddImageAdapter.getData()){
                        if (image.isAdd()){
                            hasAddItem = true;
                            break;
                        }
                    }
                }
                if (!hasAddItem){
                    mAddImageAdapter.addItem(new ImageSelectBean(true));
                }
            }
            setViewHeight();
            Timber.d("onChildClick: %s ",mAlreadySelectList.size());
            Timber.d("onChildClick: %s ",mAddImageAdapter.getCount());
        }
    }
    private void setViewHeight() {
        int row = 0;
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mBinding.rvAddImage.getLayoutParams();
        // From 1 to 3 rows fill one grid row, 4–6 fill two and 7–9 fill three. For example, a
        // usable width of 900 px gives 300 px per row, so 5 rows make a height of 600 px.
        if (mAddImageAdapter.getCount() <= 3) {
            row = 1;
        } else if (mAddImageAdapter.getCount() <= 6 && mAddImageAdapter.getCount() > 3) {
            row = 2;
        } else if (mAddImageAdapter.getCount() <= 9 && mAddImageAdapter.getCount() > 6) {
            row = 3;
        }
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimension(com.ellazo.base.R.dimen.dp_20) * 2);
        // 每一个图片高度 图片宽度 = 屏幕宽度 / 3
        int itemHeight = screenWidth / 3;
        layoutParams.height = row * itemHeight;
        Timber.d(" %s  %s  %s ", mAlreadySelectList.size(), row, layoutParams.height);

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
                .create().show();
    }
    private void checkCameraPermission() {
        // The camera opens only when all three permissions are granted; a partial grant does
        // nothing.
        XXPermissions.with(mBaseActivity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            startCameraPage();
                        }

                    }
                });
    }
    private void startCameraPage() {
        CameraActivity.start(mBaseActivity, new CameraActivity.OnCameraListener() {
            @Override
            public void onSelected(File file) {
                Timber.d("onSelected: %s : %s ",file,file.getAbsolutePath());
                // If the adapter is empty, the photo is dropped and not recorded.
                if (!ListUtils.isEmpty(mAddImageAdapter.getData())){
                    // Nine rows here mean 8 images plus the add tile at index 8. The tile is
                    // replaced by the new photo, leaving 9 images and no tile. Otherwise the photo
                    // is inserted just before the last row, the tile.
                    if (mAddImageAdapter.getData().size() == 9){
                        mAddImageAdapter.removeItem(8);
                        mAddImageAdapter.addItem(8,new ImageSelectBean(file,false));
                    }else {
                        mAddImageAdapter.addItem(mAddImageAdapter.getItemCount() - 1,new ImageSelectBean(file,false));
                    }
                    mAlreadySelectList.add(file.getAbsolutePath());
                    setViewHeight();
                }
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }
    private void checkPermission() {
        XXPermissions.with(getContext()).permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // The tapped row is checked again because the grid may have changed while the
                // permission prompt was open.
                if (allGranted && clickPosition > -1){
                    if (mAddImageAdapter.getItem(clickPosition).isAdd()){
                        selectImage();
                    }
                }
            }
        });
    }
    private void selectImage() {
        try {
            // The picker gets the current paths, with a limit of 9. Its result replaces
            // mAlreadySelectList, and every row is rebuilt from that result.
            ImageSelectActivity.start(mBaseActivity, 9, mAlreadySelectList, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    mAlreadySelectList.clear();
                    mAlreadySelectList.addAll(data);
                    Timber.d("onSelected: %s ",data.size());
                    LinkedList<ImageSelectBean> images = new LinkedList<>();
                    for (String path : mAlreadySelectList){
                        File file = new File(path);
                        ImageSelectBean pic = new ImageSelectBean(file,false);
                        images.add(pic);
                    }
                    // The add tile is appended only while fewer than 9 images are chosen.
                    if (mAlreadySelectList.size() < 9){
                        images.add(new ImageSelectBean(true));
                    }
                    mAddImageAdapter.setData(images);
                    setViewHeight();
                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Throwable e) {
            // Any error from starting the picker is reported through CrashUtils, not thrown to the
            // caller.
            CrashUtils.postCatchedException(e);
        }
    }
    /**
     * Paths are read when this method is called. Luban compression runs only when the result is
     * subscribed, on the subscriber's scheduler, and ignoreBy(500) leaves files under about 500 KB
     * uncompressed. Each output file becomes a FileUpModel whose form name is the file's name; an
     * empty or null result gives an empty list.
     */
    public Observable<List<FileUpModel>> compressImage() {
        List<File> files = new ArrayList<>();
        for (String path : mAlreadySelectList){
            files.add(new File(path));
        }
        return Observable.just(files).map(new Function<List<File>, List<FileUpModel>>() {
            @Override
            public List<FileUpModel> apply(List<File> files) throws Throwable {
                List<File> files1 = Luban.with(mBaseActivity)
                        .load(files).ignoreBy(500).get();
                List<FileUpModel> subscribe = new ArrayList<>();
                if (!ListUtils.isEmpty(files1)) {
                    for (File file : files1) {
                        Timber.d("apply: %s ",file.getAbsolutePath());
                        FileUpModel model = new FileUpModel();
                        model.setFileFormName(file.getName());
                        model.setFile(file);
                        subscribe.add(model);
                    }
                }

                return subscribe;
            }
        });
    }
    public String getRefDesc(){
        // A null Editable is treated as an empty reason.
        if (mBinding.etReason.getText() == null) return "";
        return mBinding.etReason.getText().toString();
    }
    public int getRefType() {
        return refType;
    }
    /**
     * Returns "0" for a full refund and, for a partial one, the parsed number as a string ("12.50"
     * gives "12.5"). It returns "-1" when the field is empty or not a number.
     */
    public String getDeductMoney() {
        if (refType == 0){
            return "0";
        }
        try {
            double money = Double.parseDouble(mBinding.etPartMoney.getText().toString());
            return String.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
    }
    /**
     * Returns the live list, not a copy, so changes made by the caller also change what
     * compressImage will read.
     */
    public ArrayList<String> getAlreadySelectList() {
        return mAlreadySelectList;
    }
    public void setOnInputListener(OnEventListener listener){
        mOnEventListener = listener;
    }
    public interface OnEventListener{
        /**
         * Receives the deduction text: two decimals while typing, "0.00" for input that is not a
         * number, and "0" when full refund is chosen.
         */
        void setOnInputListener(String moneyStr);
        void setOnHideListener(boolean isHide);

    }

}
