package com.privinia.ai.android.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

public class StubServerTest {
    private final StubServer server = new StubServer();
    private final Gson gson = new Gson();
    private String base;
    private String authKey;

    @Before
    public void setUp() throws Exception {
        base = "http://127.0.0.1:" + server.start(0);
        // The app's handshake: sign its public key, decrypt the key sent back, derive the auth key with the app signature.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String pub = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(pub.getBytes(UTF_8));
        Map<String, Object> resp = send("/api/v1/auth", Map.of("sign", Base64.getEncoder().encodeToString(signer.sign()),
                "c_pubkey", "-----BEGIN PUBLIC KEY-----\n" + pub + "\n\n-----END PUBLIC KEY-----"), null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        String raw = new String(cipher.doFinal(Base64.getDecoder().decode((String) data(resp).get("encryption"))), UTF_8);
        authKey = StubServer.md5((raw + StubServer.md5(HexFormat.of().parseHex(StubServer.APP_CERT))).getBytes(UTF_8));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedRequestIsAcceptedAndWronglySignedOneRefused() throws Exception {
        assertEquals(0.0, post("/api/v1/get_label_list", Map.of("limit", 100), null, authKey).get("error_code"));
        assertEquals(40001.0, post("/api/v1/get_label_list", Map.of("limit", 100), null, authKey + "x").get("error_code"));
    }

    @Test
    public void codeLoginTakesTheSmsCodeSentAndNoOther() throws Exception {
        assertEquals(0.0, post("/api/v1/send_mobile_code", Map.of("flag", "login", "mobile", rsa("13800000001"), "type", 0), null, authKey).get("error_code"));
        String code = server.lastSmsCode("13800000001");
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        assertEquals(40003.0, quickLogin(wrong).get("error_code"));
        assertEquals(0.0, quickLogin(code).get("error_code"));
    }

    @Test
    public void wrongPasswordIsRefusedAndUserDataNeedsTheSessionCookie() throws Exception {
        server.addUser("13800000002", "secret");
        assertEquals(40004.0, passwordLogin("wrong", null).get("error_code"));
        // after a wrong password the account must pass the image captcha
        assertEquals(110202.0, passwordLogin("secret", null).get("error_code"));
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "/api/v1/get_captcha")).build(), HttpResponse.BodyHandlers.discarding());
        Map<String, Object> cookie = (Map<String, Object>) ((Map<String, Object>) data(passwordLogin("secret", server.lastCaptcha())).get("cookie")).get("authen_cookie");
        assertEquals(40101.0, post("/api/v1/get_current_user", Map.of(), null, authKey).get("error_code"));
        Map<String, Object> user = post("/api/v1/get_current_user", Map.of(), cookie.get("name") + "=" + cookie.get("value"), authKey);
        assertEquals("13800000002", data(user).get("mobile"));
    }

    private Map<String, Object> quickLogin(String code) throws Exception {
        return post("/api/v1/quick_login", Map.of("flag", "login", "mobile", rsa("13800000001"),
                "mobile_code_check_type", "msg", "mobile_code", rsa(code), "type", 0), null, authKey);
    }

    private Map<String, Object> passwordLogin(String password, String captcha) throws Exception {
        Map<String, Object> p = new HashMap<>(Map.of("login_string", rsa("13800000002"), "password", rsa(password)));
        if (captcha != null) p.put("captcha", captcha);
        return post("/api/v1/user_login", p, null, authKey);
    }

    /** As ParameterSecurityInterceptor: adds timestamp and nonce, then the sign with the key. */
    private Map<String, Object> post(String path, Map<String, Object> params, String cookie, String key) throws Exception {
        Map<String, Object> p = new HashMap<>(params);
        p.put("timestamp", String.valueOf(System.currentTimeMillis()));
        p.put("nonce", "0123456789abcdef0123456789abcdef");
        p.put("sign", StubServer.sign(p, key));
        return send(path, p, cookie);
    }

    private Map<String, Object> send(String path, Map<String, Object> body, String cookie) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).POST(HttpRequest.BodyPublishers.ofString(gson.toJson(body)));
        if (cookie != null) request.header("Cookie", cookie);
        String json = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> resp) {
        return (Map<String, Object>) resp.get("data");
    }

    /** The app's rsa(): the field key's public half, PKCS#1. */
    private static String rsa(String text) throws Exception {
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(StubServer.FIELD_KEY)));
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pub);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
    }
}
