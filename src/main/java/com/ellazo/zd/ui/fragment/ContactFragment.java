/*
 * Hosts three ContactListFragment pages in a tabbed ViewPager and adds title-bar actions for the
 * drawer, date search and quick add. currentPosition tracks the selected page, and the search
 * callback and the drawer setup read it to act on the visible list. Quick add runs as a chain
 * through this fragment's own ContactViewModel. The button fetches doctors, the doctor observer
 * opens QuickAddDialog, and saving calls addQuick behind an upload dialog. The result and state
 * observers then close the waiting dialogs. A successful add is announced with an AddNewWmEvent on
 * EventBus once the quick-add dialog is dismissed.
 */
package com.ellazo.zd.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppFragment;
import com.ellazo.zd.app.TitleBarFragment;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.databinding.FragmentContactBinding;
import com.ellazo.zd.event.AddNewWmEvent;
import com.ellazo.zd.net.bean.NetworkState;
import com.ellazo.zd.net.bean.response.DocResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.dialog.DataUploadDialog;
import com.ellazo.zd.ui.dialog.QuickAddDialog;
import com.ellazo.zd.ui.dialog.SearchPregnantDialog;
import com.ellazo.zd.ui.viewmodel.ContactViewModel;
import com.ellazo.zd.utils.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ContactFragment extends TitleBarFragment<HomeActivity, FragmentContactBinding>
        implements ViewPager.OnPageChangeListener {

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }
    /**
     * Tab labels. Index i names page i, and currentPosition indexes both, so this order must match
     * the pages added in initView.
     */
    private final String[] mTitles  = new String[]{"待租赁","已租赁","已结束"};
    /**
     * Kept so the search callback can reach the list on the visible page.
     */
    private ContactListFragment mWaitFragment;
    private ContactListFragment mAlreadyFragment;
    private ContactListFragment mDoneFragment;


    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    /**
     * Index of the visible page, 0 to 2. It starts at 0 and is updated by onPageSelected.
     */
    private int currentPosition;


    private SearchPregnantDialog.Builder mBuilder;
    /**
     * Blocks a second quick-add dialog while one is open. It is set in showQuickAdd and cleared on
     * dismiss or cancel.
     */
    private boolean hasAddShow=false;

    private ContactViewModel mContactViewModel;

    private QuickAddDialog.Builder mAddNewBuilder;

    /**
     * True once the server confirmed a save during the current dialog; the dismiss listener reads
     * and resets it to decide whether to post AddNewWmEvent.
     */
    private boolean quickAddResult=false;

    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;

    /**
     * Same kind of guard for the search dialog, set by its show listener and cleared by its
     * dismiss listener.
     */
    private boolean hasShow=false;
    @Override
    protected FragmentContactBinding onCreateViewBinding(LayoutInflater inflater,ViewGroup container) {
        return FragmentContactBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {

        // Pages are added in title order, so each page index equals its tab index.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(mWaitFragment=ContactListFragment.newInstance(ContactListFragment.TYPE_WAIT),mTitles[0]);
        mPagerAdapter.addFragment(mAlreadyFragment=ContactListFragment.newInstance(ContactListFragment.TYPE_ALREADY),mTitles[1]);
        mPagerAdapter.addFragment(mDoneFragment=ContactListFragment.newInstance(ContactListFragment.TYPE_FINISH),mTitles[2]);


        getBinding().vpReport.setAdapter(mPagerAdapter);
        getBinding().vpReport.addOnPageChangeListener(this);

        // slideTab gets the titles array directly, so it stays in step with the adapter titles
        // only while both use mTitles.
        getBinding().slideTab.setViewPager(getBinding().vpReport, mTitles);
        setOnClickListener(R.id.iv_drawer,R.id.iv_search,R.id.iv_quick_add);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume:");
        // Binds the drawer layout to the pager again on each resume. The drawer may open only on
        // the first tab.
        getAttachActivity().getSlidingDrawerLayout().setViewPager(getBinding().vpReport,currentPosition);
        getAttachActivity().getSlidingDrawerLayout().setCanOpen(currentPosition==0);
    }

    @Override
    protected void initData() {
        setViewModel();
    }

    private void setViewModel(){
        // Fragment-scoped view model, separate from the activity-scoped one that
        // ContactBasicFragment uses.
        mContactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        mContactViewModel.getDoctorData().observe(this, new Observer<List<DocResponse>>() {
            @Override
            public void onChanged(List<DocResponse> docResponses) {
                // The doctor list for the quick-add form follows getDocAndShowQuickAdd, so the
                // loading dialog opened there is closed first.
                hideDialog();
                showQuickAdd(docResponses);
            }
        });
        mContactViewModel.getQuickAddResultData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String wmId) {
                hideUploadDialog();
                if(mAddNewBuilder!=null){
                    quickAddResult=true;
                    toast("新增成功");
                    mAddNewBuilder.setCopyText();
                    mAddNewBuilder.setSuccessView();
                    mAddNewBuilder.setWmId(wmId);
                }
            }
        });
        mContactViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(final NetworkState networkState) {
                // Any state change ends both waiting dialogs; only failures are shown, as a
                // confirm dialog with the returned message.
                hideDialog();
                hideUploadDialog();
                if(networkState.isFailed()){
                    DialogUtils.getInstance().showConfirmDialog(networkState.getMsg(),"确定",null);
                }
            }
        });
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The search callback reads this value to pick which list to filter.
        currentPosition=i;
        Timber.d("onPageSelected: %s ",i);
    }
    private void changePosition(int pos){
        currentPosition=pos;
        getBinding().vpReport.setCurrentItem(pos);
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        if(view==getBinding().ivDrawer){
            getAttachActivity().openDrawer();
        }else if(view==getBinding().ivSearch){
            showSearchDialog();
        }else if(view==getBinding().ivQuickAdd){
            getDocAndShowQuickAdd();
        }
    }

    private void getDocAndShowQuickAdd(){
        // Without a hospital id the flow stops at a confirm dialog, before any loading dialog or
        // request.
        if(TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())){
            DialogUtils.getInstance().showConfirmDialog("暂未无医院","确定");
            return;
        }
        showDialogWithMsg("数据获取中");
        mContactViewModel.getDocList();
    }
    private void showQuickAdd(List<DocResponse> docList){
        // While the form is open, a second doctor-list delivery does nothing.
        if(hasAddShow){
            return;
        }
        hasAddShow=true;
        mAddNewBuilder=new QuickAddDialog.Builder(getAttachActivity())
                .setDocList(docList)
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        // AddNewWmEvent is posted only if a save succeeded after the last save
                        // tap. The flag is then reset so the next dialog starts clean.
                        Timber.d("onDismiss: %s ",quickAddResult);
                        hasAddShow=false;
                        if(quickAddResult){
                            quickAddResult=false;
                            EventBus.getDefault().post(new AddNewWmEvent());

                        }
                    }
                })
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                        hasAddShow=false;

                    }
                })
                .setOnSaveListener(new QuickAddDialog.OnSaveListener() {
                    @Override
                    public void setOnSaveListener(BaseDialog dialog, WomenResponse response) {
                        if(mContactViewModel==null){
                            return;
                        }
                        showUploadDialog();
                        // Reset before the request so that only the result of this save marks
                        // success.
                        quickAddResult=false;
                        mContactViewModel.addQuick(response);
                    }
                });
        mAddNewBuilder.create().show();
    }

    private void showUploadDialog() {
        // The builder and dialog are made once and reused, and a dialog already showing is not
        // shown again.
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getAttachActivity())
                    .setMessage("数据上传中");
        }
        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }
        if (mUploadDialog.isShowing()) {
            return;
        }
        mUploadDialog.show();
    }

    private void hideUploadDialog() {
        // Does nothing before the first showUploadDialog call or while the dialog is hidden.
        if (mUploadDialog == null)
            return;
        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    private void showSearchDialog(){

        // hasShow prevents opening it again while it is visible.
        if(hasShow){
            return;
        }
        // The builder is made once and reused, and its callback reads the field currentPosition at
        // call time, so it always targets the current page.
        if(mBuilder==null){
            mBuilder=new SearchPregnantDialog.Builder(getActivity())
                    .setOnInputCallBack(new SearchPregnantDialog.Builder.OnInputValue() {
                        @Override
                        public void setInputValue(String startTime, String endTime) {
                            // Sends the chosen start and end times to the list on the visible
                            // page; a position outside 0 to 2 is ignored.
                            if(currentPosition<0){
                                return;
                            }
                            if(currentPosition==0){
                                if(mWaitFragment!=null){
                                    mWaitFragment.searchData(startTime,endTime);
                                }
                            }
                            else if(currentPosition==1){
                                if(mAlreadyFragment!=null){
                                    mAlreadyFragment.searchData(startTime,endTime);
                                }
                            }else if(currentPosition==2){
                                if(mDoneFragment!=null){
                                    mDoneFragment.searchData(startTime,endTime);
                                }
                            }
                        }
                    })
                    .addOnShowListener(new BaseDialog.OnShowListener() {
                        @Override
                        public void onShow(BaseDialog dialog) {
                            hasShow=true;
                        }
                    })
                    .addOnDismissListener(new BaseDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(BaseDialog dialog) {
                            hasShow=false;
                        }
                    });

        }
        mBuilder.show();
    }

    @Override
    public void onDestroy() {
        // 解除 ViewPage 绑定的对象
        getBinding().vpReport.setAdapter(null);
        getBinding().vpReport.removeOnPageChangeListener(this);
        super.onDestroy();
    }
}
