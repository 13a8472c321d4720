/*
 * Shrinks a photo on disk. A private decode reads the bounds first, subsamples by a power of two
 * while both sides stay at or above the target, then scales down to fit exactly; write compresses
 * the bitmap with the set format and a quality. compressToFile writes to the destination directory
 * with maxSize as both limits. compress needs a source set through from, overwrites that file, and
 * steps the quality down while the file exceeds sizeLimit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes a picked or taken photo smaller: scaled down to fit the given size, then written with the
 * given format and quality. compressToFile writes a copy into the destination directory;
 * compress rewrites the photo it was made from, lowering the quality until it fits the size limit.
 */
public class ImageCompressor {

    private File source;
    /**
     * Used only by compressToFile, as both width and height limit.
     */
    private int maxSize = 1200;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;
    /**
     * 0, the default, means no size limit, so compress writes once.
     */
    private int sizeLimit;
    /**
     * maxWidth, maxHeight and sampleSize apply only to compress.
     */
    private int maxWidth = 1200;
    private int maxHeight = 1200;
    /**
     * With the default 1, compress never subsamples and relies on scaling alone.
     */
    private int sampleSize = 1;

    public ImageCompressor(Context context) {
        // Defaults to an images directory under the app's cache directory; compressToFile creates
        // it if missing.
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public static ImageCompressor from(Context context, File file) {
        ImageCompressor compressor = new ImageCompressor(context);
        compressor.source = file;
        return compressor;
    }

    public ImageCompressor setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageCompressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /** The size the written photo may have, in kilobytes. */
    public ImageCompressor setSizeLimit(int kilobytes) {
        this.sizeLimit = kilobytes;
        return this;
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** The most the photo is subsampled while it is read (a power of two). */
    public ImageCompressor setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    /** Writes the smaller photo under the same name in the destination directory and gives it. */
    public File compressToFile(File file) throws IOException {
        File directory = new File(destinationDirectoryPath);
        // A failed mkdirs surfaces as an IOException rather than a failed write later.
        if (!directory.exists() && !directory.mkdirs())
            throw new IOException("Cannot make " + directory);
        File output = new File(directory, file.getName());
        // Integer.MAX_VALUE lets subsampling go as far as the photo's bounds allow.
        write(decode(file, maxSize, maxSize, Integer.MAX_VALUE), output, quality);
        return output;
    }

    public void compress(CompressListener listener) {
        // onStart is called before any work; then exactly one of onSuccess or onError follows.
        listener.onStart();
        try {
            // Without from, source is null and this throws NullPointerException, which is reported
            // through onError.
            Bitmap bitmap = decode(source, maxWidth, maxHeight, sampleSize);
            int tryQuality = quality;
            // Overwrites the original file; the decoded bitmap stays in memory, so later tries
            // rewrite from it, not from the shrinking file.
            write(bitmap, source, tryQuality);
            // With quality 80 and a 200 KB limit, a file above 204800 bytes is rewritten at 70, 60
            // and so on, stopping once it fits or after the write at 10.
            while (sizeLimit > 0 && source.length() > sizeLimit * 1024L && tryQuality > 10) {
                tryQuality -= 10;
                write(bitmap, source, tryQuality);
            }
            listener.onSuccess(source);
        } catch (IOException | RuntimeException e) {
            listener.onError(e);
        }
    }

    private static Bitmap decode(File file, int maxWidth, int maxHeight, int maxSample) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the dimensions, so a large photo is not loaded to check its size.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // Unreadable or non-image files give no bounds and are rejected before the full decode.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
            throw new IOException("Not an image: " + file);
        int sample = 1;
        // Doubles the sample only while both halves stay at or above the target and the sample
        // stays within maxSample. A 4000x3000 photo with 1200x1200 limits gets sample 2 and
        // decodes at 2000x1500, since 1000 would fall below 1200.
        while (sample <= maxSample / 2 && bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight)
            sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null)
            throw new IOException("Cannot read " + file);
        // Never scales up. For the 2000x1500 decode the scale is min(1, 0.6, 0.8) = 0.6, giving
        // 1200x900.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f)
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        return bitmap;
    }

    private void write(Bitmap bitmap, File output, int writeQuality) throws IOException {
        // The stream truncates the output first and is closed even when compress fails.
        try (OutputStream out = new FileOutputStream(output)) {
            if (!bitmap.compress(compressFormat, writeQuality, out))
                throw new IOException("Cannot write " + output);
        }
    }
}
