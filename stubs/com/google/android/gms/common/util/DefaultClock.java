// Stand-in for Play services' com.google.android.gms.common.util.DefaultClock (a type only).
package com.google.android.gms.common.util;

public class DefaultClock implements Clock {
}
