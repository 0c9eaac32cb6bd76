/*
 * Carries a binder callback across processes inside a Parcel. On first write, a local stub is
 * created and its binder is sent. On read, the received binder is wrapped as a RemoteCallback.
 * When the other side calls send on that binder, the stub hands reason and data to onResult:
 * posted through handler if it is non-null, otherwise called directly.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class CallbackParcel implements Parcelable {
  public final Handler handler = null;

  public RemoteCallback callback;

  public CallbackParcel(Parcel src) {
    super();

    // Reads the binder that writeToParcel wrote, and turns it into a RemoteCallback that this side
    // can call.
    this.callback = RemoteCallback.Stub.asInterface(src.readStrongBinder());
  }

  public void onResult(int reason, Bundle data) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dst, int flags) {
    // Locking ensures that concurrent writes of one instance create a single stub, so every copy
    // carries the same binder.
    synchronized (this) {
      // Lazily create a local binder so the receiving side can call back into this process
      if (callback == null) {
        callback = new CallbackStub();
      }

      dst.writeStrongBinder(callback.asBinder());
    }
  }

  public static final Creator<CallbackParcel> CREATOR = new Creator<CallbackParcel>() {
    @Override
    public CallbackParcel createFromParcel(Parcel src) {
      return new CallbackParcel(src);
    }

    @Override
    public CallbackParcel[] newArray(int size) {
      return new CallbackParcel[size];
    }
  };

  /**
   * The receiving end of the binder. Calls arriving through the sent binder land here and are
   * forwarded to the enclosing instance.
   */
  public class CallbackStub
    extends RemoteCallback.Stub {
    @Override
    public void send(int reason, Bundle data) {
      if (handler != null) {
        handler.post(new CallbackRunnable(reason, data));
      } else {
        // Without a handler, onResult runs on whichever thread delivered the binder call.
        onResult(reason, data);
      }
    }
  }

  /**
   * Holds one result so that onResult can run later on the handler's thread with the same code and
   * data.
   */
  public class CallbackRunnable
    implements Runnable {
    public final int code;
    public final Bundle data;

    public CallbackRunnable(int code, Bundle data) {
      this.code = code;
      this.data = data;
    }

    @Override
    public void run() {
      onResult(this.code, this.data);
    }
  }
}
