// Stand-in for Glide's com.bumptech.glide.load.engine.cache.DiskCache, with the members its implementer has.
package com.bumptech.glide.load.engine.cache;

import androidx.emoji2.text.EmojiProcessor;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCache {
    File get(Key key);

    void put(Key key, EmojiProcessor writer);
}
