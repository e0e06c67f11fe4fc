/*
 * Receives responses from the remote interaction service on the client side of a Binder channel.
 * onTransact answers the interface-descriptor query and handles one call code. For that code it
 * unpacks an optional InteractionResponse and offers it to the queue of the MsgSendThread
 * instance. When no response was sent, it reports connection code 24 through the owning
 * AidlServiceClient. The stub casts itself to AidlServiceClient.ClientCallback, so every concrete
 * instance must be of that type.
 */
package app.interaction.ipc;

import app.interaction.ipc.client.AidlServiceClient;
import app.interaction.ipc.thread.MsgSendThread;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms5gkit.agentservice.util.e_2;
import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

public interface InteractionClientInterface extends IInterface {

    abstract class ClientStub extends Binder implements InteractionClientInterface {

        private static final int TRANSACT_RESPONSE2 = IBinder.FIRST_CALL_TRANSACTION;
        public static final String DESCRIPTOR = "com.huawei.hms5gkit.agentservice.interaction.IInteractionClientInterface";

        public ClientStub() {
            // Registering the descriptor lets queryLocalInterface return this object when caller
            // and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag)
                throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACT_RESPONSE2:
                    data.enforceInterface(DESCRIPTOR);
                    InteractionResponse response;
                    // The sender writes a nonzero int before a present response and 0 for null, so
                    // this flag must be read before the response body.
                    if (data.readInt() != 0) {
                        response = InteractionResponse.CREATOR.createFromParcel(data);
                    } else {
                        response = null;
                    }
                    AidlServiceClient.ClientCallback clientCallback = (AidlServiceClient.ClientCallback) this;
                    int result;
                    if (response != null) {
                        // 将服务端返回的数据加入消息处理队列
                        MsgSendThread msgSendThread = MsgSendThread.getInstance();
                        try {
                            // offer does not block; when the queue refuses the item, the response
                            // is dropped and result still stays 0 for the caller.
                            if (!msgSendThread.msgQueue.offer(response)) {
                                e_2.b("[MsgSendThread] The data size up to threshold: 1000, throw away the adding msg");
                            }
                        } catch (Exception e) {
                            e_2.b("addMsg exception " + e.getMessage());
                        }
                        result = 0;
                    } else {
                        e_2.b("response data is null");
                        clientCallback.getClient().sendConnectInfo(24);
                        result = -1;
                    }
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flag);
            }
        }

    }
}
