// Stand-in for the merchant backend, which can't be had here: the calls the merchant app makes
// (accounts, store application and review, store info, orders, goods and categories, withdrawals,
// reviews, store tags, store edit), working on the in-memory Model. Reply `data` shapes follow the
// app's Bean classes; ids and counts go out as JSON numbers and money as yuan strings ("12.50").
package com.meltatra.mall.merchant.server;

import com.meltatra.mall.merchant.server.Model.Cate;
import com.meltatra.mall.merchant.server.Model.Goods;
import com.meltatra.mall.merchant.server.Model.Line;
import com.meltatra.mall.merchant.server.Model.Order;
import com.meltatra.mall.merchant.server.Model.Record;
import com.meltatra.mall.merchant.server.Model.Store;
import com.meltatra.mall.merchant.server.Model.Tag;
import com.meltatra.mall.merchant.server.Model.User;
import com.meltatra.mall.merchant.server.ShopServer.Fail;
import com.meltatra.mall.merchant.server.ShopServer.Req;
import com.tencent.imsdk.TIMFriendshipManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.meltatra.mall.merchant.server.ShopServer.fail;

final class Api {
    private static final String[] APPLY_TEXT = {"ownerName", "ownerPhone", "ownerIdCardNum", "storeName", "storeAddress",
            "bankUserName", "bankName", "bankSubName", "bankCardNumber"};
    private static final String[] APPLY_IMAGES = {"idCard1", "idCard2", "businessLicense", "specialQualifications", "storePhoto"};
    /** A pending withdrawal completes when withdraw info or records are read this long after it was applied. */
    private static final long SETTLE_MILLIS = 60_000;

    private final ShopServer server;
    private final Model.Seed db;

    Api(ShopServer server) { this.server = server; this.db = server.db; }

    // ---- small helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String yuan(BigDecimal v) { return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static BigDecimal cents(String v) { return new BigDecimal(v).movePointLeft(2); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String nz(String v) { return v == null || v.equals("null") ? "" : v; }

