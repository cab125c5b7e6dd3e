/*
 * Stand-in for the app's backend at http://203.0.113.10 (API under /wowoshang/, images under
 * /wowoshang/ and /app/). HTTP side only: it decrypts the `parameter` field of form and multipart
 * calls, hands them to Store and answers {status, msg, data}; it also serves stored images and the
 * WebUrlActivity pages (/wowoshang/page?type=0|1|2).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.ixvafen.wowoshop.network.AESCrypt;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final String[][] PAGES = {
            {"常见问题", "<p>问：如何获得返利？</p><p>答：在合作商家扫码付款后，订单进入返利队列，进度达到 100% 即返还到钱包。</p>"
                    + "<p>问：如何提现？</p><p>答：在“我的钱包”中申请提现，需验证支付密码。</p>"},
            {"功能介绍", "<p>窝窝商：扫码付款、消费返利、收藏商家、商家入驻与收款码。</p>"},
            {"用户协议", "<p>使用本应用即表示您同意遵守平台规则，妥善保管账号与支付密码。</p>"}};

    public final Store store = Store.seeded();
    private HttpServer http;
    private final AtomicInteger busy = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Starts on loopback (0 = a free port) and returns the base URL, e.g. http://127.0.0.1:4321 */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Test hook, not reachable over HTTP: marks a pay or recharge order paid and books it. */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            return store.markPaid(orderId);
        }
    }

    /** Test hook: id of the newest pay or recharge order (null if none). */
    public String lastOrderId() {
        synchronized (store) {
            return store.lastOrderId();
        }
    }

    /** Test hook: how many requests are being answered right now. */
    public int busy() {
        return busy.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            String base = path.startsWith("/wowoshang/") ? "/wowoshang/" : path.startsWith("/app/") ? "/app/" : null;
            String rest = base == null ? "" : path.substring(base.length());
            if ("POST".equals(ex.getRequestMethod()) && "/wowoshang/".equals(base) && !rest.contains("/")) {
                api(ex, rest);
            } else if (base != null && rest.equals("page")) {
                String q = ex.getRequestURI().getQuery();
                int type = q != null && q.matches("type=[0-2]") ? q.charAt(5) - '0' : 0;
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + PAGES[type][0] + "</title></head><body><h3>" + PAGES[type][0] + "</h3>" + PAGES[type][1]
                        + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(rest);
                }
                if (base != null && file != null) send(ex, 200, "image/png", file);
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
    }

    private void api(HttpExchange ex, String call) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Store.Upload> files = new LinkedHashMap<>();
        String parameter;
        if (type.startsWith("multipart/")) {
            parameter = multipart(body, type.substring(type.indexOf("boundary=") + 9), files);
        } else {
            parameter = form(new String(body, StandardCharsets.UTF_8)).get("parameter");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            JsonObject p = parameter == null ? new JsonObject() : JsonParser.parseString(decrypt(parameter)).getAsJsonObject();
            Object data;
            synchronized (store) {
                data = store.call(call, p, files);
            }
            if (data == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply.put("status", 1);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Store.Fail f) {
            reply.put("status", 0);
            reply.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("status", 0);
            reply.put("msg", "参数错误！");
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESCrypt.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AESCrypt.IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Splits multipart/form-data; returns the `parameter` text and puts file parts into files. */
    private static String multipart(byte[] body, String boundary, Map<String, Store.Upload> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + boundary.replace("\"", "");
        String parameter = null;
        for (int at = all.indexOf(sep); at >= 0; ) {
            int next = all.indexOf("\r\n" + sep, at + sep.length());
            int head = all.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) break;
            String headers = all.substring(at, head);
            byte[] content = all.substring(head + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) files.put(name.group(1), new Store.Upload(filename.group(1), content));
                else if (name.group(1).equals("parameter")) parameter = new String(content, StandardCharsets.UTF_8);
            }
            at = next + 2;
        }
        return parameter;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
