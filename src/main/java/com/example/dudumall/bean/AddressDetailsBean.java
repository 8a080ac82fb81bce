/*
 * Gson target for the address list reply. Fields are filled by matching JSON keys, and only
 * getters are exposed.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * The user's addresses; isDefault is 1 for the default one.
 */
public class AddressDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String tel;
        private String address;
        /**
         * Gson leaves this at 0 when the key is missing, which the address rows show as not
         * default.
         */
        private int isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
