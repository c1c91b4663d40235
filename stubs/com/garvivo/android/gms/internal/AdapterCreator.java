// Stand-in for the ads SDK's mediation adapter creator binder interface (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

import android.os.IInterface;

public interface AdapterCreator extends IInterface {
}
