// Stand-in for Glide's com.bumptech.glide.load.model.ModelLoaderFactory, with the member its implementer has.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
