/*
 * Single success callback from the verification presenter to its screen.
 */
package com.app.housing.authority.ui.user.attestation;

import com.hyx.app.library.base.BaseView;

public interface AttestationContract {

    interface AttestationView extends BaseView {

        void onAttestSuccess();
    }
}
