/*
 * Turns a decoded GIF resource back into its encoded bytes, so a request for byte[] output can be
 * served from a GifDrawable.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @NonNull
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode,
      @NonNull Options options) {
    // The drawable's buffer holds the encoded GIF data; ByteBufferUtil turns it into an array that
    // is wrapped as a new resource.
    ByteBuffer buffer = toTranscode.get().getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(buffer));
  }
}
