/*
 * Lists the businesses of one menu type, received as a parcelable MenuBean from the home screen.
 * The page title uses that type's name, and the presenter is asked to load the type's list. Clicks
 * go through the same online, real-name, login and certification checks as the home screen. A
 * certified user opens the page URL directly rather than passing it to a presenter.
 */
package com.app.housing.authority.ui.home.business;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.app.housing.authority.AppState;
import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.entity.BusinessSection;
import com.app.housing.authority.navigation.Navigator;
import com.app.housing.authority.ui.home.BusinessMenuAdapter;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.widget.MessageDialog;

import java.util.ArrayList;

public class MoreBusinessActivity extends BaseActivity implements MoreBusinessContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    BusinessListPresenter presenter;
    private BusinessMenuAdapter menuAdapter;
    /**
     * Null until showSections fills it; the click handler reads it by adapter position.
     */
    private ArrayList<BusinessSection> sections;


    @Override
    public void initInjector() {
        // Must run before createPresenter, which attaches this view to the injected presenter.
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_business;
    }

    @Override
    public void initViews() {
        // Default title, replaced in initData when a MenuBean was passed.
        setTitleText(getString(R.string.business_handing));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        menuAdapter = new BusinessMenuAdapter(sections);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            BusinessSection section = sections.get(position);
            if (!section.isHeader) {
                handleMenuClick(section.t);
            }
        });
        mRecyclerView.setAdapter(menuAdapter);
    }

    @Override
    public void initData() {
        // Without a MenuBean nothing loads and the list stays empty.
        BusinessResult.MenuBean menuBean = Navigator.getParcelable(this);
        if (menuBean != null) {
            // The type name fills the placeholder in the more_format string.
            setTitleText(String.format(getString(R.string.more_format), menuBean.getTypeName()));
            presenter.loadBusinessList(menuBean.getType());
        }
    }

    @Override
    public void showSections(ArrayList<BusinessSection> sections) {
        this.sections = sections;
        // Both the field and the adapter get the same list, so positions match on click.
        menuAdapter.setNewData(this.sections);
    }

    /**
     * 处理业务的页面跳转
     */
    private void handleMenuClick(BusinessResult.MenuBean menuBean) {
        // A non-"01" online value, null included, ends with a toast.
        if (!TextUtils.equals("01", menuBean.getIsOnline())) {
            showToast("该业务还未上线，敬请期待");
            return;
        }
        if (TextUtils.equals("01", menuBean.getNeedRealName())) {
            if (AppState.loggedIn) {
                // As on the home screen, an unknown or null certStatus does nothing.
                if (TextUtils.equals("noRealName", AppState.certStatus)) {
                    new MessageDialog(
                        this,
                        getString(R.string.notice),
                        "您还未进行实名认证，是否马上认证？",
                        true, () -> Navigator.startAttestation(this))
                        .show();
                } else if (TextUtils.equals("realNameNow", AppState.certStatus)) {
                    showToast("您的实名认证还在审核中，请等待");
                } else if (TextUtils.equals("realNameExpired", AppState.certStatus)) {
                    new MessageDialog(this, getString(R.string.notice), "您的实名认证已过期，是否重新认证？",
                        true, () -> Navigator.startAttestation(this)).show();
                } else if (TextUtils.equals("realName", AppState.certStatus)) {
                    // Certified users open the page URL directly.
                    Navigator.startHtml5(this, menuBean.getPageUrl());
                }
            } else {
                Navigator.startUserLogin(this);
            }
        } else {
            Navigator.startHtml5(this, menuBean.getPageUrl());
        }
    }

    @Override
    public void showError(String code, String msg) {
        // Only a toast; there is no refresh state to reset here.
        showToast(msg);
    }
}
