// Stand-in for Glide's com.bumptech.glide.load.engine.cache.DiskCache, with the members its implementer has.
package com.bumptech.glide.load.engine.cache;

import com.galvira.puzzlecollection.databinding.BlockSuccessBinding;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCache {
    File get(Key key);

    void put(Key key, BlockSuccessBinding writer);
}
