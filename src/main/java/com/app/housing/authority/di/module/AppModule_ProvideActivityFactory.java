/*
 * Dagger factory that supplies the Activity held by an AppModule each time get is called.
 */
package com.app.housing.authority.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideActivityFactory implements Factory<Activity> {
  private final AppModule module;

  public AppModule_ProvideActivityFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<Activity> provideActivity(AppModule module) {
    return new AppModule_ProvideActivityFactory(module);
  }

  @Override
  public Activity get() {
    // Throws NullPointerException with this message if the module holds a null activity.
    return Preconditions.checkNotNull(module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
