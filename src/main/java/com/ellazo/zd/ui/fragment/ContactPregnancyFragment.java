/*
 * Shows a woman's pregnancy details and her list of emergency contacts, and edits both through
 * dialogs. It reads from and writes to a ContactViewModel that is shared through the host
 * activity. initView wires the view model and the contact adapter, then initData loads the
 * contacts for the id passed to newInstance. The women-info observer fills the fields and decides
 * which ones are tappable, and onClick sends each tap to a date, number, week or status dialog.
 * Every edit goes to the view model; saving a contact shows a progress dialog, which the result or
 * the network-state observer dismisses.
 */
package com.ellazo.zd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.databinding.FragmentContactInfoBinding;
import com.ellazo.zd.event.RefreshContactEvent;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.UrgencyListResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.adapter.UrgencyListAdapter;
import com.ellazo.zd.ui.dialog.AddUrgencyDialog;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.DateDialog;
import com.ellazo.zd.ui.dialog.InputDialog;
import com.ellazo.zd.ui.dialog.SelectDialog;
import com.ellazo.zd.ui.dialog.YunInputDialog;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.DateUtils;
import com.ellazo.zd.utils.DialogUtils;
import com.ellazo.zd.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the item-click listener of the contact adapter, so tapping a contact row opens it
 * for editing.
 */
public class ContactPregnancyFragment extends AppFragment<ContactInfoActivity, FragmentContactInfoBinding> implements BaseAdapter.OnItemClickListener {

    /**
     * The woman id read from the arguments, used to reload the contact list and as the owner id
     * when a new contact is added.
     */
    private String wId;

    /**
     * Obtained from the host activity's ViewModelProvider, so the same instance is shared with the
     * activity and any other fragment scoped to it.
     */
    private ContactViewModel mContactViewModel;
    /**
     * The last non-null women record from the view model; isPregnancy and the edit guards read it,
     * and it stays null until the first emission.
     */
    private WomenResponse     mCurrWm;
    /**
     * Built lazily on the first save and then reused, like the dialog below.
     */
    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog               mUploadDialog;

    /**
     * Created after setViewModel; the contact-list observer writes into it.
     */
    private UrgencyListAdapter mUrgencyListAdapter;

