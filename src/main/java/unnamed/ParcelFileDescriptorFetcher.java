/*
 * Glide data fetcher that opens a local content URI read-only and hands Glide the
 * ParcelFileDescriptor underneath it. LocalUriFetcher drives the calls: loadResource opens the
 * descriptor when Glide starts a load, and close releases it once Glide is done. getDataClass
 * tells Glide which kind of data this fetcher produces.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {

    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }


    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor file) throws IOException {
        file.close();
    }

    @Override
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null, for example when the provider has no data; that
        // case becomes a FileNotFoundException that names the URI, so the load fails instead of
        // handing null to Glide.
        if (assetFileDescriptor != null)
            return assetFileDescriptor.getParcelFileDescriptor();
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
