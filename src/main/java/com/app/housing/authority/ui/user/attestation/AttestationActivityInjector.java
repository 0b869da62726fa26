/*
 * Stores a supplied AttestationPresenter in the activity's presenter field.
 */
package com.app.housing.authority.ui.user.attestation;

public final class AttestationActivityInjector {
  public static void injectPresenter(AttestationActivity instance, AttestationPresenter presenter) {
    instance.presenter = presenter;
  }
}
