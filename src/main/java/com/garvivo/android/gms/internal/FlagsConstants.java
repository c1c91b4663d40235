/*
 * Declares no fields or methods; it carries only the bfm annotation.
 */
package com.garvivo.android.gms.internal;

@bfm
public final class FlagsConstants {
}
