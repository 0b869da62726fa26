/*
 * Hosts a web page in this tab and keeps it in step with the login state through bus events.
 * loadData stores the page address. initViews registers two bus subscriptions: one sets an
 * authToken cookie and loads the page, creating the WebView on first use; the other blanks the
 * cookie and throws the WebView away. The refresh button does the same cookie-then-load work,
 * using AppState, and reloads instead when a WebView already exists. The WebView is built on
 * demand and is null whenever no page is shown, so each use outside initWebView either checks for
 * null or builds the view first.
 */
package com.app.housing.authority.ui.search;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.AppState;
import com.app.housing.authority.R;
import com.app.housing.authority.WebViewHelper;
import com.app.housing.authority.base.BaseFragment;
import com.app.housing.authority.entity.HostJsScope;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.navigation.Navigator;
import com.app.housing.authority.ui.html.JsBridgeChromeClient;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.CookieUtils;
import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.util.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;

public class SearchFragment extends BaseFragment {


    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.content)
    FrameLayout mContentLayout;
    @BindView(R.id.noLoginLayout)
    LinearLayout mNoLoginLayout;
    @BindView(R.id.statusBarView)
    LinearLayout mStatusBarView;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Null until the first login event or refresh. It is set back to null on the clear-auth signal
     * and in onDestroyView.
     */
    private WebView webView;
    /**
     * Holds both bus subscriptions so that onDestroyView can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Builds a WebView that fills the content frame, applies the shared settings and installs a
     * chrome client that exposes HostJsScope to page scripts under the name AndroidApi. It loads
     * nothing, so callers must call loadUrl or reload afterwards.
     */
    private void initWebView(){
        webView = new WebView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        mContentLayout.addView(webView);
        WebViewHelper.getInstance().configureWebView(mActivity,webView);

        webView.setWebChromeClient(new JsBridgeChromeClient("AndroidApi", HostJsScope.class){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view,title);
            }
        });

    }

    @Override
    public void initViews(View rootView) {
        LinearLayout statusBarView = rootView.findViewById(R.id.statusBarView);
        StatusBarUtil.setColor(mActivity, statusBarView, R.color.bg_theme);
        // Load the page with the new auth token set as cookie
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.TextHolder.class)
                .subscribe(holder->{
                    if(webView == null){
                        initWebView();
                    }
                    // The cookie is written before loadUrl so that the first request already
                    // carries the token; for example, holder text abc gives the cookie
                    // authToken=abc for url.
                    CookieUtils.setCookie(mActivity,url,"authToken="+holder.text);
                    webView.loadUrl(url);
                }));
        // Clear the auth cookie and drop the page
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.RefreshSignal.class)
                .subscribe(signal->{
                    // Writing an empty cookie string replaces the token for this url. Removing the
                    // view and nulling the field makes the next login event or refresh build a
                    // fresh WebView.
                    CookieUtils.setCookie(mActivity,url,"");
                    mContentLayout.removeView(webView);
                    webView = null;
                }));

    }

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        url = "http://203.0.113.10:80/portal-server/plat/ExampleProject/applicationProgress.html";
    }


    @Override
    public void onDestroyView() {
        // Subscriptions are cleared first so that bus events can no longer touch a view tree that
        // is being torn down.
        disposables.clear();
        mContentLayout.removeAllViews();
        webView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed to the WebView only when a page currently exists.
        if(webView != null){
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null){
            webView.onResume();
        }
    }

    @OnClick({R.id.tvLogin,R.id.tvRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                Navigator.startUserLogin(mActivity);
                break;
            case R.id.tvRefresh:
                if(AppState.loggedIn){
                    CookieUtils.setCookie(mActivity,url,"authToken="+AppState.authToken);
                    // A new WebView has no page yet, so it needs loadUrl. An existing one only
                    // reloads, which sends the cookie just written.
                    if(webView == null){
                        initWebView();
                        webView.loadUrl(url);
                    }else{
                        webView.reload();
                    }
                }else{
                    showToast("您未登录，请先登录");
                }
                break;
            default:
                break;
        }
    }
}
