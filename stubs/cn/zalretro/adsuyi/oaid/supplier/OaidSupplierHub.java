// Stand-in for the ADSuyi ad SDK's OaidSupplierHub (not served here): only the reader type the suppliers implement.
package cn.zalretro.adsuyi.oaid.supplier;

import android.os.IBinder;
import android.os.RemoteException;

public class OaidSupplierHub {
    public interface OaidBinderReader {
        String getOaid(IBinder service) throws RemoteException;
    }
}
