package converter.mp3.fastconverter.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads cover images into the app's cache and deletes them again
 */
public class ThumbnailDownloader {

    private static final int TIMEOUT_MS = 15000;

    private final File coversDir;

    public ThumbnailDownloader(Context context) {
        this.coversDir = new File(context.getCacheDir(), "covers");
    }

    /**
     * Downloads the image to "<cache>/covers/<baseName>.jpg" on the io scheduler and emits the
     * file's absolute path, or "" when there is no image URL. A failed download ends in onError.
     */
    public Observable<String> downloadThumbnail(String imageUrl, String baseName) {
        return Observable.fromCallable(() -> {
            if (imageUrl == null || imageUrl.isEmpty()) {
                return "";
            }
            return download(imageUrl, new File(coversDir, baseName + ".jpg")).getAbsolutePath();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes a cached cover; a null path (a task without cover) is left alone.
     */
    public void deleteCachedFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    private File download(String imageUrl, File target) throws IOException {
        coversDir.mkdirs();

        HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + imageUrl);
            }

            return FileUtils.copy(connection.getInputStream(), target);
        } finally {
            connection.disconnect();
        }
    }
}
