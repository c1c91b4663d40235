// Stand-in for the ads SDK's obfuscated marker annotation (not served); it has no members.
package com.garvivo.android.gms.internal;

@interface bfm {
}
