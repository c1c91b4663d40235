/*
 * Application entry point that builds the injection component, injects the conversion controller,
 * then loads the FFmpeg binary with itself as the load callback. On a successful load it raises a
 * static initialized flag and asks the controller to restore pending conversions, so restoring
 * starts only once the binary has loaded.
 */
package converter.mp3.fastconverter;

import android.app.Application;

import com.github.evberex.TaskCallback;
import com.github.media.ffmpeg.FFmpegLoader;

import javax.inject.Inject;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.injection.AppComponent;
import converter.mp3.fastconverter.injection.AppContextModule;
import converter.mp3.fastconverter.injection.DaggerAppComponent;

public class FastConverter extends Application implements TaskCallback {

    public static final String className = "converter.mp3.fastconverter.FastConverter";
    /**
     * Set in onCreate, so getComponent returns null until the application has been created.
     */
    private static AppComponent component;
    /**
     * Stays false until onSuccess runs; onFailure leaves it unchanged.
     */
    private static boolean initialized;

    @Inject
    protected ConversionController controller;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = buildComponent();
        component.inject(this);
        // After injection, since onSuccess() uses controller.
        FFmpegLoader.getInstance(this).loadBinary(this);
    }

    protected AppComponent buildComponent() {
        return DaggerAppComponent.builder().appContextModule(new AppContextModule(this)).build();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onFailure() {

    }

    /**
     * Library callback: marks the app as initialized and restores the pending conversions
     */
    @Override
    public void onSuccess() {
        initialized = true;
        controller.restoreQueue();
    }
}
