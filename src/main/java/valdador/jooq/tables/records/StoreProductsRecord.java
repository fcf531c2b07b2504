/*
 * Typed jOOQ record for a row of the STORE_PRODUCTS table, with four columns: a Long id at index
 * 0, a product string at index 1, and created and updated timestamps at indexes 2 and 3. The named
 * getters and setters, the Record4 value and component methods and both constructors all share
 * these four slots. field1 to field4 return the column fields in the same order. Only id is
 * declared as the key. Nothing here fills in the timestamps, so they hold whatever a caller or a
 * loaded row supplies.
 */
package valdador.jooq.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;

import valdador.jooq.tables.StoreProducts;

public class StoreProductsRecord extends UpdatableRecordImpl<StoreProductsRecord> implements Record4<Long, String, Timestamp, Timestamp> {

	private static final long serialVersionUID = -1558673833;

	public void setId(Long value) {
		set(0, value);
	}

	public Long getId() {
		return (Long) get(0);
	}

	public void setProduct(String value) {
		set(1, value);
	}

	public String getProduct() {
		return (String) get(1);
	}

	public void setCreated(Timestamp value) {
		set(2, value);
	}

	public Timestamp getCreated() {
		// Returns null while the slot is unset, so code that compares created with updated must
		// handle a missing value.
		return (Timestamp) get(2);
	}

	public void setUpdated(Timestamp value) {
		set(3, value);
	}

	public Timestamp getUpdated() {
		return (Timestamp) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// A single-value key: id alone identifies a product row, so product, created and updated
		// can change without changing the key.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, String, Timestamp, Timestamp> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Long, String, Timestamp, Timestamp> valuesRow() {
		return (Row4) super.valuesRow();
	}

	public Field<Long> field1() {
		return StoreProducts.STORE_PRODUCTS.ID;
	}

	public Field<String> field2() {
		return StoreProducts.STORE_PRODUCTS.PRODUCT;
	}

	public Field<Timestamp> field3() {
		return StoreProducts.STORE_PRODUCTS.CREATED;
	}

	public Field<Timestamp> field4() {
		return StoreProducts.STORE_PRODUCTS.UPDATED;
	}

	@Override
	public Long component1() {
		return getId();
	}

	@Override
	public String component2() {
		return getProduct();
	}

	@Override
	public Timestamp component3() {
		return getCreated();
	}

	@Override
	public Timestamp component4() {
		return getUpdated();
	}

	@Override
	public Long value1() {
		return getId();
	}

	@Override
	public String value2() {
		return getProduct();
	}

	@Override
	public Timestamp value3() {
		return getCreated();
	}

	@Override
	public Timestamp value4() {
		return getUpdated();
	}

	@Override
	public StoreProductsRecord value1(Long value) {
		setId(value);
		return this;
	}

	@Override
	public StoreProductsRecord value2(String value) {
		setProduct(value);
		return this;
	}

	@Override
	public StoreProductsRecord value3(Timestamp value) {
		setCreated(value);
		return this;
	}

	@Override
	public StoreProductsRecord value4(Timestamp value) {
		setUpdated(value);
		return this;
	}

	@Override
	public StoreProductsRecord values(Long value1, String value2, Timestamp value3, Timestamp value4) {
		// Applies the four values in slot order and returns this; values(5L, "x", t1, t2) leaves
		// getId() 5, getProduct() "x", getCreated() t1 and getUpdated() t2.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached StoreProductsRecord
	 */
	public StoreProductsRecord() {
		super(StoreProducts.STORE_PRODUCTS);
	}

	/**
	 * Create a detached, initialised StoreProductsRecord
	 */
	public StoreProductsRecord(Long id, String product, Timestamp created, Timestamp updated) {
		// Parameter order follows the slots. created and updated share the Timestamp type, so
		// swapping them still compiles but stores each one in the other's column.
		super(StoreProducts.STORE_PRODUCTS);

		set(0, id);
		set(1, product);
		set(2, created);
		set(3, updated);
	}
}
