package com.base.library.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import baselib.mvp.BaseModel;
import baselib.mvp.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen base: sets getLayoutId() as the content, creates the presenter and model named by the
 * subclass's type arguments, then runs initPresenter, initView and initData in that order.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
    protected P presenter;
    protected M model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createTypeArgument(this, 0);
        model = createTypeArgument(this, 1);
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /**
     * A new instance of the owner's index-th type argument, or null for a raw subclass.
     */
    @SuppressWarnings("unchecked")
    static <T> T createTypeArgument(Object owner, int index) {
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            return (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }
}
