/*
 * Bundles many small callbacks into one class whose instances differ only by the int $r8$classId.
 * The sixteen constants carry ids 14 through 29, the shared instance from zzy() carries 1, and the
 * View constructor carries 3. Only zza() reads the id: it uses it to pick which zzpi, zzqp, zzoz,
 * zzpc or zzqm getter to call, and boxes the result. Every other interface method behaves the same
 * for every instance. The menu, Glide disk cache and scheduling callbacks do nothing or return
 * false or null, Lifecycle.addListener starts the listener at once, and the media initializers
 * feed a ByteBuffer to Android's extractor or retriever.
 */
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter$Callback;
import androidx.core.view.SoftwareKeyboardControllerCompat$Impl30;
import com.galvira.puzzlecollection.databinding.BlockSuccessBinding;
import com.galvira.puzzlecollection.PurchasesAndAdfitListener;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder$ByteBufferInitializer$1;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder$MediaInitializer;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.measurement.zzoz;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.measurement.internal.zzbn;
import com.google.android.gms.measurement.internal.zzfy;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzo implements zzbn, MenuPresenter$Callback, DiskCache, Lifecycle, VideoDecoder$MediaInitializer, zzn {
    /**
     * Backing field for zzy(); it stays null until the first call.
     */
    public static zzo zzdd;
    public static final zzo zza = new zzo(14);
    public static final zzo zza$1 = new zzo(15);
    public static final zzo zza$2 = new zzo(16);
    public static final zzo zza$3 = new zzo(17);
    public static final zzo zza$4 = new zzo(18);
    public static final zzo zza$5 = new zzo(19);
    public static final zzo zza$6 = new zzo(20);
    public static final zzo zza$7 = new zzo(21);
    public static final zzo zza$8 = new zzo(22);
    public static final zzo zza$9 = new zzo(23);
    public static final zzo zza$10 = new zzo(24);
    public static final zzo zza$11 = new zzo(25);
    public static final zzo zza$12 = new zzo(26);
    public static final zzo zza$13 = new zzo(27);
    public static final zzo zza$14 = new zzo(28);
    public static final zzo zza$15 = new zzo(29);
    /**
     * Chooses the branch taken by zza(); a constructor sets it once and nothing changes it
     * afterwards.
     */
    public final int $r8$classId;

    public zzo(int classId) {
        this.$r8$classId = classId;
    }

    // Shared instance, created on first use.
    public static synchronized zzo zzy() {
        // The method is synchronized on the class, so two threads calling at the same time cannot
        // both see null and create two instances.
        if (zzdd == null) {
            // Id 1 matches no case in zza(), so calling zza() on this instance takes the default
            // branch.
            zzdd = new zzo(1);
        }
        return zzdd;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter$Callback
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean closing) {
    }

    @Override // com.bumptech.glide.load.engine.cache.DiskCache
    public final File get(Key key) {
        // Every lookup is a miss, because get returns null for any key.
        return null;
    }

    @Override // com.bumptech.glide.load.engine.cache.DiskCache
    public final void put(Key key, BlockSuccessBinding processor) {
    }

    @Override
    public final boolean zzd(OneoffTask oneoffTask) {
        return false;
    }

    // The value returned depends on the class id; reading zzfy.zzbl first makes sure zzfy is initialised.
    @Override
    public final Object zza() {
        // Example: zza$3 was built with 17, so this returns zzpc.zzr() narrowed to int and boxed
        // as an Integer. Id 29 (zza$15) and any id outside 14–28 land in the default branch.
        switch (this.$r8$classId) {
            case 14: {
                // Case 14 is the only case that does not read zzfy.zzbl first.
                boolean value = zzpi.zzb();
                return new Boolean(value);
            }
            case 15: {
                List list = zzfy.zzbl;
                return zzqp.zzd();
            }
            case 16: {
                List list = zzfy.zzbl;
                return zzoz.zza();
            }
            case 17: {
                List list = zzfy.zzbl;
                // The (int) casts here and in cases 19, 23, 26 and 27 make these branches return
                // boxed Integers instead of the getter's own type.
                return (int) zzpc.zzr();
            }
            case 18: {
                List list = zzfy.zzbl;
                return zzpc.zzT();
            }
            case 19: {
                List list = zzfy.zzbl;
                return (int) zzpc.zzK();
            }
            case 20: {
                List list = zzfy.zzbl;
                return zzpc.zzQ();
            }
            case 21: {
                List list = zzfy.zzbl;
                return zzpc.zzah();
            }
            case 22: {
                List list = zzfy.zzbl;
                return zzpc.zzV();
            }
            case 23: {
                List list = zzfy.zzbl;
                return (int) zzpc.zzas();
            }
            case 24: {
                List list = zzfy.zzbl;
                return zzpc.zzG();
            }
            case 25: {
                List list = zzfy.zzbl;
                return zzqm.zze();
            }
            case 26: {
                List list = zzfy.zzbl;
                return (int) zzpc.zzu();
            }
            case 27: {
                List list = zzfy.zzbl;
                return (int) zzpc.zzaj();
            }
            case 28: {
                List list = zzfy.zzbl;
                return zzpc.zzaa();
            }
            default: {
                List list = zzfy.zzbl;
                return zzpc.zzab();
            }
        }
    }

    @Override
    public final boolean zzd(ComponentName componentName, String value) {
        return false;
    }

    @Override // com.bumptech.glide.load.resource.bitmap.VideoDecoder$MediaInitializer
    public final void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ByteBuffer; anything else throws ClassCastException before the extractor
        // is touched.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // The buffer is wrapped in VideoDecoder$ByteBufferInitializer$1, and that wrapper becomes
        // the extractor's data source, so reading comes from memory.
        mediaExtractor.setDataSource(new VideoDecoder$ByteBufferInitializer$1(byteBuffer));
    }

    @Override // com.bumptech.glide.load.resource.bitmap.VideoDecoder$MediaInitializer
    public final void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Uses the same wrapping as initializeExtractor, so both paths read the same buffer in the
        // same way.
        mediaMetadataRetriever.setDataSource(new VideoDecoder$ByteBufferInitializer$1(byteBuffer));
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter$Callback
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public final void addListener(LifecycleListener lifecycleListener) {
        // No lifecycle state is tracked: a listener is started as soon as it is added, and this
        // class never sends it a stop.
        lifecycleListener.onStart();
    }

    /**
     * There is nothing to undo, since addListener keeps no reference to the listener.
     */
    @Override // com.bumptech.glide.manager.Lifecycle
    public final void removeListener(LifecycleListener lifecycleListener) {
    }

    public zzo(View view) {
        // Id 3 also falls through to the default branch of zza().
        this.$r8$classId = 3;
        // API 30 and above get the Impl30 keyboard controller; older releases fall back to
        // PurchasesAndAdfitListener.
        if (Build.VERSION.SDK_INT >= 30) {
            new SoftwareKeyboardControllerCompat$Impl30(view).mView = view;
        } else {
            new PurchasesAndAdfitListener(view);
        }
    }
}
