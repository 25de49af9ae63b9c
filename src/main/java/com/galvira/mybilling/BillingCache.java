/*
 * Mirrors one JSON object in the billing_cache SharedPreferences file as an in-memory map. Every
 * put or clear writes the whole map back along with a timestamp version string, and
 * reloadDataIfNeeded compares the stored version with the one this instance last read or wrote,
 * reloading only on a mismatch.
 */
package com.galvira.mybilling;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The verified purchases of one product type, kept in SharedPreferences: product id to purchase
 * JSON. reloadDataIfNeeded reads them again when another instance has saved since.
 */
public final class BillingCache {
    public final HashMap<String, String> data = new HashMap<>();
    private final SharedPreferences preferences;
    private final String cacheKey;
    private String version;

    public BillingCache(Context context, String cacheKey) {
        this.preferences = context.getSharedPreferences("billing_cache", Context.MODE_PRIVATE);
        this.cacheKey = cacheKey;
        load();
    }

    private void load() {
        data.clear();
        version = preferences.getString(cacheKey + ".version", "0");
        try {
            JSONObject json = new JSONObject(preferences.getString(cacheKey, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String productId = keys.next();
                data.put(productId, json.getString(productId));
            }
        } catch (JSONException e) {
            // Unparseable stored JSON leaves the map empty rather than partly filled.
            data.clear();
        }
    }

    private void flush() {
        // A fresh millisecond timestamp becomes the version, so another instance on the same key
        // sees a mismatch on its next reloadDataIfNeeded.
        version = Long.toString(System.currentTimeMillis());
        preferences.edit()
                .putString(cacheKey, new JSONObject(data).toString())
                .putString(cacheKey + ".version", version)
                .apply();
    }

    public final void put(String productId, String purchaseJson) {
        data.put(productId, purchaseJson);
        flush();
    }

    public final void clear() {
        data.clear();
        flush();
    }

    public final void reloadDataIfNeeded() {
        // Both sides fall back to "0" when no version has been stored yet.
        if (!version.equals(preferences.getString(cacheKey + ".version", "0"))) {
            load();
        }
    }
}
