/*
 * Describes the remote interaction service and its client-side proxy. ServiceProxy turns each call
 * into a Binder transaction: it writes the interface token and arguments into a pooled Parcel,
 * sends it with the matching code, rethrows any exception the service reported, and returns the
 * int the service wrote back. Parcels are recycled in finally, so they go back to the pool even
 * when transact or readException throws. Each code is an offset from FIRST_CALL_TRANSACTION and
 * must match what the service expects for that method.
 */
package app.interaction.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InteractionServiceInterface extends IInterface {

    int setState(CommonArg arg) throws RemoteException;

    int registerCallback(InteractionClientInterface callback, int sn) throws RemoteException;

    int notify(CommonArg arg) throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * Holds the descriptor and transaction codes that ServiceProxy writes into each request.
     */
    abstract class ServiceStub extends Binder implements InteractionServiceInterface {

        private static final String DESCRIPTOR = "com.huawei.hms5gkit.agentservice.interaction.IInteractionServiceInterface";

        /**
         * Codes do not follow declaration order: setState uses +1, notify +2, registerCallback +3
         * and getStatus +4. The numbers, not their order here, decide which service method runs.
         */
        private static final int TRANSACT_SET_STATE = IBinder.FIRST_CALL_TRANSACTION + 1;

        private static final int TRANSACT_REGISTER_CALLBACK = IBinder.FIRST_CALL_TRANSACTION + 3;
        private static final int TRANSACT_NOTIFY = IBinder.FIRST_CALL_TRANSACTION + 2;
        private static final int TRANSACT_GET_STATUS = IBinder.FIRST_CALL_TRANSACTION + 4;

        /**
         * Starting result of every proxy call; the int read from the reply replaces it whenever
         * readException returns normally.
         */
        public static final int defaultValue = 0;

        /**
         * service的代理proxy
         *
         */
        public static class ServiceProxy implements InteractionServiceInterface {

            public IBinder remote;

            public ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int setState(CommonArg arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = defaultValue;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 as a presence flag ahead of the CommonArg body, the same convention
                    // ClientStub reads for responses; a null arg throws NullPointerException on
                    // the next line.
                    data.writeInt(1);
                    arg.writeToParcel(data, 0);
                    if (!this.remote.transact(TRANSACT_SET_STATE, data, reply, 0)) {
                        result = defaultValue;
                    }
                    // readException rethrows, in this process, an exception the service reported,
                    // and does so before the int result is read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int registerCallback(InteractionClientInterface callback, int sn)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = defaultValue;
                try {
                	data.writeInterfaceToken(DESCRIPTOR);
    				// The callback goes over as a strong Binder so the service can call back into
    				// this process; a null callback writes a null binder.
    				data.writeStrongBinder((callback != null ?
    						((InteractionClientInterface.ClientStub)callback) : null));
                    data.writeInt(sn);
                    if (!remote.transact(TRANSACT_REGISTER_CALLBACK, data, reply, 0)) {
                        result = defaultValue;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int notify(CommonArg arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = defaultValue;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(1);
                    arg.writeToParcel(data, 0);
                    if (!this.remote.transact(TRANSACT_NOTIFY, data, reply, 0)) {
                        result = defaultValue;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = defaultValue;
                try {
                    // getStatus sends only the interface token and no arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACT_GET_STATUS, data, reply, 0)) {
                        result = defaultValue;
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
