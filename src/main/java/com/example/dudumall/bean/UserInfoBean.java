/*
 * Wraps the profile reply under object, whose account, name and tel are read-only strings filled
 * by reflection when the reply is parsed.
 */
package com.example.dudumall.bean;

/**
 * The user's profile.
 */
public class UserInfoBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String account;
        private String name;
        private String tel;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