    User byPhone(String phone) { return db.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null); }

    static Store store(Req r) {
        if (r.user.store == null) throw fail("尚未提交店铺入驻申请");
        return r.user.store;
    }

    static Order order(Store st, String id) {
        return st.orders.stream().filter(o -> String.valueOf(o.orderId).equals(id)).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    static Goods goods(Store st, String id) {
        return st.goods.stream().filter(g -> String.valueOf(g.goodsId).equals(id)).findFirst().orElseThrow(() -> fail("商品不存在"));
    }

    static Cate cate(Store st, String id) {
        return st.cates.stream().filter(c -> String.valueOf(c.cateId).equals(id)).findFirst().orElseThrow(() -> fail("分类不存在"));
    }

    /** "a,b," (trailing comma, any order) → the store's goods; unknown ids are refused. */
    static List<Goods> goodsIds(Req r, Store st) {
        List<Goods> out = new ArrayList<>();
        for (String id : nz(r.param("goodsIds")).split(",")) if (!id.isBlank()) out.add(goods(st, id.trim()));
        if (out.isEmpty()) throw fail("请选择商品");
        return out;
    }

    int warnStock() {
        return Integer.parseInt(db.config.get("warnStock"));
    }

    static Map<String, Object> page(Req r, List<?> all) {
        int page = Math.max(1, r.num("page", 1)), size = r.num("size", 10);
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return m("total", all.size(), "page", page, "size", size, "list", new ArrayList<>(all.subList(from, to)));
    }

    // ---- reply shapes ----

    Map<String, Object> orderRow(Order o, boolean detail) {
        int qty = o.goodsList.stream().mapToInt(l -> l.quantity).sum();
        // List rows read status only in the to-deliver tab, where it is "4" (merchant delivers) or "5" (rider).
        Object status = detail ? o.status : o.status == 2 ? (o.selfDelivery ? "4" : "5") : String.valueOf(o.status);
        Map<String, Object> d = m("orderId", o.orderId, "orderCode", o.orderCode, "name", o.name, "phone", o.phone,
                "address", o.address, "deliveryFee", yuan(o.deliveryFee), "amount", yuan(o.amount), "note", nz(o.note),
                "status", status, "createTime", o.createTime, "cancelType", o.cancelType, "cancelReason", nz(o.cancelReason),
                "serialCode", o.serialCode, "goodsDesc", o.goodsList.isEmpty() ? "" : o.goodsList.get(0).goodsName,
                "userSig", "", "userSigId", o.userSigId, "goodsQuantity", qty, "isRefund", 0);
        if (detail) d.put("goodsList", o.goodsList.stream().map(l -> m("goodsId", l.goodsId, "barcode", nz(l.barcode),
                "goodsName", l.goodsName, "price", yuan(l.price), "quantity", String.valueOf(l.quantity),
                "imageUrl", server.url(l.image), "orderId", o.orderId)).collect(Collectors.toList()));
        return d;
    }

    Map<String, Object> goodsRow(Store st, Goods g) {
        return m("goodsId", g.goodsId, "goodsName", g.goodsName, "imageUrl", server.url(g.image), "image", nz(g.image),
                "barcode", nz(g.barcode), "price", yuan(g.price), "originalPrice", yuan(g.originalPrice != null ? g.originalPrice : g.price),
                "discountPrice", g.discountPrice == null ? "" : yuan(g.discountPrice), "stockQuantity", g.stockQuantity,
                "sales", g.sales, "weight", nz(g.weight), "unit", nz(g.unit), "status", g.status, "storeId", st.storeId,
                "goodsCateId", g.goodsCateId);
    }

    /** Goods filter of the management screen: "" all, "1" low stock, "2" off shelf, "3" on sale. */
    Predicate<Goods> filter(String f) {
        switch (f == null ? "" : f) {
            case "1": return g -> g.stockQuantity <= warnStock();
            case "2": return g -> "1".equals(g.status);
            case "3": return g -> "0".equals(g.status) && g.stockQuantity > 0;
            default: return g -> true;
        }
    }

    /** Pending withdrawals complete once they are older than the settle time. */
    void settle(Store st) {
        long t = System.currentTimeMillis();
        for (Record rec : st.records) {
            if ("0".equals(rec.status) && t - rec.at >= SETTLE_MILLIS) {
                rec.status = "1";
                st.withdrawingAmount = st.withdrawingAmount.subtract(rec.withdrawAmount);
                st.alreadyWithdrawAmount = st.alreadyWithdrawAmount.add(rec.withdrawAmount);
            }
        }
    }

    /**
     * Seeded order lines give only goodsId and quantity; the rest is copied from the goods, and the
     * amount is summed. Each buyer's IM account is imported into the IM service with the buyer's name as nickname.
     */
    private void completeSeed() {
        for (User u : db.users) {
            if (u.store == null) continue;
            for (Order o : u.store.orders) {
                BigDecimal sum = BigDecimal.ZERO;
                for (Line l : o.goodsList) {
                    Goods g = goods(u.store, String.valueOf(l.goodsId));
                    l.goodsName = g.goodsName;
                    l.barcode = g.barcode;
                    l.image = g.image;
                    l.price = g.discountPrice != null ? g.discountPrice : g.price;
                    sum = sum.add(l.price.multiply(BigDecimal.valueOf(l.quantity)));
                }
                o.amount = sum.add(o.deliveryFee);
                o.userSigId = "c" + o.phone;
                TIMFriendshipManager.getInstance().importAccount(o.userSigId, o.name);
            }
        }
    }

    void register() {
        completeSeed();
        accounts();
        application();
        storeCalls();
        orders();
        goodsCalls();
        withdrawals();
    }

    // ---- accounts ----

    private void accounts() {
        server.on("POST", "/mch/user/login", r -> {
            String phone = r.need("phone", "请输入手机号码"), pwd = r.need("password", "密码不能为空");
            User u = byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (!u.password.equals(pwd)) throw fail("密码错误");
            Store st = u.store;
            return m("storeId", st == null ? "" : String.valueOf(st.storeId), "applyStatus", st == null ? 0 : st.reviewStatus,
                    "storeStatus", st != null && st.reviewStatus == 2 ? "1" : "0", "storeType", st == null ? "0" : st.storeType,
                    "userId", u.userId, "nickName", u.nickName, "phone", u.phone, "token", server.issueToken(u),
                    "refuseReason", st == null ? "" : nz(st.refuseReason), "userSig", "sig-" + u.userId, "userSigId", "m" + u.userId);
        });
        server.on("GET", "/mch/user/register/captcha/{}", r -> {
            if (!r.pathArgs[0].matches("1\\d{10}")) throw fail("请输入正确的手机号码");
            if (byPhone(r.pathArgs[0]) != null) throw fail("该手机号已注册");
            server.sendCaptcha("register", r.pathArgs[0]);
            return null;
        });
        server.on("POST", "/mch/user/register", r -> {
            String phone = r.need("phone", "请输入手机号码"), code = r.need("captcha", "请输入验证码"), pwd = r.need("password", "请输入密码");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
            if (byPhone(phone) != null) throw fail("该手机号已注册");
            if (pwd.length() < 6) throw fail("密码长度需大于6位");
            server.checkCaptcha("register", phone, code, true);
            User u = new User();
            u.userId = server.nextId();
            u.phone = phone;
            u.password = pwd;
            u.nickName = "商家" + phone.substring(7);
            db.users.add(u);
            return null;
        });
        server.on("GET", "/mch/user/forget/captcha/{}", r -> {
            if (byPhone(r.pathArgs[0]) == null) throw fail("该手机号未注册");
            server.sendCaptcha("forget", r.pathArgs[0]);
            return null;
        });
        server.on("POST", "/mch/user/forget", r -> {
            String phone = r.need("phone", "请输入手机号码"), code = r.need("captcha", "请输入验证码"), pwd = r.need("password", "请输入新密码");
            User u = byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (pwd.length() < 6) throw fail("密码长度需大于6位");
            server.checkCaptcha("forget", phone, code, true);
            u.password = pwd;
            return null;
        });
        server.on("POST", "/mch/user/t/modify/password", r -> {
            String old = r.need("oldPwd", "请输入原密码"), pwd = r.need("newPwd", "请输入新密码");
            if (!r.user.password.equals(old)) throw fail("原密码错误");
            if (pwd.length() < 6) throw fail("新密码长度需大于6位");
            r.user.password = pwd;
            return null;
        });
        server.on("GET", "/mch/user/t/common/config", r -> db.config);
        server.on("POST", "/mch/user/t/upload/image", server::saveUpload);
    }

    // ---- store application and review ----

    private void application() {
        server.on("GET", "/mch/delivery/store/t/apply/review/info", r -> {
            Store st = r.user.store;
            if (st == null) throw new Fail(403, "尚未提交店铺入驻申请");
            return m("storeId", String.valueOf(st.storeId), "refuseReason", nz(st.refuseReason), "status", st.reviewStatus,
                    "storeType", st.storeType, "token", r.token, "hotLine", db.config.get("hotLine"));
        });
        server.on("GET", "/mch/delivery/store/t/apply/info", r -> {
            Store st = r.user.store;
            if (st == null) throw fail("暂无入驻资料");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : APPLY_TEXT) d.put(k, nz(st.apply.get(k)));
            for (String k : APPLY_IMAGES) { d.put(k, nz(st.apply.get(k))); d.put(k + "Url", server.url(st.apply.get(k))); }
            d.put("refuseReason", nz(st.refuseReason));
            d.put("status", st.reviewStatus);
            return d;
        });
        server.on("POST", "/mch/delivery/store/t/apply", r -> {
            Map<String, String> apply = new LinkedHashMap<>();
            for (String k : APPLY_TEXT) apply.put(k, r.need(k, "请填写所有信息"));
            for (String k : APPLY_IMAGES) apply.put(k, nz(r.param(k + "Url", k)));   // idCard1/2 come plain, the others as *Url
            for (String k : new String[]{"idCard1", "idCard2", "businessLicense", "storePhoto"})
                if (apply.get(k).isEmpty()) throw fail("请上传所有图片");
            Store st = r.user.store;
            if (st != null && st.reviewStatus == 2) throw fail("店铺已通过审核，无需重复提交");
            if (st == null) { st = new Store(); st.storeId = server.nextId(); r.user.store = st; }
            String type = r.param("applyType");
            st.storeType = type == null || type.isEmpty() || type.equals("0") ? "1" : type;
            st.apply = apply;
            st.reviewStatus = 0;
            st.refuseReason = "";
            st.name = apply.get("storeName");
            st.address = apply.get("storeAddress");
            if (st.phone.isEmpty()) st.phone = apply.get("ownerPhone");
            return m("storeId", String.valueOf(st.storeId), "refuseReason", "", "status", 0, "storeType", st.storeType,
                    "token", r.token, "hotLine", db.config.get("hotLine"));
        });
        server.on("POST", "/mch/delivery/store/t/apply/upload/image", server::saveUpload);
    }

    // ---- store ----

    private List<Map<String, Object>> storeTags(Store st) {
        return st.tagIds.stream().flatMap(id -> db.storeTags.stream().filter(t -> t.cateId == id))
                .map(t -> m("cateId", t.cateId, "cateName", t.cateName)).collect(Collectors.toList());
    }

    private void storeCalls() {
        server.on("GET", "/mch/delivery/store/t/info", r -> {
            Store st = store(r);
            return m("storeId", st.storeId, "name", st.name, "logo", nz(st.logo), "logoUrl", server.url(st.logo), "phone", st.phone,
                    "address", st.address, "addressDetail", st.addressDetail, "startingPrice", yuan(st.startingPrice),
                    "deliveryFee", yuan(st.deliveryFee), "deliveryArea", st.deliveryArea, "freeFeeAmount", yuan(st.freeFeeAmount),
                    "aging", st.aging, "lat", st.lat, "lng", st.lng, "introduction", st.introduction, "notes", st.notes,
                    "cateList", storeTags(st));
        });
        server.on("GET", "/mch/delivery/store/t/simple/info", r -> {
            Store st = store(r);
            return m("storeId", st.storeId, "storeName", st.name, "logoUrl", server.url(st.logo), "status", st.reviewStatus, "isOpen", st.isOpen);
        });
        server.on("GET", "/mch/delivery/store/t/trade/info/today", r -> {
            Store st = store(r);
            return m("storeId", st.storeId, "todayQuantity", String.valueOf(st.todayQuantity), "todayAmount", yuan(st.todayAmount));
        });
        server.on("GET", "/mch/delivery/store/t/trade/info", r -> {
            Store st = store(r);
            return m("storeId", st.storeId, "totalQuantity", String.valueOf(st.totalQuantity), "totalAmount", yuan(st.totalAmount));
        });
        server.on("GET", "/mch/delivery/store/t/share/info", r -> {
            Store st = store(r);
            List<Map<String, Object>> list = st.goods.stream().filter(g -> "0".equals(g.status)).limit(6)
                    .map(g -> m("goodsId", g.goodsId, "goodsName", g.goodsName, "imageUrl", server.url(g.image),
                            "originalPrice", yuan(g.originalPrice != null ? g.originalPrice : g.price),
                            "price", yuan(g.discountPrice != null ? g.discountPrice : g.price)))
                    .collect(Collectors.toList());
            return m("note", st.notes, "startingPrice", yuan(st.startingPrice), "deliveryFee", yuan(st.deliveryFee),
                    "freeFeeAmount", yuan(st.freeFeeAmount), "storeId", st.storeId, "storeName", st.name, "logoUrl", server.url(st.logo),
                    "appDownloadUrl", db.appDownloadUrl, "goodsList", list);
        });
        server.on("POST", "/mch/delivery/store/t/open/status/modify", r -> {
            int open = r.num("open", -1);
            if (open != 0 && open != 1) throw fail("营业状态参数错误");
            store(r).isOpen = open;
            return null;
        });
        // The three calls below serve the review and store edit screens.
        server.on("GET", "/mch/delivery/store/t/appraisal/list", r -> page(r, store(r).reviews));
        server.on("GET", "/mch/delivery/store/t/cate/list", r -> db.storeTags.stream()
                .map(t -> m("cateId", t.cateId, "cateName", t.cateName, "icon", nz(t.icon), "iconUrl", server.url(t.icon), "createTime", t.createTime))
                .collect(Collectors.toList()));
        server.on("POST", "/mch/delivery/store/t/modify", r -> {
            Store st = store(r);
            String v;
            if ((v = r.param("name")) != null) { if (v.isEmpty()) throw fail("请输入店铺名称"); st.name = v; }
            if ((v = r.param("logo")) != null) st.logo = v;
            if ((v = r.param("phone")) != null) st.phone = v;
            if ((v = r.param("address")) != null) st.address = v;
            if ((v = r.param("addressDetail")) != null) st.addressDetail = v;
            if ((v = r.param("lat")) != null) st.lat = v;
            if ((v = r.param("lng")) != null) st.lng = v;
            if ((v = r.param("deliveryArea")) != null) st.deliveryArea = v;
            if ((v = r.param("aging")) != null) st.aging = v;
            if ((v = r.param("introduction")) != null) st.introduction = v;
            if ((v = r.param("notes")) != null) st.notes = v;
            if ((v = r.param("startingPrice")) != null && !v.isEmpty()) st.startingPrice = cents(v);
            if ((v = r.param("deliveryFee")) != null && !v.isEmpty()) st.deliveryFee = cents(v);
            if ((v = r.param("freeFeeAmount")) != null && !v.isEmpty()) st.freeFeeAmount = cents(v);
            if ((v = r.param("cateIds")) != null) {
                List<Integer> ids = new ArrayList<>();
                for (String id : v.split(",")) {
                    if (id.isBlank()) continue;
                    Tag t = db.storeTags.stream().filter(x -> String.valueOf(x.cateId).equals(id.trim())).findFirst()
                            .orElseThrow(() -> fail("店铺分类不存在"));
                    if (!ids.contains(t.cateId)) ids.add(t.cateId);
                }
                if (ids.isEmpty()) throw fail("请选择店铺分类");
                st.tagIds = ids;
            }
            return null;
        });
    }

    // ---- orders ----

    private void orders() {
        server.on("GET", "/mch/delivery/order/t/list", r -> {
            int tab = r.num("status", 0);
            return page(r, store(r).orders.stream().filter(o -> o.status == tab)
                    .sorted(Comparator.comparing((Order o) -> o.createTime).reversed())
                    .map(o -> orderRow(o, false)).collect(Collectors.toList()));
        });
        server.on("GET", "/mch/delivery/order/t/info/{}", r -> orderRow(order(store(r), r.pathArgs[0]), true));
        server.on("GET", "/mch/delivery/order/t/receive/info", r -> {
            Store st = store(r);
            return m("storeId", st.storeId, "autoReceive", st.autoReceive, "autoPrint", st.autoPrint);
        });
        server.on("POST", "/mch/delivery/order/t/receive/setUp", r -> {
            Store st = store(r);
            int recv = r.num("autoReceive", st.autoReceive), print = r.num("autoPrint", st.autoPrint);
            if ((recv | print) > 1 || recv < 0 || print < 0) throw fail("参数错误");
            st.autoReceive = recv;
            st.autoPrint = print;
            return null;
        });
        server.on("POST", "/mch/delivery/order/t/receive/{}", r -> {   // after receive/setUp: that literal would match here
            Order o = order(store(r), r.pathArgs[0]);
            if (o.status != 0) throw fail("该订单不是待接单状态");
            o.status = 1;
            return null;
        });
        server.on("POST", "/mch/delivery/order/t/package/complete/{}", r -> {
            Order o = order(store(r), r.pathArgs[0]);
            if (o.status != 1) throw fail("该订单不是待拼货状态");
            o.status = 2;
            return null;
        });
        server.on("POST", "/mch/delivery/order/t/confirm/delivery/{}", r -> {
            Store st = store(r);
            Order o = order(st, r.pathArgs[0]);
            if (o.status != 2) throw fail("该订单不是待派送状态");
            if (!o.selfDelivery) throw fail("该订单由骑手配送，无需商家确认送达");
            o.status = 3;
            st.todayQuantity++;
            st.totalQuantity++;
            st.todayAmount = st.todayAmount.add(o.amount);
            st.totalAmount = st.totalAmount.add(o.amount);
            st.waitAmount = st.waitAmount.add(o.amount);
            return null;
        });
        server.on("GET", "/mch/delivery/order/t/refuse/reason", r ->
                db.refuseReasons.stream().map(x -> m("tagId", x.tagId, "name", x.name)).collect(Collectors.toList()));
        server.on("POST", "/mch/delivery/order/t/refuse", r -> {
            Order o = order(store(r), r.need("orderId", "订单不存在"));
            String reason = r.need("refuseReason", "请选择拒单原因");
            if (reason.startsWith(":")) reason = reason.substring(1);
            if (reason.isBlank()) throw fail("请选择拒单原因");
            if (o.status != 0) throw fail("该订单不是待接单状态");
            o.status = 4;
            o.cancelType = 1;
            o.cancelReason = reason;
            return null;
        });
    }

    // ---- goods and goods categories ----

    /** Moves g to index pos among the goods of its category (list order is the sort order). */
    private static void moveWithin(List<Goods> list, Goods g, int pos) {
        list.remove(g);
        List<Goods> peers = list.stream().filter(x -> x.goodsCateId == g.goodsCateId).collect(Collectors.toList());
        int at = peers.isEmpty() ? list.size()
                : pos < peers.size() ? list.indexOf(peers.get(Math.max(0, pos))) : list.indexOf(peers.get(peers.size() - 1)) + 1;
        list.add(at, g);
    }

    private void goodsCalls() {
        server.on("GET", "/mch/delivery/goods/t/manage/cate/list", r -> {
            Store st = store(r);
            List<Map<String, Object>> cateList = st.cates.stream().map(c -> m("cateId", c.cateId, "cateName", c.cateName, "cateType", "0",
                    "goodsQuantity", String.valueOf(st.goods.stream().filter(g -> g.goodsCateId == c.cateId).count())))
                    .collect(Collectors.toList());
            return m("goodsTotalCount", String.valueOf(st.goods.size()),
                    "goodsTotalStock", String.valueOf(st.goods.stream().mapToLong(g -> g.stockQuantity).sum()), "cateList", cateList);
        });
        server.on("GET", "/mch/delivery/goods/t/list", r -> {
            Store st = store(r);
            String cateId = nz(r.param("cateId"));   // every category is an ordinary one (cateType "0")
            return st.goods.stream().filter(g -> cateId.isEmpty() || String.valueOf(g.goodsCateId).equals(cateId))
                    .filter(filter(r.param("status"))).map(g -> goodsRow(st, g)).collect(Collectors.toList());
        });
        server.on("GET", "/mch/delivery/goods/t/search/list", r -> {
            Store st = store(r);
            String kw = nz(r.param("search")).toLowerCase();
            return page(r, st.goods.stream().filter(g -> g.goodsName.toLowerCase().contains(kw) || nz(g.barcode).contains(kw))
                    .filter(filter(r.param("status"))).map(g -> goodsRow(st, g)).collect(Collectors.toList()));
        });
        server.on("GET", "/mch/delivery/goods/t/{}/info", r -> {
            Store st = store(r);
            Goods g = goods(st, r.pathArgs[0]);
            Map<String, Object> d = goodsRow(st, g);
            d.put("goodsCateName", st.cates.stream().filter(c -> c.cateId == g.goodsCateId).map(c -> c.cateName).findFirst().orElse(""));
            d.put("appDownloadUrl", db.appDownloadUrl);
            return d;
        });
        server.on("POST", "/mch/delivery/goods/t/save", r -> {
            Store st = store(r);
            String name = r.need("goodsName", "请输入商品名称"), image = r.need("imageUrl", "请上传商品图片");
            String unit = r.need("unit", "请输入商品单位"), weight = r.need("weight", "请输入商品重量");
            BigDecimal price = cents(r.need("price", "请输入商品价格"));
            if (price.signum() <= 0) throw fail("商品价格必须大于0");
            String dp = nz(r.param("discountPrice"));
            BigDecimal disc = dp.isEmpty() ? null : cents(dp);
            if (disc != null && (disc.signum() <= 0 || disc.compareTo(price) > 0)) throw fail("优惠价需大于0且不高于售价");
            int stock = r.num("stockQuantity", -1);
            if (stock < 0) throw fail("请输入正确的库存");
            Cate c = cate(st, r.need("goodsCateId", "请选择商品分类"));
            String id = nz(r.param("goodsId"));
            Goods g;
            if (id.isEmpty()) {
                g = new Goods();
                g.goodsId = server.nextId();
                st.goods.add(g);
            } else {
                g = goods(st, id);
                if (g.goodsCateId != c.cateId) { st.goods.remove(g); st.goods.add(g); }   // to the end of its new category
            }
            g.goodsCateId = c.cateId;
            g.goodsName = name;
            g.image = image;
            g.unit = unit;
            g.weight = weight;
            g.price = price;
            if (g.originalPrice == null || g.originalPrice.compareTo(price) < 0) g.originalPrice = price;
            g.discountPrice = disc;
            g.stockQuantity = stock;
            g.barcode = nz(r.param("barcode"));
            return null;
        });
        server.on("POST", "/mch/delivery/goods/t/modify/sort", r -> {
            Store st = store(r);
            moveWithin(st.goods, goods(st, r.need("goodsId", "请选择商品")), r.num("sort", 0));
            return null;
        });
        server.on("POST", "/mch/delivery/goods/t/delete", r -> {
            Store st = store(r);
            st.goods.removeAll(goodsIds(r, st));
            return null;
        });
        server.on("POST", "/mch/delivery/goods/t/modify/status", r -> {
            Store st = store(r);
            List<Goods> list = goodsIds(r, st);
            int status = r.num("status", -1);
            if (status != 0 && status != 1) throw fail("上下架状态参数错误");
            for (Goods g : list) g.status = String.valueOf(status);
            return null;
        });
        server.on("POST", "/mch/delivery/goods/t/modify/cate", r -> {
            Store st = store(r);
            List<Goods> list = goodsIds(r, st);
            Cate c = cate(st, r.need("cateId", "请选择要移动到的分类"));
            for (Goods g : list) {
                if (g.goodsCateId == c.cateId) continue;
                st.goods.remove(g);
                g.goodsCateId = c.cateId;
                st.goods.add(g);
            }
            return null;
        });
        server.on("GET", "/mch/delivery/goods/t/cate/list", r -> store(r).cates.stream()
                .map(c -> m("cateId", c.cateId, "cateName", c.cateName, "cateType", "0")).collect(Collectors.toList()));
        server.on("POST", "/mch/delivery/goods/t/cate/save", r -> {
            Store st = store(r);
            String name = r.need("goodsCateName", "请输入分类名称"), id = nz(r.param("goodsCateId"));
            if (st.cates.stream().anyMatch(c -> c.cateName.equals(name) && !String.valueOf(c.cateId).equals(id)))
                throw fail("分类名称已存在");
            if (id.isEmpty()) {
                Cate c = new Cate();
                c.cateId = server.nextId();
                c.cateName = name;
                st.cates.add(c);
            } else {
                cate(st, id).cateName = name;
            }
            return null;
        });
        server.on("POST", "/mch/delivery/goods/t/cate/modify/sort", r -> {
            Store st = store(r);
            Cate c = cate(st, r.need("goodsCateId", "请选择分类"));
            st.cates.remove(c);
            st.cates.add(Math.max(0, Math.min(st.cates.size(), r.num("sort", 0))), c);
            return null;
        });
        server.on("POST", "/mch/delivery/goods/t/cate/delete/{}", r -> {
            Store st = store(r);
            Cate c = cate(st, r.pathArgs[0]);
            if (st.goods.stream().anyMatch(g -> g.goodsCateId == c.cateId)) throw fail("该分类下还有商品，请先移走商品再删除");
            st.cates.remove(c);
            return null;
        });
    }

    // ---- withdrawals ----

    private void withdrawals() {
        server.on("GET", "/mch/delivery/store/t/withdraw/info", r -> {
            Store st = store(r);
            settle(st);
            return m("enableAmount", yuan(st.enableAmount), "waitAmount", yuan(st.waitAmount),
                    "withdrawingAmount", yuan(st.withdrawingAmount), "alreadyWithdrawAmount", yuan(st.alreadyWithdrawAmount));
        });
        server.on("POST", "/mch/delivery/store/t/withdraw/apply", r -> {
            Store st = store(r);
            String pwd = r.need("withdrawPwd", "请输入提现密码");
            if (r.user.withdrawPwd == null || r.user.withdrawPwd.isEmpty()) throw fail("请先设置提现密码");
            if (!r.user.withdrawPwd.equals(pwd)) throw fail("提现密码错误");
            BigDecimal amount = cents(r.need("withdrawAmount", "请输入提现金额"));
            if (amount.signum() <= 0) throw fail("提现金额必须大于0");
            if (amount.compareTo(st.enableAmount) > 0) throw fail("可提现金额不足");
            st.enableAmount = st.enableAmount.subtract(amount);
            st.withdrawingAmount = st.withdrawingAmount.add(amount);
            Record rec = new Record();
            rec.status = "0";
            rec.createTime = now();
            rec.balance = st.enableAmount;
            rec.withdrawAmount = amount;
            rec.at = System.currentTimeMillis();
            st.records.add(0, rec);
            return null;
        });
        server.on("GET", "/mch/delivery/store/t/withdraw/record/list", r -> {
            Store st = store(r);
            settle(st);
            return page(r, st.records.stream().map(x -> m("status", x.status, "createTime", x.createTime,
                    "balance", yuan(x.balance), "withdrawAmount", yuan(x.withdrawAmount))).collect(Collectors.toList()));
        });
        server.on("GET", "/mch/delivery/store/t/withdraw/pwd/captcha/validate", r -> {   // before captcha/{phone}
            String phone = r.need("phone", "请输入手机号码");
            if (!phone.equals(r.user.phone)) throw fail("手机号与当前账号不一致");
            server.checkCaptcha("withdraw", phone, r.need("captcha", "请输入验证码"), false);   // setUp sends it again
            return null;
        });
        server.on("GET", "/mch/delivery/store/t/withdraw/pwd/captcha/{}", r -> {   // the query's phone=phone is ignored
            if (!r.pathArgs[0].equals(r.user.phone)) throw fail("手机号与当前账号不一致");
            server.sendCaptcha("withdraw", r.pathArgs[0]);
            return null;
        });
        server.on("POST", "/mch/delivery/store/t/withdraw/pwd/setUp", r -> {
            String phone = r.need("phone", "请输入手机号码"), pwd = r.need("password", "请输入提现密码");
            if (!phone.equals(r.user.phone)) throw fail("手机号与当前账号不一致");
            if (!pwd.matches("\\d{4,8}")) throw fail("提现密码须为数字");
            server.checkCaptcha("withdraw", phone, r.need("captcha", "请输入验证码"), true);
            r.user.withdrawPwd = pwd;
            return null;
        });
    }
}
