/*
 * Hosts the main screen: a pager holding four tab fragments (home, search, message, mine),
 * switched by the radio-button clicks in onViewClicked. The activity keeps its Dagger component
 * and returns it from getComponent so child fragments can inject themselves. createPresenter reads
 * the presenter field, so injection in initInjector must happen before it is called. initData
 * subscribes to RxBus for reload and image-save events, and binds the device ID to push only when
 * the phone-state permission is already held. Back must be pressed twice within two seconds to
 * clear the bus and finish.
 */
package com.app.housing.authority.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.ImageSaver;
import com.app.housing.authority.R;
import com.app.housing.authority.local.UserInfoProvider;
import com.app.housing.authority.AppState;
import com.app.housing.authority.base.BaseActivity;
import com.app.housing.authority.service.PushManager;
import com.app.housing.authority.di.BaseView;
import com.app.housing.authority.component.ActivityInjector;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.navigation.Navigator;
import com.app.housing.authority.ui.home.HomeFragment;
import com.app.housing.authority.ui.message.MessageFragment;
import com.app.housing.authority.ui.mine.MineFragment;
import com.app.housing.authority.ui.search.SearchFragment;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.adapter.ViewPagerAdapter;
import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.widget.CustomViewPager;
import com.runtime.permissions.PermissionRequester;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements BaseView, MainContract.MainView {

    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;

    /**
     * Kept after injection because getDaggerComponent and getComponent hand it out to the
     * fragments.
     */
    private ActivityInjector component;
    /**
     * Epoch millis of the last press that showed the exit hint; starting at 0 means the first
     * press never exits.
     */
    private long lastBackPressedTime = 0;

    /**
     * Package-private so MainPresenterInjector can assign it; it stays null until injection runs.
     */
    MainPresenter presenter;

    /**
     * Returns true only when the previous hinted press was within 2000 ms; otherwise it shows the
     * hint, records the time and returns false. E.g. a press at t=0 returns false, a press at
     * t=1500 returns true, and a press at t=2500 after t=0 shows the hint again.
     */
    private boolean isBackPressedTwice() {
        if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressedTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        component = getActivityComponent();
        component.inject(this);
    }

    @Override
    public void showError(String code, String message) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Attaches this view before handing the presenter to the base class; a null presenter here
        // would throw.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initViews() {
        initStatusBar();
        initToolbar();

        new UserInfoProvider(this).load();

        // Fragment and title lists must stay in the same order: index i of each forms one page,
        // and onViewClicked switches by indexes 0 to 3.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new SearchFragment());
        fragmentList.add(new MessageFragment());
        fragmentList.add(new MineFragment());

        ArrayList<String> tabTitleList = new ArrayList<>();
        tabTitleList.add(getString(R.string.tab_home));
        tabTitleList.add(getString(R.string.tab_search));
        tabTitleList.add(getString(R.string.tab_message));
        tabTitleList.add(getString(R.string.tab_mine));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabTitleList, fragmentList);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate a fragment together with its web view or bus subscriptions.
        mViewPager.setOffscreenPageLimit(3);

        new PermissionRequester(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {

        });
    }

    @Override
    public void initData() {

        // A reload signal starts a new MainActivity on top of this one; neither subscription in
        // this method keeps its disposable.
        RxBus.getInstance().toObservable(ArgsHolder.ReloadSignal.class).subscribe(signal -> {
            startActivity(new Intent(MainActivity.this, MainActivity.class));
        });

        RxBus.getInstance().toObservable(ArgsHolder.TitledCallback.class)
                .subscribe(callback -> {
                    // The callback's title field carries the base64 image data; decoding and
                    // saving run on a new thread rather than on the subscriber's thread.
                    final String imageContent = callback.title;
                    new Thread(() -> {
                        ImageSaver.saveBase64Image(imageContent, MainActivity.this);
                    }).start();
                });

        // The device ID is read only when READ_PHONE_STATE is already granted; this method does
        // not request it, so without it no device is bound to push.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            PushManager.getInstance().bindDevice(deviceId);
        }
    }

    public ActivityInjector getDaggerComponent() {
        return component;
    }

    @Override
    public Object getComponent() {
        return getDaggerComponent();
    }

    @Override
    public void onBackPressed() {
        if (isBackPressedTwice()) {
            RxBus.getInstance().clear();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Passing false switches pages without scrolling. The search and message tabs switch first and
     * then open login when AppState.loggedIn is false, so that page is left underneath the login
     * screen.
     */
    @OnClick({R.id.rbHome, R.id.rbSearch, R.id.rbMessage, R.id.rbMine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbHome:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rbSearch:
                mViewPager.setCurrentItem(1, false);
                if (!AppState.loggedIn) {
                    Navigator.startUserLogin(this);
                }
                break;
            case R.id.rbMessage:
                mViewPager.setCurrentItem(2, false);
                if (!AppState.loggedIn) {
                    Navigator.startUserLogin(this);
                }
                break;
            case R.id.rbMine:
                mViewPager.setCurrentItem(3, false);
                break;
        }
    }

}
