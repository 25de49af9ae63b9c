// Stand-in for Play Games' app-shortcut bean com.google.android.gms.games.internal.v2.appshortcuts.zzr.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.content.ComponentName;

public class zzr {
    public zzr(long value, String id, int rank, ComponentName activity, String label) {
    }
}
