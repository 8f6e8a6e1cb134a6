/*
 * Server-side Binder base. onTransact screens each incoming call and forwards it to
 * handleTransaction, which subclasses override to read the request and write the reply.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        // Registering this object under the descriptor lets in-process callers get it from
        // queryLocalInterface. It also sets the token that onTransact checks.
        attachInterface(this, descriptor);
    }

    protected boolean handleTransaction(int method, Parcel request,
                                        Parcel response, int flags) throws RemoteException {
        // The default reports every code as not handled.
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int method, Parcel request, Parcel response,
                                    int flags) throws RemoteException {
        // System transaction codes go to Binder first; app codes must carry the interface token
        if (method > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(method, request, response, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the request's token does not match
            // this stub's descriptor.
            request.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(method, request, response, flags);
    }
}
