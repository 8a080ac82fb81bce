package com.example.dudumall.bean;

/**
 * Plain reply of the shop server: status "200" on success, message, and object (a code, sign, id or points).
 */
public class BaseBean {
    private String status;
    private String message;
    private String object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }
}
