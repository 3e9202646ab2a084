package com.brightcove.backer.bgs.offline.sdk.database;

/**
 * Three public text fields, each of which may be null. Callers can set them directly or through
 * the accessors.
 */
public class TextTriple {

    public String first;

    public String second;

    public String third;

    public String getThird() {
        return second;
    }

    public String getFirst() {
        return third;
    }

    public String getSecond() {
        return first;
    }

    public void setThird(String second) {
        this.second = second;
    }

    public void setFirst(String third) {
        this.third = third;
    }

    public void setSecond(String first) {
        this.first = first;
    }
}
