package com.google.android.gms.internal.cast;

import java.util.List;

import function.SuspendFunction2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import splash.startup.InitDataScope;

/** The start-up migrations of a FileDataStore, each an update of its value. */
public final class h1_2 {
    public final List<SuspendFunction2> migrations;

    public h1_2(List<SuspendFunction2> migrations) {
        this.migrations = migrations;
    }

    /** Runs every migration (of owner when none are given) through the store's update scope. */
    public static Object o(h1_2 owner, Object migrations, Object scope, Continuation continuation) {
        List<?> list = migrations instanceof List ? (List<?>) migrations : owner.migrations;
        if (scope instanceof InitDataScope) {
            for (Object migration : list) {
                ((InitDataScope) scope).updateData((SuspendFunction2) migration, continuation);
            }
        }
        return Unit.INSTANCE;
    }
}
