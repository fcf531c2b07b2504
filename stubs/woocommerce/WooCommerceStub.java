// Stand-in for the WooCommerce shop (not available here): serves paged products from a file, one product JSON object per line.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

public class WooCommerceStub {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path products = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Any path is answered and no credentials are checked, unlike WooCommerce, which requires
        // authentication.
        server.createContext("/", exchange -> handle(exchange, products));
        server.start();
        System.out.println("WooCommerce stand-in on http://127.0.0.1:" + port + " serving " + products);
    }

    private static void handle(HttpExchange exchange, Path products) throws IOException {
        try {
            String query = exchange.getRequestURI().getRawQuery();
            int perPage = param(query, "per_page", 10);
            int page = param(query, "page", 1);
            List<String> lines = Files.readAllLines(products, StandardCharsets.UTF_8).stream()
                    .filter(line -> !line.trim().isEmpty())
                    .collect(Collectors.toList());
            int from = (page - 1) * perPage;
            String body = from >= lines.size() ? "[]"
                    : "[" + String.join(",", lines.subList(from, Math.min(from + perPage, lines.size()))) + "]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // Unlike WooCommerce, which also sends X-WP-Total and X-WP-TotalPages headers, this
            // stub sends no paging totals.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static int param(String query, String name, int defaultValue) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) {
                    return Integer.parseInt(kv[1]);
                }
            }
        }
        return defaultValue;
    }
}
