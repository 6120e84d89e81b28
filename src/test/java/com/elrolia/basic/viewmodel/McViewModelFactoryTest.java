/*
 * Checks how McViewModelFactory picks a provider from its class-to-provider map. An exact key
 * wins; failing that, the first key that is a subtype of the requested class is used; a class with
 * no match is refused with IllegalArgumentException. The map is a LinkedHashMap with A put before
 * B, so "first" is well defined, and asking for ViewModel itself yields a.
 */
package com.elrolia.basic.viewmodel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.arch.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;

public class McViewModelFactoryTest {
    static class A extends ViewModel {
    }

    static class B extends ViewModel {
    }

    /**
     * The providers return these very instances, so assertSame proves which map entry served the
     * call.
     */
    static final A a = new A();
    static final B b = new B();

    private McViewModelFactory factory() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put(A.class, new Provider<ViewModel>() {
            public ViewModel get() {
                return a;
            }
        });
        map.put(B.class, new Provider<ViewModel>() {
            public ViewModel get() {
                return b;
            }
        });
        // The factory is built through McViewModelFactory_Factory.create, with a provider that
        // hands back the map above.
        return McViewModelFactory_Factory.create(new Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>() {
            public Map<Class<? extends ViewModel>, Provider<ViewModel>> get() {
                return map;
            }
        }).get();
    }

    @Test
    public void lookup_exactClass_thenFirstSubtype_elseRefused() {
        McViewModelFactory f = factory();
        assertSame(b, f.create(B.class));
        assertSame(a, f.create(ViewModel.class));
        try {
            f.create(C.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * C is not a key, and neither A nor B extends it, so no entry matches.
     */
    static class C extends ViewModel {
    }
}
