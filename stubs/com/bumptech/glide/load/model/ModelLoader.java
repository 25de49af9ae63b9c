// Stand-in for Glide's com.bumptech.glide.load.model.ModelLoader (a type only).
package com.bumptech.glide.load.model;

public interface ModelLoader {
}
