// Stand-in for Glide's com.bumptech.glide.load.Key (a type only).
package com.bumptech.glide.load;

public interface Key {
}
