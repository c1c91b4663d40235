// Stand-in for the ads SDK's wrapped object binder interface (not served); the SDK code uses only the type.
package com.garvivo.android.gms.wrapper;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
