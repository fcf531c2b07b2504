/*
 * Stores store products as JSON rows keyed by product id, and keeps per-project pairs of a Polish
 * and an English product in a mapping table. Two cached reads are built on these tables: the
 * mapped pairs, and the products that appear in no mapping. Every write evicts both caches in
 * full, so the next read queries the database again.
 */
package com.valdador.autoupdate.server.store;

import static com.valdador.autoupdate.server.client.api.ProjectId.projectId;
import static java.util.stream.Collectors.toList;
import static org.jooq.impl.DSL.select;
import static valdador.jooq.tables.StoreMapping.STORE_MAPPING;
import static valdador.jooq.tables.StoreProducts.STORE_PRODUCTS;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdador.autoupdate.server.client.api.ProjectId;
import com.valdador.autoupdate.server.store.wooapi.Product;

import java.sql.Timestamp;
import java.time.Clock;
import java.util.Collection;
import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import lombok.Value;

import org.jooq.DSLContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import valdador.jooq.tables.StoreProducts;

/**
 * Class-level Transactional makes each public method, when called through the Spring proxy, run in
 * a transaction, so a batch of upserts commits as one unit.
 */
@Component
@Transactional
@RequiredArgsConstructor
@SuppressWarnings("WeakerAccess")
class ProductsStorage {

    private static final Logger log = LoggerFactory.getLogger(ProductsStorage.class);

    private final DSLContext jooq;
    private final ObjectMapper mapper;
    private final Clock clock;

    /**
     * Both caches are cleared because any saved product may change the content of either list.
     */
    @CacheEvict(cacheNames = { "store.products.mapped", "store.products.notMapped" }, allEntries = true)
    public void save(Collection<Product> products) {
        // Each product becomes an upsert: a new id gets its JSON and CREATED, while an existing id
        // gets new JSON and UPDATED and keeps its original CREATED. Serialization and the clock
        // run separately for each branch.
        jooq.batch(
                products.stream()
                        .map(product -> jooq.insertInto(STORE_PRODUCTS)
                                .set(STORE_PRODUCTS.ID, product.getId().get())
                                .set(STORE_PRODUCTS.PRODUCT, serialize(product))
                                .set(STORE_PRODUCTS.CREATED, Timestamp.from(clock.instant()))
                                .onDuplicateKeyUpdate()
                                .set(STORE_PRODUCTS.PRODUCT, serialize(product))
                                .set(STORE_PRODUCTS.UPDATED, Timestamp.from(clock.instant()))
                        )
                        .collect(toList()))
                .execute();
    }

    @CacheEvict(cacheNames = { "store.products.mapped", "store.products.notMapped" }, allEntries = true)
    public void addMapping(ProjectId projectId, Product.Id productPl, Product.Id productEn) {
        jooq.insertInto(STORE_MAPPING)
                .set(STORE_MAPPING.PROJECT_ID, projectId.asString())
                .set(STORE_MAPPING.PRODUCT_EN, productEn.get())
                .set(STORE_MAPPING.PRODUCT_PL, productPl.get())
                .execute();
        log.info("Added mapping for projectId={} pl={} en={}", projectId, productPl, productEn);
    }

    @CacheEvict(cacheNames = { "store.products.mapped", "store.products.notMapped" }, allEntries = true)
    public void deleteMapping(ProjectId projectId) {
        // Only the mapping rows go; the products stay stored and so show up again in the
        // not-mapped list.
        jooq.deleteFrom(STORE_MAPPING)
                .where(STORE_MAPPING.PROJECT_ID.eq(projectId.asString()))
                .execute();
        log.info("Deleted mapping for projectId={}", projectId);
    }

    @Cacheable("store.products.mapped")
    public List<Mapped> getMappedProducts() {
        // The aliases let STORE_PRODUCTS be joined twice, once per language column, without the
        // two sets of columns clashing.
        StoreProducts pl = STORE_PRODUCTS.as("product_pl");
        StoreProducts en = STORE_PRODUCTS.as("product_en");

        // Inner joins drop any mapping row whose Polish or English product is not stored; every
        // remaining row becomes one Mapped.
        return jooq.selectFrom(STORE_MAPPING
                        .join(pl).on(pl.ID.eq(STORE_MAPPING.PRODUCT_PL))
                        .join(en).on(en.ID.eq(STORE_MAPPING.PRODUCT_EN)))
                .fetch()
                .map(record -> new Mapped(
                        projectId(record.get(STORE_MAPPING.PROJECT_ID)),
                        deserialize(record.get(pl.PRODUCT)),
                        deserialize(record.get(en.PRODUCT))
                ));
    }

    @Cacheable("store.products.notMapped")
    public List<Product> getNotMappedProducts() {
        // A product is returned only if its id is in neither mapping column. With mapping (pl=A,
        // en=B) and products A, B, C, only C is returned.
        return jooq.selectFrom(STORE_PRODUCTS)
                .where(STORE_PRODUCTS.ID.notIn(
                        select(STORE_MAPPING.PRODUCT_PL).from(STORE_MAPPING)
                ))
                .and(STORE_PRODUCTS.ID.notIn(
                        select(STORE_MAPPING.PRODUCT_EN).from(STORE_MAPPING)
                ))
                .fetch(record -> deserialize(record.getProduct()));
    }


    /**
     * SneakyThrows lets Jackson's checked exceptions propagate to the caller without being
     * declared.
     */
    @SneakyThrows
    private String serialize(Product product) {
        return mapper.writeValueAsString(product);
    }

    /**
     * The stored JSON must match Product's shape, or the read throws.
     */
    @SneakyThrows
    private Product deserialize(String raw) {
        return mapper.readValue(raw, Product.class);
    }

    /**
     * Value makes this an immutable holder with getters and equals/hashCode, and it is the element
     * type of the mapped cache.
     */
    @Value
    static class Mapped {
        private final ProjectId projectId;
        private final Product productPl;
        private final Product productEn;
    }
}
