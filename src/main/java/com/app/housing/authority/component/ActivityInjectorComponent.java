/*
 * Implements the injector by building one set of providers up front and handing each screen its
 * presenter on demand. A ComponentBuilder collects the app module and the auth component, and
 * build() checks that both are present. The constructor then runs initialize() once, wiring the
 * presenter factories to a single repository provider backed by the auth component. Most
 * presenters are wrapped so each is created on first request and then reused for the life of this
 * object; the company info, profile and password screens instead get a new presenter on every
 * inject call. Each public inject overload delegates to a private helper that stores the presenter
 * on the instance.
 */
package com.app.housing.authority.component;

import android.app.Activity;

import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.di.module.AppModule;
import com.app.housing.authority.di.module.AppModule_ProvideActivityFactory;
import com.app.housing.authority.ui.home.HomeFragment;
import com.app.housing.authority.ui.home.HomeFragmentInjector;
import com.app.housing.authority.ui.home.HomeMenuLoader;
import com.app.housing.authority.ui.home.HomeMenuLoader_Factory;
import com.app.housing.authority.ui.home.business.BusinessListPresenter;
import com.app.housing.authority.ui.home.business.BusinessListPresenter_Factory;
import com.app.housing.authority.ui.home.business.MoreBusinessActivity;
import com.app.housing.authority.ui.home.business.MoreBusinessActivityInjector;
import com.app.housing.authority.ui.main.MainActivity;
import com.app.housing.authority.ui.main.MainPresenter;
import com.app.housing.authority.ui.main.MainPresenterInjector;
import com.app.housing.authority.ui.main.MainPresenter_Factory;
import com.app.housing.authority.ui.mine.MineFragment;
import com.app.housing.authority.ui.mine.MineFragmentInjector;
import com.app.housing.authority.ui.mine.MinePresenter;
import com.app.housing.authority.ui.mine.MinePresenter_Factory;
import com.app.housing.authority.ui.user.attestation.AttestationActivity;
import com.app.housing.authority.ui.user.attestation.AttestationActivityInjector;
import com.app.housing.authority.ui.user.attestation.AttestationPresenter;
import com.app.housing.authority.ui.user.attestation.AttestationPresenter_Factory;
import com.app.housing.authority.ui.user.forgot.ForgotPresenter;
import com.app.housing.authority.ui.user.forgot.ForgotPresenter_Factory;
import com.app.housing.authority.ui.user.forgot.ForgotPwdActivity;
import com.app.housing.authority.ui.user.forgot.ForgotPwdActivityInjector;
import com.app.housing.authority.ui.user.info.CompanyInfoActivity;
import com.app.housing.authority.ui.user.info.CompanyInfoInjector;
import com.app.housing.authority.ui.user.info.CompanyInfoPresenter;
import com.app.housing.authority.ui.user.login.CompanyLoginActivity;
import com.app.housing.authority.ui.user.login.CompanyLoginActivityInjector;
import com.app.housing.authority.ui.user.login.CompanyLoginPresenter;
import com.app.housing.authority.ui.user.login.CompanyLoginPresenter_Factory;
import com.app.housing.authority.ui.user.login.LoginPresenter;
import com.app.housing.authority.ui.user.login.LoginPresenter_Factory;
import com.app.housing.authority.ui.user.login.UserLoginActivity;
import com.app.housing.authority.ui.user.login.UserLoginActivityInjector;
import com.app.housing.authority.ui.user.modify.ModifyProfileActivity;
import com.app.housing.authority.ui.user.modify.ModifyProfileActivityInjector;
import com.app.housing.authority.ui.user.modify.ModifyProfilePresenter;
import com.app.housing.authority.ui.user.modify.ModifyPwdActivity;
import com.app.housing.authority.ui.user.modify.ModifyPwdActivityInjector;
import com.app.housing.authority.ui.user.modify.ModifyPwdPresenter;
import com.app.housing.authority.ui.user.register.UserRegisterActivity;
import com.app.housing.authority.ui.user.register.UserRegisterActivityInjector;
import com.app.housing.authority.ui.user.register.UserRegisterPresenter;
import com.app.housing.authority.ui.user.register.UserRegisterPresenter_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ActivityInjectorComponent implements ActivityInjector
{
    /**
     * Lets the three screens that build their presenter directly ask for the repository at inject
     * time; it is assigned in initialize() from the builder.
     */
    private AuthComponent componentDependency;

    /**
     * Shared by every cached presenter factory below; each get() asks the auth component for the
     * repository again rather than holding one.
     */
    private Provider<AuthRepository> authRepositoryProvider;

    /**
     * Wrapped like the presenter providers, so the underlying factory is asked only on the first
     * get() and its result is reused.
     */
    private Provider<Activity> activityProvider;

    /**
     * Each presenter provider is a DoubleCheck wrapper, so the first get() creates the presenter
     * and later calls return that same object. For example, two MainActivity instances injected by
     * one component share one MainPresenter.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<LoginPresenter> userLoginPresenterProvider;

    private Provider<CompanyLoginPresenter> companyLoginPresenterProvider;

    private Provider<UserRegisterPresenter> registerPresenterProvider;

    private Provider<ForgotPresenter> forgotPresenterProvider;

    private Provider<AttestationPresenter> attestationPresenterProvider;

    private Provider<MinePresenter> minePresenterProvider;

    /**
     * Feeds HomeFragment; like the fields around it, each provider serves exactly one screen's
     * injection.
     */
    private Provider<HomeMenuLoader> homePresenterProvider;

    private Provider<BusinessListPresenter> businessPresenterProvider;

    /**
     * Private so construction only goes through ComponentBuilder.build(), which has already
     * checked that both inputs are set.
     */
    private ActivityInjectorComponent(ComponentBuilder builder)
    {
        initialize(builder);
    }

    /**
     * Entry point: call setAppModule and setComponentDependency, then build(); skipping either
     * setter makes build() throw.
     */
    public static ComponentBuilder builder()
    {
        return new ComponentBuilder();
    }

    /**
     * Runs once from the constructor. The presenter providers may be built in any order because
     * they read from the builder, not from fields. componentDependency must be set before any
     * inject call, because three inject helpers use it directly.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ComponentBuilder builder)
    {
        // DoubleCheck.provider asks the wrapped factory only on the first get() and returns the
        // stored result afterwards.
        this.activityProvider =
                DoubleCheck.provider(AppModule_ProvideActivityFactory.provideActivity(builder.appModule));

        // This one provider is shared by all presenter factories below; it reads the auth
        // component on each get().
        this.authRepositoryProvider = new AuthRepositoryProvider(builder.componentDependency);

        this.mainPresenterProvider =
                DoubleCheck.provider(MainPresenter_Factory.createPresenter(authRepositoryProvider));

        this.userLoginPresenterProvider =
                DoubleCheck.provider(LoginPresenter_Factory.createPresenter(authRepositoryProvider));

        this.companyLoginPresenterProvider =
                DoubleCheck.provider(CompanyLoginPresenter_Factory.createPresenter(authRepositoryProvider));

        // Set after several providers are built, which is harmless since those use
        // builder.componentDependency. It only has to be set before any inject helper runs.
        this.componentDependency = builder.componentDependency;

        this.registerPresenterProvider =
                DoubleCheck.provider(UserRegisterPresenter_Factory.createPresenter(authRepositoryProvider));

        this.forgotPresenterProvider =
                DoubleCheck.provider(ForgotPresenter_Factory.createPresenter(authRepositoryProvider));

        this.attestationPresenterProvider =
                DoubleCheck.provider(AttestationPresenter_Factory.createPresenter(authRepositoryProvider));

        this.minePresenterProvider =
                DoubleCheck.provider(MinePresenter_Factory.createPresenter(authRepositoryProvider));

        this.homePresenterProvider =
                DoubleCheck.provider(HomeMenuLoader_Factory.createPresenter(authRepositoryProvider));

        this.businessPresenterProvider =
                DoubleCheck.provider(BusinessListPresenter_Factory.createPresenter(authRepositoryProvider));
    }

    /**
     * Like every public overload here, this discards the helper's return value; the effect is the
     * presenter written into the fragment.
     */
    @Override
    public void inject(HomeFragment activity)
    {
        injectHomeFragment(activity);
    }

    /**
     * Asks the cached provider, so every HomeFragment injected by this component receives the same
     * HomeMenuLoader.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance)
    {
        HomeFragmentInjector.injectPresenter(instance, homePresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(MoreBusinessActivity activity)
    {
        injectMoreBusinessActivity(activity);
    }

    private MoreBusinessActivity injectMoreBusinessActivity(MoreBusinessActivity instance)
    {
        MoreBusinessActivityInjector.injectPresenter(instance, businessPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(MainActivity activity)
    {
        injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance)
    {
        MainPresenterInjector.injectPresenter(instance, mainPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(MineFragment activity)
    {
        injectMineFragment(activity);
    }

    private MineFragment injectMineFragment(MineFragment instance)
    {
        MineFragmentInjector.injectPresenter(instance, minePresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(AttestationActivity activity)
    {
        injectAttestationActivity(activity);
    }

    private AttestationActivity injectAttestationActivity(AttestationActivity instance)
    {
        AttestationActivityInjector.injectPresenter(instance, attestationPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(ForgotPwdActivity activity)
    {
        injectForgotPwdActivity(activity);
    }

    private ForgotPwdActivity injectForgotPwdActivity(ForgotPwdActivity instance)
    {
        ForgotPwdActivityInjector.injectPresenter(instance, forgotPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(CompanyInfoActivity activity)
    {
        injectCompanyInfoActivity(activity);
    }

    /**
     * Unlike the cached screens, a new CompanyInfoPresenter is built on every call from a
     * repository fetched now. If the auth component returns null, checkNotNull throws
     * NullPointerException with the given message and nothing is injected.
     */
    private CompanyInfoActivity injectCompanyInfoActivity(CompanyInfoActivity instance)
    {
        CompanyInfoInjector.injectPresenter(instance, new CompanyInfoPresenter(Preconditions
                .checkNotNull(componentDependency.authRepository(),
                        "Cannot return null from a non-@Nullable component method")));

        return instance;
    }

    @Override
    public void inject(CompanyLoginActivity activity)
    {
        injectCompanyLoginActivity(activity);
    }

    private CompanyLoginActivity injectCompanyLoginActivity(CompanyLoginActivity instance)
    {
        CompanyLoginActivityInjector.injectPresenter(instance, companyLoginPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(UserLoginActivity activity)
    {
        injectUserLoginActivity(activity);
    }

    /**
     * User login and company login each have their own cached presenter, so the two screens never
     * share one object.
     */
    private UserLoginActivity injectUserLoginActivity(UserLoginActivity instance)
    {
        UserLoginActivityInjector.injectPresenter(instance, userLoginPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(ModifyProfileActivity activity)
    {
        injectModifyProfileActivity(activity);
    }

    private ModifyProfileActivity injectModifyProfileActivity(ModifyProfileActivity instance)
    {
        // Same uncached pattern as company info: a fresh presenter per injection, so two
        // ModifyProfileActivity instances never share a presenter object.
        ModifyProfileActivityInjector.injectPresenter(instance, new ModifyProfilePresenter(Preconditions
                .checkNotNull(componentDependency.authRepository(),
                        "Cannot return null from a non-@Nullable component method")));

        return instance;
    }

    @Override
    public void inject(ModifyPwdActivity activity)
    {
        injectModifyPwdActivity(activity);
    }

    private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance)
    {
        // A fresh ModifyPwdPresenter is built per call, with the same null check on the
        // repository.
        ModifyPwdActivityInjector.injectPresenter(instance, new ModifyPwdPresenter(Preconditions
                .checkNotNull(componentDependency.authRepository(),
                        "Cannot return null from a non-@Nullable component method")));

        return instance;
    }

    @Override
    public void inject(UserRegisterActivity activity)
    {
        injectUserRegisterActivity(activity);
    }

    private UserRegisterActivity injectUserRegisterActivity(UserRegisterActivity instance)
    {
        UserRegisterActivityInjector.injectPresenter(instance, registerPresenterProvider.get());

        return instance;
    }

    /**
     * Collects the two required inputs. Setters return the builder so calls can be chained, and
     * calling one again replaces the earlier value.
     */
    public static final class ComponentBuilder
    {
        private AppModule appModule;
        private AuthComponent componentDependency;

        private ComponentBuilder()
        {
        }

        public ComponentBuilder setAppModule(AppModule appModule)
        {
            // Null is rejected here with a NullPointerException, so build() only ever reports
            // inputs that were never set.
            this.appModule = Preconditions.checkNotNull(appModule);

            return this;
        }

        public ComponentBuilder setComponentDependency(AuthComponent component)
        {
            this.componentDependency = Preconditions.checkNotNull(component);

            return this;
        }

        public ActivityInjector build()
        {
            // Checked first, so when both are missing the message names AppModule. For example,
            // builder().setComponentDependency(c).build() throws IllegalStateException ending in "
            // must be set".
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            if (componentDependency == null)
            {
                throw new IllegalStateException(AuthComponent.class.getCanonicalName() + " must be set");
            }

            // initialize reads the builder's fields during construction and copies what it needs,
            // so later changes to the builder do not affect this component.
            return new ActivityInjectorComponent(this);
        }
    }

    /**
     * Adapts the auth component to a Provider, so the presenter factories take a Provider rather
     * than the component itself.
     */
    private static class AuthRepositoryProvider implements Provider<AuthRepository>
    {
        private final AuthComponent dependency;

        AuthRepositoryProvider(AuthComponent dependency)
        {
            this.dependency = dependency;
        }

        @Override
        public AuthRepository get()
        {
            // Not cached: each get() calls authRepository() again and throws NullPointerException
            // with this message if it returns null.
            return Preconditions.checkNotNull(dependency.authRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
