/*
 * Dagger factory producing a new MinePresenter on each get call, resolving the AuthRepository from
 * its provider at that moment.
 */
package com.app.housing.authority.ui.mine;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public MinePresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static helper that wraps the provider in a factory without resolving it.
   */
  public static Factory<MinePresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new MinePresenter_Factory(serviceProvider);
  }

  @Override
  public MinePresenter get() {
    // The provider is queried per call, so whether presenters share a repository depends on the
    // provider.
    return new MinePresenter(serviceProvider.get());
  }
}
