/*
 * Holds three strings in public fields, reachable directly or through getters and setters; each
 * setter stores its argument in the field its own name gives, whatever the parameter is called.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

public class TextTriple {

    public String first;

    public String second;

    public String third;

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setThird(String second) {
        this.third = second;
    }

    public void setFirst(String third) {
        this.first = third;
    }

    public void setSecond(String first) {
        this.second = first;
    }
}
