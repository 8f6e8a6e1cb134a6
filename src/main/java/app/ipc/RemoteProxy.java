/*
 * Client-side base for calls over a Binder. A subclass builds a request with newRequest, which
 * writes the interface token first, then sends it with transact, which returns the reply Parcel.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final String descriptor;
    private final IBinder binder;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * The request is recycled in every case. On success the caller owns the returned response and
     * must recycle it; on failure the response is recycled before the exception is rethrown.
     */
    protected final Parcel transact(int method, Parcel request)
            throws RemoteException {
        final Parcel response = Parcel.obtain();
        try {
            binder.transact(method, request, response, 0);
            // Rethrows any exception the remote side wrote into the reply.
            response.readException();
        } catch (RuntimeException | RemoteException exception) {
            response.recycle();
            throw exception;
        } finally {
            request.recycle();
        }
        return response;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel newRequest() {
        final Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }
}
