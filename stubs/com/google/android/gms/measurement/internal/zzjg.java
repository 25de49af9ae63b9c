// Stand-in for Play services' measurement zzjg (play-services-measurement) (scope accessors).
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.bumptech.glide.load.Option$1;
import com.google.android.gms.common.util.Clock;

public interface zzjg {
    zzhz zzaW();

    Context zzaY();

    Option$1 zzaU();

    zzgu zzaV();

    Clock zzaZ();
}
