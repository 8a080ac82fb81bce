package com.example.dudumall.utils;

/**
 * Holds the broadcast action sent after the profile was changed on the server.
 */
public class AsynServer {
    public static final String ASYN = "com.example.dudumall.ASYN";
}
