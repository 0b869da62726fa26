/*
 * Screen operations HomeMenuLoader drives: show grouped sections, open a page by title and URL,
 * and two prompts about enterprise binding.
 */
package com.app.housing.authority.ui.home;

import com.app.housing.authority.entity.BusinessSection;
import com.hyx.app.library.base.BaseView;

import java.util.ArrayList;

public interface HomeContract {

    interface View extends BaseView {

        void showSections(ArrayList<BusinessSection> sections);

        void openPage(String title, String url);

        void showBindDialog();

        void onBindRequired();
    }
}
