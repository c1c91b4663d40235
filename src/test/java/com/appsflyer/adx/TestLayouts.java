package com.appsflyer.adx;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/**
 * Inflates a layout of src/test/res as an app would inflate its own: compiled by Debian's aapt
 * against the framework (as the build compiles the app's res/), then given to LayoutInflater.
 * No app screen places the ads library's widgets, so their layout lives among the tests.
 */
public final class TestLayouts {
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    private TestLayouts() {
    }

    public static View inflate(Context context, String name) throws Exception {
        File dir = Files.createTempDirectory("layouts").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"test.layouts\"/>");
        File apk = new File(dir, "layouts.ap_");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-S", "src/test/res",
                "-I", FRAMEWORK, "-F", apk.getPath()).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt could not compile src/test/res");
        }
        byte[] xml;
        try (ZipFile zip = new ZipFile(apk); InputStream in = zip.getInputStream(zip.getEntry("res/layout/" + name + ".xml"))) {
            xml = in.readAllBytes();
        }
        Object block = ReflectionHelpers.callConstructor(Class.forName("android.content.res.XmlBlock"),
                ClassParameter.from(byte[].class, xml));
        XmlResourceParser parser = ReflectionHelpers.callInstanceMethod(block, "newParser");
        return LayoutInflater.from(context).inflate(parser, null);
    }
}
