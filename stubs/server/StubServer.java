/*
 * Stand-in for the app's backend, which can't be had here. A small working HTTPS server (the JDK's
 * HttpsServer) on 127.0.0.1:443 that serves the API the app calls, the same under every placeholder
 * host and every path prefix (techappApiV1/, apiV1/, appApiV1/). Its state is loaded from a JSON
 * data file; it checks logins, issues tokens, registers devices, stores uploads, finds records by
 * id, filters, pages by limit/offset and computes derived figures from the stored records. A
 * failure answers a non-2xx status with {"errors":[{"message":"..."}]}.
 *
 * Usage: java StubServer [data.json] [keystore.p12] [keystore password]
 * stubs/hosts points the placeholder hosts at 127.0.0.1.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final String[] PREFIXES = {"techappApiV1", "apiV1", "appApiV1"};

    private final JsonObject db;
    private final Path filesDir;
    /** Uploaded files by path. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Issued tokens and the account each belongs to. */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** The newest token of each account, by mobile number; an older one is superseded. */
    private final Map<String, String> currentTokens = new ConcurrentHashMap<>();

    StubServer(Path dataFile) throws IOException {
        db = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
    }

    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json");
        String keystore = args.length > 1 ? args[1] : "target/stub-tls.p12";
        char[] password = (args.length > 2 ? args[2] : "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        StubServer stub = new StubServer(data);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("stub server on https://127.0.0.1:443 with " + data);
    }

    /** A reply: status and body. */
    static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Reply json(int code, JsonElement body) {
            return new Reply(code, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply error(int code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return json(code, body);
        }
    }

    /** One request, as the routes read it. */
    static final class Call {
        final String method;
        final String[] path;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;

        Call(String method, String[] path, Map<String, String> query, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        boolean is(String method, String... path) {
            if (!this.method.equals(method) || this.path.length != path.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (!path[i].equals("*") && !path[i].equals(this.path[i])) return false;
            }
            return true;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }

        int intParam(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(parse(exchange));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(400, "请求有误：" + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Call parse(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String[] segments = rawPath.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
        int skip = segments.length > 0 && java.util.Arrays.asList(PREFIXES).contains(segments[0]) ? 1 : 0;
        String[] path = new String[segments.length - skip];
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(segments[i + skip], StandardCharsets.UTF_8);
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(key, value);
            }
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        return new Call(exchange.getRequestMethod(), path, query, body,
                exchange.getRequestHeaders().getFirst("Content-Type"));
    }

    Reply route(Call call) throws IOException {
        if (call.path.length > 0 && call.path[0].equals("files")) return file(call);
        if (call.is("POST", "configs", "instances")) return registerDevice(call);
        if (call.is("PUT", "configs", "instances")) return reportLaunch(call);
        if (call.is("POST", "accounts", "accessToken")) return login(call);
        if (call.is("GET", "app", "getAuthLoginInfo")) return authLoginInfo(call);
        if (call.is("GET", "app", "getInfo")) return Reply.json(200, wrap("data", db.get("app")));
        if (call.is("GET", "accounts", "baseInfo")) return baseInfo(call);
        if (call.is("PUT", "accounts", "avatars")) return uploadAvatar(call);
        if (call.is("GET", "gps", "industrys", "quarters", "*")) return industryQuarters(call.path[3]);
        if (call.is("GET", "gps", "investments", "industrys", "*")) {
            return Reply.json(200, wrap("data", page(call, industryEvents(call.path[3]))));
        }
        if (call.is("GET", "gps", "getDefalut", "product")) return defaultProduct();
        if (call.is("GET", "gps", "getCustomer", "product")) return customerProducts(call);
        if (call.is("GET", "gps", "industrys", "months")) return industryMonths();
        if (call.is("GET", "gps", "gps", "*")) return fund(call.path[2]);
        if (call.is("GET", "gps", "gps", "*", "project")) return fundProjects(call, call.path[2]);
        if (call.is("GET", "gps", "projects", "*")) return project(call.path[2]);
        if (call.is("GET", "gps", "product", "*") && !call.path[2].equals("doc")) return productHolding(call, call.path[2]);
        if (call.is("GET", "gps", "product", "doc")) return Reply.json(200, wrap("data", page(call, documents(call))));
        if (call.is("GET", "gps", "news")) return Reply.json(200, wrap("data", page(call, news(call))));
        return Reply.error(404, "没有这个接口：" + call.method + " " + String.join("/", call.path));
    }

    // ---- devices and ads

    private Reply registerDevice(Call call) {
        JsonObject device = call.json();
        String uuid = UUID.randomUUID().toString();
        device.addProperty("uuid", uuid);
        db.getAsJsonArray("devices").add(device);
        JsonObject answer = db.getAsJsonObject("ads").deepCopy();
        answer.addProperty("uuid", uuid);
        return Reply.json(201, answer);
    }

    private Reply reportLaunch(Call call) {
        String uuid = string(call.json(), "uuid");
        if (find(db.getAsJsonArray("devices"), "uuid", uuid) == null) {
            return Reply.error(403, "设备未注册");
        }
        return Reply.json(200, db.getAsJsonObject("ads"));
    }

    // ---- accounts

    private Reply login(Call call) {
        JsonObject body = call.json();
        JsonObject account = null;
        for (String key : new String[]{"mobileNum", "idCardNum", "nickName"}) {
            if (body.has(key)) {
                account = find(db.getAsJsonArray("accounts"), key, string(body, key));
                break;
            }
        }
        if (account == null || !md5(string(account, "password")).equals(string(body, "loginPwd"))) {
            return Reply.error(401, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        currentTokens.put(string(account, "mobileNum"), token);
        return Reply.json(201, wrap("accessToken", new com.google.gson.JsonPrimitive(token)));
    }

    /** The account of a token, or null. */
    JsonObject account(Call call) {
        String token = call.query.get("accessToken");
        return token == null ? null : tokens.get(token);
    }

    private Reply authLoginInfo(Call call) {
        JsonObject account = account(call);
        if (account == null) return Reply.error(401, "请先登录");
        JsonArray data = new JsonArray();
        if (!call.query.get("accessToken").equals(currentTokens.get(string(account, "mobileNum")))) {
            JsonObject kick = new JsonObject();
            kick.addProperty("code", 403017);
            kick.addProperty("message", "您的账号已在其他设备登录，请重新登录");
            data.add(kick);
        }
        return Reply.json(200, wrap("data", data));
    }

    private Reply baseInfo(Call call) {
        JsonObject account = account(call);
        if (account == null) return Reply.error(401, "请先登录");
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"nickName", "email", "idCardNum", "mobileNum", "avatar", "address"}) {
            profile.add(key, account.get(key));
        }
        return Reply.json(200, profile);
    }

    private Reply uploadAvatar(Call call) {
        JsonObject account = account(call);
        if (account == null) return Reply.error(401, "请先登录");
        byte[] image = formPart(call, "upload");
        if (image == null || image.length == 0) return Reply.error(422, "没有收到头像图片");
        String path = "files/avatars/" + UUID.randomUUID() + ".jpg";
        uploads.put(path, image);
        account.addProperty("avatar", path);
        return Reply.json(200, wrap("avatar", new com.google.gson.JsonPrimitive(path)));
    }

    // ---- industries, financing events and news

    /** An industry's financing events, newest first, as the lists show them. */
    JsonArray industryEvents(String industryId) {
        JsonArray events = new JsonArray();
        for (JsonObject event : newestFirst(select("investments", "industryId", industryId), "phaseDate")) {
            events.add(eventRow(event));
        }
        return events;
    }

    JsonObject eventRow(JsonObject event) {
        JsonObject project = find(db.getAsJsonArray("projects"), "projectId", string(event, "projectId"));
        JsonObject industry = find(db.getAsJsonArray("industries"), "industryId", string(event, "industryId"));
        JsonObject row = new JsonObject();
        row.addProperty("logo", string(project, "logo"));
        row.addProperty("projectName", string(project, "projectName"));
        row.addProperty("phaseName", string(event, "phaseName"));
        row.addProperty("amountName", string(event, "amountName"));
        row.addProperty("investor", string(event, "investor"));
        row.addProperty("industryName", string(industry, "industryName"));
        row.addProperty("phaseDate", string(event, "phaseDate"));
        row.addProperty("tags", string(project, "tags"));
        return row;
    }

    /**
     * An industry's quarters, newest first: the amount (ten millions) and count of their financing
     * events, and for each of the quarter's three months the amount (ten thousands) and count of
     * each phase group. A quarter none of whose events falls in a phase group has no phase data.
     */
    private Reply industryQuarters(String industryId) {
        JsonObject industry = find(db.getAsJsonArray("industries"), "industryId", industryId);
        if (industry == null) return Reply.error(404, "没有这个行业");
        Map<String, List<JsonObject>> quarters = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject event : select("investments", "industryId", industryId)) {
            String date = string(event, "phaseDate");
            int month = Integer.parseInt(date.substring(5, 7));
            quarters.computeIfAbsent(date.substring(0, 4) + "-" + ((month - 1) / 3 + 1), k -> new ArrayList<>()).add(event);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : quarters.entrySet()) {
            int year = Integer.parseInt(entry.getKey().substring(0, 4));
            int quarter = Integer.parseInt(entry.getKey().substring(5));
            JsonObject row = new JsonObject();
            row.addProperty("quarter", year + "年第" + quarter);
            row.addProperty("quarterAmountTenMillion", decimal(sum(entry.getValue(), "amountTenThousand") / 1000));
            row.addProperty("quarterInvestCount", String.valueOf(entry.getValue().size()));
            JsonArray phaseData = new JsonArray();
            boolean grouped = false;
            for (JsonObject event : entry.getValue()) grouped |= phaseGroup(string(event, "phaseName")) != null;
            for (int month = quarter * 3 - 2; grouped && month <= quarter * 3; month++) {
                String yearMonth = String.format(Locale.ROOT, "%d-%02d", year, month);
                for (JsonElement group : db.getAsJsonArray("phaseGroups")) {
                    String groupName = string(group.getAsJsonObject(), "name");
                    List<JsonObject> inGroup = new ArrayList<>();
                    for (JsonObject event : entry.getValue()) {
                        if (string(event, "phaseDate").startsWith(yearMonth) && groupName.equals(phaseGroup(string(event, "phaseName")))) {
                            inGroup.add(event);
                        }
                    }
                    JsonObject phase = new JsonObject();
                    phase.addProperty("month", yearMonth);
                    phase.addProperty("phaseName", groupName);
                    phase.addProperty("amountTenThousand", decimal(sum(inGroup, "amountTenThousand")));
                    phase.addProperty("investCount", String.valueOf(inGroup.size()));
                    phaseData.add(phase);
                }
            }
            row.add("phaseData", phaseData);
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("industryName", industry.get("industryName"));
        answer.add("data", data);
        return Reply.json(200, answer);
    }

    /** The name of the phase group a financing phase belongs to, or null. */
    String phaseGroup(String phaseName) {
        for (JsonElement group : db.getAsJsonArray("phaseGroups")) {
            for (JsonElement phase : group.getAsJsonObject().getAsJsonArray("phases")) {
                if (phase.getAsString().equals(phaseName)) return string(group.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    /** News of an industry, project or fund (whichever the query names), newest first. */
    private JsonArray news(Call call) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement item : db.getAsJsonArray("news")) news.add(item.getAsJsonObject());
        for (String key : new String[]{"industryId", "projectId", "gpId"}) {
            if (call.query.containsKey(key)) news = select(news, key, call.query.get(key));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject item : newestFirst(news, "newsDatetime")) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"newsId", "infoTitle", "link", "newsDatetime", "website"}) {
                row.add(key, item.get(key));
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- products

    /** A product's documents of one type, newest first. */
    private JsonArray documents(Call call) {
        List<JsonObject> docs = select(select("documents", "productId", call.query.getOrDefault("productId", "")),
                "docType", call.query.getOrDefault("docType", ""));
        JsonArray rows = new JsonArray();
        for (JsonObject doc : newestFirst(docs, "reportDate")) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"docTitle", "docUrl", "reportDate"}) row.add(key, doc.get(key));
            rows.add(row);
        }
        return rows;
    }

    private Reply defaultProduct() {
        JsonObject product = null;
        for (JsonElement element : db.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("isDefault").getAsBoolean()) product = element.getAsJsonObject();
        }
        if (product == null) return Reply.error(404, "没有默认产品");
        return Reply.json(200, wrap("product", product));
    }

    /** The products the account holds. */
    private Reply customerProducts(Call call) {
        JsonObject account = account(call);
        if (account == null) return Reply.error(401, "请先登录");
        JsonArray products = new JsonArray();
        for (JsonElement held : account.getAsJsonArray("holdings")) {
            JsonObject product = find(db.getAsJsonArray("products"), "productId", string(held.getAsJsonObject(), "productId"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"productId", "productName", "tag"}) row.add(key, product.get(key));
            products.add(row);
        }
        return Reply.json(200, wrap("data", products));
    }

    /** The months with financing events, newest first: their totals and each industry's figures. */
    private Reply industryMonths() {
        Map<String, List<JsonObject>> months = new TreeMap<>(Collections.reverseOrder());
        for (JsonElement event : db.getAsJsonArray("investments")) {
            months.computeIfAbsent(string(event.getAsJsonObject(), "phaseDate").substring(0, 7), k -> new ArrayList<>())
                    .add(event.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> month : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", month.getKey().substring(0, 4) + "年" + Integer.parseInt(month.getKey().substring(5)));
            row.addProperty("monthAmountTenMillion", decimal(sum(month.getValue(), "amountTenThousand") / 1000));
            row.addProperty("monthInvestCount", String.valueOf(month.getValue().size()));
            JsonArray industries = new JsonArray();
            for (JsonElement element : db.getAsJsonArray("industries")) {
                JsonObject industry = element.getAsJsonObject();
                List<JsonObject> events = select(month.getValue(), "industryId", string(industry, "industryId"));
                if (events.isEmpty()) continue;
                JsonObject figures = new JsonObject();
                figures.add("industryId", industry.get("industryId"));
                figures.add("industryName", industry.get("industryName"));
                figures.add("wish", industry.get("wish"));
                figures.addProperty("investCount", String.valueOf(events.size()));
                figures.addProperty("amountTenMillion", decimal(sum(events, "amountTenThousand") / 1000));
                industries.add(figures);
            }
            row.add("monthData", industries);
            data.add(row);
        }
        return Reply.json(200, wrap("data", data));
    }

    /** The account's holding of a product: its figures, funds and projects. */
    private Reply productHolding(Call call, String productId) {
        JsonObject account = account(call);
        if (account == null) return Reply.error(401, "请先登录");
        JsonObject holding = null;
        if (account.has("holdings")) holding = find(account.getAsJsonArray("holdings"), "productId", productId);
        if (holding == null) return Reply.error(404, "没有持有该产品");
        JsonObject answer = new JsonObject();
        answer.addProperty("productId", productId);
        for (String key : new String[]{"investmentAmount", "yieldPercent", "progressInvest", "progressChildInvest"}) {
            answer.add(key, holding.get(key));
        }
        JsonArray gps = new JsonArray();
        for (JsonElement held : holding.getAsJsonArray("gps")) {
            JsonObject share = held.getAsJsonObject();
            JsonObject gp = find(db.getAsJsonArray("gps"), "gpId", string(share, "gpId"));
            JsonObject row = share.deepCopy();
            row.add("gpName", gp.get("gpName"));
            row.add("logo", gp.get("logo"));
            gps.add(row);
        }
        answer.add("gpList", gps);
        JsonArray projects = new JsonArray();
        for (JsonElement held : holding.getAsJsonArray("projects")) {
            JsonObject row = projectRow(find(db.getAsJsonArray("projects"), "projectId", string(held.getAsJsonObject(), "projectId")));
            row.add("yieldPercent", held.getAsJsonObject().get("yieldPercent"));
            row.add("isMy", held.getAsJsonObject().get("isMy"));
            projects.add(row);
        }
        answer.add("myProjectList", projects);
        return Reply.json(200, answer);
    }

    // ---- funds (GPs)

    /**
     * A fund: its profile and managers, and figures computed from its portfolio: project, exit and
     * follow-on counts, its investments, and their counts per year, industry, phase and amount.
     */
    private Reply fund(String gpId) {
        JsonObject gp = find(db.getAsJsonArray("gps"), "gpId", gpId);
        if (gp == null) return Reply.error(404, "没有这个基金");
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"gpId", "gpName", "website", "logo", "intro", "amountName", "importProject", "managers"}) {
            answer.add(key, gp.get(key));
        }
        int exited = 0;
        int followOn = 0;
        JsonArray investments = new JsonArray();
        Map<String, Integer> years = new TreeMap<>();
        Map<String, Integer> industries = new LinkedHashMap<>();
        Map<String, Integer> phases = new LinkedHashMap<>();
        Map<String, Integer> amounts = new LinkedHashMap<>();
        for (String bucket : new String[]{"其他", "亿级", "千万级", "百万级"}) amounts.put(bucket, 0);
        for (JsonElement element : gp.getAsJsonArray("portfolio")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject row = projectRow(find(db.getAsJsonArray("projects"), "projectId", string(entry, "projectId")));
            if (entry.get("exited").getAsBoolean()) exited++;
            if (entry.get("followOn").getAsBoolean()) followOn++;
            JsonObject investment = new JsonObject();
            investment.add("investName", row.get("projectName"));
            investment.add("investDate", entry.get("investDate"));
            investment.add("amountName", entry.get("amountName"));
            investment.add("direction", row.get("industryName"));
            investment.add("yieldPercent", entry.get("yieldPercent"));
            investments.add(investment);
            years.merge(string(entry, "investDate").substring(0, 4), 1, Integer::sum);
            industries.merge(string(row, "industryName"), 1, Integer::sum);
            phases.merge(string(entry, "phaseName"), 1, Integer::sum);
            double amount = entry.get("amountTenThousand").getAsDouble();
            amounts.merge(amount <= 0 ? "其他" : amount < 1000 ? "百万级" : amount < 10000 ? "千万级" : "亿级", 1, Integer::sum);
        }
        answer.addProperty("projectCount", gp.getAsJsonArray("portfolio").size());
        answer.addProperty("outCount", exited);
        answer.addProperty("continueCount", followOn);
        answer.add("investments", investments);
        answer.add("yearCountList", counts(years, "year"));
        answer.add("industryCountList", counts(industries, "industryName"));
        answer.add("phaseCountList", counts(phases, "phaseName"));
        amounts.values().removeIf(count -> count == 0);
        answer.add("amountDistributionList", counts(amounts, "amountName"));
        JsonArray mine = new JsonArray();
        for (JsonElement projectId : gp.getAsJsonArray("myProjects")) {
            JsonObject entry = find(gp.getAsJsonArray("portfolio"), "projectId", projectId.getAsString());
            JsonObject row = projectRow(find(db.getAsJsonArray("projects"), "projectId", projectId.getAsString()));
            row.addProperty("projectId", projectId.getAsInt());
            row.add("yieldPercent", entry.get("yieldPercent"));
            mine.add(row);
        }
        answer.add("myProjectList", mine);
        return Reply.json(200, answer);
    }

    static JsonArray counts(Map<String, Integer> counts, String nameKey) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(nameKey, count.getKey());
            row.addProperty("investCount", count.getValue());
            rows.add(row);
        }
        return rows;
    }

    /** A fund's portfolio projects, paged; isMy marks those the mother fund takes part in. */
    private Reply fundProjects(Call call, String gpId) {
        JsonObject gp = find(db.getAsJsonArray("gps"), "gpId", gpId);
        if (gp == null) return Reply.error(404, "没有这个基金");
        JsonArray rows = new JsonArray();
        for (JsonElement entry : gp.getAsJsonArray("portfolio")) {
            String projectId = string(entry.getAsJsonObject(), "projectId");
            JsonObject row = projectRow(find(db.getAsJsonArray("projects"), "projectId", projectId));
            row.addProperty("projectId", Integer.parseInt(projectId));
            row.addProperty("isMy", gp.getAsJsonArray("myProjects").contains(new com.google.gson.JsonPrimitive(projectId)) ? "1" : "0");
            rows.add(row);
        }
        return Reply.json(200, wrap("data", page(call, rows)));
    }

    // ---- projects

    /** A project with its financing rounds (oldest first), similar projects, managers and milestones. */
    private Reply project(String projectId) {
        JsonObject project = find(db.getAsJsonArray("projects"), "projectId", projectId);
        if (project == null) return Reply.error(404, "没有这个项目");
        JsonObject answer = project.deepCopy();
        answer.addProperty("industryName", string(find(db.getAsJsonArray("industries"), "industryId",
                string(project, "industryId")), "industryName"));
        JsonArray rounds = new JsonArray();
        List<JsonObject> events = newestFirst(select("investments", "projectId", projectId), "phaseDate");
        Collections.reverse(events);
        for (JsonObject event : events) {
            JsonObject round = new JsonObject();
            for (String key : new String[]{"phaseDate", "phaseName", "amountName", "investor"}) round.add(key, event.get(key));
            rounds.add(round);
        }
        answer.add("investments", rounds);
        JsonArray likes = new JsonArray();
        for (JsonObject other : select("projects", "industryId", string(project, "industryId"))) {
            if (!other.equals(project)) likes.add(projectRow(other));
        }
        answer.add("likes", likes);
        return Reply.json(200, answer);
    }

    /** A project as the lists show it: its name, logo and industry, and its latest financing round. */
    JsonObject projectRow(JsonObject project) {
        JsonObject row = new JsonObject();
        row.add("projectId", project.get("projectId"));
        row.add("projectName", project.get("projectName"));
        row.add("logo", project.get("logo"));
        row.add("valuation", project.get("valuation"));
        row.addProperty("industryName", string(find(db.getAsJsonArray("industries"), "industryId",
                string(project, "industryId")), "industryName"));
        List<JsonObject> events = newestFirst(select("investments", "projectId", string(project, "projectId")), "phaseDate");
        for (String key : new String[]{"phaseName", "phaseDate", "amountName", "investor"}) {
            row.addProperty(key, events.isEmpty() ? "" : string(events.get(0), key));
        }
        return row;
    }

    // ---- files

    private Reply file(Call call) throws IOException {
        String path = String.join("/", call.path);
        byte[] uploaded = uploads.get(path);
        if (uploaded != null) return new Reply(200, uploaded, "image/jpeg");
        Path file = filesDir.resolve(path.substring("files/".length())).normalize();
        if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) return Reply.error(404, "文件不存在");
        String type = Files.probeContentType(file);
        return new Reply(200, Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
    }

    /** The bytes of one part of a multipart/form-data body. */
    static byte[] formPart(Call call, String name) {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, boundary, headersEnd);
            if (next < 0) return null;
            if (headers.contains("name=\"" + name + "\"")) {
                ByteArrayOutputStream part = new ByteArrayOutputStream();
                part.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
                return part.toByteArray();
            }
            start = next;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- helpers

    /** The records of a table whose key holds the value. */
    List<JsonObject> select(String table, String key, String value) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement record : db.getAsJsonArray(table)) all.add(record.getAsJsonObject());
        return select(all, key, value);
    }

    static List<JsonObject> select(List<JsonObject> records, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (string(record, key).equals(value)) found.add(record);
        }
        return found;
    }

    static List<JsonObject> newestFirst(List<JsonObject> records, String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> string(b, dateKey).compareTo(string(a, dateKey)));
        return sorted;
    }

    /** The records from offset, at most limit of them; all when the query gives no limit. */
    static JsonArray page(Call call, JsonArray records) {
        int offset = call.intParam("offset", 0);
        int limit = call.intParam("limit", records.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(records.size(), offset + limit); i++) page.add(records.get(i));
        return page;
    }

    static double sum(List<JsonObject> records, String key) {
        double total = 0;
        for (JsonObject record : records) total += record.get(key).getAsDouble();
        return total;
    }

    static String decimal(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first record whose key holds the value, or null. */
    static JsonObject find(JsonArray records, String key, String value) {
        for (JsonElement record : records) {
            if (string(record.getAsJsonObject(), key).equals(value)) return record.getAsJsonObject();
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
