package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit's Call under the project's name. Callbacks run on the Retrofit's callback executor (the
 * main thread, as RetrofitClient builds it).
 */
public class ApiCall<T> {

    private final Call<T> call;
    private final Executor callbackExecutor;

    public ApiCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * Runs the request on the calling thread.
     */
    public ApiResponse<T> execute() throws IOException {
        return new ApiResponse<>(call.execute());
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                callbackExecutor.execute(() -> callback.onResponse(ApiCall.this, new ApiResponse<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ApiCall.this, t));
            }
        });
    }

    /**
     * Lets ApiService methods return ApiCall&lt;X&gt;.
     */
    public static class AdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            final Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, ApiCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<?> adapt(Call<Object> call) {
                    return new ApiCall<>(call, executor);
                }
            };
        }
    }
}
