/*
 * Callback interface with separate hooks for a request's untyped result and its failure message.
 */
package helpers.events;

public interface IHttpResponse {
    void RequestSuccess(Object result);

    void RequestFailed(String message);
}
