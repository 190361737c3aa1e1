// Stand-in for the merchant backend, which can't be had here: the in-memory data model that
// ShopServer keeps, loaded by Gson from /seed.json (field names are the seed's keys).
package com.meltatra.mall.merchant.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {}

    static final class Seed {
        Map<String, String> config;                             // warnStock, hotLine, deliveryFeeRate (the config reply)
        String appDownloadUrl;
        List<Reason> refuseReasons;
        List<Tag> storeTags;
        List<User> users;
    }

    static final class Reason { String tagId, name; }

    /** A store category (tag) chosen in the store profile. */
    static final class Tag { int cateId; String cateName, icon, createTime; }

    static final class User {
        long userId;
        String phone, password, nickName, withdrawPwd;
        Store store;                                            // null: never applied
    }

    static final class Store {
        int storeId;
        String storeType = "1";
        int reviewStatus;                                       // 0 submitted, 1 reviewing, 2 approved, 3 rejected
        String refuseReason = "";
        Map<String, String> apply = new LinkedHashMap<>();      // owner, licence, bank fields and image refs
        String name = "", logo = "", phone = "", address = "", addressDetail = "", lat = "", lng = "";
        String deliveryArea = "", aging = "", introduction = "", notes = "";
        BigDecimal startingPrice = BigDecimal.ZERO, deliveryFee = BigDecimal.ZERO, freeFeeAmount = BigDecimal.ZERO;
        List<Integer> tagIds = new ArrayList<>();
        int isOpen, autoReceive, autoPrint;
        int todayQuantity, totalQuantity;
        BigDecimal todayAmount = BigDecimal.ZERO, totalAmount = BigDecimal.ZERO;
        BigDecimal enableAmount = BigDecimal.ZERO, waitAmount = BigDecimal.ZERO,
                withdrawingAmount = BigDecimal.ZERO, alreadyWithdrawAmount = BigDecimal.ZERO;
        List<Cate> cates = new ArrayList<>();                   // list order = sort order
        List<Goods> goods = new ArrayList<>();                  // list order = sort order within a category
        List<Order> orders = new ArrayList<>();
        List<JsonObject> reviews = new ArrayList<>();           // already in the reply shape
        List<Record> records = new ArrayList<>();               // newest first
    }

    static final class Cate { int cateId; String cateName; }

    static final class Goods {
        int goodsId, goodsCateId, stockQuantity, sales;
        String goodsName, image = "", barcode = "", weight = "", unit = "", status = "0";   // status "0" on shelf, "1" off
        BigDecimal price = BigDecimal.ZERO, originalPrice, discountPrice;                  // yuan; discount may be null
    }

    static final class Order {
        int orderId, status, cancelType;                        // status = tab: 0 pending .. 3 done, 4 cancelled
        boolean selfDelivery = true;                            // row status "4" (merchant delivers) or "5" (rider)
        String orderCode, serialCode, name, phone, address, note = "", createTime, cancelReason = "";
        String userSigId;
        BigDecimal amount, deliveryFee = BigDecimal.ZERO;
        List<Line> goodsList = new ArrayList<>();
    }

    static final class Line {
        int goodsId, quantity = 1;
        String goodsName, barcode, image;
        BigDecimal price;
    }

    static final class Record {
        String status = "1", createTime;                        // "0" pending, else done
        BigDecimal balance, withdrawAmount;
        long at;                                                // epoch ms of the application (0 for seeded ones)
    }
}
