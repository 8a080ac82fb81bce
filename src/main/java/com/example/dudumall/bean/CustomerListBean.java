/*
 * Gson target for a page of customers, filled by matching JSON keys.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * One page of customers; object is 1 while a next page exists.
 */
public class CustomerListBean {
    /**
     * An int here, unlike the boolean in the other list beans, so callers compare it with 1. A
     * missing key leaves 0, which reads as no next page.
     */
    private int object;
    private List<ListBean> list;

    public int getObject() {
        return object;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
