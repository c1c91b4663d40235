package com.github.media.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.evberex.TaskCallback;
import com.github.jalrinor.FFmpegException;
import com.github.media.ffmpeg.util.FFmpegPaths;
import com.github.media.ffmpeg.util.Logger;
import com.github.media.ffmpeg.util.ProcessUtils;
import com.github.selnoto.CpuArch;
import com.github.selnoto.CpuDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the ffmpeg binary that the app carries in its assets, one build per CPU family, as an
 * executable file at FFmpegPaths.getBinaryPath.
 */
public class FFmpegLoader {

    private final Context context;

    private FFmpegLoader(Context context) {
        this.context = context;
    }

    /**
     * A loader holding the application context.
     */
    public static FFmpegLoader getInstance(Context context) {
        return new FFmpegLoader(context.getApplicationContext());
    }

    /**
     * Copies the binary for this CPU from the assets and reports the result. The callback is
     * posted to the main looper, so it always arrives after this method has returned.
     */
    public void loadBinary(TaskCallback callback) {
        boolean loaded;

        try {
            installBinary(CpuDetector.detect());
            loaded = true;
        } catch (FFmpegException e) {
            Logger.log("ffmpeg binary not installed: " + e.getMessage());
            loaded = false;
        }

        final boolean success = loaded;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    private void installBinary(CpuArch arch) throws FFmpegException {
        String assetFolder;
        if (arch == CpuArch.x86) {
            assetFolder = "x86";
        } else if (arch == CpuArch.ARMv7) {
            assetFolder = "armeabi-v7a";
        } else {
            throw new FFmpegException("unsupported CPU");
        }

        String assetPath = assetFolder + "/ffmpeg";
        File binary = new File(FFmpegPaths.getBinaryPath(context));
        // The copy goes to a temporary name first and then replaces the binary in one rename, so
        // a half-written file is never executed.
        File temp = new File(binary.getPath() + ".tmp");

        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetPath);
            out = new FileOutputStream(temp);

            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            out = null;
        } catch (IOException e) {
            temp.delete();
            throw new FFmpegException("cannot copy asset " + assetPath + ": " + e.getMessage());
        } finally {
            ProcessUtils.closeQuietly(in);
            ProcessUtils.closeQuietly(out);
        }

        if (!temp.setExecutable(true) || !temp.renameTo(binary)) {
            temp.delete();
            throw new FFmpegException("cannot install " + binary);
        }

        Logger.log("ffmpeg binary installed from assets/" + assetPath + " to " + binary);
    }
}
