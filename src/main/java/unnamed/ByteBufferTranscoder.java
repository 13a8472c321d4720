package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTranscoder<ByteBufferSource, byte[]> {
  @NonNull
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<ByteBufferSource> toTranscode,
      @NonNull DecodeOptions options) {
    // The decode options are not consulted. The result depends only on the source buffer.
    ByteBuffer buffer = toTranscode.get().getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(buffer));
  }
}
