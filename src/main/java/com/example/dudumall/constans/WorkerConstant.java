package com.example.dudumall.constans;

/**
 * Constants and app-wide values shared by the screens.
 */
public class WorkerConstant {
    // ContentPage's states.
    public static final int STATE_LOADING = 0;
    public static final int STATE_SUCESS = 1;
    public static final int STATE_ERROR = 2;

    // The profile as last fetched by AccountInfoActivity, shown in the edit dialogs.
    public static String UP_PHONEHIN = "";
    public static String UP_NAMEHIN = "";
    // "m" or "w".
    public static String USER_SEX = "m";
    // Which field UpInfoDialog edits: 1 name, 2 phone.
    public static int UP_TYPE = 1;

    // Customer-service id of the chat service.
    public static final String RONG_KEFU = "KEFU_DUDUMALL";

    // Markers of the share links in the points web page.
    public static final String HYTT_SHARED = "hyttShare";
    public static final String FXYKH_SHARED = "fxykhShare";
    public static final String WYZQ_SHARED = "wyzqShare";

    // The last SMS code the server sent.
    public static String get_code = "";

    // SPUtils keys.
    public static final String paypassword = "paypassword";
    public static final String mypaypassword = "mypaypassword";
    public static final String invitecode = "invitecode";
}
