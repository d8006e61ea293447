/*
 * Sends a request through a client object, along with a completion object.
 */
package remote;

public interface RemoteCall {
    void sendRequest(Object client, Object completion);
}
