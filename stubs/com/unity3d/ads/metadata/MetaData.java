// Stand-in for com.unity3d.ads.metadata.MetaData (Unity Ads SDK): values set are kept, and commit
// hands them to the process-wide store that the SDK reads, committedForTest.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    public static final Map<String, Object> committedForTest = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        committedForTest.putAll(values);
    }
}
