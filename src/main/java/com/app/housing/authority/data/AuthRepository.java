/*
 * Single gateway for server requests: each public method builds the Retrofit call, adds the
 * authToken from AppState where the endpoint needs it, and subscribes the caller's observer.
 * Requests run on the io scheduler and deliver on the Android main thread. The ApiService is
 * cached and rebuilt whenever the server_url preference changes, so a new address applies from the
 * next request on.
 */
package com.app.housing.authority.data;

import android.content.Context;

import com.app.housing.authority.AppState;
import com.app.housing.authority.R;
import com.app.housing.authority.entity.BaseResult;
import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.entity.EnterpriseInfoResult;
import com.app.housing.authority.entity.LoginResult;
import com.app.housing.authority.entity.UserInfoResult;
import com.app.housing.authority.entity.VerifyCodeResult;
import com.hyx.app.library.base.BaseObserver;
import com.hyx.app.library.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 所有服务端请求；结果在主线程交给 BaseObserver。服务地址取设置 server_url，默认为资源中的地址
 */
public class AuthRepository {

    private final Context context;
    private String baseUrl;
    private ApiService api;

    public AuthRepository(Context context) {
        // Keeps the application context so the repository, which MyApp holds for the app's
        // lifetime, does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so concurrent callers cannot interleave the check-and-rebuild of baseUrl and
     * api.
     */
    private synchronized ApiService api() {
        // The setting is read on every request, with the server_url resource string passed as the
        // fallback.
        String url = (String) SPUtil.get(context, "server_url", context.getString(R.string.server_url));
        // Rebuilding only on change keeps one Retrofit instance per address; after server_url
        // switches to another address, the next call builds a new ApiService while requests
        // already made keep the old one.
        if (api == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // Retrofit requires the base URL to end with a slash, or building throws
            // IllegalArgumentException.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    private <T> void call(Observable<T> request, BaseObserver<T> observer) {
        // subscribeOn moves the HTTP call to the io scheduler, and observeOn delivers onNext and
        // errors on the main thread so observers may touch views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void login(String mobile, String password, BaseObserver<LoginResult> observer) {
        call(api().login(mobile, password), observer);
    }

    public void logout(BaseObserver<BaseResult> observer) {
        // The token is read from AppState at call time, so it must already be set, for example by
        // UserInfoProvider.load.
        call(api().logout(AppState.authToken), observer);
    }

    public void getUserInfo(String authToken, BaseObserver<UserInfoResult> observer) {
        call(api().userInfo(authToken), observer);
    }

    public void getVerifyCode(String mobile, BaseObserver<VerifyCodeResult> observer) {
        call(api().verifyCode(mobile), observer);
    }

    public void register(String mobile, String verifyCode, String password, String userName, String idCard,
                         String companyName, BaseObserver<LoginResult> observer) {
        call(api().register(mobile, verifyCode, password, userName, idCard, companyName), observer);
    }

    public void forgotPwd(String mobile, String verifyCode, String password, BaseObserver<BaseResult> observer) {
        call(api().forgotPwd(mobile, verifyCode, password), observer);
    }

    public void modifyPwd(String oldPassword, String newPassword, BaseObserver<BaseResult> observer) {
        call(api().modifyPwd(AppState.authToken, oldPassword, newPassword), observer);
    }

    public void modifyProfile(String userName, String idCard, BaseObserver<BaseResult> observer) {
        call(api().modifyProfile(AppState.authToken, userName, idCard), observer);
    }

    public void attestation(String realName, String idCard, BaseObserver<BaseResult> observer) {
        call(api().attestation(AppState.authToken, realName, idCard), observer);
    }

    public void getHomeMenus(BaseObserver<BusinessResult> observer) {
        call(api().homeMenus(), observer);
    }

    public void getBusinessList(String type, BaseObserver<BusinessResult> observer) {
        call(api().businessList(type), observer);
    }

    public void companyLogin(String account, String password, BaseObserver<EnterpriseInfoResult> observer) {
        call(api().companyLogin(AppState.authToken, account, password), observer);
    }

    public void getEnterpriseInfo(BaseObserver<EnterpriseInfoResult> observer) {
        call(api().enterpriseInfo(AppState.authToken), observer);
    }
}
