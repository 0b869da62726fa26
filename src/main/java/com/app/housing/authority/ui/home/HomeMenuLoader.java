/*
 * Home screen presenter that loads the menu list and shows it grouped. For each chosen business,
 * it decides whether to open the business's page, ask for an enterprise login, or report that
 * binding is needed.
 */
package com.app.housing.authority.ui.home;

import android.text.TextUtils;

import com.app.housing.authority.AppState;
import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.entity.BusinessSection;
import com.app.housing.authority.entity.EnterpriseInfoResult;

/**
 * 首页业务的加载与办理
 */
public class HomeMenuLoader extends ResultPresenter<HomeContract.View> {

    private final AuthRepository repository;

    HomeMenuLoader(AuthRepository repository) {
        this.repository = repository;
    }

    public void loadMenus() {
        repository.getHomeMenus(new ResultObserver<BusinessResult>() {
            @Override
            protected void onSuccess(BusinessResult result) {
                mView.showSections(BusinessSection.group(result.getResult()));
            }
        });
    }

    /**
     * 企业业务须先登录企业账号，并由服务端确认已绑定企业；个人业务直接打开
     */
    public void handleBusiness(String businessType, String serviceEnum, String pageUrl) {
        if (!TextUtils.equals("02", businessType)) {
            // serviceEnum is passed as the page title; any businessType other than "02", including
            // null, opens at once.
            mView.openPage(serviceEnum, pageUrl);
        } else if (!AppState.enterpriseLogin) {
            mView.showBindDialog();
        } else {
            // For "02" with enterpriseLogin set, the server decides: a non-null enterprise result
            // opens the page and a null one calls onBindRequired, while a code other than "9999"
            // goes to showError instead.
            repository.getEnterpriseInfo(new ResultObserver<EnterpriseInfoResult>() {
                @Override
                protected void onSuccess(EnterpriseInfoResult result) {
                    if (result.getResult() != null) {
                        mView.openPage(serviceEnum, pageUrl);
                    } else {
                        mView.onBindRequired();
                    }
                }
            });
        }
    }
}
