package converter.mp3.fastconverter.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads cover images into the app's cache and deletes them again
 */
public class ThumbnailDownloader {

    private static final int TIMEOUT_MS = 15000;

    private final Context context;
    private final File coversDir;

    public ThumbnailDownloader(Context context) {
        this.context = context.getApplicationContext();
        this.coversDir = new File(this.context.getCacheDir(), "covers");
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
     * Deletes a cached file. Null, and paths outside the app's cache, are left alone.
     */
    public void deleteCachedFile(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }

        try {
            File file = new File(path).getCanonicalFile();
            String cacheDir = context.getCacheDir().getCanonicalPath() + File.separator;
            if (file.getPath().startsWith(cacheDir)) {
                file.delete();
            }
        } catch (IOException e) {
            // The path cannot be resolved, so there is nothing to delete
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

            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                target.delete();
                throw e;
            }
        } finally {
            connection.disconnect();
        }
        return target;
    }
}
