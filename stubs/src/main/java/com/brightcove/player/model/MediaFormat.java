// Stand-in for the Brightcove Player SDK's track format (com.brightcove.player.model.MediaFormat): a parcelable track description.
package com.brightcove.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFormat implements Parcelable {
    public final String language;

    public MediaFormat(String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
    }

    public static final Creator<MediaFormat> CREATOR = new Creator<MediaFormat>() {
        @Override
        public MediaFormat createFromParcel(Parcel source) {
            return new MediaFormat(source.readString());
        }

        @Override
        public MediaFormat[] newArray(int size) {
            return new MediaFormat[size];
        }
    };
}
