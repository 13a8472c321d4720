/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): the upload settings the app sets once
 * in its Application. Only the members the app calls.
 */
package net.gotev.uploadservice;

import android.content.Context;

import net.gotev.uploadservice.data.RetryPolicyConfig;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadServiceConfig {

    static Context context;
    static String defaultNotificationChannel;
    /**
     * Defaults to the OkHttp stack here, while the library's default stack is HurlStack.
     */
    static OkHttpStack httpStack = new OkHttpStack();
    static RetryPolicyConfig retryPolicy = new RetryPolicyConfig(1, 100, 2, 3);
    static ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * The debug flag is ignored here, while the library turns its logging on with it.
     */
    public static void initialize(Context context, String defaultNotificationChannel, boolean debug) {
        UploadServiceConfig.context = context.getApplicationContext();
        UploadServiceConfig.defaultNotificationChannel = defaultNotificationChannel;
    }

    public static void setHttpStack(OkHttpStack httpStack) {
        UploadServiceConfig.httpStack = httpStack;
    }

    public static void setRetryPolicy(RetryPolicyConfig retryPolicy) {
        UploadServiceConfig.retryPolicy = retryPolicy;
    }

    public static void setThreadPool(ExecutorService threadPool) {
        UploadServiceConfig.threadPool = threadPool;
    }
}
