package com.example.tripggroup.vue;

/**
 * App-wide settings that the screens branch on.
 */
public class ConfigTag {

    /** The app type: which loading picture, start screens and main screen the app uses. */
    public static int mAppType = 1;

    /** The app's server, asked for the ad list. */
    public static String mServerUrl = "http://apps.example/";
}
