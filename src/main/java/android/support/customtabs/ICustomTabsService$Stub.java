package android.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService$1;
import androidx.browser.customtabs.CustomTabsSessionToken;

import java.util.ArrayList;

/**
 * Dispatches ICustomTabsService transactions by code. Every case casts this, so every concrete
 * instance must be a CustomTabsService$1.
 */
public abstract class ICustomTabsService$Stub extends Binder implements IInterface {
  public ICustomTabsService$Stub() {
    // Attaching the interface lets an in-process caller get this object back directly instead of
    // going through a proxy.
    attachInterface(this, "android.support.customtabs.ICustomTabsService");
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // 1598968902 is the interface descriptor transaction
    if (code != 1598968902) {
      // This is null unless a case reads extras. It is also the fallback when the presence flag
      // says no bundle was sent.
      Bundle bundle = null;
      switch (code) {
        case 2:
          {
            // Every case checks the interface token first. The reads that follow must match the
            // caller's write order exactly.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            long longValue = data.readLong();
            int result = ((CustomTabsService$1) this).this$0.i(longValue) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 3:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            int result = ((CustomTabsService$1) this).B(callback, null) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 4:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            // Each nullable parcelable is preceded by an int flag, and nonzero means present. Here
            // the Uri is read first, then the bundle, then the list.
            Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
            if (data.readInt() != 0) {
              bundle = Bundle.CREATOR.createFromParcel(data);
            }
            ArrayList<Bundle> list = data.createTypedArrayList(Bundle.CREATOR);
            CustomTabsService$1 service = (CustomTabsService$1) this;
            // The same bundle goes both into the session token and to the call itself.
            int result = service.this$0.b(new CustomTabsSessionToken(callback, service.A(bundle)), uri, bundle, list) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 5:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            String commandName = data.readString();
            Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : bundle;
            Bundle resultBundle = ((CustomTabsService$1) this).this$0.a(commandName, extras);
            reply.writeNoException();
            // A non-null result is written as flag 1 followed by the bundle. A null result is
            // written as 0.
            if (resultBundle != null) {
              reply.writeInt(1);
              resultBundle.writeToParcel(reply, 1);
            } else {
              reply.writeInt(0);
            }
            return true;
          }
        case 6:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            if (data.readInt() != 0) {
              bundle = Bundle.CREATOR.createFromParcel(data);
            }
            CustomTabsService$1 service = (CustomTabsService$1) this;
            int result = service.this$0.g(new CustomTabsSessionToken(callback, service.A(bundle)), bundle) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 7:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
            // The session token here carries null. Code 11 makes the same f call but passes extras
            // through A.
            int result = ((CustomTabsService$1) this).this$0.f(new CustomTabsSessionToken(callback, null), uri)
                ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 8:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            String message = data.readString();
            if (data.readInt() != 0) {
              bundle = Bundle.CREATOR.createFromParcel(data);
            }
            CustomTabsService$1 service = (CustomTabsService$1) this;
            // The int result is passed back as is, not mapped from a boolean.
            int result = service.this$0.d(new CustomTabsSessionToken(callback, service.A(bundle)), message, bundle);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 9:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            // The int comes before the Uri here. Code 12 reads the Uri before the int.
            int intValue = data.readInt();
            Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
            if (data.readInt() != 0) {
              bundle = Bundle.CREATOR.createFromParcel(data);
            }
            CustomTabsService$1 service = (CustomTabsService$1) this;
            int result = service.this$0.h(new CustomTabsSessionToken(callback, service.A(bundle)), intValue, uri, bundle) ? 1
                : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 10:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : bundle;
            CustomTabsService$1 service = (CustomTabsService$1) this;
            int result = service.B(callback, service.A(extras)) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 11:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
            Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : bundle;
            CustomTabsService$1 service = (CustomTabsService$1) this;
            int result = service.this$0.f(new CustomTabsSessionToken(callback, service.A(extras)), uri) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        case 12:
          {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
            Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
            int intValue = data.readInt();
            if (data.readInt() != 0) {
              bundle = Bundle.CREATOR.createFromParcel(data);
            }
            CustomTabsService$1 service = (CustomTabsService$1) this;
            int result = service.this$0.e(new CustomTabsSessionToken(callback, service.A(bundle)), uri, intValue, bundle) ? 1
                : 0;
            reply.writeNoException();
            reply.writeInt(result);
            return true;
          }
        default:
          // Unknown codes fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
      }
    }
    // Answers the descriptor query with the interface name and no exception header.
    reply.writeString("android.support.customtabs.ICustomTabsService");
    return true;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
