/*
 * Returns false for every AppTheme passed in, after rejecting a null argument; ThemeFragment hands
 * its one shared INSTANCE to ThemeAdapter.
 */
package net.peltetix.multitools.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w8.AppTheme;

final class AlwaysFalse extends Lambda<Boolean> implements Function1<AppTheme, Boolean> {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    AlwaysFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(final AppTheme it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return false;
    }
}
