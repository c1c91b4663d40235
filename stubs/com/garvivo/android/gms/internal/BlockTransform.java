// Stand-in for the interface of the ads SDK's Bitslice* classes (not served); only the methods they override.
package com.garvivo.android.gms.internal;

/**
 * Shape only: each implementer overrides one of the two. Nothing calls them.
 */
interface BlockTransform {
    default void transform(byte[] in, byte[] out) {
    }

    default void process(byte[] in, byte[] out) {
    }
}
