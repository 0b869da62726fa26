/*
 * Dagger factory building a new ForgotPresenter on each get call from the repository its provider
 * supplies.
 */
package com.app.housing.authority.ui.user.forgot;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPresenter_Factory implements Factory<ForgotPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public ForgotPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static helper wrapping the provider in a factory without resolving it.
   */
  public static Factory<ForgotPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new ForgotPresenter_Factory(serviceProvider);
  }

  @Override
  public ForgotPresenter get() {
    return new ForgotPresenter(serviceProvider.get());
  }
}
