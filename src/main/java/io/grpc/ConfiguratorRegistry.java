package io.grpc;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

/**
 * The consent manager: one per process, holding the UMP consent information in configurators.
 */
public final class ConfiguratorRegistry {
    private static ConfiguratorRegistry instance;

    public final Object configurators;

    private ConfiguratorRegistry(Context context) {
        this.configurators = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConfiguratorRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ConfiguratorRegistry(context);
        }
        return instance;
    }
}
