/*
 * Declares a byte sink that works both as an okio Sink and as a java.nio WritableByteChannel, with
 * typed write methods whose ByteSink return type allows calls to be chained.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

import java.nio.channels.WritableByteChannel;

import org.jetbrains.annotations.NotNull;

public interface ByteSink extends Sink, WritableByteChannel {
    /**
     * Returns a long, not a ByteSink, so it ends a chain of writes.
     */
    public long writeAll(@NotNull StreamSource source);

    @NotNull
    public ByteSink writeBytes(@NotNull ByteString bytes);

    @NotNull
    public ByteSink writeUtf8(@NotNull String string);

    @NotNull
    public ByteSink write(@NotNull byte[] source);

    @NotNull
    public ByteSink write(@NotNull byte[] source, int offset, int byteCount);

    @NotNull
    public ByteSink writeByte(int b);

    @NotNull
    public ByteSink writeShort(int s);

    @NotNull
    public ByteSink writeInt(int i);

    @NotNull
    public ByteSink writeDecimalLong(long v);

    @NotNull
    public ByteSink writeHexadecimalUnsignedLong(long v);

    @Override
    public void flush();

    /**
     * Gives access to the sink's underlying Buffer.
     */
    @NotNull
    public Buffer buffer();
}
