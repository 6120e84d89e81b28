/*
 * Sets up an injected screen in a fixed order: Dagger injection, base onCreate, layout, ViewModel
 * lookup, binding hook, then the subclass's create. The ViewModel class comes from reflection on
 * the subclass's generic superclass, with typeIndex telling which type argument holds it. The
 * injected factory builds that ViewModel. The activity also hands out injectors for its support
 * and framework fragments.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Screen with an injected ViewModel: injects itself, sets the layout of getLayoutId, gets the
 * ViewModel of its type argument from the injected factory, then calls create.
 */
public abstract class BaseAacActivity<VM extends ViewModel> extends BaseActivity
        implements HasSupportFragmentInjector, HasFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    protected VM mViewmodel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory and both fragment injectors are
        // set before any other setup runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setLayout();
        mViewmodel = ViewModelProviders.of(this, viewModelFactory).get(BaseAacActivity.<VM>typeArgument(getClass(), typeIndex()));
        // Runs after both the layout and the ViewModel are set, since an override may need both.
        bindViewModel();
        create(savedInstanceState);
    }

    void setLayout() {
        setContentView(getLayoutId());
    }

    int typeIndex() {
        return 0;
    }

    void bindViewModel() {
    }

    protected abstract int getLayoutId();

    protected abstract void create(Bundle savedInstanceState);

    /** The class given for type parameter index of the nearest generic base class. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> cls, int index) {
        // Example: for Foo extends BaseAacActivity<FooVM> with index 0, Foo's generic superclass
        // gives FooVM. A class whose superclass is plain is skipped upward, and an argument such
        // as ListVM<Item> is reduced to ListVM.
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) return (Class<T>) arg;
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("no type argument");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
