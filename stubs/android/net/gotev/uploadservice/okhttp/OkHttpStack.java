/*
 * Stand-in for net.gotev:uploadservice-okhttp 4.x (not served): sends an upload's multipart
 * request with OkHttp and counts the bytes written.
 */
package net.gotev.uploadservice.okhttp;

import android.webkit.MimeTypeMap;

import net.gotev.uploadservice.network.ServerResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class OkHttpStack {

    public interface ProgressListener {
        void onProgress(long uploadedBytes, long totalBytes);
    }

    /**
     * This stack always makes its own plain client, while the library's OkHttpStack can be handed
     * a configured OkHttpClient through its constructor.
     */
    private final OkHttpClient client = new OkHttpClient();

    /** POSTs the files (path, form field name) as multipart/form-data with the headers. */
    public ServerResponse postMultipart(String url, Map<String, String> headers, List<String[]> files,
                                        ProgressListener listener) throws IOException {
        // Building and sending the whole multipart body in one call here stands in for the
        // library's request objects, which its upload task writes part by part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] file : files) {
            File f = new File(file[0]);
            if (!f.isFile())
                throw new IOException("No file " + file[0]);
            String extension = MimeTypeMap.getFileExtensionFromUrl(f.getName());
            String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            builder.addFormDataPart(file[1], f.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
        }
        RequestBody body = builder.build();
        long total = body.contentLength();
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onProgress(written, total);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
        Request.Builder request = new Request.Builder().url(url).post(counted);
        for (Map.Entry<String, String> header : headers.entrySet())
            request.addHeader(header.getKey(), header.getValue());
        try (Response response = client.newCall(request.build()).execute()) {
            return new ServerResponse(response.code(), response.body() == null ? new byte[0] : response.body().bytes());
        }
    }
}
