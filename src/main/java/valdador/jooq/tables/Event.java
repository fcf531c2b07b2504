/*
 * Maps the PUBLIC.EVENT table for jOOQ. It has a BIGINT ID, a required timestamp DATE and a
 * required TYPE, plus optional CLIENT, CLIENT_ENV, DATA and PATCH_ID columns. EVENT is the shared
 * base reference: the alias constructors and as() derive renamed views of it, and rename() yields
 * a separate table with the same columns. patch() opens a join path to Patch through the table's
 * single foreign key. getPrimaryKey and getKeys both report EVENT_PKEY.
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
import org.jooq.Row7;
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
import valdador.jooq.tables.records.EventRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Event extends TableImpl<EventRecord> {

    // Fixed serialization identifier; changing it makes instances serialized earlier incompatible
    // with this class.
    private static final long serialVersionUID = -96304470;

    /**
     * The reference instance of <code>PUBLIC.EVENT</code>
     */
    public static final Event EVENT = new Event();

    @Override
    public Class<EventRecord> getRecordType() {
        // jOOQ instantiates EventRecord for each row it fetches from this table.
        return EventRecord.class;
    }

    /**
     * The column <code>PUBLIC.EVENT.ID</code>.
     */
    public final TableField<EventRecord, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.EVENT.DATE</code>.
     */
    public final TableField<EventRecord, Timestamp> DATE = createField(DSL.name("DATE"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.EVENT.TYPE</code>.
     */
    public final TableField<EventRecord, String> TYPE = createField(DSL.name("TYPE"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.EVENT.CLIENT</code>.
     */
    public final TableField<EventRecord, String> CLIENT = createField(DSL.name("CLIENT"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.EVENT.CLIENT_ENV</code>.
     */
    public final TableField<EventRecord, String> CLIENT_ENV = createField(DSL.name("CLIENT_ENV"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.EVENT.DATA</code>.
     */
    public final TableField<EventRecord, String> DATA = createField(DSL.name("DATA"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>PUBLIC.EVENT.PATCH_ID</code>.
     */
    public final TableField<EventRecord, String> PATCH_ID = createField(DSL.name("PATCH_ID"), SQLDataType.VARCHAR(255), this, "");

    /**
     * Create a <code>PUBLIC.EVENT</code> table reference
     */
    public Event() {
        // A null aliased table makes this the base table, which is why the static EVENT can be
        // built with this constructor.
        this(DSL.name("EVENT"), null);
    }

    /**
     * Create an aliased <code>PUBLIC.EVENT</code> table reference
     */
    public Event(String alias) {
        // Alias of the shared EVENT instance. For example, new Event("e") lets a query refer to
        // the table as e while keeping all seven columns.
        this(DSL.name(alias), EVENT);
    }

    /**
     * Create an aliased <code>PUBLIC.EVENT</code> table reference
     */
    public Event(Name alias) {
        this(alias, EVENT);
    }

    private Event(Name alias, Table<EventRecord> aliased) {
        this(alias, aliased, null);
    }

    private Event(Name alias, Table<EventRecord> aliased, Field<?>[] parameters) {
        // The schema is left null because getSchema returns PUBLIC. The empty comment leaves the
        // table without a SQL comment.
        super(alias, null, aliased, parameters, DSL.comment(""));
    }

    public <O extends Record> Event(Table<O> child, ForeignKey<O, EventRecord> key) {
        // Path constructor: it represents EVENT reached from child through key, so joins can be
        // derived from that foreign key.
        super(child, key, EVENT);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Reports two indexes as metadata for code that inspects the table.
        return Arrays.<Index>asList(Indexes.SYS_IDX_10199, Indexes.SYS_IDX_EVENT_PKEY_10132);
    }

    @Override
    public UniqueKey<EventRecord> getPrimaryKey() {
        // Primary key metadata; jOOQ identifies rows of this table by it.
        return Keys.EVENT_PKEY;
    }

    @Override
    public List<UniqueKey<EventRecord>> getKeys() {
        // Lists every unique key. Here that is only the primary key, so this list and
        // getPrimaryKey must change together.
        return Arrays.<UniqueKey<EventRecord>>asList(Keys.EVENT_PKEY);
    }

    @Override
    public List<ForeignKey<EventRecord, ?>> getReferences() {
        // The only foreign key out of EVENT, and the same one that patch() follows.
        return Arrays.<ForeignKey<EventRecord, ?>>asList(Keys.FK55QVPF5BG4WA223ANJMBT2EL1);
    }

    public Patch patch() {
        // Each call builds a new Patch path rooted at this table, so an aliased Event yields a
        // path from that alias.
        return new Patch(this, Keys.FK55QVPF5BG4WA223ANJMBT2EL1);
    }

    @Override
    public Event as(String alias) {
        // Wraps this table under the given name, keeping its columns.
        return new Event(DSL.name(alias), this);
    }

    @Override
    public Event as(Name alias) {
        return new Event(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public Event rename(String name) {
        // Passing null for aliased produces a plainly named table, not an alias of EVENT.
        return new Event(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Event rename(Name name) {
        return new Event(name, null);
    }

    // -------------------------------------------------------------------------
    // Row7 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row7<Long, Timestamp, String, String, String, String, String> fieldsRow() {
        // The raw cast matches the column declaration order: ID as Long, DATE as Timestamp, then
        // TYPE, CLIENT, CLIENT_ENV, DATA and PATCH_ID as String. Any column change must update
        // Row7 and its type arguments together.
        return (Row7) super.fieldsRow();
    }
}
