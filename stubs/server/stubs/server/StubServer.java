/*
 * Turns each HTTP exchange into a Req, then, while holding this server's lock, logs it and routes
 * it by path prefix to the access-point, account, resource, OTA, history or token handlers, whose
 * answers handle writes back: bytes as an image, null as a 404 envelope, an HttpError with its
 * status, any other runtime failure as 500. Accounts, homes with their rooms and members, devices,
 * messages, tokens and captchas live only in these in-memory lists and maps, and the pool threads
 * and the test methods change them under that same lock. One counter, nextId, numbers homes,
 * rooms, members, devices, messages, tokens and files. Call start before any path that uses
 * baseUrl.
 */
package stubs.server;

import com.clj.fastble.SimulatedDevices;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's cloud (the account, home, device, OTA, history and app-version services),
 * for the device's Wi-Fi access point (192.168.4.1: /AccessDevInfo, /PreNetwork/WifiConfig) and
 * for the Caiyun weather service (see {@link StubWeather}). Written from the app's callers,
 * not from the maker's services.
 * <p>
 * The app reaches it through the JVM property {@code app.server} read by NetworkEngine. It answers
 * by path, whatever host the code named, and keeps in memory the state the calls change, starting
 * from stubs/devices.json (read relative to the working directory, the project root).
 * <p>
 * Captcha codes: captcha/v2 issues a random 6-digit code per account and bizType, prints it (the
 * "SMS") and keeps it; register (bizType 1), password/update (2), password/reset (3) and cancel (7)
 * accept only the latest code issued for that account and bizType, once. Tests read it with
 * {@link #captcha(String, String)}.
 * <p>
 * Tokens: login, register and refresh/token issue new tokens; every /api/resource/ call and the
 * account's info/update/image calls need a known "Authorization: Bearer" token (the OTA calls
 * accept the openAccessToken in the "accessToken" header), else HTTP 401 "Access token expired".
 * Tests that start past the login screen get valid tokens from {@link #signIn(String)}.
 * <p>
 * Device tokens: /api/v3/userdevices/v1/token issues a device token per call and the register
 * address (baseUrl without "http://"); v3/device/add binds an unbound device only when it was handed
 * (the access point's WifiConfig body, or the Bluetooth frame kept by SimulatedDevices) a token
 * issued to the caller and that address, else it answers 60020 as for a device that is not online.
 * Tests read them with {@link #deviceToken(String)}.
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    /** Firmware every device starts with, and the one newer package checkUpgrade offers. */
    private static final String FIRMWARE = "1.0.0", FIRMWARE_NEW = "1.0.1";

    static class Account {
        int id;
        String account, pwd, nickName, headerImage = "";
    }

    static class Home {
        int id, ownerId;
        String name;
        boolean isDefault;
        List<Group> groups = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    static class Group {
        int id;
        String name;
        boolean isDefault;
        Home home;
    }

    /** status 0 owner, 1 member, 2 invited; shared = ids (dvcGroupId) of the devices shared with a member. */
    static class Member {
        int id, userId, status;
        String name;
        Set<Integer> shared = new LinkedHashSet<>();
    }

    /** name is the serial's part after the PID; deviceName is the name the user sees. */
    static class Device {
        int id, ownerId, otaStep = -1;
        String pid, name, licence, model, domain, mac, link, deviceName, firmware = FIRMWARE, wifiConfig;
        boolean bound, online = true, historyDeleted;
        Group group;
        JsonObject props;

        String serial() {
            return pid + ":" + name;
        }
    }

    static class Msg {
        int id, userId, msgType, msgStatus, inviteId, isRead;
        long createTime;
        String fromName, groupName;
    }

    /** in = query, form and JSON-object body parameters merged; a JSON array body stays in body. */
    static class Req {
        String method, path;
        JsonObject in = new JsonObject();
        JsonElement body;
        byte[] raw;
        HttpExchange ex;

        /** A header, else a parameter (otap/prop and OTA send their identifiers as headers). */
        String param(String k) {
            String h = ex.getRequestHeaders().getFirst(k);
            return h != null ? h : str(in, k);
        }
    }

    static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final List<Home> homes = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>(), openTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<Integer, String> lastToken = new HashMap<>();
    private final Map<String, Integer> deviceTokens = new HashMap<>();
    private final Map<Integer, String> lastDeviceToken = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Random random = new Random();
    private final JsonObject appVersion;
    private final String homeName, roomName;
    private int nextId = 100, nextUserId = 10001;
    private HttpServer http;
    private ExecutorService exec;
    private String baseUrl = "";

    /** Loads stubs/devices.json: the account(s), the home with its room, the bound and unbound devices. */
    public StubServer() throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/devices.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject home = root.getAsJsonObject("home");
        homeName = str(home, "name");
        roomName = home.getAsJsonArray("rooms").get(0).getAsString();
        appVersion = root.getAsJsonObject("appVersion");
        Account owner = loadAccount(root.getAsJsonObject("account"));
        Home h = newHome(owner, homeName, true);
        for (JsonElement r : home.getAsJsonArray("rooms")) newGroup(h, r.getAsString());
        for (JsonElement e : root.getAsJsonArray("otherAccounts")) {
            newGroup(newHome(loadAccount(e.getAsJsonObject()), homeName, true), roomName);
        }
        for (JsonElement e : root.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            Device d = new Device();
            d.id = nextId++; d.pid = str(o, "pid"); d.name = str(o, "name"); d.licence = str(o, "licence"); d.model = str(o, "model");
            d.domain = str(o, "domain"); d.mac = str(o, "mac"); d.link = str(o, "link");
            d.deviceName = o.has("deviceName") ? str(o, "deviceName") : d.model;
            devices.add(d);
            if (o.get("bound").getAsBoolean()) bind(d, h.groups.get(0), owner);
        }
    }

    // ------------------------------------------------------------------ test API

    /** Starts on the loopback address (port 0 = a free port) and returns the base URL for app.server. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        exec = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(exec);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (exec != null) exec.shutdownNow();
    }

    public synchronized String baseUrl() { return baseUrl; }

    /** Every request so far, as "METHOD /path". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** Issues tokens for an account as login does: accessToken, openAccessToken, refreshToken. */
    public synchronized Map<String, String> signIn(String account) {
        Map<String, String> m = new LinkedHashMap<>();
        issue(findAccount(account)).entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
        return m;
    }

    /** The latest access token issued to the account (login, register, refresh or signIn). */
    public synchronized String lastAccessToken(String account) { Account a = findAccount(account); return a == null ? null : lastToken.get(a.id); }

    /** The latest device token issued to the account and the register address issued with it, {token, register address}, or null. */
    public synchronized String[] deviceToken(String account) { Account a = findAccount(account); String t = a == null ? null : lastDeviceToken.get(a.id); return t == null ? null : new String[]{t, registerAddress()}; }

    /** The stored password hash (what the app sent: lower-case hex MD5), or null for no such account. */
    public synchronized String passwordHash(String account) { Account a = findAccount(account); return a == null ? null : a.pwd; }

    /** The latest captcha code issued to the account for bizType ("1" register, "2" change, "3" reset, "7" cancel), or null. */
    public synchronized String captcha(String account, String bizType) { return captchas.get(account + "#" + bizType); }

    /** userId, account, nickName, headerImage, phone, email, or null for no such account. */
    public synchronized JsonObject account(String account) { Account a = findAccount(account); return a == null ? null : accountJson(a); }

    /** The homes the account belongs to, as home/list answers them, each with its "members". */
    public synchronized JsonArray homes(String account) {
        Account a = findAccount(account);
        JsonArray out = new JsonArray();
        for (Home h : visibleHomes(a)) {
            JsonObject o = homeJson(h, a);
            o.add("members", tree(listOf(h.members, m -> memberJson(h, m))));
            out.add(o);
        }
        return out;
    }

    /** The account's home messages, newest first, as home/msg/list answers them. */
    public synchronized JsonArray messages(String account) { return tree(myMsgs(findAccount(account))).getAsJsonArray(); }

    /** A device's state: deviceSerial, deviceName, bound, online, homeId, groupId, ownerId, firmwareVersion, wifiConfig, historyDeleted, props. */
    public synchronized JsonObject device(String serial) {
        Device d = dev(serial);
        if (d == null) return null;
        return obj("deviceSerial", d.serial(), "deviceName", d.deviceName, "bound", d.bound, "online", d.online,
                "homeId", d.group == null ? null : d.group.home.id, "groupId", d.group == null ? null : d.group.id, "ownerId", d.ownerId,
                "firmwareVersion", d.firmware, "wifiConfig", d.wifiConfig == null ? null : JsonParser.parseString(d.wifiConfig),
                "historyDeleted", d.historyDeleted, "props", d.props == null ? null : d.props.deepCopy());
    }

    /** One prop of a device: a primitive as its string ("true", "2"), an array or object as JSON text; null if absent. */
    public synchronized String prop(String serial, String name) {
        Device d = dev(serial);
        JsonElement e = d == null || d.props == null ? null : d.props.get(name);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Sets a prop as the device itself would report it (a Boolean, Number, String, List or JsonElement). */
    public synchronized void setProp(String serial, String name, Object value) { dev(serial).props.add(name, tree(value)); }

    public synchronized void setOnline(String serial, boolean online) { dev(serial).online = online; }

    /** The bytes uploaded to image/upload under the URL it answered, or null. */
    public synchronized byte[] upload(String url) { return files.get(url.substring(url.indexOf("/files/"))); }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = request(ex);
            Object answer;
            synchronized (this) {
                requests.add(r.method + " " + r.path);
                answer = route(r);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = r.path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (answer == null) {
                status = 404;
                out = env(404, "no such path").toString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = env(e.status, e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = env(500, "stub server: " + e).toString().getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.raw = ex.getRequestBody().readAllBytes();
        parseForm(ex.getRequestURI().getRawQuery(), r.in);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, r.in);
        } else if (!ct.startsWith("multipart/") && !text.isEmpty()) {
            r.body = JsonParser.parseString(text);
            if (r.body.isJsonObject()) r.body.getAsJsonObject().entrySet().forEach(e -> r.in.add(e.getKey(), e.getValue()));
        }
        return r;
    }

    private static void parseForm(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                into.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/v2.6/")) return StubWeather.answer(p, r.in, System.currentTimeMillis());
        if (p.startsWith("/files/")) return files.get(p);
        if (p.equals("/AccessDevInfo") || p.equals("/PreNetwork/WifiConfig")) return accessPoint(r);
        if (p.startsWith("/api/user/account/")) return account(p.substring("/api/user/account/".length()), r);
        if (p.startsWith("/api/resource/")) return resource(p.substring("/api/resource/".length()), r, me(r));
        if (p.startsWith("/api/route/ota/")) return ota(p.substring("/api/route/ota/".length()), r);
        if (p.equals("/api/busDeviceLicense/bdl/history/lists")) return history(dev(str(r.in, "device_serial")), str(r.in, "type"));
        if (p.equals("/api/busDeviceLicense/bdl/delHistoryByDevice")) {
            Device d = dev(str(r.in, "device_serial"));
            if (d != null) d.historyDeleted = true;
            return ok(null);
        }
        if (p.equals("/base/common/version/getByCode")) return ok(appVersion);
        if (p.equals("/api/v3/userdevices/v1/token")) {
            Account me = me(r);
            String token = "dev-" + me.id + "-" + (nextId++);
            deviceTokens.put(token, me.id);
            lastDeviceToken.put(me.id, token);
            return ok(obj("accessToken", token, "registerUrl", registerAddress()));
        }
        return null;
    }

    // ------------------------------------------------------------------ device access point

    private Object accessPoint(Req r) {
        Device ap = null;
        for (Device d : devices) if ("ap".equals(d.link) && !d.bound) { ap = d; break; }
        if (ap == null) throw new HttpError(404, "no device access point");
        if (r.path.equals("/AccessDevInfo")) return obj("dev_subserial", ap.serial(), "dev_license", ap.licence, "dev_mac", ap.mac);
        ap.wifiConfig = r.body == null ? "{}" : r.body.toString();
        return obj("code", 0, "msg", "success");
    }

    // ------------------------------------------------------------------ accounts

    private Object account(String op, Req r) {
        JsonObject in = r.in;
        String acct = str(in, "account");
        Account a = findAccount(acct);
        switch (op) {
            case "login":
                if (a == null) return err(10001, "账号不存在");
                if (!a.pwd.equalsIgnoreCase(str(in, "password"))) return err(10002, "账号或密码错误");
                return ok(issue(a));
            case "refresh/token": {
                Integer id = refreshTokens.remove(str(in, "refreshToken"));
                if (id == null || byId(id) == null) throw new HttpError(401, "refresh token expired");
                return ok(issue(byId(id)));
            }
            case "captcha/v2": {
                String biz = str(in, "bizType");
                if (acct.isEmpty()) return err(10006, "账号不能为空");
                if ("1".equals(biz) && a != null) return err(10003, "账号已存在");
                if (!"1".equals(biz) && a == null) return err(10001, "账号不存在");
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(acct + "#" + biz, code);
                System.out.println("[stub server] captcha for " + acct + " (bizType " + biz + "): " + code);
                return ok(null);
            }
            case "register":
                if (a != null) return err(10003, "账号已存在");
                if (!useCaptcha(acct, "1", str(in, "captcha"))) return err(10005, "验证码错误");
                a = new Account();
                a.id = nextUserId++; a.account = acct; a.pwd = str(in, "password"); a.nickName = acct;
                accounts.add(a);
                newGroup(newHome(a, homeName, true), roomName);
                return ok(issue(a));
            case "password/reset":
                if (a == null) return err(10001, "账号不存在");
                if (!useCaptcha(acct, "3", str(in, "captcha"))) return err(10005, "验证码错误");
                a.pwd = str(in, "password");
                return ok(null);
            case "password/update":
                if (a == null) return err(10001, "账号不存在");
                if (!a.pwd.equalsIgnoreCase(str(in, "oldPassword"))) return err(10002, "原密码错误");
                if (!useCaptcha(acct, "2", str(in, "captcha"))) return err(10005, "验证码错误");
                a.pwd = str(in, "newPassword");
                return ok(null);
            case "cancel":
                if (a == null) return err(10001, "账号不存在");
                if (!useCaptcha(acct, "7", str(in, "captcha"))) return err(10005, "验证码错误");
                removeAccount(a);
                return ok(null);
            default:
        }
        Account me = me(r);
        switch (op) {
            case "info":
                return ok(accountJson(me));
            case "update":
                if (in.has("nickName")) me.nickName = str(in, "nickName");
                if (in.has("headerImage")) me.headerImage = str(in, "headerImage");
                return ok(null);
            case "image/upload": {
                String[] part = multipartFile(r);
                if (part == null) return err(10007, "请选择图片");
                String name = "/files/" + (nextId++) + part[0];
                files.put(name, part[1].getBytes(StandardCharsets.ISO_8859_1));
                return ok(baseUrl + name);
            }
            default:
                return null;
        }
    }

    /** The part named "file" of a multipart body: {extension, bytes as ISO-8859-1 text}. */
    private static String[] multipartFile(Req r) {
        String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (b < 0) return null;
        String sep = "--" + ct.substring(b + 9).replace("\"", "");
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(sep)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String h = part.substring(0, head);
            int f = h.indexOf("filename=\"");
            String fileName = f < 0 ? "" : h.substring(f + 10, h.indexOf('"', f + 10));
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String data = part.substring(head + 4);
            return new String[]{ext, data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data};
        }
        return null;
    }

    private boolean useCaptcha(String account, String bizType, String code) {
        String key = account + "#" + bizType;
        if (code.isEmpty() || !code.equals(captchas.get(key))) return false;
        captchas.remove(key);
        return true;
    }

    private JsonObject issue(Account a) {
        String n = a.id + "-" + (nextId++) + "-" + Long.toHexString(random.nextLong());
        String at = "at-" + n, ot = "ot-" + n, rt = "rt-" + n;
        tokens.put(at, a.id); openTokens.put(ot, a.id); refreshTokens.put(rt, a.id);
        lastToken.put(a.id, at);
        return obj("accessToken", at, "openAccessToken", ot, "refreshToken", rt);
    }

    /** The caller, from "Authorization: Bearer" or (OTA) the "accessToken" header; else HTTP 401. */
    private Account me(Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        Integer id = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (id == null) id = openTokens.get(r.ex.getRequestHeaders().getFirst("accessToken"));
        if (id == null || byId(id) == null) throw new HttpError(401, "Access token expired");
        return byId(id);
    }

    private Account loadAccount(JsonObject o) {
        Account a = new Account();
        a.id = Integer.parseInt(str(o, "userId"));
        a.account = str(o, "account");
        a.pwd = md5(str(o, "password"));
        a.nickName = str(o, "nickName");
        accounts.add(a);
        nextUserId = Math.max(nextUserId, a.id + 1);
        return a;
    }

    private void removeAccount(Account a) {
        for (Home h : new ArrayList<>(homes)) {
            if (h.ownerId == a.id) removeHome(h);
            else h.members.removeIf(m -> m.userId == a.id);
        }
        msgs.removeIf(m -> m.userId == a.id);
        tokens.values().removeIf(v -> v == a.id);
        openTokens.values().removeIf(v -> v == a.id);
        refreshTokens.values().removeIf(v -> v == a.id);
        accounts.remove(a);
    }

    private JsonObject accountJson(Account a) {
        boolean email = a.account.contains("@");
        return obj("userId", a.id, "account", a.account, "nickName", a.nickName, "headerImage", a.headerImage,
                "phone", email ? "" : a.account, "email", email ? a.account : "");
    }

    // ------------------------------------------------------------------ homes, rooms, members, messages, devices

    private Object resource(String op, Req r, Account me) {
        JsonObject in = r.in;
        switch (op) {
            case "home/list":
                return ok(listOf(visibleHomes(me), h -> homeJson(h, me)));
            case "home/add": {
                if (str(in, "name").trim().isEmpty()) return err(60050, "家庭名称不能为空");
                Home h = newHome(me, str(in, "name"), false);
                if (in.has("groupNames")) for (JsonElement g : in.getAsJsonArray("groupNames")) newGroup(h, g.getAsString());
                return ok(obj("id", h.id, "name", h.name));
            }
            case "home/msg/list": {
                List<Msg> mine = myMsgs(me);
                int off = Math.max(0, i(in, "offset")), lim = i(in, "limit") > 0 ? i(in, "limit") : 10;
                return ok(mine.subList(Math.min(off, mine.size()), Math.min(off + lim, mine.size())));
            }
            case "home/msg/unread/count":
                return ok(myMsgs(me).stream().filter(m -> m.isRead == 0).count());
            case "home/msg/read":
            case "home/msg/remove": {
                Set<Integer> ids = ids(in, "msgIds");
                if (op.endsWith("read")) msgs.stream().filter(m -> m.userId == me.id && ids.contains(m.id)).forEach(m -> m.isRead = 1);
                else msgs.removeIf(m -> m.userId == me.id && ids.contains(m.id));
                return ok(null);
            }
            case "home/member/accept":
            case "home/member/refuse":
            case "home/member/quit":
            case "home/member/cancel":
                return invitation(op.substring("home/member/".length()), i(in, "inviteId"), me);
            case "home/member/remove": {
                for (int id : ids(in, "memberIds")) {
                    Home h = homeOfMember(id);
                    if (h == null || h.ownerId != me.id) return err(60031, "无权限操作");
                    Member m = member(h, id);
                    if (m.status == 0) return err(60051, "不能移除家庭创建者");
                    h.members.remove(m);
                    inviteMsgs(m.id).forEach(x -> { if (x.msgStatus == 0) x.msgStatus = 3; });
                }
                return ok(null);
            }
            default:
        }
        if (op.equals("home/group/modify") || op.equals("home/group/remove")) {
            Group g = group(i(in, "groupId"));
            if (g == null) return err(60035, "分组不存在");
            if (g.home.ownerId != me.id) return err(60031, "无权限操作");
            if (op.equals("home/group/modify")) {
                if (str(in, "name").trim().isEmpty()) return err(60052, "房间名称不能为空");
                g.name = str(in, "name");
            } else {
                if (g.isDefault) return err(60053, "默认房间不能删除");
                for (Device d : devices) if (d.group == g) d.group = g.home.groups.get(0);
                g.home.groups.remove(g);
            }
            return ok(null);
        }
        if (op.startsWith("home/")) {
            Home h = home(i(in, "homeId"));
            Member mine = h == null ? null : member(h, me);
            if (mine == null || mine.status > 1) return err(60031, "无权限操作该家庭");
            boolean owner = mine.status == 0;
            switch (op) {
                case "home/modify":
                    if (!owner) return err(60031, "无权限操作该家庭");
                    if (str(in, "name").trim().isEmpty()) return err(60050, "家庭名称不能为空");
                    h.name = str(in, "name");
                    return ok(null);
                case "home/remove":
                    if (!owner) return err(60031, "无权限操作该家庭");
                    if (h.isDefault) return err(60054, "默认家庭不能删除");
                    removeHome(h);
                    return ok(null);
                case "home/group/list":
                    return ok(listOf(h.groups, this::groupJson));
                case "home/group/add": {
                    if (!owner) return err(60031, "无权限操作该家庭");
                    if (str(in, "name").trim().isEmpty()) return err(60052, "房间名称不能为空");
                    JsonObject g = groupJson(newGroup(h, str(in, "name")));
                    g.addProperty("createBy", h.ownerId);
                    g.addProperty("memberStatus", 0);
                    return ok(g);
                }
                case "home/device/list": {
                    List<JsonObject> list = new ArrayList<>();
                    for (Device d : devices) if (d.bound && d.group.home == h && sees(d, me))
                        list.add(obj("dvcGroupId", d.id, "deviceSerial", d.serial(), "deviceName", d.deviceName, "groupId", d.group.id));
                    return ok(list);
                }
                case "home/member/list":
                    return ok(listOf(h.members, m -> memberJson(h, m)));
                case "home/member/info": {
                    Member m = member(h, i(in, "memberId"));
                    if (m == null) return err(60055, "成员不存在");
                    JsonObject o = memberJson(h, m);
                    List<JsonObject> ds = new ArrayList<>();
                    for (Device d : devices) if (d.bound && d.group.home == h)
                        ds.add(obj("dvcGroupId", d.id, "deviceSerial", d.serial(), "deviceName", d.deviceName, "isShared", m.shared.contains(d.id) ? 1 : 0));
                    o.add("devices", tree(ds));
                    return ok(o);
                }
                case "home/member/modify": {
                    Member m = member(h, i(in, "memberId"));
                    if (m == null) return err(60055, "成员不存在");
                    if (!owner && m != mine) return err(60031, "无权限操作");
                    if (!str(in, "name").trim().isEmpty()) m.name = str(in, "name");
                    if (owner && in.has("devices")) m.shared = dvcGroupIds(in.getAsJsonArray("devices"));
                    return ok(null);
                }
                case "home/member/invite": {
                    if (!owner) return err(60031, "无权限操作该家庭");
                    Account t = findAccount(str(in, "memberAccount"));
                    if (t == null) return err(60040, "该账号未注册");
                    if (t == me) return err(60041, "不能邀请自己");
                    if (member(h, t) != null) return err(60042, "该用户已是家庭成员或已被邀请");
                    Member m = new Member();
                    m.id = nextId++; m.userId = t.id; m.status = 2; m.name = t.nickName;
                    if (in.has("dvcShare")) m.shared = dvcGroupIds(in.getAsJsonArray("dvcShare"));
                    h.members.add(m);
                    addMsg(t.id, 1, 0, m.id, display(me), h.name);
                    return ok(null);
                }
                default:
                    return null;
            }
        }
        switch (op) {
            case "v3/device/list/page": {
                Group g = group(i(in, "groupId"));
                Member mine = g == null ? null : member(g.home, me);
                if (mine == null || mine.status > 1) return err(60035, "分组不存在");
                List<Device> list = new ArrayList<>();
                for (Device d : devices) if (d.bound && d.group == g && sees(d, me)) list.add(d);
                int size = i(in, "pageSize") > 0 ? i(in, "pageSize") : 10, from = (Math.max(1, i(in, "pageNo")) - 1) * size;
                return ok(listOf(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())), this::deviceJson));
            }
            case "v3/device/add": {
                Device d = dev(str(in, "deviceSerial"));
                if (d == null || !d.licence.equals(str(in, "validateCode"))) return err(60020, "设备未联网或验证码错误");
                if (d.bound) return d.ownerId == me.id ? ok(null) : err(60021, "设备已被其他用户绑定");
                if (!handedMine(d, me)) return err(60020, "设备未联网或验证码错误");
                Group g = group(i(in, "groupId"));
                if (g == null || g.home.ownerId != me.id) g = firstGroup(me);
                bind(d, g, me);
                return ok(null);
            }
            default:
        }
        Device d = dev(op.equals("v3/device/otap/prop") ? r.param("deviceSerial") : str(in, "deviceSerial"));
        if (op.equals("device/move")) {
            Group g = group(i(in, "groupId"));
            if (g == null || g.home.ownerId != me.id) return err(60035, "分组不存在");
            for (JsonElement e : in.getAsJsonArray("devices")) {
                Device m = dev(str(e.getAsJsonObject(), "deviceSerial"));
                if (m == null || !m.bound || m.group.home.ownerId != me.id) return err(60031, "无权限操作该设备");
                m.group = g;
            }
            return ok(null);
        }
        if (d == null || !d.bound) return err(60026, "该设备不存在或已被删除");
        if (!sees(d, me)) return err(60031, "无权限操作该设备");
        switch (op) {
            case "device/info":
                return ok(deviceJson(d));
            case "v3/device/otap/prop": {
                String prop = r.param("propIdentifier");
                if (!d.domain.equals(r.param("domainIdentifier"))) return err(60032, "domainIdentifier error");
                JsonElement v = r.body != null && r.body.isJsonArray() ? r.body : in.get("value");
                if (prop.isEmpty() || v == null) return err(60033, "propIdentifier or value missing");
                write(d, prop, v);
                return ok(null);
            }
            case "device/modify/name":
                if (d.ownerId != me.id) return err(60031, "无权限操作该设备");
                if (str(in, "deviceName").trim().isEmpty()) return err(60036, "设备名称不能为空");
                d.deviceName = str(in, "deviceName");
                return ok(null);
            case "device/remove":
                if (d.ownerId != me.id) return err(60031, "无权限操作该设备");
                d.bound = false;
                d.group = null;
                d.otaStep = -1;
                homes.forEach(h -> h.members.forEach(m -> m.shared.remove(d.id)));
                return ok(null);
            default:
                return null;
        }
    }

    /** accept / refuse (by the invited account), quit (by a member, inviteId = own member id), cancel (by the owner). */
    private Object invitation(String op, int inviteId, Account me) {
        Home h = homeOfMember(inviteId);
        Member m = h == null ? null : member(h, inviteId);
        boolean byOwner = op.equals("cancel");
        if (m == null || (byOwner ? h.ownerId != me.id : m.userId != me.id) || m.status != (op.equals("quit") ? 1 : 2))
            return err(60043, "邀请不存在或已失效");
        if (op.equals("accept")) m.status = 1;
        else h.members.remove(m);
        int msgStatus = op.equals("accept") ? 1 : op.equals("refuse") ? 2 : 3;
        inviteMsgs(inviteId).forEach(x -> { if (x.msgStatus == 0) x.msgStatus = msgStatus; });
        if (!byOwner) addMsg(h.ownerId, op.equals("accept") ? 2 : op.equals("refuse") ? 3 : 5, msgStatus, inviteId, display(me), h.name);
        return ok(null);
    }

    // ------------------------------------------------------------------ OTA and history

    private Object ota(String op, Req r) {
        me(r);
        Device d = dev(r.param("deviceSerial"));
        if (d == null || !d.bound) return obj("meta", obj("code", 60026, "message", "该设备不存在或已被删除"));
        switch (op) {
            case "package/checkUpgrade": {
                List<JsonObject> list = new ArrayList<>();
                if (!d.firmware.equals(FIRMWARE_NEW)) list.add(obj("version", d.firmware, "productModel", d.model,
                        "pkg", obj("id", 9000 + d.id, "firmwareVersion", FIRMWARE_NEW), "pkgDesc", obj("packageDesc", "优化设备联网稳定性")));
                return obj("meta", obj("code", 0, "message", "ok"), "data", obj("list", list));
            }
            case "triggers":
                if (d.firmware.equals(FIRMWARE_NEW)) return obj("meta", obj("code", 60060, "message", "已是最新版本"));
                d.otaStep = 0;
                return obj("meta", obj("code", 200, "message", "ok"));
            case "process": {
                // Each poll moves a running upgrade one status on: "1".."6", then "7" (done, the
                // version is bumped), then back to idle "0".
                String status = "0";
                int process = 0;
                if (d.otaStep >= 0 && ++d.otaStep < 7) {
                    status = String.valueOf(d.otaStep);
                    process = d.otaStep * 15;
                } else if (d.otaStep >= 7) {
                    d.firmware = FIRMWARE_NEW;
                    d.otaStep = -1;
                    status = "7";
                    process = 100;
                }
                return obj("meta", obj("code", 0, "message", "ok"), "data", obj("status", status, "process", process, "version", d.firmware));
            }
            default:
                return null;
        }
    }

    /**
     * History: type "3" 30 daily points, any other type ("1" humidifiers, "2" purifiers) 24 hourly
     * points, ending now with the device's current readings, in the units of its props (tenths for
     * the humidifiers' temperature and humidity), swinging around them over the period.
     */
    private Object history(Device d, String type) {
        List<JsonObject> list = new ArrayList<>();
        if (d == null || !d.bound || d.historyDeleted) return ok(list);
        boolean daily = "3".equals(type);
        int n = daily ? 30 : 24;
        long step = daily ? 86_400_000L : 3_600_000L, now = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        boolean tenths = d.domain.equals("Humidifier");
        for (int k = 0; k < n; k++) {
            double wave = Math.sin(2 * Math.PI * (k - n + 1) / n);
            Date t = new Date(now - (n - 1 - k) * step);
            list.add(obj("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t),
                    "timeDay", new SimpleDateFormat("yyyyMMdd").format(t), "timeHour", new SimpleDateFormat("yyyyMMddHH").format(t),
                    "tempIndoor", reading(d, "temp_indoor", wave * (tenths ? 15 : 2)), "humidity", reading(d, "humidity", wave * (tenths ? 40 : 5)),
                    "pm25", reading(d, "pm25", wave * 8), "pm10", reading(d, "pm10", wave * 10),
                    "ch2oValue", reading(d, "ch2o_value", wave * 10), "aal", reading(d, "aal", wave * 5)));
        }
        return ok(list);
    }

    private static String reading(Device d, String prop, double delta) {
        JsonElement e = d.props.get(prop);
        return e == null ? "" : String.valueOf(Math.max(0, Math.round(e.getAsDouble() + delta)));
    }

    // ------------------------------------------------------------------ device state

    /** Whether the device was handed a device token issued to me and the register address (access point: WifiConfig; Bluetooth: frame records 06, 05). */
    private boolean handedMine(Device d, Account me) {
        JsonObject c = "ap".equals(d.link) && d.wifiConfig != null ? JsonParser.parseString(d.wifiConfig).getAsJsonObject() : null;
        String[] given = c != null ? new String[]{str(c, "token"), str(c, "lbs_domain")} : SimulatedDevices.tokenOf(d.mac);
        return given != null && Integer.valueOf(me.id).equals(deviceTokens.get(given[0])) && given[1].equals(registerAddress());
    }

    /** The register address the token call issues: this server's host and port. */
    private String registerAddress() {
        return baseUrl.substring("http://".length());
    }

    private void bind(Device d, Group g, Account owner) {
        d.bound = true;
        d.group = g;
        d.ownerId = owner.id;
        d.historyDeleted = false;
        if (d.props == null) d.props = initialProps(d);
    }

    /**
     * Writes a prop; the filter resets also refill the filter they reset, and a purifier given a
     * fan speed (fan_speed_enum) or a humidifier given a manual gear (fan_speed) runs it in manual
     * mode 0, as the device would.
     */
    private static void write(Device d, String prop, JsonElement v) {
        JsonObject p = d.props;
        p.add(prop, v);
        boolean humidifier = d.domain.equals("Humidifier");
        if (prop.equals("filter_reset") || prop.equals("air_filter_reset") || (humidifier && prop.equals("filter_warn_reset"))) {
            p.addProperty("filter_life", 100);
            if (humidifier) { p.addProperty("filter_hours", 0); p.addProperty("filter_life_days", 180); }
            else p.addProperty("filter_life&timestamp", String.valueOf(System.currentTimeMillis()));
        } else if (prop.equals("filter_no2_reset")) {
            p.addProperty("filter_no2_life", 100);
        } else if (prop.equals("filter_warn_reset")) {
            p.addProperty("filter_warn", 1);
        } else if (prop.equals("fan_speed_enum") || prop.equals("fan_speed")) {
            p.addProperty("mode", 0);
        }
    }

    /** A freshly switched-on device: humidifiers report temperature and humidity in tenths, purifiers in whole units. */
    private static JsonObject initialProps(Device d) {
        JsonObject p = obj("switch", true, "mode", 0, "light", true, "child_lock", false, "speaker_onoff", true, "uv", false,
                "screen_set", 1, "time_plan", new JsonArray(), "fault", 0, "filter_life", 80, "filter_warn", 1, "online_state", 1,
                "smart_mode_switch", false, "smart_night_switch", 0, "smart_fan_speed", 1, "smart_pm25", 75, "smart_pm25_off", 35,
                "mode_switch", 0, "pm25", 12,
                "wifi_info", "-50|192.168.1." + (d.id % 200 + 20) + "|" + d.mac + "|UTC+08:00");
        if (d.domain.equals("Humidifier")) {
            p = merge(p, obj("fan_speed", 2, "auto_fan_speed", 2, "humidity", 450, "temp_indoor", 240, "target_humidity", 55,
                    "smart_humidity", 40, "smart_humidity_off", 60, "water_table", 60, "filter_hours", 720, "filter_life_days", 144,
                    "anion", false, "air_drying_mode", false, "air_drying_run", false));
        } else {
            p = merge(p, obj("fan_speed_enum", 2, "humidity", 45, "temp_indoor", 24, "pm10", 20, "ch2o_value", 20, "aal", 35,
                    "smart_hcho", 100, "smart_hcho_off", 60, "display_toggle", 1, "display_time", 30, "filter_no2_life", 90,
                    "filter_life&timestamp", String.valueOf(System.currentTimeMillis())));
        }
        return p;
    }

    private JsonObject deviceJson(Device d) {
        JsonObject value = new JsonObject();
        value.add(d.domain, d.props.deepCopy());
        return obj("id", d.id, "deviceSerial", d.serial(), "deviceName", d.deviceName, "status", d.online ? 1 : 2, "model", d.model,
                "saasUserId", d.ownerId, "homeId", d.group.home.id, "groupId", d.group.id, "groupName", d.group.name,
                "props", List.of(obj("localIndex", "0", "resourceCategory", d.domain, "value", value.toString())));
    }

    private boolean sees(Device d, Account me) {
        Member m = member(d.group.home, me);
        return m != null && (m.status == 0 || (m.status == 1 && m.shared.contains(d.id)));
    }

    // ------------------------------------------------------------------ homes and messages

    private Home newHome(Account owner, String name, boolean isDefault) {
        Home h = new Home();
        h.id = nextId++; h.ownerId = owner.id; h.name = name; h.isDefault = isDefault;
        Member m = new Member();
        m.id = nextId++; m.userId = owner.id; m.status = 0; m.name = display(owner);
        h.members.add(m);
        homes.add(h);
        return h;
    }

    private Group newGroup(Home h, String name) {
        Group g = new Group();
        g.id = nextId++; g.name = name; g.home = h; g.isDefault = h.groups.isEmpty();
        h.groups.add(g);
        return g;
    }

    private void removeHome(Home h) {
        for (Device d : devices) if (d.group != null && d.group.home == h) { d.bound = false; d.group = null; }
        homes.remove(h);
    }

    /** Homes the account owns (its default home first), then those it joined. */
    private List<Home> visibleHomes(Account a) {
        List<Home> list = new ArrayList<>();
        if (a == null) return list;
        for (Home h : homes) if (h.ownerId == a.id) { if (h.isDefault) list.add(0, h); else list.add(h); }
        for (Home h : homes) { Member m = member(h, a); if (m != null && m.status == 1) list.add(h); }
        return list;
    }

    private JsonObject homeJson(Home h, Account me) {
        Member m = member(h, me);
        return obj("id", h.id, "name", h.name, "createBy", h.ownerId, "userId", me.id, "memberStatus", m.status, "memberName", m.name,
                "defaultGroup", h.isDefault ? 1 : 0, "homeGroups", listOf(h.groups, this::groupJson));
    }

    private JsonObject groupJson(Group g) {
        long count = devices.stream().filter(d -> d.bound && d.group == g).count();
        return obj("id", g.id, "name", g.name, "homeId", g.home.id, "defaultGroup", g.isDefault ? 1 : 0, "devCount", count);
    }

    private JsonObject memberJson(Home h, Member m) {
        Account a = byId(m.userId);
        JsonObject o = a == null ? obj() : accountJson(a);
        return obj("id", m.id, "userId", m.userId, "homeId", h.id, "memberName", m.name, "memberStatus", m.status,
                "memberPhone", str(o, "phone"), "memberEmail", str(o, "email"), "headerImage", str(o, "headerImage"));
    }

    private void addMsg(int userId, int type, int status, int inviteId, String fromName, String groupName) {
        Msg m = new Msg();
        m.id = nextId++; m.userId = userId; m.msgType = type; m.msgStatus = status; m.inviteId = inviteId;
        m.createTime = System.currentTimeMillis(); m.fromName = fromName; m.groupName = groupName;
        msgs.add(m);
    }

    private List<Msg> myMsgs(Account me) {
        List<Msg> list = new ArrayList<>();
        if (me != null) for (int k = msgs.size() - 1; k >= 0; k--) if (msgs.get(k).userId == me.id) list.add(msgs.get(k));
        return list;
    }

    private List<Msg> inviteMsgs(int inviteId) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : msgs) if (m.msgType == 1 && m.inviteId == inviteId) list.add(m);
        return list;
    }

    // ------------------------------------------------------------------ lookups

    private Account findAccount(String account) {
        for (Account a : accounts) if (a.account.equals(account)) return a;
        return null;
    }

    private Account byId(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    private Device dev(String serial) {
        for (Device d : devices) if (d.serial().equals(serial)) return d;
        return null;
    }

    private Home home(int id) {
        for (Home h : homes) if (h.id == id) return h;
        return null;
    }

    private Group group(int id) {
        for (Home h : homes) for (Group g : h.groups) if (g.id == id) return g;
        return null;
    }

    private Group firstGroup(Account a) {
        for (Home h : visibleHomes(a)) if (h.ownerId == a.id && !h.groups.isEmpty()) return h.groups.get(0);
        return null;
    }

    private Home homeOfMember(int memberId) {
        for (Home h : homes) if (member(h, memberId) != null) return h;
        return null;
    }

    private static Member member(Home h, int memberId) {
        for (Member m : h.members) if (m.id == memberId) return m;
        return null;
    }

    private static Member member(Home h, Account a) {
        for (Member m : h.members) if (a != null && m.userId == a.id) return m;
        return null;
    }

    private static String display(Account a) { return a.nickName == null || a.nickName.isEmpty() ? a.account : a.nickName; }

    private static Set<Integer> dvcGroupIds(JsonArray arr) {
        Set<Integer> s = new LinkedHashSet<>();
        for (JsonElement e : arr) s.add(i(e.getAsJsonObject(), "dvcGroupId"));
        return s;
    }

    private static Set<Integer> ids(JsonObject in, String key) {
        Set<Integer> s = new LinkedHashSet<>();
        if (in.get(key) != null && in.get(key).isJsonArray()) for (JsonElement e : in.getAsJsonArray(key)) s.add(Integer.parseInt(e.getAsString().trim()));
        return s;
    }

    // ------------------------------------------------------------------ JSON helpers

    /** The reply every cloud path uses: both the top-level code/msg and meta.code/message. */
    static JsonObject env(int code, String msg) { return obj("code", code, "msg", msg, "meta", obj("code", code, "message", msg)); }

    static JsonObject ok(Object data) { JsonObject o = env(200, "ok"); if (data != null) o.add("data", tree(data)); return o; }

    static JsonObject err(int code, String msg) { return env(code, msg); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], tree(kv[k + 1]));
        return o;
    }

    static JsonElement tree(Object v) { return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v); }

    static JsonObject merge(JsonObject a, JsonObject b) { b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue())); return a; }

    static <T> List<JsonObject> listOf(List<T> items, java.util.function.Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : items) out.add(f.apply(t));
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
