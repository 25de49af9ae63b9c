// Stand-in for Play services' measurement zzfy (play-services-measurement) (flag registry).
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public final class zzfy {
    public static final List zzbl = new ArrayList();
    public static final Object zzaQ = new Object();
}
