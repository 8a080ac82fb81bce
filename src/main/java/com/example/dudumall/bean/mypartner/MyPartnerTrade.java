/*
 * Holds one page of a partner's trades as a boolean object flag and a list of rows.
 */
package com.example.dudumall.bean.mypartner;

import java.util.List;

/**
 * One page of a partner's trades.
 */
public class MyPartnerTrade {
    private boolean object;
    private List<ListBean> list;

    public boolean isObject() {
        return object;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goodsName;
        /**
         * money and createTime stay strings as received; nothing here parses or formats them.
         */
        private String money;
        private String createTime;

        public String getGoodsName() {
            return goodsName;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
