/*
 * Binder interface that carries a single one-way call with a string array of invalidated names.
 * asInterface returns the local object when the binder lives in this process and otherwise wraps
 * it in a Proxy. The Proxy writes the interface token and the array as transaction 1. On the
 * receiving side, Stub checks that token and passes the array to onInvalidated. Both sides must
 * use the same descriptor string and code 1, or the call falls through to Binder's default
 * handling.
 */
package app.db.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface
{
	void onInvalidated(String[] a) throws RemoteException;

	abstract class Stub extends Binder implements InvalidationCallback
	{
		public static InvalidationCallback asInterface(IBinder iBinder)
		{
			if(iBinder == null) return null;
			
			IInterface iInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
			
			// A local match is returned directly, so calls within one process skip parceling.
			if(iInterface != null && iInterface instanceof InvalidationCallback)
			{
				return (InvalidationCallback) iInterface;
			}
			
			return new InvalidationCallback.Stub.Proxy(iBinder);
		}

		@Override
		public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException
		{
			if(i == 1)
			{
				parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
				// Code 1 writes no reply because the sender uses the one-way flag.
				onInvalidated(parcel.createStringArray());
				return true;
			}
			// INTERFACE_TRANSACTION
			if(i != 1598968902)
			{
				return super.onTransact(i, parcel, parcel2, i2);
			}
			// Answers the descriptor query so remote callers can check which interface this binder
			// implements.
			parcel2.writeString("androidx.room.IMultiInstanceInvalidationCallback");
			return true;
		}

		public static final class Proxy implements InvalidationCallback 
		{
			@Override
			public final void onInvalidated(String[] a) throws RemoteException
			{
				// The parcel is recycled in finally, even when transact throws.
				Parcel parcel = Parcel.obtain();
				
				try
				{
					parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
					parcel.writeStringArray(a);
					// one-way transaction
					remote.transact(1, parcel, null, 1);
				} 
				finally
				{
					parcel.recycle();
				}
				
			}

            /**
             * The remote binder that every call goes through; asBinder returns it.
             */
            public IBinder remote;
			
			@Override
			public final IBinder asBinder()
			{
				return remote;
			}

			public Proxy(IBinder remote)
			{
				super();
				this.remote = remote;
			}
			
		}
	}
}
