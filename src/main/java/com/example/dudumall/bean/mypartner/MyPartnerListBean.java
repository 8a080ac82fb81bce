/*
 * Holds one page of partners as a boolean object flag and a list of rows with id, name, tel and
 * sex as strings.
 */
package com.example.dudumall.bean.mypartner;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's partners.
 */
public class MyPartnerListBean {
    private boolean object;
    private List<ListBean> list;

    public boolean isObject() {
        return object;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows implement Serializable and hold only strings, so a row can be put into an Intent extra
     * or a Bundle.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String tel;
        private String sex;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getSex() {
            return sex;
        }
    }
}
