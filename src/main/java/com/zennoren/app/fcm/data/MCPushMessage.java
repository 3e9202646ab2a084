package com.zennoren.app.fcm.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message as the notification hands it to the index screen: its title, text and the
 * address it opens (none for a plain breaking-news alert).
 */
public class MCPushMessage implements Parcelable {
    public String id;
    public String title;
    public String msg;
    public String url;

    public MCPushMessage(String id, String title, String msg, String url) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.url = url;
    }

    protected MCPushMessage(Parcel in) {
        id = in.readString();
        title = in.readString();
        msg = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MCPushMessage> CREATOR = new Creator<MCPushMessage>() {
        @Override
        public MCPushMessage createFromParcel(Parcel in) {
            return new MCPushMessage(in);
        }

        @Override
        public MCPushMessage[] newArray(int size) {
            return new MCPushMessage[size];
        }
    };
}
