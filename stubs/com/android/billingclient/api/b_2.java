// Stand-in for Play Billing's BillingClientImpl (obfuscated b_2)
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public class b_2 {
    public app.tasks.ResponseHandler d;
    public Context e;
    public Service f;

    public interface Service {
        Bundle c3(String packageName, String sku, String token) throws RemoteException;
    }
}
