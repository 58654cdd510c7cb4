/*
 * One call per request; ApiClient uses code -1 for transport or parse failures.
 */
package app.data.response;

/**
 * Result of a server request, on the main thread: the envelope's code and message, and the data
 * (null when the request failed).
 */
public interface ResponseCallback<T> {
    void onCallback(int code, String msg, T body);
}
