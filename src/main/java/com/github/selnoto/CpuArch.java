/*
 * Maps an ABI string to an architecture by comparing it, ignoring case, with each constant's
 * stored string. Blank input or no match yields NONE, and NONE's null string never matches.
 */
package com.github.selnoto;

import android.text.TextUtils;

public enum CpuArch {
    x86("0dd4dbad305ff197a1ea9e6158bd2081d229e70e"),
    ARMv7("871888959ba2f063e18f56272d0d98ae01938ceb"),
    NONE(null);

    private String abi;

    CpuArch(String abi) {
        this.abi = abi;
    }

    public static CpuArch fromAbi(String abi) {
        if (!TextUtils.isEmpty(abi)) {
            for (CpuArch cpuArch : values()) {
                if (abi.equalsIgnoreCase(cpuArch.abi)) {
                    return cpuArch;
                }
            }
        }

        return NONE;
    }
}
