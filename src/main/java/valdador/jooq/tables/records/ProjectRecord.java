/*
 * Typed jOOQ record for a row of the PROJECT table, with two string columns: name at index 0 and
 * patch format at index 1. The named accessors, the Record2 value and component methods and both
 * constructors share the same two slots held by UpdatableRecordImpl. field1 and field2 give the
 * matching column fields in index order. Unlike the two-value key of the permitted-clients record,
 * key() here yields a single value.
 */
package valdador.jooq.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;

import valdador.jooq.tables.Project;

public class ProjectRecord extends UpdatableRecordImpl<ProjectRecord> implements Record2<String, String> {

	private static final long serialVersionUID = -481233585;

	public void setName(String value) {
		set(0, value);
	}

	public String getName() {
		return (String) get(0);
	}

	public void setPatchFormat(String value) {
		set(1, value);
	}

	public String getPatchFormat() {
		return (String) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<String> key() {
		// Declared as a one-value key, so only the name column identifies a project and patch
		// format is an ordinary value.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row2<String, String> fieldsRow() {
		return (Row2) super.fieldsRow();
	}

	@Override
	public Row2<String, String> valuesRow() {
		return (Row2) super.valuesRow();
	}

	public Field<String> field1() {
		return Project.PROJECT.NAME;
	}

	public Field<String> field2() {
		return Project.PROJECT.PATCH_FORMAT;
	}

	@Override
	public String component1() {
		return getName();
	}

	@Override
	public String component2() {
		return getPatchFormat();
	}

	@Override
	public String value1() {
		return getName();
	}

	@Override
	public String value2() {
		return getPatchFormat();
	}

	@Override
	public ProjectRecord value1(String value) {
		setName(value);
		return this;
	}

	@Override
	public ProjectRecord value2(String value) {
		setPatchFormat(value);
		return this;
	}

	@Override
	public ProjectRecord values(String value1, String value2) {
		// Fills name, then patch format, and returns this for chaining; values("demo", "git")
		// makes getName() "demo" and getPatchFormat() "git".
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ProjectRecord
	 */
	public ProjectRecord() {
		super(Project.PROJECT);
	}

	/**
	 * Create a detached, initialised ProjectRecord
	 */
	public ProjectRecord(String name, String patchFormat) {
		// name goes to slot 0 and patchFormat goes to slot 1, matching field1 and field2.
		super(Project.PROJECT);

		set(0, name);
		set(1, patchFormat);
	}
}
