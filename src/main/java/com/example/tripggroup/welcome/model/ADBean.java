package com.example.tripggroup.welcome.model;

/**
 * One ad as the server lists it.
 */
public class ADBean {

    /** Where the ad's picture or video file is fetched from. */
    private String url;

    public String getUrl() {
        return url;
    }
}
