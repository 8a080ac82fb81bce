package com.example.dudumall.bean;

import java.util.List;

/**
 * One page of goods (a category, a search or the collection); object says whether a next page exists.
 */
public class LeiBieBean {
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
        private String goodsName;
        private double price;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getPrice() {
            return price;
        }
    }
}
