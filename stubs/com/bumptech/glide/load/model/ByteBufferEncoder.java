// Stand-in for Glide's com.bumptech.glide.load.model.ByteBufferEncoder (a type only).
package com.bumptech.glide.load.model;

public class ByteBufferEncoder {
}
