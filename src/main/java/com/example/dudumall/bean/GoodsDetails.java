/*
 * Gson target for the goods page, nested as map, then goods, then goodsAttr.
 * GoodsDetailsFragmentPagerAdapter reads goodsDesc and goodsParam through getMap().getGoods(), so
 * a reply without map or goods cannot fill the pages.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * Goods details: the goods with its types and two HTML parts, whether it is collected and its share link.
 */
public class GoodsDetails {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean {
        /**
         * Gson matches the JSON key "isCollect" by field name, and the getter is spelled
         * isIsCollect to match.
         */
        private boolean isCollect;
        private String shareUrl;
        private GoodsBean goods;

        public boolean isIsCollect() {
            return isCollect;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String id;
            private String goodsName;
            private String goodsImg;
            /**
             * A double that stays 0.0 when the key is missing.
             */
            private double price;
            /**
             * Holds HTML. goodsDesc goes to the first pager page and goodsParam to the second.
             */
            private String goodsDesc;
            private String goodsParam;
            /**
             * Null when the reply has no "goodsAttr" key, so callers must check before looping
             * over it.
             */
            private List<GoodsAttrBean> goodsAttr;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public double getPrice() {
                return price;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getGoodsParam() {
                return goodsParam;
            }

            public List<GoodsAttrBean> getGoodsAttr() {
                return goodsAttr;
            }

            public static class GoodsAttrBean {
                /**
                 * An int, while the goods and other ids in these beans are Strings.
                 */
                private int id;
                private String color;

                public int getId() {
                    return id;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }
}
