/*
 * Declares the view callback through which a list of business sections is handed to the screen for
 * display.
 */
package com.app.housing.authority.ui.home.business;

import com.app.housing.authority.entity.BusinessSection;
import com.hyx.app.library.base.BaseView;

import java.util.ArrayList;

public interface MoreBusinessContract {

    interface View extends BaseView {

        void showSections(ArrayList<BusinessSection> sections);
    }
}
