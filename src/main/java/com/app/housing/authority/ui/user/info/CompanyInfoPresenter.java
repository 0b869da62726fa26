/*
 * Fetches enterprise info through AuthRepository and reports the outcome to the attached view. The
 * loading indicator is shown before the request and hidden on both success and failure.
 */
package com.app.housing.authority.ui.user.info;

import android.text.TextUtils;

import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.EnterpriseInfoResult;
import com.hyx.app.library.base.BaseObserver;

public class CompanyInfoPresenter extends CompanyInfoContract.Presenter {

  private AuthRepository repository;

  public CompanyInfoPresenter(AuthRepository repository){
      this.repository = repository;
  }

  @Override
  void loadEnterpriseInfo() {
      mView.showLoading();
      repository.getEnterpriseInfo(new BaseObserver() {
          public void onSuccess(EnterpriseInfoResult result) {
              // mView is checked because the view may have detached while the request was in
              // flight.
              if(mView != null){
                  mView.hideLoading();
                  // The response counts as success only when resultCode equals "9999" exactly and
                  // a result object is present. Any other code, or a missing result, is reported
                  // with the server's own code and message.
                  if(TextUtils.equals("9999",result.getResultCode())
                     && result.getResult() != null){
                      mView.showEnterpriseInfo(result.getResult());
                  }else{
                      mView.showError(result.getResultCode(),result.getResultMsg());
                  }
              }
          }

          @Override
          protected void onFailure(String code, String message) {
              if(mView != null){
                  mView.hideLoading();
                  mView.showError(code, message);
              }
          }

          @Override
          public void onNext(Object o) {
              // Every emission is cast to EnterpriseInfoResult, so the repository must emit that
              // type.
              onSuccess((EnterpriseInfoResult) o);
          }
      });
  }

}
