// Stand-in for the DSBridge library's CompletionHandler (not served here): only the members this app calls.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Sends the result of an asynchronous JavaScript-to-Java call back to the page. */
    void complete(T retValue);
}
