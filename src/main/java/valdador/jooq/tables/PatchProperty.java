/*
 * Maps PUBLIC.PATCH_PROPERTY for jOOQ, with rows holding a BIGINT ID, a required KEY string, a
 * required CLOB VALUE and an optional PATCH_ID. The alias, rename and path constructors all build
 * on the shared PATCH_PROPERTY instance. patch() navigates to Patch through the table's single
 * foreign key, using the same Patch path constructor that Event uses. PATCH_PROPERTY_PKEY is both
 * the primary key and the only key returned by getKeys.
 */
package valdador.jooq.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row4;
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
import valdador.jooq.tables.records.PatchPropertyRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class PatchProperty extends TableImpl<PatchPropertyRecord> {

    // Fixed serialization identifier; changing it makes instances serialized earlier incompatible
    // with this class.
    private static final long serialVersionUID = 327775471;

    /**
     * The reference instance of <code>PUBLIC.PATCH_PROPERTY</code>
     */
    public static final PatchProperty PATCH_PROPERTY = new PatchProperty();

    @Override
    public Class<PatchPropertyRecord> getRecordType() {
        // jOOQ creates a PatchPropertyRecord for each row of this table.
        return PatchPropertyRecord.class;
    }

    /**
     * The column <code>PUBLIC.PATCH_PROPERTY.ID</code>.
     */
    public final TableField<PatchPropertyRecord, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH_PROPERTY.KEY</code>.
     */
    public final TableField<PatchPropertyRecord, String> KEY = createField(DSL.name("KEY"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH_PROPERTY.VALUE</code>.
     */
    public final TableField<PatchPropertyRecord, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.CLOB.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PATCH_PROPERTY.PATCH_ID</code>.
     */
    public final TableField<PatchPropertyRecord, String> PATCH_ID = createField(DSL.name("PATCH_ID"), SQLDataType.VARCHAR(255), this, "");

    /**
     * Create a <code>PUBLIC.PATCH_PROPERTY</code> table reference
     */
    public PatchProperty() {
        // The null aliased table marks the base table, which lets the static PATCH_PROPERTY be
        // built before it is assigned.
        this(DSL.name("PATCH_PROPERTY"), null);
    }

    /**
     * Create an aliased <code>PUBLIC.PATCH_PROPERTY</code> table reference
     */
    public PatchProperty(String alias) {
        // Alias of the shared PATCH_PROPERTY instance. For example, new PatchProperty("pp")
        // exposes the same four columns under the name pp.
        this(DSL.name(alias), PATCH_PROPERTY);
    }

    /**
     * Create an aliased <code>PUBLIC.PATCH_PROPERTY</code> table reference
     */
    public PatchProperty(Name alias) {
        this(alias, PATCH_PROPERTY);
    }

    private PatchProperty(Name alias, Table<PatchPropertyRecord> aliased) {
        this(alias, aliased, null);
    }

    private PatchProperty(Name alias, Table<PatchPropertyRecord> aliased, Field<?>[] parameters) {
        // Null schema because getSchema returns PUBLIC; the empty comment leaves the table without
        // a SQL comment.
        super(alias, null, aliased, parameters, DSL.comment(""));
    }

    public <O extends Record> PatchProperty(Table<O> child, ForeignKey<O, PatchPropertyRecord> key) {
        // Path constructor: it represents PATCH_PROPERTY reached from child over key.
        super(child, key, PATCH_PROPERTY);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Three indexes reported as metadata for code that inspects the table.
        return Arrays.<Index>asList(Indexes.PATCH_PROPERTY_I_PATCH_ID, Indexes.SYS_IDX_10154, Indexes.SYS_IDX_PATCH_PROPERTY_PKEY_10150);
    }

    @Override
    public UniqueKey<PatchPropertyRecord> getPrimaryKey() {
        // Primary key metadata; jOOQ identifies rows of this table by it.
        return Keys.PATCH_PROPERTY_PKEY;
    }

    @Override
    public List<UniqueKey<PatchPropertyRecord>> getKeys() {
        // Only the primary key is listed, so this list and getPrimaryKey must change together.
        return Arrays.<UniqueKey<PatchPropertyRecord>>asList(Keys.PATCH_PROPERTY_PKEY);
    }

    @Override
    public List<ForeignKey<PatchPropertyRecord, ?>> getReferences() {
        // The single foreign key out of PATCH_PROPERTY, and the one that patch() follows.
        return Arrays.<ForeignKey<PatchPropertyRecord, ?>>asList(Keys.FK5XLYIP9TKQCVHKASL6TTI9FGS);
    }

    public Patch patch() {
        // Each call builds a new Patch path from this table. Calling channel() on the result
        // extends the path to Channel.
        return new Patch(this, Keys.FK5XLYIP9TKQCVHKASL6TTI9FGS);
    }

    @Override
    public PatchProperty as(String alias) {
        // Wraps this table under the given name, keeping its columns.
        return new PatchProperty(DSL.name(alias), this);
    }

    @Override
    public PatchProperty as(Name alias) {
        return new PatchProperty(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public PatchProperty rename(String name) {
        // Null for aliased yields a plain table with the new name, not an alias of PATCH_PROPERTY.
        return new PatchProperty(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public PatchProperty rename(Name name) {
        return new PatchProperty(name, null);
    }

    // -------------------------------------------------------------------------
    // Row4 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row4<Long, String, String, String> fieldsRow() {
        // The cast follows declaration order: ID as Long, then KEY, VALUE and PATCH_ID as String.
        // Changing the columns requires a matching Row4 change.
        return (Row4) super.fieldsRow();
    }
}
