// Stand-in for Glide's com.bumptech.glide.load.engine.bitmap_recycle.Poolable (a type only).
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface Poolable {
}
