// Stand-in for the Qiku device-id service interface (AIDL, not served here): only getOAID. No Qiku
// service is here; asInterface answers only a binder that holds a local implementation, else null.
package adsuyi.com.qiku.id;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOAIDInterface extends IInterface {
    String getOAID() throws RemoteException;

    abstract class Stub extends Binder implements IOAIDInterface {
        private static final String DESCRIPTOR = "adsuyi.com.qiku.id.IOAIDInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOAIDInterface asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOAIDInterface ? (IOAIDInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
