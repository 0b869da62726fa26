/*
 * Declares the main screen's presenter base, typed to MainView, and a view interface that adds
 * nothing to the library BaseView.
 */
package com.app.housing.authority.ui.main;

import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.base.BaseView;

public interface MainContract {

    abstract class MainPresenterBase extends BasePresenter<MainView> {

    }

    interface MainView extends BaseView {

    }
}
