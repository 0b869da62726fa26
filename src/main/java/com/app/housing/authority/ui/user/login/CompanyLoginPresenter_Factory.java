/*
 * Builds a new CompanyLoginPresenter on each get(), taking an AuthRepository from the provider at
 * that moment. It sits in the presenter's package because that constructor is package-private.
 */
package com.app.housing.authority.ui.user.login;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyLoginPresenter_Factory implements Factory<CompanyLoginPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public CompanyLoginPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static wrapper around the constructor, taking the same provider.
   */
  public static Factory<CompanyLoginPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new CompanyLoginPresenter_Factory(serviceProvider);
  }

  @Override
  public CompanyLoginPresenter get() {
    return new CompanyLoginPresenter(serviceProvider.get());
  }
}
