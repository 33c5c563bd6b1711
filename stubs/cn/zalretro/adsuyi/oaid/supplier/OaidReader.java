// Stand-in for the ADSuyi ad SDK's OaidReader (not served here): reads the OAID from a bound device-id service.
package cn.zalretro.adsuyi.oaid.supplier;

import android.os.IBinder;

public interface OaidReader {
    String readOaid(IBinder service) throws Exception;
}
