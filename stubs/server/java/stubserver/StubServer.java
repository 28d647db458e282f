// Stand-in for the app's server (appServlet) and its FTP picture server, which can't be had here.
// It runs on loopback: the HTTP side takes the form field `json` = {name, data} (data may be a Base64
// string of the JSON), dispatches on `name` to Store, and answers {success, result:{resultcode, message,
// data}}. It also serves placeholder pictures (/pic/NAME.png) and the files uploaded by FTP (/ftp/...).
// Start: `mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
// -Dexec.arguments=8080` (README); tests call StubServer.start(0) in-process.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    public static final String SERVLET = "/ypmz/app/appServlet";
    public static final String FTP_USER = "app", FTP_PASSWORD = "app", FTP_PATH = "1101";

    public final Store store;
    public final Path ftpRoot;
    private final HttpServer http;
    private final FtpServer ftp;
    public final int ftpPort;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ftpRoot = Files.createTempDirectory("stub-ftp");
        Files.createDirectories(ftpRoot.resolve(FTP_PATH));
        try (ServerSocket s = new ServerSocket(0)) {
            ftpPort = s.getLocalPort();
        }
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort(), "127.0.0.1", ftpPort, ftpRoot);
        http.createContext("/", this::handle);
        ftp = ftpServer();
    }

    /** Starts the stand-in on the given loopback port (0: any free port). */
    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer(port);
        server.http.start();
        server.ftp.start();
        return server;
    }

    /** The address the app's host setting takes. */
    public String serviceUrl() {
        return store.base + SERVLET;
    }

    private FtpServer ftpServer() throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(ftpPort);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(FTP_USER);
        user.setPassword(FTP_PASSWORD);
        user.setHomeDirectory(ftpRoot.toString());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        return factory.createServer();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/pic/")) {
                String name = path.substring(5).replace(".png", "");
                send(ex, 200, "image/png", png(name.hashCode()));
            } else if (path.startsWith("/ftp/")) {
                Path file = ftpRoot.resolve(path.substring(5)).normalize();
                if (file.startsWith(ftpRoot) && Files.isRegularFile(file)) {
                    send(ex, 200, "image/jpeg", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.endsWith(".action")) {
                // the detail pages that the app shows in a WebView (article!, product!, chest!detail.action?id=)
                String page = path.substring(path.lastIndexOf('/') + 1), query = ex.getRequestURI().getQuery();
                String name;
                synchronized (store) {
                    name = store.detailPage(page.replace("!detail.action", ""),
                            query == null ? "" : query.replaceAll("(^|.*&)id=([^&]*).*", "$2"));
                }
                String html = "<html><body><h3>" + name + "</h3>" + query + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/pay/unifiedorder")) {
                // the WeChat unified-order server: a prepay order for what it is sent; paying it is up to WeChat
                String xml;
                synchronized (store) {
                    xml = store.unifiedOrder(readAll(ex.getRequestBody()));
                }
                send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
            } else {
                String json = formField(readAll(ex.getRequestBody()), "json");
                if (json == null && ex.getRequestURI().getRawQuery() != null) {
                    json = formField(ex.getRequestURI().getRawQuery(), "json");
                }
                JsonObject reply = answer(json);
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (NoSuchElementException e) {
            send(ex, 404, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Decodes the request {name, data} and hands it to the store. */
    JsonObject answer(String json) {
        if (json == null) {
            return Store.reply(1, "no json field", null);
        }
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        String name = request.get("name").getAsString();
        JsonElement data = request.get("data");
        if (data != null && data.isJsonPrimitive()) {
            String text = data.getAsString();
            try {
                text = new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                // a plain JSON string
            }
            data = JsonParser.parseString(text);
        }
        JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        synchronized (store) {
            return store.handle(name, d);
        }
    }

    private static String formField(String body, String field) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(field)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A placeholder picture: a 64x64 PNG in one colour taken from the picture's name. */
    static byte[] png(int seed) throws IOException {
        int w = 64, h = 64;
        byte[] rgb = {(byte) (0x40 | seed & 0xbf), (byte) (0x40 | seed >> 8 & 0xbf), (byte) (0x40 | seed >> 16 & 0xbf)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[65536];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in: " + server.serviceUrl() + " (FTP 127.0.0.1:" + server.ftpPort + ")");
        System.out.println("Point the app's host setting (memberinfo preference 'host') at that address.");
        Thread.currentThread().join();
    }
}
