// Stand-in for Play services' measurement zzr (play-services-measurement) (app metadata); built by gcm.zzi.
package com.google.android.gms.measurement.internal;

import java.util.List;

public class zzr {
    public zzr(String s2, String s3, String s4, String s5, long l6, long l7, String s8, boolean b9, boolean b10, long l11, String s12,
            long l14, int i15, boolean b16, boolean b18, Boolean o21, long l22, List list23, String s25, String s26, String s27,
            boolean b28, long l29, int i30, String s31, int i32, long l34, String s35, String s36, long l37, int i38) {
    }
}
