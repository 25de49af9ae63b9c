// Stand-in for okio.Buffer (Okio): a byte buffer written and then read whole.
package okio;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class Buffer {
    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public Buffer writeByte(int b) {
        bytes.write(b);
        return this;
    }

    public Buffer writeUtf8(String string) {
        byte[] data = string.getBytes(StandardCharsets.UTF_8);
        bytes.write(data, 0, data.length);
        return this;
    }

    public byte[] readByteArray() {
        byte[] data = bytes.toByteArray();
        bytes = new ByteArrayOutputStream();
        return data;
    }
}
