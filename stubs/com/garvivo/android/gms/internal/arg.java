// Stand-in for the ads SDK's obfuscated superclass of the video callbacks adapter VideoLifecycleCallbacksAdapter (not served); it adds nothing.
package com.garvivo.android.gms.internal;

public abstract class arg {
}
