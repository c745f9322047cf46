package com.hu.acremote.model;

/**
 * One saved device remote of the ALLREMOTE table: its type ("tv", "box", "av", "ac", "dvd",
 * "pro" or "camera") and its brand name.
 */
public class RemoteDetail {
    private String type;
    private String name;

    public RemoteDetail(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
