/*
 * Dagger factory that creates a new AttestationPresenter on each get call, using the repository
 * its provider returns.
 */
package com.app.housing.authority.ui.user.attestation;

import com.app.housing.authority.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttestationPresenter_Factory implements Factory<AttestationPresenter> {
  private final Provider<AuthRepository> serviceProvider;

  public AttestationPresenter_Factory(Provider<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static helper wrapping the provider in a factory; the repository is not resolved yet.
   */
  public static Factory<AttestationPresenter> createPresenter(Provider<AuthRepository> serviceProvider) {
    return new AttestationPresenter_Factory(serviceProvider);
  }

  @Override
  public AttestationPresenter get() {
    // Provider is queried per presenter, so repository sharing depends on the provider.
    return new AttestationPresenter(serviceProvider.get());
  }
}
