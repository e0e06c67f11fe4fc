/*
 * Carries a type code, a sequence number and a list of bytes across a Binder call as a Parcelable.
 * writeToParcel writes type, then sn, then the bytes as one byte array, and the Parcel constructor
 * reads them back in that same order, so the two must be changed together.
 */
package app.interaction.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 公共参数
 * 用于setstate、notify
 */
public class CommonArg implements Parcelable {

    public int type;

    public int sn;

    public ArrayList<Byte> args = null;

    /**
     * Keeps the given list as it is; args may be null, and writeToParcel then sends a zero-length
     * array in its place.
     */
    public CommonArg(ArrayList<Byte> args, int type, int sn) {
        this.args = args;
        this.type = type;
        this.sn = sn;
    }

    public CommonArg(Parcel in) {
        type = in.readInt();
        sn = in.readInt();
        // A null args on the sending side arrives here as an empty list, because writeToParcel
        // wrote a zero-length array for it.
        args = new ArrayList<>();
        byte[] data = in.createByteArray();
        for (byte msg : data) {
            args.add(msg);
        }
    }

    public static final Creator<CommonArg> CREATOR = new Creator<CommonArg>() {
        @Override
        public CommonArg createFromParcel(Parcel in) {
            return new CommonArg(in);
        }

        @Override
        public CommonArg[] newArray(int size) {
            return new CommonArg[size];
        }
    };

    @Override
    public String toString() {
        return "CommonArg{" + "type=" + type + ", sn=" + sn + ", args=" + args + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(sn);
        if (args != null) {
            // Unboxes the list into a primitive array of the same length and order, so three Bytes
            // become a byte[3].
            byte[] data = new byte[args.size()];
            for (int i = 0; i < args.size(); i++) {
                data[i] = args.get(i);
            }
            dest.writeByteArray(data);
        } else {
            dest.writeByteArray(new byte[0]);
        }
    }
}
