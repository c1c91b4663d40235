// Stand-in for the Brightcove Player SDK's video model (not on Maven Central); only the members the app and BaseVideoView use.
package com.brightcove.player.model;

/**
 * A video to play, given by its URL or local file path.
 */
public class Video {

    private final String url;

    private Video(String url) {
        this.url = url;
    }

    /**
     * Only MP4 delivery exists here, so the type is not kept.
     */
    public static Video createVideo(String url, DeliveryType deliveryType) {
        return new Video(url);
    }

    public String getUrl() {
        return url;
    }
}
