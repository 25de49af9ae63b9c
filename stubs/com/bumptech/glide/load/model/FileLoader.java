// Stand-in for Glide's com.bumptech.glide.load.model.FileLoader, built as its caller builds it.
package com.bumptech.glide.load.model;

public class FileLoader implements ModelLoader {
    public FileLoader(ByteBufferEncoder encoder, int type) {
    }
}
