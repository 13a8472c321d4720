package com.ralnolia.apps.droid.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.ApplicationData;
import com.ralnolia.apps.droid.utils.DeviceUuidFactory;
import com.ralnolia.apps.droid.utils.LanguageHelper;
import com.ralnolia.apps.droid.utils.SystemConfigs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiCall;

/**
 * The cached Retrofit clients of the backend. Each call carries device-info, api-key and locale,
 * as the version check and the attachment upload send them. The logged-in client also sends the
 * stored login's access token, and on a 401 refreshes it once through AppSingleton.refreshToken()
 * and repeats the call. Callbacks run on the main thread.
 */
public class RetrofitClient {
    private static Retrofit client;
    private static Retrofit basicClient;

    public static synchronized Retrofit getClient(boolean withLogin) {
        if (withLogin) {
            if (client == null) client = build(true);
            return client;
        }
        if (basicClient == null) basicClient = build(false);
        return basicClient;
    }

    /**
     * Drops the cached clients; the next call builds them again (with the current base URL).
     */
    public static synchronized void resetClient() {
        client = null;
        basicClient = null;
    }

    private static Retrofit build(final boolean withLogin) {
        final Context context = ApplicationData.appContext;
        OkHttpClient.Builder http = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder()
                    .header("device-info", DeviceUuidFactory.getInfo(context))
                    .header("api-key", "YOUR_API_KEY")
                    .header("locale", LanguageHelper.getLanguage(context));
            String token = withLogin ? AppSingleton.getAppSingleton(context).getAuthToken() : null;
            if (token != null && token.length() > 0) {
                request.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(request.build());
        });
        if (withLogin) {
            http.authenticator((route, response) -> {
                // A repeated call, a call without a token and a refused refresh end with their 401.
                String sent = response.request().header("Authorization");
                if (response.priorResponse() != null || sent == null
                        || response.request().url().encodedPath().endsWith(ApiService.REFRESH_TOKEN)) {
                    return null;
                }
                String token = AppSingleton.getAppSingleton(context).refreshToken();
                return token == null ? null : response.request().newBuilder().header("Authorization", "Bearer " + token).build();
            });
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(SystemConfigs.getBaseUrl())
                .client(http.build())
                .callbackExecutor(mainThread::post)
                .addCallAdapterFactory(new ApiCall.AdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
