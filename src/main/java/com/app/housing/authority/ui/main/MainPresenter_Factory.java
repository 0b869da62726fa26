/*
 * A Dagger Factory that builds a new MainPresenter from the repository provider on each get call;
 * the static createPresenter only wraps the constructor.
 */
package com.app.housing.authority.ui.main;

import dagger.internal.Factory;

import com.app.housing.authority.data.AuthRepository;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public MainPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static Factory<MainPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new MainPresenter_Factory(serviceProvider);
  }

  public MainPresenter newPresenter() {
    // Nothing is cached: each call asks the provider for a repository and returns a distinct
    // presenter.
    return new MainPresenter(serviceProvider.get());
  }

  @Override
  public MainPresenter get() {
    return newPresenter();
  }
}
