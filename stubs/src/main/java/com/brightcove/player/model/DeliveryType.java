// Stand-in for the Brightcove Player SDK (com.brightcove.player.model.DeliveryType).
package com.brightcove.player.model;

public enum DeliveryType {
    MP4, HLS, FLV, WVM, DASH, UNKNOWN
}
