/*
 * Six activity lifecycle stages, from creation to destruction, as constants.
 */
package com.zennoren.app.util;

public enum ActivityEvent {
    ONCREATE,
    ONSTART,
    ONRESUME,
    ONPAUSE,
    ONSTOP,
    ONDESTROY
}
