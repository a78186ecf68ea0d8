/*
 * Wraps the form-post and GET calls of the network library as RxJava Observables. Each call takes
 * a RequestParams for its URL and parameter map, and bridges a ResultCallBack into an emitter. A
 * successful result is emitted once and completes the stream, while an error message becomes an
 * Exception passed to onError. The request starts on an IO-scheduler thread, and results are
 * observed on the Android main thread. A single shared instance is created lazily through
 * getInstance.
 */
package com.ellazo.zd.net.http;

import com.ralvefen.lib.netserver.http.HttpManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NetworkManager {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN = 4000;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static NetworkManager instances;

    public static NetworkManager getInstance() {

        if (instances == null) {
            synchronized (NetworkManager.class) {
                if (instances == null) {
                    instances = new NetworkManager();
                }
            }
        }
        return instances;
    }

    public <T> Observable<T> postForm(RequestParams requestParams) {
        // Observable.create is cold, so the request is sent again for every subscriber rather than
        // shared.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Throwable {
                HttpManager.postForm(requestParams.getUrl(), requestParams.getParams(), new ResultCallBack<T>() {
                    @Override
                    public void onSucceed(T data) {
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(String message) {
                        // Only the message text survives; the original cause is not carried in
                        // this Exception.
                        emitter.onError(new Exception(message));
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> get(RequestParams requestParams) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Throwable {
                HttpManager.get(requestParams.getUrl(), requestParams.getParams(), new ResultCallBack<T>() {
                    @Override
                    public void onSucceed(T data) {
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(String message) {
                        emitter.onError(new Exception(message));
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
