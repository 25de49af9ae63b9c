// Stand-in for androidx.multidex.MultiDexApplication (multidex library): on this runtime there
// is nothing to install, so it is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
