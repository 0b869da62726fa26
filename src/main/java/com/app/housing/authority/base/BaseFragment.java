/*
 * Fragment base that keeps its host activity, runs a fixed setup sequence in onCreateView, and
 * releases the presenter and view bindings in onDestroyView. The host must be a
 * BaseDefaultActivity for the loading helpers and a BaseView with getComponent for getComponent.
 */
package com.app.housing.authority.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.housing.authority.di.BaseView;
import com.hyx.app.library.base.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：绑定控件后依次 initInjector、createPresenter、initData、initViews、loadData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    private Unbinder unbinder;
    private BasePresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initInjector();
        presenter = createPresenter();
        // getArguments() is null when the fragment was created without arguments, so initData must
        // accept null.
        initData(getArguments());
        initViews(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Unbinding clears the bound view fields, so they must not be used after this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract BasePresenter createPresenter();

    public abstract void initData(Bundle arguments);

    public abstract void initViews(View view);

    public abstract void loadData();

    public <C> C getComponent(Class<C> componentType) {
        // Throws ClassCastException if the host is not a BaseView or its component is not of
        // componentType.
        return componentType.cast(((BaseView) mActivity).getComponent());
    }

    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        ((BaseDefaultActivity) mActivity).showLoading();
    }

    public void hideLoading() {
        ((BaseDefaultActivity) mActivity).hideLoading();
    }
}
