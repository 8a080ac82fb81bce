// Part of the stand-in for the shop's HTTP API, which cannot be had (see ShopServer): the shop's
// state in memory, read from the seed file /shop-data.json. Field names are those of the file and,
// where a row is answered as it is, those of the JSON the app reads.
package com.example.shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

class ShopData {
    User user;
    String servicePhone;
    /** The service account every order names. */
    String customerId;
    /** The next id for a new address, cart row, order or balance record. */
    int nextId;
    List<Goods> goods;
    List<Address> addresses;
    /** Customers by flag ("1", "2", "3"). */
    Map<String, List<Person>> customers;
    List<Person> partners;
    /** Trades by partner id. */
    Map<String, List<Trade>> trades;
    /** Balance records and orders, newest first. */
    List<Cash> records;
    List<Order> orders;
    List<CartRow> cart;
    /** Ids of the collected goods. */
    List<String> collect;
    /** Each feedback sent: tid, phone, problem, advice. */
    List<Map<String, Object>> feedback;
    /** Completed shares counted by "typeId,userId". */
    Map<String, Integer> shares;

    static ShopData load() {
        try (InputStreamReader in = new InputStreamReader(ShopServer.class.getResourceAsStream("/shop-data.json"),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, ShopData.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /shop-data.json", e);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static class User {
        String tokens, token, id, account, name, tel, sex, inviteCode, bankName, cardNo, points;
        String payPassword, loginPassword;
        double balance;
    }

    static class Goods {
        String id, typeId, goodsName, goodsDesc, goodsParam;
        double price;
        List<Attr> goodsAttr;
    }

    static class Attr {
        int id;
        String color;
    }

    static class Address {
        String id, name, tel, address;
        int isDefault;
    }

    /** A customer or a partner (partners have a sex, m / w). */
    static class Person {
        String id, name, tel, sex;
    }

    static class Trade {
        String goodsName, money, createTime;
    }

    static class Cash {
        String id, flagFormat, variation, createTime;
        double balance;
    }

    static class Order {
        String id, orderNo, goodsName, customerId;
        double totalPrice;
        int state;
    }

    static class CartRow {
        String cartId, goodsId, aid, color;
        int goodsNumber;
    }
}
