/*
 * Reads the OAID from a bound IBinder by turning it into an IDeviceIdService proxy and calling
 * getOAID on it; the stored SamsungOaidHolder is not read here.
 */
package cn.zalretro.adsuyi.oaid.supplier;

import adsuyi.com.samsung.android.deviceidservice.IDeviceIdService;

import cn.zalretro.adsuyi.oaid.OaidException;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * 见 {@link OaidSupplierHub}
 */
class SamsungOaidSupplier implements OaidSupplierHub.OaidBinderReader {

    final SamsungOaidHolder delegate;

    SamsungOaidSupplier(SamsungOaidHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getOaid(IBinder service) throws RemoteException {

        IDeviceIdService IdsSupplier = IDeviceIdService.Stub.asInterface(service);

        // A null binder makes asInterface return null, and that is reported as an OaidException.
        if (IdsSupplier == null) {
            throw new OaidException("IDeviceIdService is null");
        }

        return IdsSupplier.getOAID();
    }

}
