/*
 * Holds the cart reply as a list of rows, each wrapping its fields in a MapBean, so a row's data
 * is read as getList().get(i).getMap(). Only getters exist; the fields are set by reflection when
 * the reply is parsed.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * The user's cart rows.
 */
public class ShoppingCart {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private MapBean map;

        public MapBean getMap() {
            return map;
        }

        public static class MapBean {
            private String cartId;
            private String goodsName;
            private double price;
            /**
             * goodsNumber is the row's quantity, kept apart from the unit price.
             */
            private int goodsNumber;
            private String color;

            public String getCartId() {
                return cartId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getPrice() {
                return price;
            }

            public int getGoodsNumber() {
                return goodsNumber;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
