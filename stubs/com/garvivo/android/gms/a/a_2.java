// Stand-in for the ads SDK's obfuscated object wrapper interface (not served); the SDK code uses only the type, and ObjectWrapper is one.
package com.garvivo.android.gms.a;

public interface a_2 {
}
