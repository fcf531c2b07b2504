/*
 * Maps the PUBLIC.PATCH table for jOOQ. It has a string ID, required FROM_VERSION, TO_VERSION and
 * UPLOADED columns, optional CHECKSUM, CHANNEL_NAME and CHANNEL_PROJECT_NAME columns, and a
 * nullable ARCHIVED flag whose declared SQL default is FALSE. Event.patch() and
 * PatchProperty.patch() reach this table through its path constructor, and channel() continues
 * such a path to Channel through the table's single foreign key. PATCH_PKEY serves as both the
 * primary key and the only unique key.
 */
package valdador.jooq.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row8;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import valdador.jooq.Indexes;
import valdador.jooq.Keys;
import valdador.jooq.Public;
import valdador.jooq.tables.records.PatchRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Patch extends TableImpl<PatchRecord> {

    // Fixed serialization identifier; changing it makes instances serialized earlier incompatible
    // with this class.
    private static final long serialVersionUID = 1869715769;

    /**
     * The reference instance of <code>PUBLIC.PATCH</code>
     */
    public static final Patch PATCH = new Patch();

    @Override
    public Class<PatchRecord> getRecordType() {
        // jOOQ creates a PatchRecord for each row of this table it fetches or builds.
        return PatchRecord.class;
    }

    /**
     * The column <code>PUBLIC.PATCH.ID</code>.
     */
    public final TableField<PatchRecord, String> ID = createField(DSL.name("ID"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH.CHECKSUM</code>.
     */
    public final TableField<PatchRecord, String> CHECKSUM = createField(DSL.name("CHECKSUM"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.PATCH.FROM_VERSION</code>.
     */
    public final TableField<PatchRecord, String> FROM_VERSION = createField(DSL.name("FROM_VERSION"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH.TO_VERSION</code>.
     */
    public final TableField<PatchRecord, String> TO_VERSION = createField(DSL.name("TO_VERSION"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH.UPLOADED</code>.
     */
    public final TableField<PatchRecord, Timestamp> UPLOADED = createField(DSL.name("UPLOADED"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH.CHANNEL_NAME</code>.
     */
    public final TableField<PatchRecord, String> CHANNEL_NAME = createField(DSL.name("CHANNEL_NAME"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.PATCH.CHANNEL_PROJECT_NAME</code>.
     */
    public final TableField<PatchRecord, String> CHANNEL_PROJECT_NAME = createField(DSL.name("CHANNEL_PROJECT_NAME"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.PATCH.ARCHIVED</code>.
     */
    public final TableField<PatchRecord, Boolean> ARCHIVED = createField(DSL.name("ARCHIVED"), SQLDataType.BOOLEAN.defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

    /**
     * Create a <code>PUBLIC.PATCH</code> table reference
     */
    public Patch() {
        // A null aliased table marks this as the base table, so building the static PATCH does not
        // need PATCH to be set yet.
        this(DSL.name("PATCH"), null);
    }

    /**
     * Create an aliased <code>PUBLIC.PATCH</code> table reference
     */
    public Patch(String alias) {
        // Alias of the shared PATCH instance. For example, new Patch("p") lets a query name the
        // table p while keeping all eight columns.
        this(DSL.name(alias), PATCH);
    }

    /**
     * Create an aliased <code>PUBLIC.PATCH</code> table reference
     */
    public Patch(Name alias) {
        this(alias, PATCH);
    }

    private Patch(Name alias, Table<PatchRecord> aliased) {
        this(alias, aliased, null);
    }

    private Patch(Name alias, Table<PatchRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because getSchema supplies PUBLIC. The empty comment gives
        // the table no SQL comment.
        super(alias, null, aliased, parameters, DSL.comment(""));
    }

    public <O extends Record> Patch(Table<O> child, ForeignKey<O, PatchRecord> key) {
        // Path constructor. Event.patch() and PatchProperty.patch() call it with their own table
        // and foreign key, so both of those paths lead here.
        super(child, key, PATCH);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Three indexes reported as metadata for code that inspects the table.
        return Arrays.<Index>asList(Indexes.PATCH_I_CHANNEL_NAME_PROJECT_NAME, Indexes.SYS_IDX_10145, Indexes.SYS_IDX_PATCH_PKEY_10140);
    }

    @Override
    public UniqueKey<PatchRecord> getPrimaryKey() {
        // Primary key metadata; jOOQ identifies rows of this table by it.
        return Keys.PATCH_PKEY;
    }

    @Override
    public List<UniqueKey<PatchRecord>> getKeys() {
        // Only the primary key is listed, so this list and getPrimaryKey must change together.
        return Arrays.<UniqueKey<PatchRecord>>asList(Keys.PATCH_PKEY);
    }

    @Override
    public List<ForeignKey<PatchRecord, ?>> getReferences() {
        // The single foreign key out of PATCH, and the one that channel() follows.
        return Arrays.<ForeignKey<PatchRecord, ?>>asList(Keys.FKQTTH5YI18946EXYWW7HC9X4W8);
    }

    public Channel channel() {
        // Returns a new Channel path rooted at this object. When this object is itself a path from
        // Event or PatchProperty, the join chain extends one step further.
        return new Channel(this, Keys.FKQTTH5YI18946EXYWW7HC9X4W8);
    }

    @Override
    public Patch as(String alias) {
        // Wraps this table under the given name, keeping its columns.
        return new Patch(DSL.name(alias), this);
    }

    @Override
    public Patch as(Name alias) {
        return new Patch(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public Patch rename(String name) {
        // Null for aliased yields a plain table with the new name, not an alias of PATCH.
        return new Patch(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Patch rename(Name name) {
        return new Patch(name, null);
    }

    // -------------------------------------------------------------------------
    // Row8 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row8<String, String, String, String, Timestamp, String, String, Boolean> fieldsRow() {
        // The cast follows declaration order: ID, CHECKSUM, FROM_VERSION and TO_VERSION as String,
        // UPLOADED as Timestamp, CHANNEL_NAME and CHANNEL_PROJECT_NAME as String, and ARCHIVED as
        // Boolean. Reordering or adding a column requires a matching Row8 change.
        return (Row8) super.fieldsRow();
    }
}
