/*
 * Keeps a local copy of the shop's products, fetched from the WooCommerce REST API with basic
 * authentication. sync runs on a fixed delay, pulls every page and hands the full list to
 * ProductsStorage. list reads the mapped products from that storage in the client API form.
 */
package com.valdador.autoupdate.server.store;

import com.valdador.autoupdate.server.store.wooapi.Product;
import com.valdador.autoupdate.server.util.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * The store's products: kept in sync with the WooCommerce shop.
 */
@Component
public class Store {

    private static final Logger log = LoggerFactory.getLogger(Store.class);

    private final ProductsStorage productsStorage;
    private final RestTemplate shop;
    private final String url;
    private final int pageSize;

    public Store(ProductsStorage productsStorage, RestTemplateBuilder restTemplateBuilder,
                 @Value("${woocommerce.url}") String url,
                 @Value("${woocommerce.key}") String key,
                 @Value("${woocommerce.secret}") String secret,
                 @Value("${woocommerce.page-size}") int pageSize) {
        this.productsStorage = productsStorage;
        this.shop = restTemplateBuilder.basicAuthorization(key, secret).build();
        this.url = url;
        this.pageSize = pageSize;
    }

    public List<com.valdador.autoupdate.server.client.api.Product> list(Locale locale) {
        return Lists.map(productsStorage.getMappedProducts(), mapped -> {
            // Any locale whose language is pl, such as pl_PL, gets the Polish product; all others
            // get the English one.
            Product product = "pl".equals(locale.getLanguage()) ? mapped.getProductPl() : mapped.getProductEn();
            return new com.valdador.autoupdate.server.client.api.Product(
                    mapped.getProjectId(), product.getName(), product.getPermalink());
        });
    }

    @Scheduled(fixedDelayString = "${woocommerce.sync-delay}")
    public void sync() {
        List<Product> products = new ArrayList<>();
        Product[] page;
        // Pages start at 1 and the loop stops at the first empty page. With 25 products and a page
        // size of 10, pages 1 to 3 return 10, 10 and 5 products and page 4 returns none, so four
        // requests are made.
        for (int number = 1; (page = fetch(number)).length > 0; number++) {
            products.addAll(Arrays.asList(page));
        }
        // Runs only after every page is fetched, so a failed request throws before storage is
        // changed.
        productsStorage.save(products);
        log.info("Synchronized {} products from {}", products.size(), url);
    }

    private Product[] fetch(int page) {
        return shop.getForObject(url + "/wp-json/wc/v3/products?per_page={perPage}&page={page}",
                Product[].class, pageSize, page);
    }
}
