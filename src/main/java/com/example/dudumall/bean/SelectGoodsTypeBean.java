package com.example.dudumall.bean;

/**
 * The goods type chosen on the goods page, posted on EventBus: the type's id and its colour.
 */
public class SelectGoodsTypeBean {
    private int goodsAid;
    private String color;

    public SelectGoodsTypeBean(int goodsAid, String color) {
        this.goodsAid = goodsAid;
        this.color = color;
    }

    public int getGoodsAid() {
        return goodsAid;
    }

    public String getColor() {
        return color;
    }
}
