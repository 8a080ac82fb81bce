package com.example.dudumall.bean.mypartner;

/**
 * object is the user's partner link.
 */
public class MyInvitePartnerCode {
    private String object;

    public String getObject() {
        return object;
    }
}
