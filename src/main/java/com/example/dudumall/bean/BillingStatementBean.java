/*
 * Gson target for a page of balance records. Fields are filled by matching JSON keys.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * One page of balance records.
 */
public class BillingStatementBean {
    /**
     * Read through isObject. It stays false when the reply has no "object" key.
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
        /**
         * Public and without a getter, unlike the other fields, so callers read it directly.
         */
        public String flagFormat;
        private String variation;
        private String createTime;
        /**
         * A double that stays 0.0 when the key is missing.
         */
        private double balance;

        public String getId() {
            return id;
        }

        public String getVariation() {
            return variation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getBalance() {
            return balance;
        }
    }
}
