/*
 * Adapts an OaidReader to OaidSupplierHub's binder-reader interface by passing the binder straight
 * to readOaid.
 */
package cn.zalretro.adsuyi.oaid.supplier;

import cn.zalretro.adsuyi.oaid.OaidException;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * 见 {@link OaidSupplierHub}
 *
 * 包装 {@link OaidReader}，非 RemoteException 的异常统一转为 {@link OaidException}
 */
class WrappedOaidSupplier implements OaidSupplierHub.OaidBinderReader {

    final OaidReader delegate;

    WrappedOaidSupplier(OaidReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getOaid(IBinder service) throws RemoteException {
        try {
            return delegate.readOaid(service);
        } catch (OaidException | RemoteException oe) {
            throw oe;
        } catch (Exception e) {
            throw new OaidException(e);
        }
    }
}
