package converter.mp3.fastconverter;

import fm.last.ws.LastFmServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts the Last.fm stand-in once and points the app's "lastfm.baseUrl" setting at it before each
 * Application starts, so no test reaches the real service and every conversion screen looks titles
 * up in the stand-in's catalogue.
 */
public class LastFmPlugin implements TestEnvironmentLifecyclePlugin {

    private static LastFmServer server;

    @Override
    public void onSetupApplicationState() {
        synchronized (LastFmPlugin.class) {
            if (server == null) {
                try {
                    server = LastFmServer.start(0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        System.setProperty("lastfm.baseUrl", server.getBaseUrl());
    }
}
