// Stand-in for the ads SDK's obfuscated superclass of the inert settings manager asa (not served); it adds nothing.
package com.garvivo.android.gms.internal;

public abstract class aqy {
}
