/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): the state of one upload as its
 * observers see it. Only the members the app calls.
 */
package net.gotev.uploadservice.data;

public class UploadInfo {

    private final String uploadId;

    public UploadInfo(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
