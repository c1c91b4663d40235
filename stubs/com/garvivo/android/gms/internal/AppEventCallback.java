// Stand-in for the ads SDK's app event callback binder interface (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

import android.os.IInterface;

public interface AppEventCallback extends IInterface {
}
