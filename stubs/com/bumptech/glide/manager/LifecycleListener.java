// Stand-in for Glide's com.bumptech.glide.manager.LifecycleListener, with the member its callers call.
package com.bumptech.glide.manager;

public interface LifecycleListener {
    void onStart();
}
