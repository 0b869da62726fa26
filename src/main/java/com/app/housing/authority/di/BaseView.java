package com.app.housing.authority.di;

/**
 * 持有注入组件的界面，Fragment 通过它取得所在 Activity 的组件
 */
public interface BaseView {
    Object getComponent();
}
