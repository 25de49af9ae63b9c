// Stand-in for Glide's com.bumptech.glide.load.model.MultiModelLoaderFactory (a type only).
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
