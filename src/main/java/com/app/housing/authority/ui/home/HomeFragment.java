/*
 * Home screen with a pull-to-refresh list of business sections loaded by the presenter, above a
 * single-image banner. Tapping an item with no page URL opens the more-business list for it. Any
 * other item is checked against its online flag, its real-name requirement and the shared login
 * and certification state in AppState. Depending on that state, the item goes to the presenter,
 * opens an HTML5 page, or leads to login or attestation. The presenter answers through
 * showSections, showError, openPage and the bind methods.
 */
package com.app.housing.authority.ui.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.app.housing.authority.AppState;
import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseFragment;
import com.app.housing.authority.component.ActivityInjector;
import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.entity.BusinessSection;
import com.app.housing.authority.navigation.Navigator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.widget.LocalImageHolderView;
import com.hyx.app.library.widget.MessageDialog;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;

    /**
     * Filled by initInjector; createPresenter dereferences it, so injection has to run first.
     */
    HomeMenuLoader presenter;
    private BusinessMenuAdapter menuAdapter;
    /**
     * The click handler indexes this list by adapter position, so showSections replaces it
     * together with the adapter data to keep both aligned.
     */
    private ArrayList<BusinessSection> sections = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(View view) {
        //设置下拉刷新圆圈的颜色
        mSwipeRefresh.setColorSchemeResources(R.color.bg_blue, R.color.bg_green, R.color.bg_red);
        //下拉时触发SwipeRefreshLayout的下拉动画
        mSwipeRefresh.setOnRefreshListener(() -> {
            // The spinner is cleared again in showSections or showError.
            mSwipeRefresh.setRefreshing(true);
            presenter.loadMenus();
        });

        // A span count of 1 lays the grid out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        menuAdapter = new BusinessMenuAdapter(sections);
        menuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BusinessSection section = sections.get(position);
            if (!section.isHeader) {
                BusinessResult.MenuBean menuBean = section.t;
                //排除首页中更多进入新页面的pageUrl预留字段
                if (TextUtils.isEmpty(menuBean.getPageUrl())) {
                    Navigator.startMoreBusiness(mActivity, menuBean);
                } else {
                    handleMenuClick(menuBean);
                }
            }
        });
        mRecyclerView.setAdapter(menuAdapter);
    }

    @Override
    public void initInjector() {
        getComponent(ActivityInjector.class).inject(this);
    }

    @Override
    public void showError(String code, String msg) {
        showToast(msg);
        // Without this a failed load would leave the refresh spinner running.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * 显示获取首页各种分类业务
     */
    @Override
    public void showSections(ArrayList<BusinessSection> sections) {
        mSwipeRefresh.setRefreshing(false);
        this.sections = sections;
        menuAdapter.setNewData(sections);
    }

    /**
     * 打开指定页面
     */
    @Override
    public void openPage(String title, String url) {
        // The title is ignored; only the URL is opened.
        Navigator.startHtml5(mActivity, url);
    }

    /**
     * 处理业务的点击
     */
    private void handleMenuClick(BusinessResult.MenuBean menuBean) {
        // Any isOnline value other than "01", null included, stops here with a toast.
        if (!TextUtils.equals("01", menuBean.getIsOnline())) {
            showToast("该业务还未上线，敬请期待");
            return;
        }
        // Items that do not need real-name skip the login and certification checks and open their
        // page directly.
        if (TextUtils.equals("01", menuBean.getNeedRealName())) {
            if (AppState.loggedIn) {
                // noRealName and realNameExpired offer a dialog leading to attestation.
                // realNameNow only shows a toast. realName hands type, service enum and URL to the
                // presenter. Any other status, null included, does nothing.
                if (TextUtils.equals("noRealName", AppState.certStatus)) {
                    new MessageDialog(mActivity, getString(R.string.notice), "您还未进行实名认证，是否马上认证？", true,
                        () -> Navigator.startAttestation(mActivity)
                    ).show();
                } else if (TextUtils.equals("realNameNow", AppState.certStatus)) {
                    showToast("您的实名认证还在审核中，请等待");
                } else if (TextUtils.equals("realNameExpired", AppState.certStatus)) {
                    new MessageDialog(mActivity, getString(R.string.notice), "您的实名认证已过期，是否重新认证？", true,
                        () -> Navigator.startAttestation(mActivity)
                    ).show();
                } else if (TextUtils.equals("realName", AppState.certStatus)) {
                    presenter.handleBusiness(menuBean.getBusinessType(), menuBean.getServiceEnum(), menuBean.getPageUrl());
                }
            } else {
                // Without login the user is sent to the login screen instead of the business.
                Navigator.startUserLogin(mActivity);
            }
        } else {
            Navigator.startHtml5(mActivity, menuBean.getPageUrl());
        }
    }

    /**
     * 加载首页业务并初始化轮播图
     */
    @Override
    public void loadData() {
        // Menus load through the presenter while the banner is set up right away.
        presenter.loadMenus();
        ArrayList<Integer> bannerImages = new ArrayList<>();
        bannerImages.add(R.drawable.ic_banner);

        // One local drawable with a centred two-state indicator; tapping it opens a fixed
        // introduction page in the HTML5 screen.
        mConvenientBanner.setPages(
            () -> new LocalImageHolderView(), //新建viewHolder
            bannerImages
        )
            .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Navigator.startHtml5(mActivity, "http://203.0.113.10:80/poseidon-server/plat/housingBusiness/introduce.html");
                }
            });
        // With looping and manual swiping off, the single image stays in place.
        mConvenientBanner.setCanLoop(false);
        mConvenientBanner.setManualPageable(false);
    }

    @Override
    public void showBindDialog() {
        new MessageDialog(
            mActivity,
            getString(R.string.notice),
            "该业务需要企业账号绑定，是否绑定？",
            true, () -> Navigator.startCompanyLogin(mActivity)
        ).show();
    }

    @Override
    public void onBindRequired() {
        // Unlike showBindDialog, this goes to company login without asking.
        Navigator.startCompanyLogin(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止自动翻页
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        mConvenientBanner.startTurning(3000);
    }
}
