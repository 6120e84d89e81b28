/*
 * Dagger factory that builds a new CustomCardResitory on every get(), taking a CustomCardApi from
 * the held provider at that moment rather than when the factory is built; create() wraps a
 * provider in a factory.
 */
package com.mc.module.customcard.repository;

import com.mc.module.customcard.api.CustomCardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCardResitory_Factory implements Factory<CustomCardResitory> {
    private final Provider<CustomCardApi> httpApiProvider;

    public CustomCardResitory_Factory(Provider<CustomCardApi> httpApiProvider) {
        this.httpApiProvider = httpApiProvider;
    }

    @Override
    public CustomCardResitory get() {
        return new CustomCardResitory(httpApiProvider.get());
    }

    public static CustomCardResitory_Factory create(
            Provider<CustomCardApi> httpApiProvider) {
        return new CustomCardResitory_Factory(httpApiProvider);
    }
}
