// Stand-in for the app's server (https://api.example/api/...): one small HTTP server that keeps
// its users, orders and settings in memory and answers every endpoint ApiClient2 names from them.
// A VIP and free days are kept as end times on its own clock, so each answer gives what is left.
// It starts unpaid: no VIP, no free days, no trial, no ad; only a caller of its Java methods (a
// test) changes that.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    private static final long DAY = 86400000L;

    /** A user's order: VIP type (0 none) until vipEnd, free days until freeEnd, and its flags. */
    static class Order {
        int viptype;
        long vipEnd;
        long freeEnd;
        int ishd;
        int isFree;
        /** The launch flags double-open reads, from what the app falls back to without them. */
        final Map<String, Integer> launchFlags = new HashMap<>(Map.of("armtype", 0, "ishh", 0,
                "skipoat", 0, "ispop", 1, "useser", 0, "minver", 0, "maxver", -1));
    }

    static class User {
        String uid;
        String username;
        String token = "";
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByUid = new HashMap<>();
    private final Map<String, String> codesByUsername = new HashMap<>();
    /** Orders by uid; "" is the order of a device that is not logged in. */
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> trialUsed = new HashSet<>();
    private int trialDays;
    private int isad;
    private String message = "";
    private JsonArray authority = new JsonArray();
    private int requests;
    private long clock;
    /** The answers that are the same for every user, by endpoint; a test may change their values. */
    private final Map<String, JsonObject> answers = new HashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::handle);
        answers.put("ConfigInfo", state(0, "paytype", 0, "payinfo", new JsonArray()));
        answers.put("ChannelInfoNew", state(0, "memotype", 0, "shareurl", "", "sharedata", ""));
        answers.put("GetOtherfile", state(0));
        answers.put("GetWxOtherfile", state(0));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's -Dapi.host setting. */
    public String getHost() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- the settings a test may change ----

    /** A VIP of this type for the given days from the server's now. */
    public synchronized void setVip(String uid, int viptype, int days) {
        order(uid).viptype = viptype;
        order(uid).vipEnd = now() + days * DAY;
    }

    public synchronized void setFreeDays(String uid, int days) {
        order(uid).freeEnd = now() + days * DAY;
    }

    public synchronized void setHd(String uid, int ishd) {
        order(uid).ishd = ishd;
    }

    public synchronized void setFree(String uid, int isFree) {
        order(uid).isFree = isFree;
    }

    /** Sets a launch flag of the order: armtype, ishh, skipoat, ispop, useser, minver or maxver. */
    public synchronized void setLaunchFlag(String uid, String key, int value) {
        order(uid).launchFlags.put(key, value);
    }

    /** Sets a value of ConfigInfo (paytype, payinfo), ChannelInfoNew (memotype, shareurl, sharedata) or an Otherfile answer, given as JSON. */
    public synchronized void setAnswer(String endpoint, String key, String json) {
        answers.get(endpoint).add(key, JsonParser.parseString(json));
    }

    /** Sets the server's clock (milliseconds); it then runs on from there with the system's. */
    public synchronized void setClock(long millis) {
        clock = millis - System.currentTimeMillis();
    }

    public synchronized void setTrialDays(int days) {
        trialDays = days;
    }

    public synchronized void setAd(int isad) {
        this.isad = isad;
    }

    public synchronized void setMessage(String message) {
        this.message = message;
    }

    /** The permission guide items GetAuthorityData answers, a JSON array. */
    public synchronized void setAuthority(String jsonArray) {
        authority = JsonParser.parseString(jsonArray).getAsJsonArray();
    }

    /** The code GetVerificationCode sent to this user name (as a text message would). */
    public synchronized String getSentCode(String username) {
        return codesByUsername.get(username);
    }

    public synchronized int getRequestCount() {
        return requests;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().replaceAll("/+", "/").substring("/api/".length());
        JsonObject request;
        try {
            request = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
        } catch (Exception e) {
            request = new JsonObject();
        }
        JsonObject answer;
        synchronized (this) {
            requests++;
            answer = answer(endpoint, request);
        }
        byte[] body = (answer == null ? "" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "OrderInfo":
                return orderInfo(request);
            case "ConfigInfo":
            case "ChannelInfoNew":
            case "GetOtherfile":
            case "GetWxOtherfile":
                return answers.get(endpoint).deepCopy();
            case "AdInfo": {
                JsonObject ad = state(0, "isad", isad, "nsplashs", new JsonArray(), "proportions", new JsonArray());
                ad.remove("state");
                return ad;
            }
            case "GetChannelMsgeInfo":
                return state(0, "content", message);
            case "GetAuthorityData":
                return state(0, "datas", authority.deepCopy());
            case "GetVerificationCode": {
                String username = text(request, "username");
                if (username.isEmpty()) {
                    return state(1);
                }
                codesByUsername.put(username, String.format("%06d", random.nextInt(1000000)));
                return state(0, "mfday", 0);
            }
            case "UserLogin":
                return login(request);
            case "Userlogout": {
                User user = user(request);
                if (user == null) {
                    return state(1);
                }
                user.token = "";
                return state(0);
            }
            case "Ispay": {
                User user = user(request);
                String uid = user == null ? "" : user.uid;
                return state(0, "ispay", vipType(order(uid)) != 0 ? 1 : 0, "orderinfo", orderJson(uid, 0));
            }
            case "NewSaveOrder":
                return saveOrder(request);
            default:
                return null;
        }
    }

    private JsonObject orderInfo(JsonObject request) {
        String uid = text(request, "uid");
        User user = user(request);
        // A uid whose token is no longer valid: the app clears its login (islogin 1).
        if (!uid.isEmpty() && user == null) {
            return orderJson("", 1);
        }
        return orderJson(user == null ? "" : user.uid, 0);
    }

    /**
     * A user signs in with the code GetVerificationCode sent, or with a third party's openid and
     * access token (kept by openid). A new token each time; signing in makes no one VIP.
     */
    private JsonObject login(JsonObject request) {
        String username = text(request, "username");
        String openid = text(request, "openid");
        if (!openid.isEmpty()) {
            if (text(request, "access_token").isEmpty()) {
                return state(1);
            }
            username = "openid:" + openid;
        } else if (username.isEmpty() || !text(request, "code").equals(codesByUsername.get(username))) {
            return state(1);
        } else {
            codesByUsername.remove(username);
        }
        User user = null;
        for (User u : usersByUid.values()) {
            if (u.username.equals(username)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.uid = String.valueOf(100000 + usersByUid.size());
            user.username = username;
            usersByUid.put(user.uid, user);
        }
        user.token = UUID.randomUUID().toString();
        return state(0, "uid", user.uid, "token", user.token, "orderinfo", orderJson(user.uid, 0));
    }

    /** Type -1 asks for the trial (granted once per account when trial days are set); -2 asks for the order. */
    private JsonObject saveOrder(JsonObject request) {
        User user = user(request);
        String uid = user == null ? "" : user.uid;
        int type = request.has("type") ? request.get("type").getAsInt() : 0;
        if (type == -1 && trialDays > 0 && trialUsed.add(uid)) {
            order(uid).freeEnd = now() + trialDays * DAY;
        }
        return orderJson(uid, 0);
    }

    private JsonObject orderJson(String uid, int islogin) {
        Order order = order(uid);
        boolean trialOpen = trialDays > 0 && !trialUsed.contains(uid);
        long freeLeft = (Math.max(0, order.freeEnd - now()) + DAY - 1) / DAY; // days left, a day begun counting whole
        JsonObject json = state(0, "islogin", islogin, "viptype", vipType(order), "mfday", freeLeft,
                "IsFree", order.isFree, "ishd", order.ishd, "istryout", trialOpen ? 1 : 0, "redata", "");
        order.launchFlags.forEach(json::addProperty);
        return json;
    }

    private int vipType(Order order) {
        return order.vipEnd > now() ? order.viptype : 0;
    }

    private long now() {
        return System.currentTimeMillis() + clock;
    }

    private Order order(String uid) {
        Order order = orders.get(uid);
        if (order == null) {
            order = new Order();
            orders.put(uid, order);
        }
        return order;
    }

    /** The user the request's uid and token name, or null. */
    private User user(JsonObject request) {
        User user = usersByUid.get(text(request, "uid"));
        if (user == null || user.token.isEmpty() || !user.token.equals(text(request, "token"))) {
            return null;
        }
        return user;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject state(int state, Object... pairs) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else {
                o.addProperty((String) pairs[i], String.valueOf(v));
            }
        }
        return o;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Starts the server on the given port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Stand-in server on " + server.getHost() + " (run the app with -Dapi.host=" + server.getHost() + ")");
    }
}
