// Stand-in for the app's back end: a test double run on this machine, not the real server.
// Makes and checks the HS256 JSON web tokens that the stand-in's Account/Login hands out.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

final class Jwt {
    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DEC = Base64.getUrlDecoder();
    private final byte[] key;

    Jwt(String secret) {
        this.key = secret.getBytes(StandardCharsets.UTF_8);
    }

    String sign(JsonObject payload) {
        String head = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = ENC.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + ENC.encodeToString(mac(head + "." + body));
    }

    /** Returns the payload of a token whose signature, nbf and exp hold at this moment, else null. */
    JsonObject verify(String token) {
        if (token == null) return null;
        String[] p = token.trim().split("\\.");
        if (p.length != 3) return null;
        try {
            if (!MessageDigest.isEqual(mac(p[0] + "." + p[1]), DEC.decode(p[2]))) return null;
            JsonObject head = JsonParser.parseString(new String(DEC.decode(p[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"HS256".equals(head.get("alg").getAsString())) return null;
            JsonObject claims = JsonParser.parseString(new String(DEC.decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            long now = System.currentTimeMillis() / 1000;
            if (claims.has("exp") && now >= claims.get("exp").getAsLong()) return null;
            if (claims.has("nbf") && now + 5 < claims.get("nbf").getAsLong()) return null;
            return claims;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] mac(String data) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(key, "HmacSHA256"));
            return m.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
