// Stand-in for the Brightcove Player SDK's media delivery type (not on Maven Central); only the constant the app uses.
package com.brightcove.player.model;

public enum DeliveryType {
    MP4
}