    /**
     * Stores the id under "key_wm", the same key initData reads back.
     */
    public static ContactPregnancyFragment newInstance(String wId) {
        final ContactPregnancyFragment fragment = new ContactPregnancyFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("key_wm", wId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentContactInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactInfoBinding.inflate(inflater, container, false);
    }

    /**
     * Registers the add-contact button, hooks the observers, then attaches the contact adapter to
     * the RecyclerView.
     */
    @Override
    protected void initView() {
        setOnClickListener(R.id.dt_add);
        setViewModel();

        mUrgencyListAdapter = new UrgencyListAdapter(getAttachActivity());
        mUrgencyListAdapter.setOnItemClickListener(this);
        getBinding().rvUrgencyContact.setAdapter(mUrgencyListAdapter);
    }

    /**
     * Without arguments nothing is loaded and wId stays null.
     */
    @Override
    protected void initData() {
        if (getArguments() == null) return;
        final String zdId = getArguments().getString("key_wm");
        wId = zdId;
        mContactViewModel.getUrgencyContacts(zdId);
    }

    /**
     * Only the contact list and the save result are requested here; the women record reaches this
     * fragment only through the shared view model.
     */
    private void setViewModel() {
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        // This observer is bound to the view lifecycle, while the three observers below are bound
        // to the fragment itself.
        mContactViewModel.getZdWomenInfoData().observe(getViewLifecycleOwner(), womenResponse -> {
            if (womenResponse == null) return;

            this.mCurrWm = womenResponse;
            getBinding().infoPState.setText(womenResponse.getHstatus2());

            getBinding().infoYcq.setText(womenResponse.getDueDate());
            getBinding().infoRegYunzhou.setText(womenResponse.getRegYunZhouConvert());
            getBinding().infoYunci.setText(womenResponse.getYunci2());
            getBinding().infoChanci.setText(womenResponse.getChanci2());
            getBinding().infoNum.setText(womenResponse.getFetusNum2());

            //如果后台未返回注册孕周时，手动去获取注册孕周
            if (TextUtils.isEmpty(womenResponse.getRegYunZhou())) {
                // When the server gives no registration week but a due date exists, the week is
                // derived from the due date.
                if (!TextUtils.isEmpty(womenResponse.getDueDate())) {
                    String yz = DateUtils.regYZByDueDate(womenResponse.getDueDate());
                    // regYZByDueDate gives "weeks,days"; for example "12,3" is shown as "12周+3",
                    // while the raw "12,3" is stored in the view model. A result without a comma
                    // is shown unchanged and is not stored.
                    if (!TextUtils.isEmpty(yz) && yz.contains(",")) {
                        String yzStr = yz.replace(",", "周+");
                        mContactViewModel.setRegYunzhou(yz);
                        yz = yzStr;
                    }
                    getBinding().infoRegYunzhou.setText(yz);

                }
            }

            //如果后台未返回hstatus
            if (TextUtils.isEmpty(womenResponse.getHstatus())) {
                // The status field becomes selectable when hstatus is empty, "1" or "2"; for "0"
                // (pregnant) it stays fixed and only a missing due date is prompted.
                setHstatusSelect(womenResponse);
            } else {
                // isPregnancy reads mCurrWm, which was set to this record a few lines above, so it
                // judges the current emission.
                if (isPregnancy()) {
                    if (TextUtils.isEmpty(womenResponse.getDueDate())) {
                        getBinding().infoYcq.setText("点击选择预产期");
                    }
                } else {
                    if (TextUtils.equals("1", womenResponse.getHstatus())) {
                        setHstatusSelect(womenResponse);
                    } else if (TextUtils.equals("2", womenResponse.getHstatus())) {
                        setHstatusSelect(womenResponse);
                    }
                }
            }

            // Incomplete records are editable only while pregnant; for any other status the five
            // pregnancy fields are blanked with "---".
            if (!womenResponse.isCompleteInfo()) {
                if (isPregnancy()) {
                    //预产期
                    getBinding().infoYcq.setArrowShow(true);
                    getBinding().infoYcq.setOnClickListener(this);

                    //注册孕周
                    getBinding().infoRegYunzhou.setArrowShow(true);
                    getBinding().infoRegYunzhou.setOnClickListener(this);

                    //孕次
                    getBinding().infoYunci.setArrowShow(true);
                    getBinding().infoYunci.setOnClickListener(this);

                    //产次
                    getBinding().infoChanci.setArrowShow(true);
                    getBinding().infoChanci.setOnClickListener(this);


                    //胎儿个数
                    getBinding().infoNum.setArrowShow(true);
                    getBinding().infoNum.setOnClickListener(this);
                } else {
                    // The values set earlier in this observer are overwritten here, so a
                    // non-pregnant, incomplete record never shows stale due-date or count values.
                    getBinding().infoYcq.setArrowShow(false);
                    getBinding().infoYcq.setText("---");

                    getBinding().infoRegYunzhou.setArrowShow(false);
                    getBinding().infoRegYunzhou.setText("---");

                    getBinding().infoYunci.setArrowShow(false);
                    getBinding().infoYunci.setText("---");

                    getBinding().infoChanci.setArrowShow(false);
                    getBinding().infoChanci.setText("---");

                    getBinding().infoNum.setArrowShow(false);
                    getBinding().infoNum.setText("---");
                }

            } else {
                // Complete records lose the arrows, but a listener set by an earlier emission is
                // not removed; the week and count handlers check isCompleteInfo again themselves.
                getBinding().infoYcq.setArrowShow(false);
                getBinding().infoRegYunzhou.setArrowShow(false);
                getBinding().infoYunci.setArrowShow(false);
                getBinding().infoChanci.setArrowShow(false);
                getBinding().infoNum.setArrowShow(false);
            }
        });

        // Dismisses the progress dialog whatever the result; only a value greater than 1 counts as
        // success, and 0 or 1 show nothing further.
        mContactViewModel.getAddUrgencyResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                hideUploadDialog();
                if (integer > 1) {
                    // isEdit was set by showAddDialog just before the request, which picks
                    // "edited" or "added" as the message.
                    if (isEdit) toast("修改成功");
                    else toast("新增成功");
                    // Reloads the list so that the change shows, and then notifies other screens
                    // through EventBus.
                    mContactViewModel.getUrgencyContacts(wId);

                    //给其他页面刷新联系人列表
                    EventBus.getDefault().post(new RefreshContactEvent());
                }
            }
        });

        mContactViewModel.getUrgencyListData().observe(this, new Observer<List<UrgencyListResponse>>() {
            @Override
            public void onChanged(List<UrgencyListResponse> urgencyListResponses) {
                // The RecyclerView height is fixed to one dp_40 row per contact. For example, 3
                // contacts with dp_40 at 80 px give 240 px, and an empty list gives height 0.
                int size = urgencyListResponses.size();
                mUrgencyListAdapter.setData(urgencyListResponses);

                // The cast assumes the RecyclerView's parent is a LinearLayoutCompat.
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) getBinding().rvUrgencyContact.getLayoutParams();
                float dimension = getResources().getDimension(com.ellazo.base.R.dimen.dp_40);

                float numPx = dimension * size;
                layoutParams.height = (int) numPx;
            }
        });

        // Any state change closes the progress dialog; a failure also shows the server message in
        // a dialog.
        mContactViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideUploadDialog();
                LogUtils.d("mContactViewModel: ");
                if (networkState.isFailed()) {
                    getAttachActivity().showMessageDialog(networkState.getMsg(), "确定");
                }
            }
        });
    }

    /**
     * Only turns on the arrow and the click handling; the passed record is not read.
     */
    private void setHstatusSelect(WomenResponse womenResponse) {
        getBinding().infoPState.setArrowShow(true);
        getBinding().infoPState.setOnClickListener(this);
    }

    /**
     * Status "0" means pregnant, the same code that showHStatusSelectDialog sends for "怀孕中"; with
     * no record it returns false.
     */
    private boolean isPregnancy() {
        if (mCurrWm == null) return false;
        return TextUtils.equals("0", mCurrWm.getHstatus());
    }

    /**
     * Safe to call before any save has built the dialog.
     */
    private void hideUploadDialog() {
        if (mUploadDialog == null) return;
        if (mUploadDialog.isShowing()) mUploadDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity, because the info rows only get this listener from the women
        // observer.
        if (view == getBinding().dtAdd) {
            showAddDialog(null);
        } else if (view == getBinding().infoPState) {
            //选择怀孕状态
            showHStatusSelectDialog();

        } else if (view == getBinding().infoYcq) {
            showSelectDate();
        } else if (view == getBinding().infoRegYunzhou) {
            //注册孕周
            if (mCurrWm == null) return;
            // This re-check blocks editing when a tap reaches a row whose listener was set while
            // the record was still incomplete.
            if (mCurrWm.isCompleteInfo()) return;

            // The shown text is the week value, and the value stored in the view model is the
            // display string the dialog returns.
            DialogUtils.getInstance().showYunZhouInputDialog(new YunInputDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String week, String display) {
                    getBinding().infoRegYunzhou.setText(week);
                    mContactViewModel.setRegYunzhou(display);
                    LogUtils.d("onConfirm: %s ", display);
                }
            });

        } else if (view == getBinding().infoYunci) {

            showEditDialog("请输入孕次", 1);

        } else if (view == getBinding().infoChanci) {
            showEditDialog("请输入产次", 2);
        } else if (view == getBinding().infoNum) {
            showEditDialog("请输入胎儿数量", 3);
        }
    }

    /**
     * A null argument creates a contact owned by wId. A non-null one edits that contact by its id
     * and sends an empty woman id instead.
     */
    private void showAddDialog(UrgencyListResponse data) {
        new AddUrgencyDialog.Builder(getAttachActivity())
                .setData(data)
                .setOnSaveListener((relation, username, phone) -> {
                    showUploadDialog();
                    // isEdit must be set before the request, because the result observer reads it
                    // to choose its toast.
                    if (data != null) {
                        isEdit = true;
                        mContactViewModel.addUrgencyContacts("", data.getId(), String.valueOf(relation), username, phone);
                    } else {
                        isEdit = false;
                        mContactViewModel.addUrgencyContacts(wId, "", String.valueOf(relation), username, phone);
                    }
                })
                .create().show();
    }

    /**
     * Builds the builder and the dialog once and then reuses them; show is skipped when the dialog
     * is already visible.
     */
    private void showUploadDialog() {
        if (mUploadBuilder == null)
            mUploadBuilder = new DataUploadDialog.Builder(getAttachActivity()).setMessage("数据上传中");
        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }
        if (!mUploadDialog.isShowing()) mUploadDialog.show();
    }

    /**
     * Preselects the entry that equals the currently shown status text. If no entry matches, the
     * index ends at the array length, for example 3 for a three-item array.
     */
    private void showHStatusSelectDialog() {
        String value = getBinding().infoPState.getContent();
        String[] array = getResources().getStringArray(R.array.yunState);
        int index = 0;
        for (String s : array) {
            if (TextUtils.equals(s, value)) break;
            index++;
        }
        new SelectDialog.Builder(getAttachActivity())
                .setTitle("请选择怀孕状态")
                .setList(array)
                .setSingleSelect()
                .setSelect(index)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setListener(new SelectDialog.OnListener<String>() {
                    // Only the first key of the selection map is read, which is enough for
                    // single-select mode.
                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                        String value = "";
                        Iterator<Integer> iterator = data.keySet().iterator();
                        if (iterator.hasNext()) {
                            value = data.get(iterator.next());
                        }
                        if (!TextUtils.isEmpty(value)) {
                            // Maps the text to status codes 0, 1 and 2, so any text outside these
                            // three sends nothing to the view model.
                            if (TextUtils.equals("怀孕中", value)) {
                                mContactViewModel.setHStatus(0);
                            } else if (TextUtils.equals("当妈了", value)) {
                                mContactViewModel.setHStatus(1);
                            } else if (TextUtils.equals("备孕中", value)) {
                                mContactViewModel.setHStatus(2);
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }

    /**
     * Shared between showAddDialog, which sets it, and the add-result observer, which reads it.
     */
    private boolean isEdit = false;

    /**
     * This is reached only from the due-date row, whose listener is set after mCurrWm is assigned,
     * so getDueDate is not called on null.
     */
    private void showSelectDate() {
        new DateDialog.Builder(getContext())
                .setTitle("请选择预产期")
                .setDate(mCurrWm.getDueDate())
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        LogUtils.d("onSelected: %s %s %s ", year, month, day);
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog gives a 1-based month and Calendar expects a 0-based one, so
                        // for example March arrives as 3 and is set as 2.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        String dt = TimeUtils.DATE_FORMAT_DATE.format(calendar.getTime());
                        String yz = DateUtils.regYZByDueDate(dt);
                        LogUtils.d("预产期: " + dt + ", 注册孕周: " + yz);
                        // A due date is accepted only when the derived week has exactly two parts
                        // and its week is between 0 and 42. For example "12,3" is accepted, while
                        // "45,1" shows the toast and changes nothing.
                        if (yz.split(",").length>0) {
                            if (yz.split(",").length==2) {
                                String yuns = yz.split(",")[0];
                                int iYuns = 0;
                                // A non-numeric week throws here, and it is caught below, so
                                // nothing is saved and no toast is shown.
                                try {
                                    iYuns = Integer.parseInt(yuns);
                                    if (iYuns >= 0 && iYuns <= 42) {

                                        getBinding().infoYcq.setText(dt);
                                        mContactViewModel.setDueDate(dt);
                                        if (!TextUtils.isEmpty(yz) && yz.contains(",")) {
                                            String yzStr = yz.replace(",", "周+");
                                            mContactViewModel.setRegYunzhou(yz);
                                            getBinding().infoRegYunzhou.setText(yzStr);
                                            LogUtils.d("calRegDate: %s ", yz);
                                        }
                                    } else {
                                        toast("请选择正确的预产期");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();


    }

    /**
     * Like the registration week, these counts can only change while the record is loaded and
     * incomplete.
     */
    private void showEditDialog(String title, final int type) {
        if (mCurrWm == null) return;
        if (mCurrWm.isCompleteInfo()) return;

        DialogUtils.getInstance().showInputDialog(
                title,
                "",
                "",
                1,
                2,
                new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // type 1: 孕次, 2: 产次, 3: 胎儿数量
                        if (type == 1) {
                            // The typed text is shown before it is validated, so a rejected entry
                            // such as "abc" stays visible while the toast asks for a valid number.
                            getBinding().infoYunci.setText(content);
                        } else if (type == 2) {
                            getBinding().infoChanci.setText(content);
                        } else {
                            getBinding().infoNum.setText(content);
                        }
                        // -1 marks unparseable input, so only whole numbers of 0 or more are
                        // saved; the dialog is closed only on success.
                        int num = -1;
                        try {
                            num = Integer.parseInt(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (num >= 0) {
                            dialog.dismiss();
                            mContactViewModel.setNum(num, type);
                        } else {
                            toast("请输入正确是数量");
                        }
                    }
                });
    }

    /**
     * A null item means no contact at that position, and the tap is ignored.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        UrgencyListResponse item = mUrgencyListAdapter.getItem(position);
        if (item != null) {
            showAddDialog(item);
        }
    }
}
