package unnamed;

/**
 * Callback interface to receive results or failure event
 * for corresponding request.
 *
 * @see ApiCall
 * @see ApiResponse
 */
public interface ApiCallback<T> {

    /**
     * Called when a response is received.
     * @param call request generator
     * @param response the corresponding request response
     */
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    /**
     * Called when the request fails.
     * @param call request generator
     * @param throwable the error
     */
    void onFailure(ApiCall<T> call, Throwable throwable);

}
