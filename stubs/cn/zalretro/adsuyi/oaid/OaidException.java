// Stand-in for the ADSuyi ad SDK's OaidException (not served here): an OAID read that failed.
package cn.zalretro.adsuyi.oaid;

public class OaidException extends RuntimeException {
    public OaidException(String message) {
        super(message);
    }

    public OaidException(Throwable cause) {
        super(cause);
    }
}
