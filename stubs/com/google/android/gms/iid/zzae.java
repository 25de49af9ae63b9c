// Stand-in for Play services' instance-id helper com.google.android.gms.iid.zzae (built once by gcm.zzp).
package com.google.android.gms.iid;

public class zzae {
    public zzae(int value) {
    }
}
