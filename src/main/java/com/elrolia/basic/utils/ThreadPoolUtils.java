package com.elrolia.basic.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work on a small shared pool. */
public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
