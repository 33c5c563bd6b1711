// Stand-in for the DSBridge library's OnReturnValue (not served here): only the members this app calls.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
