// Stands in for the app's backend "poseidon-server": a JDK-only HTTP server doing the API work in memory
// (users, verify codes, tokens, real-name status, enterprise binding; data from data/*.tsv).
// The SMS gateway is an outbox: each code is printed to stdout and kept for operator/outbox.
package poseidon;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String CONTEXT = "/poseidon-server/";
    private static final Object NOT_FOUND = new Object();

    private final File dataDir;
    private final Random random = new Random();
    private final List<Map<String, String>> menus = new ArrayList<>();
    private final Map<String, Map<String, String>> enterprises = new HashMap<>();
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, Map<String, String>> bindings = new HashMap<>();
    private HttpServer server;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public int start(int port) {
        try {
            menus.addAll(load("menus.tsv"));
            load("enterprises.tsv").forEach(e -> enterprises.put(e.get("account"), e));
            load("users.tsv").forEach(u -> users.put(u.get("mobile"), u));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(CONTEXT, this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT;
    }

    public static void main(String[] args) {
        StubServer s = new StubServer(new File("stubs/server/data"));
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private List<Map<String, String>> load(String name) throws IOException {
        List<String> lines = Files.readAllLines(new File(dataDir, name).toPath(), UTF_8);
        String[] head = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i], i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object result = call(ex.getRequestURI().getPath().substring(CONTEXT.length()), p);
            if (result == NOT_FOUND) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            answer.put("resultCode", "9999");
            answer.put("resultMsg", "成功");
            answer.put("result", result);
        } catch (Fail f) {
            answer.put("resultCode", f.code);
            answer.put("resultMsg", f.getMessage());
            answer.put("result", null);
        }
        StringBuilder sb = new StringBuilder();
        json(sb, answer);
        byte[] out = sb.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object call(String path, Map<String, String> p) {
        switch (path) {
            case "app/login": {
                String mobile = need(p, "mobile"), password = need(p, "password");
                Map<String, String> u = users.get(mobile);
                if (u == null || !u.get("password").equals(password)) throw new Fail("1001", "用户名或密码错误");
                return newToken(mobile);
            }
            case "app/logout":
                user(p);
                tokens.remove(p.get("authToken"));
                return null;
            case "app/userInfo": {
                Map<String, String> u = user(p);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("authToken", p.get("authToken"));
                r.putAll(u);
                r.remove("password");
                return r;
            }
            case "app/verifyCode": {
                String mobile = need(p, "mobile"), code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                outbox.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("verifTime", 60);
                return r;
            }
            case "app/register": {
                String mobile = need(p, "mobile"), code = need(p, "verifyCode"), password = need(p, "password");
                String name = need(p, "userName"), idCard = need(p, "idCard");
                if (users.containsKey(mobile)) throw new Fail("1004", "该手机号已注册");
                useCode(mobile, code);
                Map<String, String> u = new LinkedHashMap<>();
                u.put("mobile", mobile);
                u.put("password", password);
                u.put("nickName", name);
                u.put("identityCard", idCard);
                u.put("userCertStatus", "noRealName");
                users.put(mobile, u);
                return newToken(mobile);
            }
            case "app/forgotPwd": {
                String mobile = need(p, "mobile"), code = need(p, "verifyCode"), password = need(p, "password");
                Map<String, String> u = users.get(mobile);
                if (u == null) throw new Fail("1001", "用户不存在");
                useCode(mobile, code);
                u.put("password", password);
                return null;
            }
            case "app/modifyPwd": {
                Map<String, String> u = user(p);
                String old = need(p, "oldPassword"), password = need(p, "newPassword");
                if (!u.get("password").equals(old)) throw new Fail("1005", "原密码错误");
                u.put("password", password);
                return null;
            }
            case "app/modifyProfile": {
                Map<String, String> u = user(p);
                u.put("nickName", need(p, "userName"));
                u.put("identityCard", need(p, "idCard"));
                return null;
            }
            case "app/attestation": {
                Map<String, String> u = user(p);
                u.put("nickName", need(p, "realName"));
                u.put("identityCard", need(p, "idCard"));
                u.put("userCertStatus", "realNameNow");
                return null;
            }
            case "app/homeMenus":
            case "app/businessList": {
                String type = path.equals("app/homeMenus") ? null : need(p, "type");
                List<Object> r = new ArrayList<>();
                for (Map<String, String> m : menus) {
                    if (type == null ? m.get("home").equals("1") : m.get("type").equals(type) && !m.get("pageUrl").isEmpty()) {
                        r.add(view(m, "home"));
                    }
                }
                return r;
            }
            case "app/companyLogin": {
                Map<String, String> u = user(p);
                String account = need(p, "account"), password = need(p, "password");
                Map<String, String> e = enterprises.get(account);
                if (e == null || !e.get("password").equals(password)) throw new Fail("1006", "企业账号或密码错误");
                bindings.put(u.get("mobile"), e);
                return view(e, "account", "password");
            }
            case "app/enterpriseInfo": {
                Map<String, String> e = bindings.get(user(p).get("mobile"));
                return e == null ? null : view(e, "account", "password");
            }
            case "operator/approve": {
                Map<String, String> u = users.get(need(p, "mobile"));
                if (u == null) throw new Fail("1001", "用户不存在");
                u.put("userCertStatus", "realName");
                return null;
            }
            case "operator/outbox":
                return outbox.get(need(p, "mobile"));
            default:
                return NOT_FOUND;
        }
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail("1000", "参数错误");
        return v;
    }

    private Map<String, String> user(Map<String, String> p) {
        String mobile = tokens.get(need(p, "authToken"));
        if (mobile == null) throw new Fail("1002", "登录已失效，请重新登录");
        return users.get(mobile);
    }

    private String newToken(String mobile) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        return token;
    }

    private void useCode(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) throw new Fail("1003", "验证码错误");
        codes.remove(mobile);
    }

    private static Map<String, Object> view(Map<String, String> row, String... drop) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        for (String key : drop) r.remove(key);
        return r;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(key, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static void json(StringBuilder sb, Object v) {
        if (v == null || v instanceof Number) {
            sb.append(v);
        } else if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                json(sb, e.getKey());
                sb.append(':');
                json(sb, e.getValue());
                sep = ",";
            }
            sb.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof List) {
            String sep = "[";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                json(sb, o);
                sep = ",";
            }
            sb.append(sep.equals("[") ? "[]" : "]");
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }
}
