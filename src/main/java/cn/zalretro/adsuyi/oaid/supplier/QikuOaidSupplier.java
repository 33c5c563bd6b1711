/*
 * Reads the OAID from a bound IBinder by wrapping it as an IOAIDInterface proxy and calling
 * getOAID; the held QikuOaidHolder is not used here.
 */
package cn.zalretro.adsuyi.oaid.supplier;

import adsuyi.com.qiku.id.IOAIDInterface;

import cn.zalretro.adsuyi.oaid.OaidException;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * 见 {@link OaidSupplierHub}
 */
class QikuOaidSupplier implements OaidSupplierHub.OaidBinderReader{

    final QikuOaidHolder delegate;
    QikuOaidSupplier(QikuOaidHolder delegate) {
        this.delegate = delegate;
    }



    @Override
    public String getOaid(IBinder service) throws RemoteException {
        IOAIDInterface IdsSupplier = IOAIDInterface.Stub.asInterface(service);
        // asInterface gives null for a null binder, which becomes an OaidException.
        if (IdsSupplier == null) {
            throw new OaidException("IdsSupplier is null");
        }
        return IdsSupplier.getOAID();
    }
}
