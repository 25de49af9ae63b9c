// Stand-in for Play Games' app-shortcut bean com.google.android.gms.games.internal.v2.appshortcuts.zzi.
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.os.PersistableBundle;

public class zzi {
    public zzi(String id, PersistableBundle extras, Boolean first, Boolean second) {
    }
}
