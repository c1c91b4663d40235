/*
 * Creates a new ThumbnailDownloader from the supplied Context on each call.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.utils.ThumbnailDownloader;

class StorageModule {

    ThumbnailDownloader provideStorage(Context context) {
        return new ThumbnailDownloader(context);
    }
}
