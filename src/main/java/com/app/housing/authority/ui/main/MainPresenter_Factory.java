package com.app.housing.authority.ui.main;

import b.a.b_2;

import com.app.housing.authority.service.AuthRepository;

import javax.a.a_2;

public final class MainPresenter_Factory implements b_2 {
  private final a_2<AuthRepository> serviceProvider;

  public MainPresenter_Factory(a_2<AuthRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static b_2<MainPresenter> createPresenter(a_2<AuthRepository> serviceProvider) {
    return new MainPresenter_Factory(serviceProvider);
  }

  public MainPresenter newPresenter() {
    return new MainPresenter(serviceProvider.b());
  }

  @Override
  public Object b() {
    return newPresenter();
  }
}
