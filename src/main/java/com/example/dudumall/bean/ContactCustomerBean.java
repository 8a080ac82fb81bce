package com.example.dudumall.bean;

/**
 * Feedback info: object is the service phone.
 */
public class ContactCustomerBean {
    private String object;
    private MapBean map;

    public String getObject() {
        return object;
    }

    public MapBean getMap() {
        return map;
    }

    public static class MapBean {
    }
}
