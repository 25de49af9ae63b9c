/*
 * Marks a named span in the Android system trace. The constructor opens a section and close() ends
 * it, so a try-with-resources block brackets exactly the code being measured.
 */
package com.google.android.gms.gcm;

import android.os.Trace;

import com.google.android.gms.iid.zzae;

import java.io.Closeable;

public final class zzp implements Closeable {
    public static final zzae zzba;
    public final boolean enabled;

    static {
        // Makes zzo's shared instance get created while this class initialises.
        zzo.zzy().getClass();
        zzba = new zzae(0);
    }

    public zzp(String str) {
        this.enabled = Boolean.TRUE;
        if (this.enabled) {
            // Section names are cut to at most 127 characters.
            Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // enabled is always true here, so each close() ends the section its constructor began.
        if (this.enabled) {
            Trace.endSection();
        }
    }
}
