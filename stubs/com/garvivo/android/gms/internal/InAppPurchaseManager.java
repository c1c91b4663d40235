// Stand-in for the ads SDK's in-app purchase manager binder interface (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

import android.os.IInterface;

public interface InAppPurchaseManager extends IInterface {
}
