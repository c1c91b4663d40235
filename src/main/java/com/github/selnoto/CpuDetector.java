/*
 * Picks a CpuArch from Build.CPU_ABI by exact, case-sensitive match, unlike CpuArch.fromAbi. Both
 * x86 and x86_64 give x86, both armeabi-v7a and arm64-v8a give ARMv7, and anything else gives
 * NONE. The ABI is logged before matching.
 */
package com.github.selnoto;

import android.os.Build;

import com.github.media.ffmpeg.util.Logger;

public class CpuDetector {

    public static CpuArch detect() {
        Logger.log("Build.CPU_ABI : " + Build.CPU_ABI);

        if (Build.CPU_ABI.equals(getX86Abi()) || Build.CPU_ABI.equals(getX86_64Abi())) {
            return CpuArch.x86;
        } else if (Build.CPU_ABI.equals(getArmV7Abi())) {
            return CpuArch.ARMv7;
        } else if (Build.CPU_ABI.equals(getArm64Abi())) {
            return CpuArch.ARMv7;
        } else {
            return CpuArch.NONE;
        }
    }

    private static String getX86Abi() {
        return "x86";
    }

    private static String getX86_64Abi() {
        return "x86_64";
    }

    private static String getArm64Abi() {
        return "arm64-v8a";
    }

    private static String getArmV7Abi() {
        return "armeabi-v7a";
    }
}
