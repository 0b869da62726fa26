/*
 * Creates a fresh LoginPresenter on every get(), fetching its AuthRepository from the provider
 * each time; it lives in the presenter's package because that constructor is package-private.
 */
package com.app.housing.authority.ui.user.login;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public LoginPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static Factory<LoginPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new LoginPresenter_Factory(serviceProvider);
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(serviceProvider.get());
  }
}
