package com.app.housing.authority.ui.home;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HomeMenuLoader that takes the repository from a Provider.
 */
public final class HomeMenuLoader_Factory implements Factory<HomeMenuLoader> {
  private final Provider<AuthRepository> serviceProvider;

  public HomeMenuLoader_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static Factory<HomeMenuLoader> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new HomeMenuLoader_Factory(serviceProvider);
  }

  @Override
  public HomeMenuLoader get() {
    // Each get builds a new HomeMenuLoader and asks the provider for the repository anew.
    return new HomeMenuLoader(serviceProvider.get());
  }
}
