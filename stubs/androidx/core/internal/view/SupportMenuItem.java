// Stand-in for androidx.core's androidx.core.internal.view.SupportMenuItem (a MenuItem type only).
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
