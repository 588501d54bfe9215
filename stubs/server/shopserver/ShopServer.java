// Stand-in for the shop's web service (shopservice.asmx / storeservice.asmx) that the app posts forms to.
// HTTPS on localhost (self-signed certificate made by keytool at build time, target/shop.p12), data in an
// in-memory H2 database loaded from stubs/server/shop.sql (or the SQL file given at start).
package shopserver;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.sql.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

public final class ShopServer {
    /** The form keys the app sends; bodies are split on "&Key=" for these names, then each value is form-decoded. */
    static final String[] KEYS = {"Query", "Code", "apikey1", "Mob", "CodeReg", "Token", "Name", "Address", "JsonDt",
            "Mobile", "MablaghKolFaktor", "FldTozihFaktor", "Str"};
    private static int dbCount;
    private final HttpsServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Connection db;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    private ShopServer(int port, String sqlFile) throws Exception {
        synchronized (ShopServer.class) { dbCount++; }
        // The driver itself, not DriverManager: each Robolectric sandbox loads H2 in a class loader of its own.
        db = new org.h2.Driver().connect("jdbc:h2:mem:shop" + dbCount
                + ";DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new java.util.Properties());
        String sql = Files.readString(Path.of(sqlFile != null ? sqlFile : System.getProperty("shop.sql", "stubs/server/shop.sql")));
        try (Statement st = db.createStatement()) { st.execute(sql); }
        char[] pass = System.getProperty("shop.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("shop.keystore", "target/shop.p12"))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // The first TLS provider: under Robolectric that is Conscrypt, and the JDK's SunJSSE fails there (EC groups).
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::handle);
        http.createContext("/images/", this::image);
        http.setExecutor(pool);
        http.start();
        log("listening on https://localhost:" + port + "/");
    }

    /** Starts the server on localhost:port with the tables and rows of sqlFileOrNull (null = stubs/server/shop.sql). */
    public static ShopServer start(int port, String sqlFileOrNull) throws Exception {
        // A server that another Robolectric sandbox (a class loader of its own) left on the port is stopped first.
        Object old = System.getProperties().get("shop.server." + port);
        if (old instanceof Runnable) ((Runnable) old).run();
        ShopServer server = new ShopServer(port, sqlFileOrNull);
        System.getProperties().put("shop.server." + port, (Runnable) server::stop);
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try { db.close(); } catch (SQLException ignored) { }
    }

    /** The activation code last "sent by SMS" to this mobile (null when none is pending). */
    public String smsCode(String mob) { return smsCodes.get(mob); }

    /** Usage: ShopServer [port [sqlFile]] */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8443, args.length > 1 ? args[1] : null);
    }

    static void log(String s) { System.out.println("[shop] " + s); }

    static String cut(String s) { return s.length() > 400 ? s.substring(0, 400) + "..." : s; }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        log(ex.getRequestMethod() + " " + path + " " + cut(body));
        int status = 200;
        String reply;
        try {
            String m = path.startsWith("/shopservice.asmx/") ? path.substring(18)
                    : path.equals("/storeservice.asmx/GetAndroid") ? "GetAndroid" : "";
            synchronized (db) { reply = call(m, form(body)); }
            if (reply == null) { status = 404; reply = "No such method: " + path; }
        } catch (Exception e) {
            status = 500;
            reply = e.toString();
        }
        log("-> " + status + " " + cut(reply));
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** GET /images/<name>: a generated 16x16 PNG in a colour taken from the name (what a product's FldLink may point at). */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(8);
        log("GET /images/" + name);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, name.hashCode() & 0xffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) { png.writeTo(os); }
    }

    /** Splits "K1=v1&K2=v2..." at the known keys only, so values may hold spaces, quotes, % and & of other kinds. */
    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        int i = 0;
        while (i < body.length()) {
            int eq = body.indexOf('=', i);
            if (eq < 0) break;
            int next = -1;
            for (String k : KEYS) {
                int p = body.indexOf("&" + k + "=", eq + 1);
                if (p >= 0 && (next < 0 || p < next)) next = p;
            }
            f.put(body.substring(i, eq), decode(body.substring(eq + 1, next < 0 ? body.length() : next)));
            if (next < 0) break;
            i = next + 1;
        }
        return f;
    }

    /** Form decoding as a web server does it: "+" is a space, each valid %XX a byte of UTF-8, any other "%" stays. */
    static String decode(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            int hi = i + 2 < b.length ? Character.digit(b[i + 1], 16) : -1, lo = hi < 0 ? -1 : Character.digit(b[i + 2], 16);
            if (b[i] == '+') out.write(' ');
            else if (b[i] == '%' && lo >= 0) { out.write(hi * 16 + lo); i += 2; }
            else out.write(b[i]);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private String call(String m, Map<String, String> f) throws Exception {
        String mob = f.getOrDefault("Mob", "").trim();
        switch (m) {
            case "GetAndroid": case "GetShobe": return query(f.getOrDefault("Query", ""));
            case "RegisterMob": {
                if (!mob.matches("\\d{10,11}")) return "No Result";
                String code = String.valueOf(1000 + random.nextInt(99000));
                smsCodes.put(mob, code);
                // No SMS is sent. The code only goes to the log and to smsCode, where the real
                // service texts it to the phone.
                log("SMS to " + mob + ": " + code);
                return "Ok";
            }
            case "CodeRegister": {
                String code = smsCodes.get(mob);
                if (code == null || !code.equals(f.getOrDefault("CodeReg", "").trim())) return "No Result";
                smsCodes.remove(mob);
                // An account that has a name answers "name,address" (the app skips its name step), a new one "Ok".
                Object known = first("Select FldName || ',' || Coalesce(FldAddress, '') From TblMoshakhasat Where FldMob = ? And FldName <> ''", mob);
                if (first("Select FldMob From TblMoshakhasat Where FldMob = ?", mob) == null)
                    update("Insert Into TblMoshakhasat (FldMob, FldName, FldAddress, FldV_Hesab, FldFeeTip, FldTakhfifVizhe, FldShowMande, FldToken)"
                            + " Values (?, '', '', 0, '0', '0', '0', ?)", mob, f.getOrDefault("Token", ""));
                else update("Update TblMoshakhasat Set FldToken = ? Where FldMob = ?", f.getOrDefault("Token", ""), mob);
                return known == null ? "Ok" : known.toString();
            }
            case "RegisterName": {
                String name = f.getOrDefault("Name", "").trim(), addr = f.getOrDefault("Address", "");
                if (name.isEmpty() || mob.isEmpty()) return "No Result";
                if (update("Update TblMoshakhasat Set FldName = ?, FldAddress = ? Where FldMob = ?", name, addr, mob) == 0)
                    update("Insert Into TblMoshakhasat (FldMob, FldName, FldAddress, FldV_Hesab, FldFeeTip, FldTakhfifVizhe, FldShowMande, FldToken)"
                            + " Values (?, ?, ?, 0, '0', '0', '0', '')", mob, name, addr);
                return "Ok";
            }
            case "UpdateToken":
                update("Update TblMoshakhasat Set FldToken = ? Where FldMob = ?", f.getOrDefault("Token", ""), mob);
                return "Ok";
            case "SendTicket": return sendTicket(mob, f.getOrDefault("Str", ""), f.getOrDefault("Code", ""));
            case "SaveFaktorNew": return saveFaktor(f);
            default: return null;
        }
    }

    /** Runs the posted SQL: a JSON array of row objects (keys = column labels as created), or "No Result". */
    private String query(String sql) throws SQLException {
        try (Statement st = db.createStatement()) {
            if (!st.execute(sql)) return "Ok";
            ResultSet rs = st.getResultSet();
            ResultSetMetaData md = rs.getMetaData();
            StringBuilder sb = new StringBuilder("[");
            while (rs.next()) {
                sb.append(sb.length() > 1 ? ",{" : "{");
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    Object v = rs.getObject(c);
                    quote(sb.append(c > 1 ? "," : ""), md.getColumnLabel(c)).append(':');
                    if (v == null) sb.append("null");
                    else if (v instanceof Number || v instanceof Boolean) sb.append(v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).toPlainString() : v);
                    else quote(sb, rs.getString(c));
                }
                sb.append('}');
            }
            return sb.length() == 1 ? "No Result" : sb.append(']').toString();
        }
    }

    static StringBuilder quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"');
    }

    private String saveFaktor(Map<String, String> f) throws Exception {
        List<Map<String, String>> lines = new ArrayList<>();
        for (Object o : (List<?>) new Json(f.getOrDefault("JsonDt", "")).value()) {
            Map<String, String> line = new HashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> line.put((String) k, v == null ? "" : v.toString()));
            lines.add(line);
        }
        if (lines.isEmpty()) return "No Result";
        boolean beyondStock = "1".equals(first("Select fldP_ForooshBishAzMojoodi From TblSetting"));
        Map<String, Double> ordered = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (Map<String, String> l : lines) {
            if (num(l.get("FldFee")) == 0) continue; // gift lines (FldN_Kala 'Esh') cost nothing and are not checked
            String c = l.getOrDefault("FldC_Kala", "");
            ordered.merge(c, count(l), Double::sum);
            names.put(c, l.getOrDefault("FldN_Kala", c));
        }
        List<String> refused = new ArrayList<>();
        for (Map.Entry<String, Double> e : ordered.entrySet()) {
            Object mande = first("Select FldMande From TblKala Where FldC_Kala = ? And FldShow = 'True'", e.getKey());
            if (mande == null || (!beyondStock && e.getValue() > num(mande.toString()))) refused.add(names.get(e.getKey()));
        }
        if (!refused.isEmpty()) return String.join("، ", refused);
        long no = ((Number) first("Select Coalesce(Max(FldShomareFaktor), 1000) + 1 From TblFaktor")).longValue();
        String date = lines.get(0).getOrDefault("FldDate", ""), time = lines.get(0).getOrDefault("FldTime", "");
        if (date.isEmpty()) { date = today(); time = now(); }
        double total = 0;
        for (Map<String, String> l : lines) total += count(l) * num(l.get("FldFee"));
        String sum = f.getOrDefault("MablaghKolFaktor", "").trim();
        long totalFaktor = sum.matches("\\d+") && !sum.equals("0") ? Long.parseLong(sum) : Math.round(total);
        for (Map<String, String> l : lines) {
            update("Insert Into TblFaktor (FldShomareFaktor, FldDate, FldTime, FldMobile, FldC_Shobe, FldC_Kala, FldN_Kala, FldFee,"
                    + " FldFeeBadAzTakhfif, FldN_Vahed, FldN_Vahed_Kol, FldTedad, FldTedadKol, FldTedadKarton, FldTotalFaktor, FldVaziat,"
                    + " WTozihatErsal, FldTozihat, FldAddress, FldLat, FldLon, FldPayId, FldTakhfifKala, FldTakhfifRiali, FldTakhfifVizhe)"
                    + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    no, date, time, f.getOrDefault("Mobile", ""), f.getOrDefault("Code", ""), l.get("FldC_Kala"), l.get("FldN_Kala"),
                    (long) num(l.get("FldFee")), (long) num(l.get("FldFeeBadAzTakhfif")), l.get("FldN_Vahed"), l.get("FldN_Vahed_Kol"),
                    (int) num(l.get("FldTedadJoz")), (int) num(l.get("FldTedadKol")), (int) num(l.get("FldTedadKarton")), totalFaktor,
                    "در انتظار بررسی", f.getOrDefault("FldTozihFaktor", ""), l.get("FldTozihat"), l.get("FldAddress"), l.get("FldLat"),
                    l.get("FldLon"), l.get("FldPayId"), l.get("FldTakhfifKala"), l.get("FldTakhfifRiali"), l.get("FldTakhfifVizhe"));
        }
        for (Map.Entry<String, Double> e : ordered.entrySet())
            update("Update TblKala Set FldMande = FldMande - ? Where FldC_Kala = ?", e.getValue().intValue(), e.getKey());
        log("order " + no + " saved for " + f.getOrDefault("Mobile", "") + ": " + lines.size() + " lines, total " + totalFaktor);
        return "Ok";
    }

    /** Str is the text "title,priority,description" (act_send_ticat); the description may hold commas. */
    private String sendTicket(String mob, String str, String shobe) throws Exception {
        String[] t = str.split(",", 3);
        if (mob.isEmpty() || t.length < 3 || t[2].isBlank()) return "No Result";
        Object code = first("Select Coalesce(Max(CAST(FldCode AS Int)), 0) + 1 From TblTicket");
        update("Insert Into TblTicket (FldCode, FldOnvan, FldOlaviat, FldTozihat, FldDate, FldTime, FldVaziat, FldAnswer, FldMobile, FldC_Shobe)"
                + " Values (?, ?, ?, ?, ?, ?, 'جدید', '', ?, ?)", code.toString(), t[0].trim(), t[1].trim(), t[2].trim(), today(), now(), mob, shobe);
        return "Ok";
    }

    static double count(Map<String, String> l) {
        return num(l.get("FldTedadJoz")) + num(l.get("FldTedadKol")) * num(l.get("FldTedadKarton"));
    }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    private Object first(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) { return rs.next() ? rs.getObject(1) : null; }
    }

    private int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args)) { return ps.executeUpdate(); }
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    /** Today's Solar Hijri date as the app writes it: yyyymmdd. */
    static String today() {
        LocalDate d = LocalDate.now();
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth(), gy2 = gm > 2 ? gy + 1 : gy;
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30, jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%04d%02d%02d", jy, jm, jd);
    }

    static String now() { LocalTime t = LocalTime.now(); return String.format("%02d%02d", t.getHour(), t.getMinute()); }

    /** A small JSON reader: objects become maps, arrays lists, strings strings, other literals their text (null for null). */
    static final class Json {
        private final String s;
        private int p;

        Json(String s) { this.s = s.trim(); }

        Object value() {
            ws();
            char c = s.charAt(p);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                p++;
                while (ws() != '}') {
                    String k = (String) value();
                    ws();
                    p++; // ':'
                    m.put(k, value());
                    if (ws() == ',') p++;
                }
                p++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                p++;
                while (ws() != ']') {
                    l.add(value());
                    if (ws() == ',') p++;
                }
                p++;
                return l;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (p++; s.charAt(p) != '"'; p++) {
                    char ch = s.charAt(p);
                    if (ch != '\\') { sb.append(ch); continue; }
                    ch = s.charAt(++p);
                    if (ch == 'u') { sb.append((char) Integer.parseInt(s.substring(p + 1, p + 5), 16)); p += 4; }
                    else sb.append(ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch);
                }
                p++;
                return sb.toString();
            }
            int start = p;
            while (p < s.length() && ",}] \t\r\n".indexOf(s.charAt(p)) < 0) p++;
            String lit = s.substring(start, p);
            return lit.equals("null") ? null : lit;
        }

        private char ws() {
            while (Character.isWhitespace(s.charAt(p))) p++;
            return s.charAt(p);
        }
    }
}
