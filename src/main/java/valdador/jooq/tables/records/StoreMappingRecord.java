/*
 * Typed jOOQ record for a row of the STORE_MAPPING table, holding two Long product ids at indexes
 * 0 and 1 and a string project id at index 2. The named getters and setters, the Record3 value and
 * component methods and both constructors read and write the same three slots. field1 to field3
 * return the column fields in that order. key() is declared with all three values, so a mapping is
 * identified by the full triple.
 */
package valdador.jooq.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;

import valdador.jooq.tables.StoreMapping;

public class StoreMappingRecord extends UpdatableRecordImpl<StoreMappingRecord> implements Record3<Long, Long, String> {

	private static final long serialVersionUID = -1664554393;

	public void setProductPl(Long value) {
		set(0, value);
	}

	public Long getProductPl() {
		// Returns a boxed Long, so an unset or SQL NULL column comes back as null; unboxing it
		// into a primitive long would then throw NullPointerException.
		return (Long) get(0);
	}

	public void setProductEn(Long value) {
		set(1, value);
	}

	public Long getProductEn() {
		return (Long) get(1);
	}

	public void setProjectId(String value) {
		set(2, value);
	}

	public String getProjectId() {
		return (String) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record3<Long, Long, String> key() {
		// The raw cast narrows jOOQ's key record to the three-value type; because every column is
		// part of the key, changing any slot changes the record's key.
		return (Record3) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, String> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Long, String> valuesRow() {
		return (Row3) super.valuesRow();
	}

	public Field<Long> field1() {
		return StoreMapping.STORE_MAPPING.PRODUCT_PL;
	}

	public Field<Long> field2() {
		return StoreMapping.STORE_MAPPING.PRODUCT_EN;
	}

	public Field<String> field3() {
		return StoreMapping.STORE_MAPPING.PROJECT_ID;
	}

	@Override
	public Long component1() {
		return getProductPl();
	}

	@Override
	public Long component2() {
		return getProductEn();
	}

	@Override
	public String component3() {
		return getProjectId();
	}

	@Override
	public Long value1() {
		return getProductPl();
	}

	@Override
	public Long value2() {
		return getProductEn();
	}

	@Override
	public String value3() {
		return getProjectId();
	}

	@Override
	public StoreMappingRecord value1(Long value) {
		setProductPl(value);
		return this;
	}

	@Override
	public StoreMappingRecord value2(Long value) {
		setProductEn(value);
		return this;
	}

	@Override
	public StoreMappingRecord value3(String value) {
		setProjectId(value);
		return this;
	}

	@Override
	public StoreMappingRecord values(Long value1, Long value2, String value3) {
		// Sets the slots in index order and returns this; values(10L, 20L, "p") gives
		// getProductPl() 10, getProductEn() 20 and getProjectId() "p".
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached StoreMappingRecord
	 */
	public StoreMappingRecord() {
		super(StoreMapping.STORE_MAPPING);
	}

	/**
	 * Create a detached, initialised StoreMappingRecord
	 */
	public StoreMappingRecord(Long productPl, Long productEn, String projectId) {
		// Argument order is the slot order: productPl goes to 0, productEn to 1 and projectId to
		// 2. Passing the two Long ids swapped still compiles but stores each one in the other's
		// column.
		super(StoreMapping.STORE_MAPPING);

		set(0, productPl);
		set(1, productEn);
		set(2, projectId);
	}
}
