package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Retrofit's Response under the project's name.
 */
public class ApiResponse<T> {

    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    /**
     * True for an HTTP status in 200..299.
     */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }

    public T getBody() {
        return body();
    }

    public ResponseBody errorBody() {
        return response.errorBody();
    }

    /**
     * The HTTP status message.
     */
    public String message() {
        return response.message();
    }

    public String errorMessage() {
        return message();
    }

    public String getErrorMessage() {
        return message();
    }
}
