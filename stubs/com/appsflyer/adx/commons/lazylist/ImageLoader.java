// Stand-in for the ads network's ImageLoader (loads ad creatives into views); there are no creatives, so views are left as they are.
package com.appsflyer.adx.commons.lazylist;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }

    public void DisplayImage(String url, ImageView imageView) {
    }
}
