package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * A BaseProxy under the names the maps proxies use.
 */
public class RemoteProxy extends BaseProxy {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainAndWriteInterfaceToken() {
        return obtainData();
    }

    public Parcel transactAndReadException(int code, Parcel data) {
        return transactWithReply(code, data);
    }
}
