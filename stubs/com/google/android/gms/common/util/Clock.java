// Stand-in for Play services' com.google.android.gms.common.util.Clock (a type only).
package com.google.android.gms.common.util;

public interface Clock {
}
