// Stand-in for Glide's VideoDecoder.ByteBufferInitializer media source (VideoDecoder$ByteBufferInitializer$1):
// a MediaDataSource reading from a ByteBuffer.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class VideoDecoder$ByteBufferInitializer$1 extends MediaDataSource {
    private final ByteBuffer buffer;

    public VideoDecoder$ByteBufferInitializer$1(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        buffer.position((int) position);
        int count = Math.min(size, buffer.remaining());
        buffer.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
