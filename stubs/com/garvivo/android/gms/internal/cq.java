// Stand-in for the ads SDK's obfuscated superclass of the inert rewarded video manager asb (not served); it adds nothing.
package com.garvivo.android.gms.internal;

public abstract class cq {
}
