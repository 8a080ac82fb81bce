package com.example.dudumall.utils;

/**
 * Wraps an HTML fragment into a page whose images are scaled down to the screen width.
 */
public class WebH5Utils {

    public static String replaceData(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;word-wrap:break-word;}"
                + "img{max-width:100% !important;height:auto !important;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
