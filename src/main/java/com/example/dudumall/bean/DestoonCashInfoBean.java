/*
 * Gson target for one balance record inside a status and message envelope. Unlike BaseBean, object
 * here is a nested record, not a string.
 */
package com.example.dudumall.bean;

/**
 * One balance record.
 */
public class DestoonCashInfoBean {
    private String status;
    private String message;
    private ObjectBean object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Public and without a getter, so callers read it directly.
         */
        public String flagFormat;
        private String variation;
        private String createTime;
        /**
         * A double that stays 0.0 when the key is missing.
         */
        private double balance;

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
