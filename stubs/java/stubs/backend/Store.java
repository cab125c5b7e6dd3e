/*
 * Stand-in for the backend's database and rules (BackendServer is its HTTP side): members, sellers
 * (application form, documents, album of six slots), inviters, orders, wallet and income records,
 * messages, collections, uploads, feedback and unpaid pay/recharge orders, in memory, seeded from
 * seed.json next to this class. Amounts are yuan, distances metres, pages of PAGE rows from 1.
 * Members, sellers, messages, collections, payments, feedback and files are public, for tests to
 * read and set (BackendServer.store).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class Store {
    static final int PAGE = 10;
    static final String[] APPLY_FIELDS = {"Id", "seller_type", "store_address", "store_tel", "business_project",
            "business_scope", "store_name", "store_son_name", "company_name", "company_nature", "contacts_name", "licence_number"};
    static final String[] DOCUMENTS = {null, "company_licence", "card_frond", "card_reverse", "store_licence", "store_logo"};

    /** A refusal; its message is shown to the user. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    record Upload(String filename, byte[] bytes) {
    }

    /** Feedback as sent: the member, its title and text, and the saved photos. */
    public record Opinion(int memberId, String title, String content, List<String> photos) {
    }

    public static class Member {
        public int memberId, sex;
        public String tel, password, pay_password, nickName, image_head, address, openid_wx, spread_id;
        public double wallet;
    }

    /** status 0 not applied, 1 under review, 2 approved, 3 rejected; form holds BusBean's fields. */
    public static class Seller {
        public String sellerId, lat, lng, activity, alipay, alipay_name;
        public int memberId, status;
        public Map<String, String> form = new LinkedHashMap<>();
        public String[] album = {"", "", "", "", "", ""};
    }

    static class Inviter {
        String Id, trueName;
    }

    static class Order {
        String orderId, sellerId, create_time;
        int memberId, type, order_status;
        double pay_total, rebate_plan;
    }

    /** A wallet record (memberId, change_type 1..4) or, with sellerId, a seller income record. */
    static class Record {
        int memberId, change_type;
        String sellerId, change_reason, create_time;
        double change_amount;
    }

    /** kind 1 to memberId, 2 to sellerId, 3 system notice to sellerId (or to every seller when null). */
    public static class Msg {
        public String noticeId, sellerId, title, content, create_time;
        public int kind, memberId;
        public boolean read;
    }

    public static class Payment {
        public String orderId, sellerId;
        public int kind, memberId, type;
        public double amount;
        public boolean paid;
    }

    String serviceTel, joinImage;
    public List<Member> members;
    public List<Seller> sellers;
    List<Inviter> inviters;
    List<Order> orders;
    List<Record> records;
    public List<Msg> messages;
    public Map<String, List<String>> collects;
    public final transient Map<String, byte[]> files = new HashMap<>();
    public final transient List<Payment> payments = new ArrayList<>();
    public final transient List<Opinion> opinions = new ArrayList<>();
    transient int seq = 100;

    static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            Stream.of(Stream.of(store.joinImage), store.members.stream().map(m -> m.image_head),
                            store.sellers.stream().flatMap(s -> Stream.concat(s.form.values().stream(), Stream.of(s.album))))
                    .flatMap(x -> x)
                    .filter(p -> p != null && p.matches("(public/)?UpLoad/.*\\.png"))
                    .forEach(p -> store.files.put(p, png(new Color(p.hashCode() & 0xffffff))));
            return store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Object call(String name, JsonObject p, Map<String, Upload> files) {
        return switch (name) {
            case "Register" -> register(p);
            case "Login" -> login(p);
            case "loginOther" -> loginOther(p);
            case "loginTel" -> loginTel(p);
            case "registTwo" -> registTwo(p, files.get("image_head"));
            case "about" -> obj("tel", serviceTel, "join_image", joinImage);
            case "seller" -> seller(p);
            case "sellerapply" -> sellerapply(p);
            case "uploadImage" -> uploadImage(p, files.get("image"));
            case "apple" -> apple(p);
            case "saleList" -> inviters;
            case "orderList" -> orderList(p);
            case "myWallet" -> myWallet(p);
            case "sellerWallet" -> sellerWallet(p);
            case "message" -> message(p);
            case "sellermessage" -> sellermessage(p);
            case "myCollect" -> myCollect(p);
            case "sellerDetail" -> business(seller(need(p, "sellerId")), p);
            case "sellerCollect" -> sellerCollect(p);
            case "getPhoto" -> getPhoto(p);
            case "addphoto" -> addphoto(p, files.get("image"));
            case "delphoto" -> delphoto(p);
            case "selleractivity" -> selleractivity(p);
            case "selleralipay" -> selleralipay(p);
            case "savePassword" -> savePassword(p);
            case "expendApply" -> expendApply(p);
            case "Opintion" -> opinion(p, files);
            case "addWallet" -> newPayment(p, 1);
            case "orderPay" -> newPayment(p, 2);
            default -> null;
        };
    }

    // ---- members

    Object register(JsonObject p) {
        String tel = need(p, "tel"), password = need(p, "password"), spread = s(p, "spread_id");
        if (!tel.matches("1\\d{10}")) throw new Fail("手机号格式无效！");
        if (byTel(tel) != null) throw new Fail("该手机号已注册！");
        if (!empty(spread) && members.stream().noneMatch(m -> spread.equals("" + m.memberId))) throw new Fail("推荐人不存在！");
        Member m = newMember(tel, null);
        m.password = password;
        m.spread_id = spread;
        m.nickName = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        return user(m);
    }

    Object login(JsonObject p) {
        String tel = need(p, "tel"), password = need(p, "password");
        Member m = byTel(tel);
        if (m == null) throw new Fail("该手机号未注册！");
        if (!password.equals(m.password)) throw new Fail("密码错误！");
        return user(m);
    }

    /** WeChat sign-in: an unknown openid becomes a new member without a phone. */
    Object loginOther(JsonObject p) {
        String openid = need(p, "openid");
        Member m = byOpenid(openid);
        if (m == null) {
            m = newMember("", openid);
            m.nickName = s(p, "nickName");
            m.image_head = s(p, "image_head");
        }
        return user(m);
    }

    /** Binds a phone and a WeChat openid to one member (a phone-less WeChat member merges into the phone's). */
    Object loginTel(JsonObject p) {
        String openid = need(p, "openid"), tel = need(p, "tel");
        Member phone = byTel(tel), wx = byOpenid(openid);
        if (phone != null && !empty(phone.openid_wx) && !openid.equals(phone.openid_wx)) throw new Fail("该手机号已绑定其他微信！");
        if (wx != null && !empty(wx.tel) && !tel.equals(wx.tel)) throw new Fail("该微信已绑定其他手机号！");
        Member m = phone != null ? phone : wx != null ? wx : newMember(tel, openid);
        if (wx != null && wx != m) {
            members.remove(wx);
            if (empty(m.nickName)) m.nickName = wx.nickName;
            if (empty(m.image_head)) m.image_head = wx.image_head;
        }
        m.tel = tel;
        m.openid_wx = openid;
        return user(m);
    }

    Object registTwo(JsonObject p, Upload head) {
        Member m = member(i(p, "memberId"));
        if (s(p, "nickName") != null) m.nickName = s(p, "nickName");
        if (s(p, "sex") != null) m.sex = i(p, "sex");
        if (s(p, "address") != null) m.address = s(p, "address");
        if (head != null) m.image_head = save(head, "UpLoad/");
        return user(m);
    }

    Object savePassword(JsonObject p) {
        int type = i(p, "type"), id = i(p, "memberId");
        String value = need(p, "new_password"), tel = s(p, "tel");
        Member m = id > 0 ? member(id) : byTel(tel);
        if (m == null) throw new Fail("该手机号未注册！");
        if (type != 3 && !empty(tel) && !tel.equals(m.tel)) throw new Fail("手机号与当前账号不符！");
        if (type == 1) {
            m.password = value;
        } else if (type == 2) {
            if (!value.matches("\\d{6}")) throw new Fail("支付密码须为6位数字！");
            m.pay_password = value;
        } else if (type == 3) { // the new phone travels in new_password
            if (!value.matches("1\\d{10}")) throw new Fail("手机号格式无效！");
            Member other = byTel(value);
            if (other != null && other != m) throw new Fail("该手机号已注册！");
            m.tel = value;
        } else {
            throw new Fail("参数错误！");
        }
        return List.of();
    }

    Map<String, Object> user(Member m) {
        return obj("memberId", m.memberId, "tel", m.tel, "nickName", m.nickName, "image_head", m.image_head,
                "sex", m.sex, "address", m.address, "openid_wx", m.openid_wx, "token", UUID.randomUUID().toString(),
                "status", 1, "pay_password", empty(m.pay_password) ? 0 : 1,
                "notice_user", messages.stream().filter(g -> g.kind == 1 && g.memberId == m.memberId && !g.read).count());
    }

    // ---- wallet, payments

    Object myWallet(JsonObject p) {
        Member m = member(i(p, "memberId"));
        Map<String, Object> page = page(records.stream().filter(r -> r.sellerId == null && r.memberId == m.memberId)
                .map(r -> obj("change_type", r.change_type, "change_amount", signed(r.change_amount),
                        "change_reason", r.change_reason, "create_time", r.create_time)).toList(), p);
        page.put("wallet", money(m.wallet));
        return page;
    }

    /** Seller income (MingXiBean rows). */
    Object sellerWallet(JsonObject p) {
        String sellerId = seller(need(p, "sellerId")).sellerId;
        return page(records.stream().filter(r -> sellerId.equals(r.sellerId)).map(r -> obj("change_amount",
                signed(r.change_amount), "change_reason", r.change_reason, "create_time", r.create_time)).toList(), p);
    }

    Object expendApply(JsonObject p) {
        Member m = member(i(p, "memberId"));
        String alipay = need(p, "alipay"), password = need(p, "pay_password");
        need(p, "alipay_name");
        if (empty(m.pay_password)) throw new Fail("请先设置支付密码！");
        if (!password.equals(m.pay_password)) throw new Fail("支付密码错误！");
        double amount = amount(p, "提现金额无效！");
        if (amount > m.wallet) throw new Fail("余额不足！");
        m.wallet = round(m.wallet - amount);
        records.add(0, record(m.memberId, null, 2, -amount, "提现到支付宝 " + alipay));
        return List.of();
    }

    /** addWallet (kind 1) and orderPay (kind 2): the order is created unpaid; only markPaid books it. */
    Object newPayment(JsonObject p, int kind) {
        Payment pay = new Payment();
        pay.kind = kind;
        pay.memberId = member(i(p, "memberId")).memberId;
        pay.sellerId = kind == 2 ? seller(need(p, "sellerId")).sellerId : null;
        pay.amount = amount(p, "金额无效！");
        pay.type = i(p, "type") == 2 ? 2 : 1;
        pay.orderId = (kind == 1 ? "R" : "P") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        payments.add(pay);
        String order = "out_trade_no=" + pay.orderId + "&total_amount=" + money(pay.amount) + "&trade_status=WAIT_BUYER_PAY";
        return pay.type == 2 ? obj("type", 2, "weixin", obj("prepayid", pay.orderId, "orderString", order))
                : obj("type", 1, "alipay", order);
    }

    boolean markPaid(String orderId) {
        Payment pay = payments.stream().filter(x -> x.orderId.equals(orderId) && !x.paid).findFirst().orElse(null);
        if (pay == null) return false;
        pay.paid = true;
        Member m = member(pay.memberId);
        if (pay.kind == 1) {
            m.wallet = round(m.wallet + pay.amount);
            records.add(0, record(m.memberId, null, 1, pay.amount, "钱包充值"));
            messages.add(0, msg(1, m.memberId, null, "充值成功", "您已成功充值 ￥" + money(pay.amount)));
            return true;
        }
        Order o = new Order();
        o.orderId = pay.orderId;
        o.memberId = m.memberId;
        o.sellerId = pay.sellerId;
        o.type = pay.type;
        o.pay_total = pay.amount;
        o.order_status = 2;
        o.create_time = now();
        orders.add(0, o);
        records.add(0, record(0, pay.sellerId, 0, pay.amount, "收款：" + m.nickName));
        messages.add(0, msg(2, 0, pay.sellerId, "收款通知", m.nickName + " 向您付款 ￥" + money(pay.amount)));
        messages.add(0, msg(1, m.memberId, null, "支付成功", "您在" + seller(pay.sellerId).form.get("store_name")
                + "消费 ￥" + money(pay.amount) + "，已进入返利队列"));
        return true;
    }

    String lastOrderId() {
        return payments.isEmpty() ? null : payments.get(payments.size() - 1).orderId;
    }

    // ---- orders, messages, feedback

    Object orderList(JsonObject p) {
        int band = i(p, "price_range"), memberId = i(p, "memberId");
        return page(orders.stream().filter(o -> band == 0 || band(o.pay_total) == band)
                .filter(o -> memberId == 0 || o.memberId == memberId).map(o -> {
                    Seller s = seller(o.sellerId);
                    Member m = member(o.memberId);
                    return obj("orderId", o.orderId, "sellerId", o.sellerId, "seller_name", s.form.get("store_name"),
                            "name", s.form.get("business_project"), "nickName", m.nickName, "image_head", m.image_head,
                            "pay_total", money(o.pay_total), "rebate_plan", o.rebate_plan, "order_status", o.order_status,
                            "type", o.type);
                }).toList(), p);
    }

    /** Price bands 1..5: under 500, 500-1000, 1000-5000, 5000-10000, 10000 and over. */
    static int band(double total) {
        return total < 500 ? 1 : total < 1000 ? 2 : total < 5000 ? 3 : total < 10000 ? 4 : 5;
    }

    /** Member messages, or the seller's own when sellerId is sent; a listed page counts as read. */
    Object message(JsonObject p) {
        String sellerId = s(p, "sellerId");
        if (!empty(sellerId)) {
            seller(sellerId);
            return messages(messages.stream().filter(g -> g.kind == 2 && sellerId.equals(g.sellerId)).toList(), p);
        }
        int memberId = member(i(p, "memberId")).memberId;
        return messages(messages.stream().filter(g -> g.kind == 1 && g.memberId == memberId).toList(), p);
    }

    Object sellermessage(JsonObject p) {
        String sellerId = seller(need(p, "sellerId")).sellerId;
        return messages(messages.stream().filter(g -> g.kind == 3 && (g.sellerId == null || sellerId.equals(g.sellerId))).toList(), p);
    }

    Map<String, Object> messages(List<Msg> all, JsonObject p) {
        int from = Math.max(i(p, "page") - 1, 0) * PAGE;
        all.stream().skip(from).limit(PAGE).forEach(g -> g.read = true);
        return page(all.stream().map(g -> obj("noticeId", g.noticeId, "title", g.title, "content", g.content,
                "create_time", g.create_time)).toList(), p);
    }

    Object opinion(JsonObject p, Map<String, Upload> files) {
        Member m = member(i(p, "memberId"));
        String title = need(p, "title"), content = need(p, "content");
        if (files.isEmpty()) throw new Fail("请上传至少一张图片！");
        opinions.add(new Opinion(m.memberId, title, content, files.values().stream().map(f -> save(f, "UpLoad/")).toList()));
        return List.of();
    }

    // ---- sellers

    Object seller(JsonObject p) {
        Member m = member(i(p, "memberId"));
        Seller s = sellerOf(m);
        Map<String, Object> reply = user(m);
        reply.putAll(obj("sellerId", s.sellerId, "seller_status", s.status, "seller_name", s.form.get("store_name"),
                "alipay", s.alipay, "alipay_name", s.alipay_name, "activity", s.activity,
                "notice_seller", "" + messages.stream().filter(g -> g.kind == 2 && s.sellerId.equals(g.sellerId) && !g.read).count()));
        return reply;
    }

    Object sellerapply(JsonObject p) {
        Seller s = sellerOf(member(i(p, "memberId")));
        Map<String, Object> reply = new LinkedHashMap<>(s.form);
        reply.put("sellerId", s.sellerId);
        inviters.stream().filter(v -> v.Id.equals(s.form.get("Id"))).forEach(v -> reply.put("trueName", v.trueName));
        return reply;
    }

    /** Application documents: type 1 licence, 2/3 ID card front/back, 4 shop licence, 5 logo. */
    Object uploadImage(JsonObject p, Upload image) {
        Seller s = sellerOf(member(i(p, "memberId")));
        int type = i(p, "type");
        if (type < 1 || type >= DOCUMENTS.length) throw new Fail("图片类型无效！");
        if (image == null) throw new Fail("请选择图片！");
        String path = save(image, "UpLoad/");
        s.form.put(DOCUMENTS[type], path);
        return obj("image_path", path);
    }

    Object apple(JsonObject p) {
        Seller s = sellerOf(member(i(p, "memberId")));
        if (s.status == 1) throw new Fail("认证信息审核中，不可重复提交！");
        if (s.status == 2) throw new Fail("您已通过商家认证，不可重复提交！");
        for (String key : APPLY_FIELDS) if (!key.equals("store_son_name")) need(p, key);
        if (inviters.stream().noneMatch(v -> v.Id.equals(s(p, "Id")))) throw new Fail("推荐人不存在！");
        if (empty(s.form.get("company_licence"))) throw new Fail("请上传营业执照！");
        if (empty(s.form.get("card_frond")) || empty(s.form.get("card_reverse"))) throw new Fail("请上传身份证正反面！");
        for (String key : APPLY_FIELDS) s.form.put(key, s(p, key) == null ? "" : s(p, key));
        s.status = 1;
        messages.add(0, msg(3, 0, s.sellerId, "入驻申请已提交", "您的商家入驻申请已提交，请耐心等待审核。"));
        return List.of();
    }

    Object selleralipay(JsonObject p) {
        Seller s = sellerOf(member(i(p, "memberId")));
        s.alipay = need(p, "alipay");
        s.alipay_name = need(p, "alipay_name");
        return List.of();
    }

    Object selleractivity(JsonObject p) {
        Seller s = seller(need(p, "sellerId"));
        if (empty(s(p, "activity"))) throw new Fail("活动内容不能为空！");
        s.activity = s(p, "activity");
        return List.of();
    }

    Object myCollect(JsonObject p) {
        Member m = member(i(p, "memberId"));
        return page(collects.getOrDefault("" + m.memberId, List.of()).stream().map(id -> business(seller(id), p)).toList(), p);
    }

    /** types 1 collects, anything else uncollects. */
    Object sellerCollect(JsonObject p) {
        Member m = member(i(p, "memberId"));
        String sellerId = seller(need(p, "sellerId")).sellerId;
        List<String> list = collects.computeIfAbsent("" + m.memberId, k -> new ArrayList<>());
        list.remove(sellerId);
        if (i(p, "types") == 1) list.add(0, sellerId);
        return List.of();
    }

    Map<String, Object> business(Seller s, JsonObject p) {
        String memberId = s(p, "memberId");
        return obj("sellerId", s.sellerId, "seller_name", s.form.get("store_name"), "store_logo", s.form.get("store_logo"),
                "store_tel", s.form.get("store_tel"), "store_address", s.form.get("store_address"),
                "business_project", s.form.get("business_project"), "activity", s.activity, "lat", s.lat, "lng", s.lng,
                "distance", distance(s, p),
                "collect", collects.getOrDefault(memberId, List.of()).contains(s.sellerId) ? 1 : 0,
                "images", Stream.of(0, 1, 2, 3, 4, 5).filter(k -> !empty(s.album[k]))
                        .map(k -> obj("imageId", s.sellerId + "-" + k, "image_path", s.album[k])).toList());
    }

    /** Metres from the request's lat/lng to the seller (0 when either is unknown). */
    static double distance(Seller s, JsonObject p) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(s(p, "lat"))), lat2 = Math.toRadians(Double.parseDouble(s.lat));
            double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(s.lng) - Double.parseDouble(s(p, "lng")));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Album: always six slots, imageId "sellerId-slot", empty image_path for a free slot. */
    Object getPhoto(JsonObject p) {
        Seller s = seller(need(p, "sellerId"));
        return obj("list", Stream.of(0, 1, 2, 3, 4, 5).map(k -> obj("imageId", s.sellerId + "-" + k, "image_path", s.album[k])).toList(),
                "count", 6);
    }

    Object addphoto(JsonObject p, Upload image) {
        String imageId = need(p, "imageId");
        Seller s = slotSeller(imageId);
        if (image == null) throw new Fail("请选择图片！");
        String path = save(image, "public/UpLoad/");
        s.album[slot(imageId)] = path;
        return obj("imageId", imageId, "image_path", path);
    }

    Object delphoto(JsonObject p) {
        String imageId = need(p, "imageId");
        Seller s = slotSeller(imageId);
        if (empty(s.album[slot(imageId)])) throw new Fail("图片不存在！");
        s.album[slot(imageId)] = "";
        return List.of();
    }

    Seller slotSeller(String imageId) {
        if (!imageId.matches(".+-[0-5]")) throw new Fail("图片不存在！");
        return seller(imageId.substring(0, imageId.length() - 2));
    }

    static int slot(String imageId) {
        return imageId.charAt(imageId.length() - 1) - '0';
    }

    // ---- lookups and helpers

    public Member member(int id) {
        return members.stream().filter(m -> m.memberId == id).findFirst().orElseThrow(() -> new Fail("用户不存在！"));
    }

    public Member byTel(String tel) {
        return empty(tel) ? null : members.stream().filter(m -> tel.equals(m.tel)).findFirst().orElse(null);
    }

    Member byOpenid(String openid) {
        return members.stream().filter(m -> openid.equals(m.openid_wx)).findFirst().orElse(null);
    }

    Member newMember(String tel, String openid) {
        Member m = new Member();
        m.memberId = members.stream().mapToInt(x -> x.memberId).max().orElse(1000) + 1;
        m.tel = tel;
        m.openid_wx = openid;
        members.add(m);
        return m;
    }

    Seller seller(String id) {
        return sellers.stream().filter(s -> s.sellerId.equals(id)).findFirst().orElseThrow(() -> new Fail("商家不存在！"));
    }

    /** The member's seller record, created (status 0) on first use. */
    public Seller sellerOf(Member m) {
        return sellers.stream().filter(s -> s.memberId == m.memberId).findFirst().orElseGet(() -> {
            Seller s = new Seller();
            s.sellerId = "" + (sellers.stream().mapToInt(x -> Integer.parseInt(x.sellerId)).max().orElse(2000) + 1);
            s.memberId = m.memberId;
            sellers.add(s);
            return s;
        });
    }

    Record record(int memberId, String sellerId, int type, double amount, String reason) {
        Record r = new Record();
        r.memberId = memberId;
        r.sellerId = sellerId;
        r.change_type = type;
        r.change_amount = amount;
        r.change_reason = reason;
        r.create_time = now();
        return r;
    }

    Msg msg(int kind, int memberId, String sellerId, String title, String content) {
        Msg g = new Msg();
        g.noticeId = "" + (++seq);
        g.kind = kind;
        g.memberId = memberId;
        g.sellerId = sellerId;
        g.title = title;
        g.content = content;
        g.create_time = now();
        return g;
    }

    String save(Upload upload, String folder) {
        String name = upload.filename(), ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : ".png";
        String path = folder + (++seq) + ext.toLowerCase();
        files.put(path, upload.bytes());
        return path;
    }

    static Map<String, Object> page(List<?> all, JsonObject p) {
        int from = Math.min(Math.max(i(p, "page") - 1, 0) * PAGE, all.size());
        return obj("list", new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size()))), "count", all.size());
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) map.put((String) keyValues[k], keyValues[k + 1]);
        return map;
    }

    static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String need(JsonObject p, String key) {
        String value = s(p, key);
        if (empty(value)) throw new Fail("参数不完整！");
        return value;
    }

    static int i(JsonObject p, String key) {
        try {
            return (int) Double.parseDouble(s(p, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double amount(JsonObject p, String error) {
        try {
            double amount = round(Double.parseDouble(s(p, "amount")));
            if (amount > 0) return amount;
        } catch (RuntimeException ignored) {
        }
        throw new Fail(error);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    static String signed(double yuan) {
        return (yuan > 0 ? "+" : "") + money(yuan);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
