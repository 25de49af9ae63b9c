package com.galvira.myframework.imp;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import androidx.core.splashscreen.SplashScreen;


import java.io.IOException;

/**
 * Two roles chosen by id. 21 is a game's audio: the volume keys drive the music stream and sounds
 * are loaded from assets into one SoundPool. Any other id installs the splash screen on the
 * activity and takes its keep-on-screen conditions.
 */
public final class AndroidAudio {
    public final int id;
    public SplashScreen splashScreen;
    public AssetManager assets;
    public SoundPool soundPool;

    public AndroidAudio(Activity activity, int id) {
        this.id = id;
        // Only 21 sets assets and soundPool, so newSound needs a 21 instance. Only the other ids
        // set splashScreen, so setKeepOnScreenCondition needs one of those.
        switch (id) {
            case 21:
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                this.assets = activity.getAssets();
                // At most 20 sounds play at once, all on the music stream that the volume keys now
                // control.
                this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
                break;
            default:
                this.splashScreen = SplashScreen.Companion.installSplashScreen(activity);
                break;
        }
    }

    public final void setKeepOnScreenCondition(SplashScreen.KeepOnScreenCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }

    /**
     * Loads an asset sound such as "raw/bubble.ogg". The games load their sounds without a
     * try/catch, so a sound that cannot be opened is logged and comes back with id 0, which plays
     * nothing.
     */
    public final AndroidSound newSound(String fileName) {
        int soundId = 0;
        try {
            AssetFileDescriptor descriptor = assets.openFd(fileName);
            // load queues the decoding and returns at once, so a sound played straight after
            // loading may not be ready yet.
            soundId = soundPool.load(descriptor, 0);
        } catch (IOException e) {
            Log.e("Audio", "newSound: " + fileName + " " + e.getMessage());
        }
        return new AndroidSound(soundPool, soundId);
    }
}
