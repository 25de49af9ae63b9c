// Stand-in for Play services' account-transfer bean com.google.android.gms.auth.api.accounttransfer.zzo.
package com.google.android.gms.auth.api.accounttransfer;

import java.util.List;
import java.util.Set;

public class zzo {
    public zzo(Set fields, int first, List items, int second, zzs lists) {
    }
}
