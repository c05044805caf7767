/*
 * Five callbacks covering a request's details, status, errors, server errors and success.
 */
package callback;

public interface RequestCallback {
    void onRequest(String url, String method, String data);

    void onStatus(int statusCode, String message);

    void onError(String url, String json);

    void onServerError(String url, String json);

    void onSuccess();
}
