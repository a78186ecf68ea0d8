/*
 * View model for the lease screens: each method starts a MainHttp request and its callback writes
 * the result into a LiveData field that the UI observes. The package flow is a chain:
 * getZdWomenInfo fetches the info, which leads to getZlTypeList and then getLeaseTypeDetail, which
 * ends by setting mLeaseTypeData. The quit flow is another chain: convertUploadImage compresses
 * the images, uploadImage sends them, and submitQuitLease finishes by setting
 * mQuitLeaseResultData. mCurrPackTypeId is shared state read by the type-list callback, so it must
 * be set before that response arrives. Most failures go to setFailedMessage from BaseViewModel;
 * submitOrder is the exception and reports through mResultMsg.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.ImageUploadResponse;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.net.bean.response.LeaseListResponse;
import com.ellazo.zd.net.bean.response.LeaseTypeDetailResponse;
import com.ellazo.zd.net.bean.response.LeaseTypeResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.net.http.UploadCallBack;
import com.ellazo.zd.utils.ListUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import top.zibin.luban.Luban;

public class LeaseViewModel extends BaseViewModel {

    /**
     * Set only once the type list comes back non-empty, so observers get this info at the same
     * point as the package types.
     */
    private MutableLiveData<WomenResponse> mWmInfoData = new MutableLiveData<>();

    public MutableLiveData<List<LeaseTypeResponse>> mLeaseTypeData = new MutableLiveData<>();

    public MutableLiveData<String> mResultMsg = new MutableLiveData<>();


    public MutableLiveData<String> mSubmitResult = new MutableLiveData<>();

    public MutableLiveData<Integer> mQuitLeaseResultData = new MutableLiveData<>();

    public MutableLiveData<LeaseListResponse> mSalListData = new MutableLiveData<>();

    public MutableLiveData<LeaseDetailResponse> mLeaseDetail = new MutableLiveData<>();

    private MutableLiveData<QuitLeaseDetailResponse> mQuitLeaseData = new MutableLiveData<>();

    private MutableLiveData<Integer> mUploadImageResult = new MutableLiveData<>();

    /**
     * When non-empty, getZlTypeList keeps only the type whose id matches this value; it stays in
     * force for later calls until it is replaced.
     */
    private String mCurrPackTypeId;

    public void setCurrPackTypeId(String packTypeId) {
        mCurrPackTypeId = packTypeId;
    }

    /**
     * Starts two independent requests, the hospital list and the info lookup for code, and their
     * callbacks may run in either order. Only the info result goes on into getZlTypeList.
     */
    public void getZdWomenInfo(String code) {
        getZdHisList();
        MainHttp.get().getZdWomenInfo(code, new ResultCallBack<BaseResponse<WomenResponse>>() {
            @Override
            public void onSucceed(BaseResponse<WomenResponse> data) {
                // A missing body or payload ends the chain here, so neither the info nor any type
                // data is published.
                if (data == null || data.getData() == null) {
                    setFailedMessage("数据获取失败");
                    return;
                }
                getZlTypeList(data.getData());

            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Looks for the hospital whose id equals the current user's hospital id and copies its pay
     * type into the BaseSingleUser singleton. It stops at the first match and leaves the stored
     * pay type unchanged when there is no match or the list is empty.
     */
    public void getZdHisList() {
        MainHttp.get().getZdHospitalList(new ResultCallBack<BaseResponse<List<ZdHospitalResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ZdHospitalResponse>> data) {
                if (!ListUtils.isEmpty(data.getData())) {
                    for (ZdHospitalResponse response : data.getData()) {
                        if (TextUtils.equals(BaseSingleUser.getInstance().getHospitalId(), response.getId())) {
                            BaseSingleUser.getInstance().setPayType(response.getPayType());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    /**
     * data is captured by the callback and is published only after the type list arrives.
     */
    public void getZlTypeList(WomenResponse data) {
        MainHttp.get().getZlTypeList(new ResultCallBack<BaseResponse<List<LeaseTypeResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<LeaseTypeResponse>> response) {
                // An empty type list is reported as an empty state, not as a failure.
                if (response == null || response.getData().isEmpty()) {
                    setDataEmpty("暂无套餐信息");
                    return;
                }
                mWmInfoData.setValue(data);

                // Example: with type ids A, B and C and mCurrPackTypeId "B", only B is passed on
                // and B's details are fetched. With mCurrPackTypeId empty, all three are passed on
                // and A's details are fetched.
                if (!TextUtils.isEmpty(mCurrPackTypeId)) {

                    List<LeaseTypeResponse> responseList = new ArrayList<>();

                    LeaseTypeResponse curr = null;
                    for (LeaseTypeResponse leaseTypeResponse : response.getData()) {
                        if (TextUtils.equals(mCurrPackTypeId, leaseTypeResponse.getId())) {
                            curr = leaseTypeResponse;
                            break;
                        }
                    }
                    // With no matching type nothing more is published, although mWmInfoData has
                    // already been set above.
                    if (curr == null)
                        return;

                    responseList.add(curr);
                    getLeaseTypeDetail(curr.getId(), responseList);

                } else {
                    // The first entry is the one whose details are fetched, which matches
                    // getLeaseTypeDetail attaching details to responseList.get(0).
                    LeaseTypeResponse responseData = response.getData().get(0);
                    getLeaseTypeDetail(responseData.getId(), response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Fetches the detail rows for type id code, marks the first element of responseList as
     * selected and attaches the rows to it. The caller must therefore put the type with id code
     * first in the list. An empty detail result still publishes the list, with nothing selected.
     */
    public void getLeaseTypeDetail(String code, List<LeaseTypeResponse> responseList) {
        MainHttp.get().getZlTypeDetail(code, new ResultCallBack<BaseResponse<List<LeaseTypeDetailResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<LeaseTypeDetailResponse>> data) {
                if (data.getData() == null || data.getData().isEmpty()) {
                    mLeaseTypeData.setValue(responseList);
                    return;
                }

                LeaseTypeResponse response = responseList.get(0);
                response.setSelect(true);
                response.setDetailList(data.getData());
                mLeaseTypeData.setValue(responseList);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Used for an already loaded type: the rows are attached to currZlType itself, so it should be
     * an element of responseList for the republished list to show them. Unlike the other overload,
     * an empty result publishes nothing and no selection flag is changed.
     */
    public void getLeaseTypeDetail(final LeaseTypeResponse currZlType, List<LeaseTypeResponse> responseList) {
        MainHttp.get().getZlTypeDetail(currZlType.getId(), new ResultCallBack<BaseResponse<List<LeaseTypeDetailResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<LeaseTypeDetailResponse>> data) {
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                currZlType.setDetailList(data.getData());
                mLeaseTypeData.setValue(responseList);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    /**
     * Only the detail's id is sent, and orderType is sent as a string. Success publishes the
     * returned string to mSubmitResult. Errors go to mResultMsg rather than the shared failure
     * path, so this screen has to observe mResultMsg.
     */
    public void submitOrder(int orderType, LeaseTypeDetailResponse detailResponse, String hosId, String bloodType, String ysName) {

        MainHttp.get().submitOrder(detailResponse.getId(), String.valueOf(orderType),
                hosId, bloodType, ysName, new ResultCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSucceed(BaseResponse<String> data) {
                        mSubmitResult.setValue(data.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        mResultMsg.setValue(msg);
                    }
                });
    }


    /**
     * All filters are passed through unchanged. A null payload is ignored without a message, so
     * observers keep the previous value.
     */
    public void getSalList(String dataType, int pageNum, int pageSize, String status, String search, String hosId, String startDate, String endDate, String payState) {

        MainHttp.get().getSalList(dataType, pageNum, pageSize, status, search, hosId, startDate, endDate, payState, new ResultCallBack<BaseResponse<LeaseListResponse>>() {
            @Override
            public void onSucceed(BaseResponse<LeaseListResponse> data) {
                if (data.getData() == null)
                    return;
                mSalListData.setValue(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    public void getLeaseDetail(String id) {
        MainHttp.get().getLeaseDetail(id, new ResultCallBack<BaseResponse<LeaseDetailResponse>>() {
            @Override
            public void onSucceed(BaseResponse<LeaseDetailResponse> data) {
                if (data.getData() == null)
                    return;

                LeaseDetailResponse detail = data.getData();

                // Copies the order-level lastOverDays onto every row and sets forbidRent on the
                // whole detail when any row has orderStatus2 equal to 1. The flag is only ever set
                // to true here and is never cleared.
                if (!ListUtils.isEmpty(detail.getOrderDetailList())) {
                    for (LeaseDetailResponse.OrderDetailListDTO detailListDTO : detail.getOrderDetailList()) {
                        detailListDTO.setLastOverDays(detail.getLastOverDays());
                        if (1 == detailListDTO.getOrderStatus2()) {
                            detail.setForbidRent(true);
                        }
                    }
                }


                mLeaseDetail.setValue(detail);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }

    /**
     * Turns the comma-separated picture string of the quit record into URL lists before publishing
     * the record.
     */
    public void getQuitLeaseDetail(String id) {
        MainHttp.get().getQuitLeaseDetail(id, new ResultCallBack<BaseResponse<QuitLeaseDetailResponse>>() {
            @Override
            public void onSucceed(BaseResponse<QuitLeaseDetailResponse> data) {
                if (data == null || data.getData() == null)
                    return;

                // With no picture string, the record is published as it is and its picture lists
                // are not set.
                if (TextUtils.isEmpty(data.getData().getPzPicUrl())) {
                    mQuitLeaseData.setValue(data.getData());
                } else {

                    List<String> picUrlList = new ArrayList<>();
                    List<String> picFullUrlList = new ArrayList<>();

                    if (!TextUtils.isEmpty(data.getData().getPzPicUrl())) {
                        String[] picStrArr;
                        // Example: "a,b" gives full URLs [a, b] and small URLs [a, b], in the same
                        // order. A value without a comma puts its getFullImage URL into both
                        // lists.
                        if (data.getData().getPzPicUrl().contains(",")) {
                            picStrArr = data.getData().getPzPicUrl().split(",");
                            for (String s : picStrArr) {
                                String fullImageUrl = ApiUrl.getFullImage(s);
                                String smallImageUrl = ApiUrl.getSmallImage(s);
                                picFullUrlList.add(fullImageUrl);
                                picUrlList.add(smallImageUrl);
                            }
                        } else {
                            picFullUrlList.add(ApiUrl.getFullImage(data.getData().getPzPicUrl()));
                            picUrlList.add(ApiUrl.getFullImage(data.getData().getPzPicUrl()));
                        }
                    }

                    data.getData().setPicFullUrlList(picFullUrlList);
                    data.getData().setPicUrlList(picUrlList);

                    mQuitLeaseData.setValue(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }




    /**
     * Converts local paths to files, compresses them and wraps them as upload models, then hands
     * them to uploadImage, which ends in submitQuitLease. The remaining arguments are only passed
     * along. The whole list is emitted once, so onNext runs once per call.
     */
    public void convertUploadImage(String orderCode, String quitType, String quitContent, String money, String mjMoney, List<String> list) {

        Observable.just(list)
                .flatMap(new Function<List<String>, ObservableSource<List<File>>>() {
                    @Override
                    public ObservableSource<List<File>> apply(List<String> list) throws Throwable {
                        List<File> fileList = new ArrayList<>();
                        for (String path : list) {
                            File file = new File(path);
                            fileList.add(file);
                        }

                        return Observable.just(fileList);
                    }
                })
                .map(new Function<List<File>, List<FileUpModel>>() {
                    @Override
                    public List<FileUpModel> apply(List<File> files) throws Throwable {
                        long startCompressTime = System.currentTimeMillis();
                        // get() compresses synchronously on the current worker thread.
                        // ignoreBy(500) tells Luban to leave files under that size, in kilobytes,
                        // uncompressed.
                        List<File> compress = Luban.with(MyApp.instance())
                                .load(files)
                                .ignoreBy(500)
                                .get();

                        long compressTime = System.currentTimeMillis() - startCompressTime;
                        Timber.d("压缩耗时: %s ", compressTime);

                        List<FileUpModel> uploadModelList = new ArrayList<>();

                        // An empty compression result gives an empty model list, and the upload is
                        // still attempted with it.
                        if (!ListUtils.isEmpty(compress)) {
                            for (File file : compress) {
                                Timber.d("上传图片的路径: %s ", file.getAbsolutePath());
                                FileUpModel upModel = new FileUpModel();
                                // The compressed file's own name is used as the form field name.
                                upModel.setFileFormName(file.getName());
                                upModel.setFile(file);
                                uploadModelList.add(upModel);
                            }
                        }
                        return uploadModelList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<List<FileUpModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe = %s", Thread.currentThread().getName());
                    }

                    @Override
                    public void onNext(List<FileUpModel> fileUpModels) {
                        Timber.d("onNext = %s", Thread.currentThread().getName());
                        uploadImage(orderCode, quitType, quitContent, money, mjMoney, fileUpModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        setFailedMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete = %s", Thread.currentThread().getName());

                    }
                });

    }




    /**
     * Uploads the files, then joins the returned file ids with commas in response order and passes
     * them on as picIds.
     */
    public void uploadImage(String orderCode, String quitType, String quitContent, String money, String mjMoney, List<FileUpModel> list) {
        MainHttp.get().uploadImage(list, new UploadCallBack<ImageUploadResponse>() {
            @Override
            public void onSucceed(ImageUploadResponse data) {
                StringBuilder sb = new StringBuilder();
                for (ImageUploadResponse.DataResponse datum : data.getData()) {
                    sb.append(datum.getUpFileId()).append(",");
                }
                String s = sb.toString();
                // Removes the trailing comma: ids 7 and 9 build "7,9," and are sent as "7,9"; no
                // ids give an empty string.
                if (s.endsWith(",")) {
                    s = s.substring(0, s.length() - 1);
                }
                submitQuitLease(orderCode, quitType, quitContent, s, money, mjMoney);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    /**
     * Any success publishes 1 to mQuitLeaseResultData; the response body is not read.
     */
    public void submitQuitLease(String orderNo, String quitType, String quitContent, String picIds, String money, String mjMoney) {

        MainHttp.get().submitQuitLease(orderNo, quitType, quitContent, picIds, money, mjMoney, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> result) {
                mQuitLeaseResultData.setValue(1);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    /**
     * The getters return read-only LiveData views, but several of the same fields are also public,
     * so callers can reach the mutable objects directly.
     */
    public LiveData<WomenResponse> getWmInfoData() {
        return mWmInfoData;
    }

    public LiveData<List<LeaseTypeResponse>> getLeaseTypeData() {
        return mLeaseTypeData;
    }

    public LiveData<String> getResultMsg() {
        return mResultMsg;
    }

    public LiveData<String> getSubmitResult() {
        return mSubmitResult;
    }

    public LiveData<LeaseListResponse> getSalListData() {
        return mSalListData;
    }

    public LiveData<LeaseDetailResponse> getLeaseDetail() {
        return mLeaseDetail;
    }

    public LiveData<Integer> getQuitLeaseResultData() {
        return mQuitLeaseResultData;
    }

    public LiveData<QuitLeaseDetailResponse> getQuitLeaseData() {
        return mQuitLeaseData;
    }

    public LiveData<Integer> getUploadImageResult() {
        return mUploadImageResult;
    }
}
