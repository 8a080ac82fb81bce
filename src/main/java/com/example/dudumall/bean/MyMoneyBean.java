/*
 * Gson target for the balance reply, filled by matching JSON keys.
 */
package com.example.dudumall.bean;

/**
 * The balance and the bound bank card.
 */
public class MyMoneyBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * A double that stays 0.0 when the key is missing.
         */
        private double balance;
        private String bankName;
        /**
         * A String, so a card number keeps any leading zeros and is never rounded.
         */
        private String cardNo;

        public double getBalance() {
            return balance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
