/*
 * Server side of the invalidation service binder: it reads each incoming transaction and passes it
 * on to the MultiInstanceInvalidationBinder that this object must be. Register returns an int
 * reply, unregister only confirms success, and broadcast writes nothing back. Callback binders
 * read from the parcel go through InvalidationCallback.Stub.asInterface, so the service gets a
 * local object or a proxy to call later.
 */
package app.db.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationBinder;

/**
 * Dispatches binder codes 1 to 3 to register, unregister and broadcast. These casts need the
 * concrete object to be a MultiInstanceInvalidationBinder.
 */
abstract public class InvalidationServiceStub extends Binder implements IInterface
{

	@Override
	public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException
	{
		// Stays true for every handled code; unknown codes return the superclass result instead.
		boolean b = true;
		
		if(i == 1)
		{
			parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
			InvalidationCallback invCb = InvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
			// The callback is read before the string, matching the order the caller wrote them.
			// The int result is sent back after the no-exception marker.
			int registerResult = ((MultiInstanceInvalidationBinder) this).registerCallback(invCb, parcel.readString());
			parcel2.writeNoException();
			parcel2.writeInt(registerResult);
		}
		else if(i == 2)
		{
			parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
			((MultiInstanceInvalidationBinder) this).unregisterCallback(InvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
			parcel2.writeNoException();
		}
		else if(i == 3)
		{
			// No reply is written for broadcast, not even the no-exception marker.
			parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
			((MultiInstanceInvalidationBinder) this).broadcastInvalidation(parcel.readInt(), parcel.createStringArray());
		}
		else
		{
			// INTERFACE_TRANSACTION
			if(i != 1598968902) 
			{
				return super.onTransact(i, parcel, parcel2, i2);
			}
			parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
		}
		return b;
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}
	
	public InvalidationServiceStub()
	{
		// Registers this object under the descriptor so that a queryLocalInterface call in the
		// same process finds it.
		this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
	}
}
