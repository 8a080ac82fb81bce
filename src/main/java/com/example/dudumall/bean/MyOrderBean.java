/*
 * Gson target for a page of orders, filled by matching JSON keys. MyOrderAdapter turns state into
 * the buttons and text it shows.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * One page of the user's orders, newest first; state 0 unpaid, 1 paid, 2 cancelled.
 */
public class MyOrderBean {
    /**
     * Read through isObject. It stays false when the key is missing.
     */
    private boolean object;
    private List<ListBean> list;

    public boolean isObject() {
        return object;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String orderNo;
        private String goodsName;
        /**
         * Shown by the order rows as "合计：¥" followed by the plain double, e.g. 99.0.
         */
        private double totalPrice;
        /**
         * Stays 0 when the key is missing, which the order rows show as unpaid.
         */
        private int state;
        /**
         * Sent to contactCustomer instead of the order id.
         */
        private String customerId;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getState() {
            return state;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
