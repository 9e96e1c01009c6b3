/*
 * Abstract b subclass whose a() returns bytes produced by the subclass's b(), computed on demand.
 * The result is held through a WeakReference, so it is recomputed after garbage collection clears
 * it. Every access runs under the instance lock.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class fa extends b {
    /**
     * Shared reference to null used as the starting value, so the first a() call always computes.
     */
    private static final WeakReference b_3 = new WeakReference(null);
    private WeakReference a;

    fa(byte[] bytes) {
        super(bytes);
        this.a = b_3;
    }

    // The computed bytes are held weakly and recomputed once collected
    @Override
    byte[] a() {
        synchronized(this) {
            byte[] bytes = (byte[])this.a.get();
            if(bytes == null) {
                bytes = this.b();
                this.a = new WeakReference(bytes);
            }

            return bytes;
        }
    }

    protected abstract byte[] b();
}
