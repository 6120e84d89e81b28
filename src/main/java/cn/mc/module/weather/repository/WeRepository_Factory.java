/*
 * Dagger factory that builds a new WeRepository on each get() call, asking the provider for a
 * WeHttpApi at that moment.
 */
package cn.mc.module.weather.repository;

import cn.mc.module.weather.data.api.WeHttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeRepository_Factory implements Factory<WeRepository> {
    private final Provider<WeHttpApi> weHttpApiProvider;

    public WeRepository_Factory(Provider<WeHttpApi> weHttpApiProvider) {
        this.weHttpApiProvider = weHttpApiProvider;
    }

    @Override
    public WeRepository get() {
        return new WeRepository(weHttpApiProvider.get());
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static WeRepository_Factory create(Provider<WeHttpApi> weHttpApiProvider) {
        return new WeRepository_Factory(weHttpApiProvider);
    }
}
