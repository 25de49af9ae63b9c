// Stand-in for Glide's DiskCacheStrategy NONE (com.bumptech.glide.load.engine.DiskCacheStrategy$2).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy$2 {
    public static final DiskCacheStrategy$2 NONE = new DiskCacheStrategy$2();
}
