package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Asks image header parsers in list order and returns the first definite answer. The source is a
 * stream, a byte buffer or a file descriptor.
 */
public final class a {

    /**
     * Returns the orientation read by the first parser that recognizes the stream, or -1.
     *
     * <p>
     *   The stream is not closed here.
     * </p>
     *
     * @param parsers a list of image header parsers used to attempt to retrieve the orientation
     * @param is      a stream that represents the image
     */
    public static int b(List<ImageHeaderParser> parsers, InputStream is,
                        final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (is == null) {
            return -1;
        }

        // wrap so that mark and reset are supported
        InputStream toRestore = is;
        // Every parser reads forward from the same start, which needs mark and reset. Streams
        // without mark support are wrapped.
        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 * 1024 * 1024 = 5,242,880 bytes. A parser reading past this from the mark may
        // invalidate it, and then the reset can fail.
        final int MARK_LIMIT = 5 * 1024 * 1024;

        toRestore.mark(MARK_LIMIT);
        final InputStream finalIs = toRestore;

        return c(parsers, new f() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Reset runs in finally, so the next parser starts at the mark even if this
                    // one threw.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * List order is priority: the first result other than -1 wins, and an empty list gives -1. An
     * exception from any parser propagates and ends the loop.
     */
    public static int c(List<ImageHeaderParser> parsers,
                        f intCb) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = intCb.a(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Returns the type of image data read by the first parser that recognizes the stream.
     *
     * <p>
     *   The stream is not closed here.
     * </p>
     *
     * @param parsers a list of image header parsers used to attempt to retrieve the image type
     * @param is      a stream that represents the image
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, InputStream is,
                                                final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // wrap so that mark and reset are supported
        InputStream toRestore = is;
        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        final int MARK_LIMIT = 5 * 1024 * 1024;

        toRestore.mark(MARK_LIMIT);
        final InputStream finalIs = toRestore;

        return g(parsers, new g() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Returns the type of image data read from the given ByteBuffer by the first parser that recognizes it.
     *
     * @param parsers a list of image header parsers used to attempt to retrieve the image type
     * @param buffer  the byte buffer that represents the image
     */
    public static ImageHeaderParser.ImageType f(
            List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Each parser starts at the buffer's original position, which is restored after every call.
        final int startPosition = buffer.position();
        return g(parsers, new g() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    buffer.position(startPosition);
                }
            }
        });
    }

    /**
     * Same loop as c for image types, with UNKNOWN meaning no answer and returned for an empty
     * list.
     */
    public static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> parsers,
            g typeCb) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result = typeCb.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int a(List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder rewinder,
                        final ArrayPool byteArrayPool) throws IOException {
        return c(parsers, new f() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // each parser reads from a fresh stream over the rewound descriptor
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // A failure to close is swallowed, so it cannot replace the parser's result or
                    // exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    // Runs after the close, whether the parser returned or threw.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers,
                                                final ParcelFileDescriptorRewinder rewinder,
                                                final ArrayPool byteArrayPool) throws IOException {
        return g(parsers, new g() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                // each parser reads from a fresh stream over the rewound descriptor
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Callback that lets c run one loop over stream and descriptor sources alike.
     */
    public interface f {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback for g, the image-type counterpart of f.
     */
    public interface g {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
