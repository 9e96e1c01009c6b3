/*
 * Holds a two-entry b array, one cn and one co_2, each made from b.a applied to a string; a_2
 * reads its first entry.
 */
package com.google.android.gms.common;

final class cm {
    static final b[] a = {new cn(b.a("")),
            new co_2(b.a(""))};
}
