/*
 * Tests how the store copies products from a shop over HTTP and how products are mapped to a
 * plugin. A local HTTP server plays the shop. It serves slices of the static shop list, chosen by
 * the page and per_page query parameters, and records every Authorization header it receives.
 * Before each test, the shop is reset to five products and Store.sync() copies them in. The tests
 * then check the database table and the /store, /store/products and /store/mappings endpoints.
 */
package com.valdador.autoupdate.server.store;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.sun.net.httpserver.HttpServer;
import com.valdador.autoupdate.server.ApiTestSupport;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.util.UriComponentsBuilder;

public class StoreProductsTest extends ApiTestSupport {

    /** The shop's products, one JSON object each; the test settings ask for two a page. */
    private static final List<String> shop = new ArrayList<>();
    /**
     * Every Authorization header the fake shop has received, in arrival order. It is never
     * cleared, so it grows across tests and the checks read only its last entry.
     */
    private static final List<String> authorizations = new ArrayList<>();
    private static HttpServer server;

    @Autowired
    private Store store;

    @BeforeClass
    public static void startShop() throws Exception {
        // The server binds a fixed loopback port, so if port 18090 is taken, create throws and no
        // test in the class runs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18090), 0);
        server.createContext("/wp-json/wc/v3/products", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            UriComponentsBuilder query = UriComponentsBuilder.fromUri(exchange.getRequestURI());
            // Both query parameters are required: if one is missing, getFirst gives null and
            // parseInt throws inside the handler.
            int perPage = Integer.parseInt(query.build().getQueryParams().getFirst("per_page"));
            int page = Integer.parseInt(query.build().getQueryParams().getFirst("page"));
            // Both bounds are clamped to the list size, so a page past the end yields "[]" instead
            // of throwing. With five products and two a page, page 3 gives subList(4, 5), which is
            // product 5 alone, and page 4 gives subList(5, 5), which is empty.
            List<String> products = shop.subList(Math.min(shop.size(), (page - 1) * perPage), Math.min(shop.size(), page * perPage));
            // The products are already JSON text, so joining them with commas inside brackets
            // makes a JSON array.
            byte[] body = ("[" + String.join(",", products) + "]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length must equal the bytes written below.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopShop() {
        server.stop(0);
    }

    @Before
    public void syncFiveProducts() {
        project("charts", "PLUGIN");
        // The shop list is static, so it is rebuilt here to undo changes a previous test made,
        // such as renaming product 5.
        shop.clear();
        shop.addAll(Arrays.asList(product(1, "Wykresy", "pl/wykresy"), product(2, "Charts", "en/charts"),
                product(3, "Mapy", "pl/mapy"), product(4, "Maps", "en/maps"), product(5, "Tables", "en/tables")));
        store.sync();
    }

    @Test
    public void syncCopiesEveryPageAndUpdatesChangedProducts() throws Exception {
        // Five rows means every page was read: with two products a page that takes three requests
        // (2 + 2 + 1).
        assertEquals(5, (int) jdbc.queryForObject("SELECT count(*) FROM store_products", Integer.class));
        // The sync must send HTTP Basic authentication built from the key "key" and the secret
        // "secret".
        assertEquals("Basic " + Base64.getEncoder().encodeToString("key:secret".getBytes()),
                authorizations.get(authorizations.size() - 1));

        // Index 4 holds product 5; it keeps its id and only the name changes, so the next sync has
        // to update that row.
        shop.set(4, product(5, "Tables 2", "en/tables"));
        store.sync();
        // The filter collects the names of every listed entry with id 5. contains demands exactly
        // one such entry, named "Tables 2", so a duplicate or stale row fails.
        mvc.perform(get("/store/products").with(admin()))
                .andExpect(jsonPath("$[?(@.id == 5)].name", contains("Tables 2")));
    }

    @Test
    public void mappingsSplitProductsAndChooseLanguage() throws Exception {
        mvc.perform(post("/store/mappings").with(admin()).contentType(MediaType.APPLICATION_JSON)
                .content("{\"plugin\": \"charts\", \"productPl\": 1, \"productEn\": 2}"))
                .andExpect(status().isOk());

        // Products that are mapped to a plugin leave the product list, so only 3, 4 and 5 remain.
        mvc.perform(get("/store/products").with(admin()))
                .andExpect(jsonPath("$[*].id", containsInAnyOrder(3, 4, 5)));
        mvc.perform(get("/store/mappings").with(admin()))
                .andExpect(jsonPath("$[0].projectId").value("charts"))
                .andExpect(jsonPath("$[0].productPl.name").value("Wykresy"))
                .andExpect(jsonPath("$[0].productEn.name").value("Charts"));
        // /store picks the product by the request locale: Polish gets product 1's name and
        // permalink, English gets product 2's.
        mvc.perform(get("/store").locale(new Locale("pl")).with(admin()))
                .andExpect(jsonPath("$[0].projectId").value("charts"))
                .andExpect(jsonPath("$[0].name").value("Wykresy"))
                .andExpect(jsonPath("$[0].permalink").value("http://shop/pl/wykresy"));
        mvc.perform(get("/store").locale(Locale.ENGLISH).with(admin()))
                .andExpect(jsonPath("$[0].name").value("Charts"));

        mvc.perform(delete("/store/mappings/charts").with(admin())).andExpect(status().isOk());
        mvc.perform(get("/store/mappings").with(admin())).andExpect(jsonPath("$", empty()));
        // Deleting the mapping puts products 1 and 2 back in the list.
        mvc.perform(get("/store/products").with(admin()))
                .andExpect(jsonPath("$[*].id", containsInAnyOrder(1, 2, 3, 4, 5)));
    }

    private static String product(long id, String name, String path) {
        // The JSON is built by plain concatenation with no escaping, so names and paths must not
        // contain quotes or backslashes.
        return "{\"id\": " + id + ", \"name\": \"" + name + "\", \"permalink\": \"http://shop/" + path + "\", \"price\": \"9\"}";
    }
}
