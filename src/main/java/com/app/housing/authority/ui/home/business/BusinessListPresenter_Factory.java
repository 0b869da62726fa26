/*
 * Dagger factory that builds a BusinessListPresenter on demand, holding only a provider of the
 * AuthRepository until a presenter is asked for.
 */
package com.app.housing.authority.ui.home.business;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessListPresenter_Factory implements Factory<BusinessListPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public BusinessListPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static helper that wraps the given provider in a new factory; it does not resolve the
   * repository yet.
   */
  public static Factory<BusinessListPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new BusinessListPresenter_Factory(serviceProvider);
  }

  @Override
  public BusinessListPresenter get() {
    // Resolves the repository and builds a new presenter on each call.
    return new BusinessListPresenter(serviceProvider.get());
  }
}
