/*
 * Typed jOOQ record for one row of the PROJECT_PERMITTED_CLIENTS table, holding two string
 * columns: a permitted clients id at index 0 and a project name at index 1. The named getters and
 * setters, the Record2 value and component methods and both constructors read or write the same
 * two value slots kept by UpdatableRecordImpl, so they can be mixed freely on one record. field1
 * and field2 return the table's column fields in that same index order.
 */
package valdador.jooq.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;

import valdador.jooq.tables.ProjectPermittedClients;

public class ProjectPermittedClientsRecord extends UpdatableRecordImpl<ProjectPermittedClientsRecord> implements Record2<String, String> {

	private static final long serialVersionUID = -504981271;

	public void setPermittedClientsId(String value) {
		set(0, value);
	}

	public String getPermittedClientsId() {
		// Slot 0 must stay in step with field1 and with the first set call in the constructor, or
		// the getter and the column field would describe different values.
		return (String) get(0);
	}

	public void setProjectName(String value) {
		set(1, value);
	}

	public String getProjectName() {
		return (String) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record2<String, String> key() {
		// The key is declared with both values, so a row is identified by the pair of id and
		// project name; the raw cast narrows jOOQ's key record to that two-value type.
		return (Record2) super.key();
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
		return ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID;
	}

	public Field<String> field2() {
		return ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME;
	}

	@Override
	public String component1() {
		return getPermittedClientsId();
	}

	@Override
	public String component2() {
		return getProjectName();
	}

	@Override
	public String value1() {
		return getPermittedClientsId();
	}

	@Override
	public String value2() {
		return getProjectName();
	}

	@Override
	public ProjectPermittedClientsRecord value1(String value) {
		setPermittedClientsId(value);
		return this;
	}

	@Override
	public ProjectPermittedClientsRecord value2(String value) {
		setProjectName(value);
		return this;
	}

	@Override
	public ProjectPermittedClientsRecord values(String value1, String value2) {
		// Sets slot 0 then slot 1 and returns this, so new
		// ProjectPermittedClientsRecord().values("c1", "p1") gives getPermittedClientsId() "c1"
		// and getProjectName() "p1".
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ProjectPermittedClientsRecord
	 */
	public ProjectPermittedClientsRecord() {
		// Binds the record to the PROJECT_PERMITTED_CLIENTS table with both slots still unset, so
		// each getter returns null until a value is set.
		super(ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS);
	}

	/**
	 * Create a detached, initialised ProjectPermittedClientsRecord
	 */
	public ProjectPermittedClientsRecord(String permittedClientsId, String projectName) {
		// Argument order matches the slot order: permittedClientsId fills slot 0 and projectName
		// fills slot 1.
		super(ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS);

		set(0, permittedClientsId);
		set(1, projectName);
	}
}
