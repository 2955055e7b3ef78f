// Stand-in for the app's backend API server (the hosts api.service.example, api.app.example and
// backend.example in the code), run on 127.0.0.1: every endpoint the app calls, with real state and
// real checks of what the app sends (the auth handshake, the sign of ParameterSecurityInterceptor,
// RSA-encrypted user fields, the session cookie). It logs each SMS code it "sends". The outside
// services behind some endpoints cannot be reached, so they answer as for what they cannot verify:
// WeChat sign-in and carrier one-login are refused, GeeTest init answers in GeeTest's offline mode.
// It asks for its image captcha (110202) before a second SMS code within a minute and after a wrong
// password, and for GeeTest (190000) before a one-login.
package com.privinia.ai.android.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    /** The app's release signing certificate as this server knows it (hex, the form android.content.pm.Signature takes). */
    public static final String APP_CERT = "7374616e642d696e2072656c65617365206365727469666963617465";
    /** The session cookie that the logins hand out and the user endpoints require. */
    public static final String SESSION_COOKIE = "sess";
    /** The app version that the requests, which carry none, come from (the app's user agent names it). */
    public static final String APP_VERSION = "1.0.0";
    /** PKCS#8 private half of the key that the app encrypts user fields with (unnamed/Rsa.kt holds the public half). */
    static final String FIELD_KEY = """
            MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC9ohWYl94LhezV
            roYJlfYESMp84VMfyfJh+zQDq9U5q32dn5ysrky7mVFVXGyNCFe/WSDZx2bSA4gt
            Ll4tSW6dsa7apLC7TVh00v+nekKBi1swB9WWDveE9ymwfjFzs8O7sAj8FNR9dbxf
            SP1hS2JITocxhbTbxok5xQ2vA0JYzx8Z4BC9r6ATUL0uP8+riOtbriclgqfJ6H86
            QdREfhS2BrTzHNH4iLyKQNQ48dJyHSspAi5uPDzn/nYgpwgpeBoMLYWjQwF26xF1
            C3KiIkvZmi0lJnlzSn3RF1uMG+nUPpolYD8JVK4wHwML1r5fw/aJyL/SuzvisA2H
            lSoHmroJAgMBAAECggEAHFkPi2kge26A0gyt4t71EPzksDhq2bSxtC3+P5I/ZMib
            FaYXoMTJmb24p98SJx8ZJvSm8YdaeoimocJtt61jiNVYAz1dYhKU55nnN90R9hWk
            AxEYv77rB4h/RfAHanl0CCmvnidrAHpKN6BMqG/BeHesxB1txPDv8J/hhMki8O17
            JxeAlx61r+tQyhPC/tdS037HY7haGW3qfSzAmmW8LocKEhFGlpVoJZQR9QqYg5D+
            +QN7czNJakXvIwOXQIy1/jiiRTb0LgJApZfOYy+RxIX/1wmB5hGt3IZTIRzFukQE
            qtU+yNDDLeSyD/mTZiOSBfW+vNPji76aVv6D7v9NVQKBgQD4zPaOZHQQTog8Lmem
            7EaLnQvQVHq1hPNVYTscSEk2YmZ2otsSnicpAw4SN7fzzSuS10ANCcTQcTVcA6jm
            B/6gmCN6ff/6zk9q1ksXRDWwOnSMQGhoGO8JPPkq5SErDFpcxRfW5P3Y0+AoK6TU
            srXAyh2xfk/mKtXRP5blykqBewKBgQDDHtO5hRJb4iCs93fd12vuG6s5+0ptTBdE
            DeG/+ijVVLe4FB8iNU1bvXB9djKXRx9Bxms8DcXF13WGr8ZJHRyXts/xVScv0KeZ
            +h4jvEGciKeeM32UWyBFkIh/bJSbAdsEd8bB7LF0N2D01Pfkt/qU7ZXfQPzshs0/
            FnQklQbxSwKBgCAzVs3DDop1v4gacWvXNKIpJzhFVsRbeqrYNLBKYr9ZKO290iCs
            u2DBdnbBI1u4eCU/GpkVZJWdsUxBZQCwlDHwvtbBq/mn7ftj1MAkIda3GhJ0245t
            e7J0Y8M7eHl71c4f7B/x7zC6604HqAOnRYK4JfOs52ZgsN+uHTeMYOw1AoGAQfL+
            bvsaXHIOx0eRfSrdsQorEprr6gtI5dinT+L2wDw1KIOsjjxj3Dkod09nBBim6O1u
            u0qQaTFM6OwqYfXz/xdsK06zwwaMT4/pdfygVI8f0Gno7Sbrvnd+m0sQ4196LoVp
            aYxd4kEBhV8iNm00xfeTq3Tkx/E8GDG3qdGxGgcCgYEA5gH0VYBszg/jSgoGDizj
            OQkto3oyo070rrzUb/4S7s5T0q8asOAi0p9hQ0glhisJnnGGUE6zdq+dychnJbiR
            GpNChrCKIcdmWRZuHxgBVQS79eSpuHP0vr9Ei3JAXVK7M7gaumlAn6PuTu48zKOk
            PSBmLQ3e1tK8p5Z+s1o4o1c=
            """;

    private static final int BAD_SIGN = 40001, BAD_PARAM = 40002, BAD_CODE = 40003, BAD_LOGIN = 40004,
            REFUSED = 40005, NO_SESSION = 40101, CAPTCHA_NEEDED = 110202, GEETEST_NEEDED = 190000;
    /** 3x5 pixel digits 0-9, row by row, for the captcha image. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};
    /** Endpoints open to a client that has done the handshake (the handshake itself is not signed). */
    private static final Set<String> OPEN = Set.of("/api/v1/auth", "/api/v1/tk", "/api/v1/valid_version",
            "/api/v1/get_label_list", "/api/v1/init_question", "/api/v1/privacy_protocol_agree_log",
            "/api/v1/get_captcha_type", "/api/v1/get_captcha_with_geetest_init", "/api/v1/send_mobile_code",
            "/api/v1/quick_login", "/api/v1/user_login", "/api/v1/one_login_with_geetest", "/third/weixin_code_2_token");
    /** Endpoints that act on the signed-in user's data: they also need the session cookie. */
    private static final Set<String> USER = Set.of("/api/v1/get_current_user", "/api/v1/cancel_account",
            "/api/v1/download_user_info", "/api/v1/delete_history", "/api/v1/history_chat",
            "/api/v1/update_zhipu_gml", "/api/v1/feed_back", "/api/v1/upload");
    private static final java.lang.reflect.Type MAP = new TypeToken<HashMap<String, Object>>() {}.getType();
    private static final SecureRandom RANDOM = new SecureRandom();

    private record Client(String key, String signature, String keystore) {}
    private record User(String id, String mobile, String password, List<Map<String, Object>> history) {}
    private static final class Refused extends Exception {
        final int code;
        Refused(int code, String msg) { super(msg); this.code = code; }
    }

    /** MD5 hex of the certificate that the app must be signed with; the auth keys derive from it. */
    public volatile String appSignature = md5(HexFormat.of().parseHex(APP_CERT));
    /** The latest published app version; an update is offered when it is not {@link #APP_VERSION}. */
    public volatile String latestVersion = APP_VERSION;
    public volatile List<String> releaseNotes = List.of("问题修复与体验优化");

    private final Gson gson = new Gson();
    private final PrivateKey fieldKey;
    private final Map<String, Client> clients = new LinkedHashMap<>();   // auth key -> client of a handshake
    private final Map<String, User> users = new LinkedHashMap<>();       // mobile -> user
    private final Map<String, User> sessions = new HashMap<>();          // session cookie value -> user
    private final Map<String, String> smsCodes = new HashMap<>();        // mobile -> last code sent
    private final Map<String, Long> smsSentAt = new HashMap<>();         // mobile -> when the last code was sent
    private final Set<String> captchas = new HashSet<>();                // image captchas shown and not yet used
    private final Set<String> captchaAccounts = new HashSet<>();         // accounts that must pass a captcha (a wrong password)
    private String lastCaptcha;
    private final Map<String, byte[]> uploads = new HashMap<>();         // uuid -> file
    private final Map<String, List<Map<String, Object>>> received = new HashMap<>(); // path -> accepted records
    private final List<Map<String, Object>> labels = List.of(
            Map.of("group_name", "回答内容", "child", List.of(label(1, "内容不准确"), label(2, "答非所问"), label(3, "内容过时"))),
            Map.of("group_name", "其他", "child", List.of(label(4, "有害或不安全"), label(5, "其他问题"))));
    private final Map<String, Object> cardQuestions = Map.of(
            "topSlice", List.of(Map.of("title", "写作", "content", "帮我写一段自我介绍"),
                    Map.of("title", "翻译", "content", "把“早上好”翻译成英文")),
            "bottomSlice", List.of("今天适合做什么运动？", "推荐一本入门的历史书"));
    private int nextId = 10000;
    private volatile HttpServer http;

    public StubServer() {
        try {
            fieldKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(FIELD_KEY)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Usage: StubServer [port, 0 or absent for a free one, default -Dstub.server.port] [mobile:password ...] */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        for (int i = 1; i < args.length; i++) {
            String[] user = args[i].split(":", 2);
            server.addUser(user[0], user[1]);
        }
        int port = server.start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.server.port", "0")));
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port);
    }

    /** Binds 127.0.0.1 on the port (0: a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** Not synchronized: stop waits for a request in hand, which needs the lock. */
    public void stop() {
        HttpServer h = http;
        http = null;
        if (h != null) h.stop(0);
    }

    /** A user who can sign in with a password (code login creates users itself). */
    public synchronized void addUser(String mobile, String password) {
        users.put(mobile, new User(String.valueOf(nextId++), mobile, password, new ArrayList<>()));
    }

    /** The last SMS code sent to the mobile, as logged. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The text of the last image captcha served, as a person reads it off the image. */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Stands in for the chat page asking a question: it goes into the user's history. Returns its question_id. */
    public synchronized int ask(String mobile, String question) {
        int id = nextId++;
        Map<String, Object> entry = new HashMap<>(Map.of("question", question, "question_id", id, "session_id", id,
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())));
        users.get(mobile).history().add(entry);
        return id;
    }

    /** Stands in for a login made earlier: a new session for the mobile's user; returns its cookie value. */
    @SuppressWarnings("unchecked")
    public synchronized String session(String mobile) {
        Map<String, Object> cookies = (Map<String, Object>) login(users.get(mobile)).get("cookie");
        return (String) ((Map<String, Object>) cookies.get("authen_cookie")).get("value");
    }

    /** What the server accepted at a path that records (privacy log, feedback, GLM status, data download, voice tokens). */
    public synchronized List<Map<String, Object>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes(), out;
            int status = 200;
            synchronized (this) {
                if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
                    out = uploads.get(path.substring(7));
                } else if (path.equals("/api/v1/get_captcha")) {
                    out = captchaImage();
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                } else if (!exchange.getRequestMethod().equals("POST") || !(OPEN.contains(path) || USER.contains(path))) {
                    status = 404;
                    out = new byte[0];
                } else {
                    Map<String, Object> resp = answer(path, exchange.getRequestHeaders(), body);
                    System.out.println("[stub-server] POST " + path + " -> " + resp.get("error_code") + " " + resp.get("error_msg"));
                    out = gson.toJson(resp).getBytes(UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
            }
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(String path, Headers headers, byte[] body) {
        Map<String, Object> resp = new LinkedHashMap<>();
        try {
            String type = Objects.requireNonNullElse(headers.getFirst("Content-Type"), "");
            Map<String, byte[]> files = new HashMap<>();
            Map<String, Object> p = type.startsWith("multipart/form-data") ? multipart(body, type, files) : json(body);
            Client client = path.equals("/api/v1/auth") ? null : verify(path, p);
            User user = USER.contains(path) ? user(headers) : null;
            resp.put("data", endpoint(path, p, files, client, user, headers));
            resp.put("error_code", 0);
            resp.put("error_msg", "ok");
        } catch (Refused e) {
            resp.put("error_code", e.code);
            resp.put("error_msg", e.getMessage());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            resp.put("error_code", BAD_PARAM);
            resp.put("error_msg", "参数错误");
        }
        return resp;
    }

    private Object endpoint(String path, Map<String, Object> p, Map<String, byte[]> files, Client client, User user,
                            Headers headers) throws Refused, GeneralSecurityException {
        switch (path) {
            case "/api/v1/auth": return auth(p);
            case "/api/v1/tk": {
                String token = hex(16), key = md5(client.key().getBytes(UTF_8));
                record(path, Map.of("token", token));
                return Map.of("volcengine_auth", Map.of("kzzsn", aesEncrypt("stand-in-voice-app", key), "dyuox", aesEncrypt(token, key)));
            }
            case "/api/v1/valid_version": return Map.of("have_new_version", latestVersion.equals(APP_VERSION) ? 0 : 1,
                    "version_code", latestVersion, "show_title", "发现新版本 " + latestVersion, "show_content", releaseNotes);
            case "/api/v1/get_label_list": return Map.of("list", labels);
            case "/api/v1/init_question": return cardQuestions;
            case "/api/v1/privacy_protocol_agree_log": return record(path, p);
            case "/api/v1/get_captcha_type": return Map.of("use_type", "text");
            case "/api/v1/get_captcha_with_geetest_init": {
                if (client.signature() == null || !client.signature().equals(p.get("sign"))) throw new Refused(BAD_SIGN, "签名错误");
                // GeeTest's servers cannot be reached: its offline mode (success 0), where no captcha passes.
                return Map.of("use_type", "geetest", "geetest_data", Map.of("success", "0", "gt", hex(16), "challenge", hex(16), "new_captcha", "1"));
            }
            case "/api/v1/send_mobile_code": {
                String mobile = field(p, "mobile"), code = String.format("%06d", RANDOM.nextInt(1_000_000));
                if (!mobile.matches("1\\d{10}")) throw new Refused(BAD_PARAM, "手机号格式不正确");
                if (System.currentTimeMillis() - smsSentAt.getOrDefault(mobile, 0L) < 60_000) captcha(p);
                smsSentAt.put(mobile, System.currentTimeMillis());
                smsCodes.put(mobile, code);
                System.out.println("[stub-server] SMS to " + mobile + ": verification code " + code);
                return Map.of("cooldown", 60);
            }
            case "/api/v1/quick_login": {
                String mobile = field(p, "mobile");
                if (!field(p, "mobile_code").equals(smsCodes.get(mobile))) throw new Refused(BAD_CODE, "验证码错误");
                smsCodes.remove(mobile);
                if (!users.containsKey(mobile)) addUser(mobile, null);
                return login(users.get(mobile));
            }
            case "/api/v1/user_login": {
                String account = field(p, "login_string");
                if (captchaAccounts.contains(account)) captcha(p);
                User u = users.get(account);
                if (u == null || u.password() == null || !u.password().equals(field(p, "password"))) {
                    captchaAccounts.add(account);
                    throw new Refused(BAD_LOGIN, "账号或密码错误");
                }
                captchaAccounts.remove(account);
                return login(u);
            }
            case "/api/v1/one_login_with_geetest": {
                // Risk control asks for GeeTest first; GeeTest's and the carriers' servers cannot be reached to check either.
                if (!(p.get("geetest_validate") instanceof String v) || v.isEmpty()) throw new Refused(GEETEST_NEEDED, "请完成安全验证");
                throw new Refused(REFUSED, "本机号码无法校验，请换用其他方式登录");
            }
            case "/third/weixin_code_2_token": throw new Refused(REFUSED, "微信授权无法校验");
            case "/api/v1/get_current_user": return Map.of("privinia_id", user.id(), "mobile", user.mobile(),
                    "nickname", "用户" + user.mobile().substring(user.mobile().length() - 4));
            case "/api/v1/cancel_account": {
                users.remove(user.mobile());
                sessions.values().removeIf(user::equals);
                return null;
            }
            case "/api/v1/download_user_info": {
                String email = field(p, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(BAD_PARAM, "邮箱格式不正确");
                return record(path, Map.of("privinia_id", user.id(), "email", email));
            }
            case "/api/v1/delete_history": {
                if (!Objects.equals(p.get("delete_type"), 2)) throw new Refused(BAD_PARAM, "不支持的删除方式");  // 2: all
                user.history().clear();
                return null;
            }
            case "/api/v1/history_chat": {
                List<Map<String, Object>> newestFirst = new ArrayList<>(user.history());
                java.util.Collections.reverse(newestFirst);
                int limit = p.get("limit") instanceof Integer n ? n : newestFirst.size();
                return newestFirst.subList(0, Math.min(limit, newestFirst.size()));
            }
            case "/api/v1/update_zhipu_gml": {
                Map<String, Object> entry = user.history().stream().filter(e -> e.get("question_id").equals(p.get("question_id")))
                        .findFirst().orElseThrow(() -> new Refused(BAD_PARAM, "问题不存在"));
                entry.put("zhipu_search", p.get("zhipu_search"));
                entry.put("zhipu_status", p.get("zhipu_status"));
                return record(path, p);
            }
            case "/api/v1/feed_back": {
                if (!(p.containsKey("content") || p.containsKey("img_list") || p.containsKey("label_ids"))) throw new Refused(BAD_PARAM, "反馈内容为空");
                Map<String, Object> feedback = new HashMap<>(p);
                feedback.put("privinia_id", user.id());
                return record(path, feedback);
            }
            default: { // "/api/v1/upload": a file part and its type, 1 image or 2 wav
                if (!files.containsKey("file") || !Set.of("1", "2").contains(p.get("up_type"))) throw new Refused(BAD_PARAM, "文件或类型缺失");
                String uuid = hex(16);
                uploads.put(uuid, files.get("file"));
                return Map.of("uuid", uuid, "url", "http://" + headers.getFirst("Host") + "/files/" + uuid);
            }
        }
    }

    /**
     * The handshake: the client proves it holds the key of c_pubkey by signing it (sign), gets a random key
     * encrypted to c_pubkey, and derives its auth key from it and the app signature, as this server does here.
     */
    private Object auth(Map<String, Object> p) throws Refused, GeneralSecurityException {
        String pub = str(p, "c_pubkey").replaceAll("-----[A-Z ]+-----|\\s", "");
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pub)));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(pub.getBytes(UTF_8));
        if (!verifier.verify(Base64.getDecoder().decode(str(p, "sign")))) throw new Refused(BAD_SIGN, "验签失败");
        String keystore = p.containsKey("keystore") ? aesDecrypt(str(p, "keystore"), md5(pub.getBytes(UTF_8))) : null;
        String raw = hex(16);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        String authKey = md5((raw + appSignature).getBytes(UTF_8));
        clients.put(authKey, new Client(authKey, str(p, "sign"), keystore));
        return Map.of("encryption", Base64.getEncoder().encodeToString(cipher.doFinal(raw.getBytes(UTF_8))));
    }

    /** Checks the sign that ParameterSecurityInterceptor adds against the auth keys handed out; returns whose it is. */
    private Client verify(String path, Map<String, Object> p) throws Refused {
        Object sign = p.remove("sign");
        List<Client> candidates = new ArrayList<>(clients.values());
        // The app posts the privacy log as the agreement is accepted, before its handshake: signed with the empty key.
        if (path.equals("/api/v1/privacy_protocol_agree_log")) candidates.add(new Client("", null, null));
        for (Client c : candidates) {
            if (sign(p, c.key()).equals(sign)) return c;
            if (c.signature() == null) continue;
            // A body field "sign" (the handshake signature that captcha init sends) is signed, then replaced by the request's sign.
            Map<String, Object> own = new HashMap<>(p);
            own.put("sign", c.signature());
            if (sign(own, c.key()).equals(sign)) {
                p.put("sign", c.signature());
                return c;
            }
        }
        throw new Refused(BAD_SIGN, "签名错误");
    }

    /** As ParameterSecurityInterceptor: UPPER(MD5("k1=v1&...(sorted)&secret_key=" + key)). */
    static String sign(Map<String, Object> p, String key) {
        StringJoiner s = new StringJoiner("&");
        new TreeMap<>(p).forEach((k, v) -> s.add(k + "=" + v));
        return md5((s + "&secret_key=" + key).getBytes(UTF_8)).toUpperCase(Locale.ROOT);
    }

    /** Passes a request that carries an image captcha this server served and nobody used yet. */
    private void captcha(Map<String, Object> p) throws Refused {
        if (!(p.get("captcha") instanceof String c && captchas.remove(c))) throw new Refused(CAPTCHA_NEEDED, "请输入图形验证码");
    }

    /** A new 4-digit captcha as a PNG of pixel digits. */
    private byte[] captchaImage() throws IOException {
        lastCaptcha = String.format("%04d", RANDOM.nextInt(10_000));
        captchas.add(lastCaptcha);
        int scale = 6;
        BufferedImage image = new BufferedImage(16 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < 4; i++) {
            String digit = DIGITS[lastCaptcha.charAt(i) - '0'];
            for (int px = 0; px < 15; px++) {
                if (digit.charAt(px) != '1') continue;
                for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++)
                    image.setRGB(scale + (i * 4 + px % 3) * scale + dx, scale + (px / 3) * scale + dy, 0x333333);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private User user(Headers headers) throws Refused {
        String cookies = Objects.requireNonNullElse(headers.getFirst("Cookie"), "");
        Matcher m = Pattern.compile("(?:^|;\\s*)" + SESSION_COOKIE + "=([^;]*)").matcher(cookies);
        User user = m.find() ? sessions.get(m.group(1)) : null;
        if (user == null) throw new Refused(NO_SESSION, "请先登录");
        return user;
    }

    private Map<String, Object> login(User u) {
        String value = "s1-" + hex(16);
        sessions.put(value, u);
        return Map.of("privinia_id", u.id(), "cookie", Map.of("authen_cookie", cookie(SESSION_COOKIE, value), "userinfo_cookie", cookie("uid", u.id())));
    }

    private static Map<String, Object> cookie(String name, String value) {
        return Map.of("name", name, "value", value, "path", "/", "httponly", true, "secure", false);
    }

    private Object record(String path, Map<String, Object> what) {
        Map<String, Object> entry = new HashMap<>(what);
        entry.put("received_at", System.currentTimeMillis());
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(entry);
        return null;
    }

    /** The JSON body as the app's interceptor signed it: numbers that are whole become Int. */
    private Map<String, Object> json(byte[] body) {
        Map<String, Object> p = body.length == 0 ? null : gson.fromJson(new String(body, UTF_8), MAP);
        if (p == null) return new HashMap<>();
        p.replaceAll((k, v) -> v instanceof Number n && n.doubleValue() == n.intValue() ? (Object) n.intValue() : v);
        return p;
    }

    /** Form fields of a multipart body; parts with a filename go to files. */
    private static Map<String, Object> multipart(byte[] body, String type, Map<String, byte[]> files) {
        Map<String, Object> fields = new HashMap<>();
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, end));
            if (!name.find()) continue;
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(ISO_8859_1); // less the CRLF before the boundary
            if (part.substring(0, end).contains("filename=")) files.put(name.group(1), content);
            else fields.put(name.group(1), new String(content, UTF_8));
        }
        return fields;
    }

    private static String str(Map<String, Object> p, String name) throws Refused {
        if (p.get(name) instanceof String s) return s;
        throw new Refused(BAD_PARAM, "缺少参数 " + name);
    }

    /** A user field that the app encrypted with rsa(): RSA/ECB/PKCS1Padding, Base64. */
    private String field(Map<String, Object> p, String name) throws Refused, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, fieldKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(str(p, name))), UTF_8);
    }

    /** The AES form that the app's CryptoUtil.encrypt and SecurityUtils.decrypt use: Base64(IV + AES/CBC/PKCS5 with the key's UTF-8 bytes). */
    static String aesEncrypt(String text, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] out = cipher.doFinal(text.getBytes(UTF_8)), all = Arrays.copyOf(iv, 16 + out.length);
        System.arraycopy(out, 0, all, 16, out.length);
        return Base64.getEncoder().encodeToString(all);
    }

    static String aesDecrypt(String text, String key) throws GeneralSecurityException {
        byte[] all = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), UTF_8);
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static Map<String, Object> label(int id, String name) {
        return Map.of("id", id, "name", name);
    }
}
