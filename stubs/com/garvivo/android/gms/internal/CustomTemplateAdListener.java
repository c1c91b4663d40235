// Stand-in for the ads SDK's custom-template ad listener binder interface (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

import android.os.IInterface;

public interface CustomTemplateAdListener extends IInterface {
}
