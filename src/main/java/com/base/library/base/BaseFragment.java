package com.base.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import baselib.mvp.BaseModel;
import baselib.mvp.BasePresenter;

/**
 * Fragment base: inflates getLayoutId() as rootView, creates the presenter and model named by the
 * subclass's type arguments, then runs initPresenter, initView and initData in that order.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    protected P presenter;
    protected M model;
    protected View rootView;
    protected Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        presenter = BaseActivity.createTypeArgument(this, 0);
        model = BaseActivity.createTypeArgument(this, 1);
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> screen) {
        startActivity(new Intent(activity, screen));
    }

    /**
     * Records a user event, such as a tap, in the log.
     */
    public void reportEvent(String event) {
        Log.d(getClass().getSimpleName(), "event: " + event);
    }
}
