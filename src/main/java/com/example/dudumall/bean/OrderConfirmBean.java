/*
 * Maps the confirm-order reply into nested read-only objects: status and message describe the
 * reply, and map carries the default address, the goods rows and the total. None of these classes
 * has setters or constructors, so their fields are filled by reflection when the reply is parsed
 * and are only read afterwards.
 */
package com.example.dudumall.bean;

import java.util.List;

/**
 * The order the server confirms: the default address, the goods rows and the total.
 */
public class OrderConfirmBean {
    private String status;
    private String message;
    private MapBean map;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MapBean getMap() {
        return map;
    }

    public static class MapBean {
        private AddressBean address;
        private List<ListBean> list;
        /**
         * The total comes from the reply as it is; nothing here sums price times num over the
         * rows.
         */
        private double total;

        public AddressBean getAddress() {
            return address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public double getTotal() {
            return total;
        }

        public static class AddressBean {
            private String id;
            private String name;
            private String tel;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class ListBean {
            private String goodsName;
            private String color;
            private double price;
            /**
             * num is the quantity of this goods and colour in the order.
             */
            private int num;

            public String getGoodsName() {
                return goodsName;
            }

            public String getColor() {
                return color;
            }

            public double getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
