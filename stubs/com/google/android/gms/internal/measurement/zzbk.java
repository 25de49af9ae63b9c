// Stand-in for Play services' measurement zzbk (play-services-measurement-impl) (operation names).
package com.google.android.gms.internal.measurement;

public enum zzbk {
}
