/*
 * Produces a new UserRegisterPresenter on each get(), pulling an AuthRepository from the provider
 * for it. It shares the presenter's package because the constructor is package-private.
 * createPresenter only wraps the constructor.
 */
package com.app.housing.authority.ui.user.register;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegisterPresenter_Factory implements Factory<UserRegisterPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public UserRegisterPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static Factory<UserRegisterPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new UserRegisterPresenter_Factory(serviceProvider);
  }

  @Override
  public UserRegisterPresenter get() {
    return new UserRegisterPresenter(serviceProvider.get());
  }
}
