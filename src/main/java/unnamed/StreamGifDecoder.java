/*
 * Glide decoder for GIF input streams. handles accepts a stream only when animation is not
 * disabled and the header parsers report a GIF. decode copies the whole stream into a byte array
 * and passes it to the ByteBuffer decoder with the same size and options.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reads GIF data from an {@link java.io.InputStream} into memory and hands it to a
 * {@link ByteBuffer} based decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
	public final ArrayPool arrayPool;
	public final List<ImageHeaderParser> parsers;
	public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;

	public StreamGifDecoder(List<ImageHeaderParser> parsers,
			ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
		this.parsers = parsers;
		this.byteBufferDecoder = byteBufferDecoder;
		this.arrayPool = arrayPool;
	}

	@Override
	public boolean handles(InputStream source, Options options) throws IOException {
		// The option is checked first, so the header is not parsed at all when animation is
		// disabled.
		return !options.get(GifOptions.DISABLE_ANIMATION) &&
				ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
	}

	@Override
	public Resource<GifDrawable> decode(InputStream source, int width, int height,
			Options options)
			throws IOException {
		byte[] data = readStream(source);
		// A read failure gives no resource rather than an exception.
		if (data == null) {
			return null;
		}
		ByteBuffer byteBuffer = ByteBuffer.wrap(data);
		return byteBufferDecoder.decode(byteBuffer, width, height, options);
	}

	public static byte[] readStream(InputStream is) {
		// Copies in chunks of at most 16384 bytes until read returns -1; a 40000-byte stream that
		// fills each read takes reads of 16384, 16384 and 7232. The stream is not closed here.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream(16384);
		byte[] buf = new byte[16384];
		int n;
		try {
			while ((n = is.read(buf)) != -1) {
				byteStream.write(buf, 0, n);
			}
			byteStream.flush();
		} catch (IOException e) {
			if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
				Log.w("StreamGifDecoder", "Error reading data from stream", e);
			}
			return null;
		}
		return byteStream.toByteArray();
	}
}
