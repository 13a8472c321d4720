/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): a multipart upload to build and start.
 * Only the members the app calls.
 */
package net.gotev.uploadservice.protocols.multipart;

import android.content.Context;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.data.UploadNotificationConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MultipartUploadRequest {

    public interface NotificationConfigFactory {
        UploadNotificationConfig create(Context context, String uploadId);
    }

    private final Context context;
    private final String serverUrl;
    private final List<String[]> files = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private NotificationConfigFactory notificationConfig;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
    }

    /** A file that isn't there is refused at once, as the library does. */
    public MultipartUploadRequest addFileToUpload(String filePath, String parameterName) throws FileNotFoundException {
        if (!new File(filePath).isFile())
            throw new FileNotFoundException(filePath);
        files.add(new String[]{filePath, parameterName});
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(NotificationConfigFactory notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public MultipartUploadRequest setBearerAuth(String token) {
        return addHeader("Authorization", "Bearer " + token);
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Queues the upload and gives its id, the one its observers' events carry. */
    public String startUpload() {
        String uploadId = UUID.randomUUID().toString();
        UploadNotificationConfig notification = notificationConfig == null ? null : notificationConfig.create(context, uploadId);
        UploadService.start(context, uploadId, serverUrl, headers, files, notification);
        return uploadId;
    }
}
