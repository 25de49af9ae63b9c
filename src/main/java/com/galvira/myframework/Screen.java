/*
 * An abstract base class whose one untyped field holds whatever its constructor received. Each
 * helper casts that field to the type it needs: an activity for preferences, a deque for pooling,
 * a set for in-use tracking, or a zzic for releaseService. Call only the helpers that match the
 * stored object, because any other cast throws ClassCastException. Subclasses supply update and
 * present, and each gets a time delta.
 */
package com.galvira.myframework;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.Option$1;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.Util;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjg;
import com.galvira.puzzlecollection.MainActivity;

import com.galvira.puzzlecollection.tangramB.TangramBStageOutline;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class Screen implements ModelLoaderFactory, zzjg {
    /**
     * The chosen constructor sets this field's runtime type. It stays null when the no-argument
     * constructor is used.
     */
    public Object game;

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Needs game to be a ByteBufferEncoder, and builds a new loader on each call.
        return new FileLoader((ByteBufferEncoder) this.game, 0);
    }

    public void apply(TangramBStageOutline stageOutline) {}

    public String getClassName() { return getClass().getName(); }

    public void handleInUse() {}

    public void handleNotInUse() {}

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    // The game screens hold nothing to stop or release, so the lifecycle calls do nothing.
    public void pause() {}

    public void resume() {}

    public void dispose() {}

    @Override // com.google.android.gms.measurement.internal.zzjg
    public zzhz zzaW() {
        throw null;
    }

    @Override // com.google.android.gms.measurement.internal.zzjg
    public Context zzaY() {
        throw null;
    }

    @Override // com.google.android.gms.measurement.internal.zzjg
    public Option$1 zzaU() {
        throw null;
    }

    @Override // com.google.android.gms.measurement.internal.zzjg
    public zzgu zzaV() {
        throw null;
    }

    @Override // com.google.android.gms.measurement.internal.zzjg
    public Clock zzaZ() {
        throw null;
    }

    public Screen(zzic game) {
        // Rejects a null game before storing it. The Object constructor below stores its argument
        // without a check.
        zzah.checkNotNull(game);
        this.game = game;
    }

    public Screen(Object game) {
        this.game = game;
    }

    public SharedPreferences getPreferences() {
        // Opens the private (mode 0) preferences file from the application context. A package
        // named a.b gives the file name a.b_preferences.
        return ((MainActivity) this.game).getApplicationContext().getSharedPreferences(getPreferencesBaseKey(), 0);
    }

    public String getPreferencesBaseKey() {
        return ((MainActivity) this.game).getApplicationContext().getPackageName() + "_preferences";
    }

    public void offer(Poolable resource) {
        ArrayDeque game = (ArrayDeque) this.game;
        // Caps the pool at 20 resources. When 20 are already queued, the new one is dropped.
        if (game.size() < 20) {
            game.offer(resource);
        }
    }

    public void releaseService() {
        zzhz service = ((zzic) this.game).zzi;
        zzic.zzP(service);
        service.zzg();
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            editor = preferences.edit();
            editor.putString(key, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this call doesn't wait for the write.
            editor.apply();
        }
    }

    public void updateObjectInUse(Object watched, boolean isInUse) {
        Set game = (Set) this.game;
        // The size is read before the change, so the hooks fire only on transitions. An add into
        // an empty set calls handleInUse. A successful remove from a one-element set calls
        // handleNotInUse. Removing an absent object calls nothing.
        int size = game.size();
        if (isInUse) {
            game.add(watched);
            if (size == 0) {
                handleInUse();
                return;
            }
            return;
        }
        if (game.remove(watched) && size == 1) {
            handleNotInUse();
        }
    }

    public Screen(int i) {
        switch (i) {
            case 6:
                // An identity set, so two equal but distinct objects are tracked separately.
                this.game = Collections.newSetFromMap(new IdentityHashMap());
                return;
            default:
                char[] hexChars = Util.HEX_CHAR_ARRAY;
                // The starting capacity matches the limit of 20 in offer.
                this.game = new ArrayDeque(20);
                return;
        }
    }

    public Screen() {}
}
