/*
 * Declares a one-method Binder interface that carries an int code and an optional Bundle between
 * processes, in the AIDL pattern. Stub is the receiving side: it registers itself under the
 * descriptor and unpacks incoming transactions into send. asInterface gives back the local object
 * when the binder lives in this process. Otherwise it wraps the binder in Proxy, which writes the
 * same fields in the same order and fires a one-way transaction.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
  void send(int code, Bundle data) throws RemoteException;

  abstract class Stub extends Binder implements RemoteCallback {
    private static final String DESCRIPTOR = "app.ipc.RemoteCallback";
    static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static RemoteCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // A binder created in this process yields the Stub itself, so calls skip parceling entirely.
      IInterface local = obj.queryLocalInterface(DESCRIPTOR);
      if (local instanceof RemoteCallback) {
        return (RemoteCallback) local;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == TRANSACTION_send) {
        data.enforceInterface(DESCRIPTOR);
        int resultCode = data.readInt();
        // The int read here must match the 1 or 0 that Proxy writes ahead of the Bundle, or the
        // rest of the parcel is read out of step.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        send(resultCode, bundle);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements RemoteCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void send(int code, Bundle data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken(DESCRIPTOR);
          parcel.writeInt(code);
          if (data != null) {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          }
          // FLAG_ONEWAY makes transact return without waiting for the receiver's send to run, so
          // no reply parcel is passed.
          remote.transact(TRANSACTION_send, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
          parcel.recycle();
        }
      }
    }
  }
}
