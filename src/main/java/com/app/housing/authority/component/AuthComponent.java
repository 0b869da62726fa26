/*
 * Exposes the app-wide AuthRepository as a dependency for activity components.
 */
package com.app.housing.authority.component;

import com.app.housing.authority.data.AuthRepository;

public interface AuthComponent {
    AuthRepository authRepository();
}
