// Stand-in for the maker's ad server (contactdata.php, viewdata.php, AppLogo/, AppBanner/),
// serving files from a data folder. Paths are matched on their end, so any prefix works
// (e.g. http://127.0.0.1:PORT/well/contactdata.php). Binds 127.0.0.1 only; JDK classes only.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String EMPTY_VIEW = "{\"status\":\"0\",\"view_posts\":[]}";

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;

    private AdServer(HttpServer server, ExecutorService executor, File dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    public static AdServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        final AdServer ad = new AdServer(server, executor, dataDir.getCanonicalFile());
        server.createContext("/", exchange -> {
            try {
                ad.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(executor);
        server.start();
        return ad;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.endsWith("/contactdata.php")) {
            File file = new File(dataDir, "contactdata.json");
            if (file.isFile()) {
                send(exchange, 200, JSON, Files.readAllBytes(file.toPath()));
                return;
            }
        } else if (path.endsWith("/viewdata.php")) {
            String id = param(query, "view_id");
            File file = new File(dataDir, "view_" + id + ".json");
            byte[] body = id != null && id.matches("[0-9]+") && file.isFile()
                    ? Files.readAllBytes(file.toPath()) : EMPTY_VIEW.getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, JSON, body);
            return;
        } else {
            int slash = path.lastIndexOf('/');
            String name = path.substring(slash + 1);
            String parent = slash > 0 ? path.substring(0, slash) : "";
            String folder = parent.substring(parent.lastIndexOf('/') + 1);
            if ((folder.equals("AppLogo") || folder.equals("AppBanner"))
                    && !name.isEmpty() && !name.equals("..") && !name.contains("\\")) {
                File dir = new File(dataDir, folder);
                File file = new File(dir, name).getCanonicalFile();
                if (file.isFile() && dir.getCanonicalFile().equals(file.getParentFile())) {
                    send(exchange, 200, imageType(name), Files.readAllBytes(file.toPath()));
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
    }

    private static String param(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    private static String imageType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (ext.equals("png") || ext.equals("gif") || ext.equals("webp")) {
            return "image/" + ext;
        }
        return ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: AdServer <port> <data folder>");
            System.exit(2);
        }
        AdServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("AdServer listening on 127.0.0.1:" + server.port());
        System.out.flush();
    }
}
