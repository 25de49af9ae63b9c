// Stand-in for Play services' GCM task-filter interface com.google.android.gms.gcm.zzn (implemented by zzo).
package com.google.android.gms.gcm;

import android.content.ComponentName;

public interface zzn {
    boolean zzd(OneoffTask task);

    boolean zzd(ComponentName component, String tag);
}
