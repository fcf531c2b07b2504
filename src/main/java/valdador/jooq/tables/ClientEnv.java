/*
 * Describes the PUBLIC.CLIENT_ENV table to jOOQ: two required VARCHAR(255) columns, ID and NAME,
 * one index and one outgoing foreign key. The static CLIENT_ENV instance is the base reference.
 * The alias constructors and as() wrap a table so a query can name it differently, and rename()
 * builds an unaliased copy under a new name. client() starts an implicit join path toward Client
 * through the foreign key. The class overrides neither getPrimaryKey nor getKeys.
 */
package valdador.jooq.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row2;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import valdador.jooq.Indexes;
import valdador.jooq.Keys;
import valdador.jooq.Public;
import valdador.jooq.tables.records.ClientEnvRecord;

/**
 * Suppresses the unchecked and raw-type warnings raised by the raw Row2 cast in fieldsRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ClientEnv extends TableImpl<ClientEnvRecord> {

    // Fixed serialization identifier; changing it makes instances serialized earlier incompatible
    // with this class.
    private static final long serialVersionUID = 833620544;

    /**
     * The reference instance of <code>PUBLIC.CLIENT_ENV</code>
     */
    public static final ClientEnv CLIENT_ENV = new ClientEnv();

    @Override
    public Class<ClientEnvRecord> getRecordType() {
        // jOOQ creates an instance of this record class for each row fetched from, or newly made
        // for, this table.
        return ClientEnvRecord.class;
    }

    /**
     * The column <code>PUBLIC.CLIENT_ENV.ID</code>.
     */
    public final TableField<ClientEnvRecord, String> ID = createField(DSL.name("ID"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CLIENT_ENV.NAME</code>.
     */
    public final TableField<ClientEnvRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * Create a <code>PUBLIC.CLIENT_ENV</code> table reference
     */
    public ClientEnv() {
        // A null aliased table marks this object as the base table itself, so building the static
        // CLIENT_ENV does not depend on CLIENT_ENV already being set.
        this(DSL.name("CLIENT_ENV"), null);
    }

    /**
     * Create an aliased <code>PUBLIC.CLIENT_ENV</code> table reference
     */
    public ClientEnv(String alias) {
        this(DSL.name(alias), CLIENT_ENV);
    }

    /**
     * Create an aliased <code>PUBLIC.CLIENT_ENV</code> table reference
     */
    public ClientEnv(Name alias) {
        this(alias, CLIENT_ENV);
    }

    private ClientEnv(Name alias, Table<ClientEnvRecord> aliased) {
        this(alias, aliased, null);
    }

    private ClientEnv(Name alias, Table<ClientEnvRecord> aliased, Field<?>[] parameters) {
        // The schema is passed as null because getSchema supplies PUBLIC. The empty comment means
        // the table carries no SQL comment.
        super(alias, null, aliased, parameters, DSL.comment(""));
    }

    public <O extends Record> ClientEnv(Table<O> child, ForeignKey<O, ClientEnvRecord> key) {
        // Path constructor: it represents CLIENT_ENV reached from child over key, for when another
        // table navigates here through that foreign key.
        super(child, key, CLIENT_ENV);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Index metadata reported to jOOQ; the list holds one entry.
        return Arrays.<Index>asList(Indexes.SYS_IDX_10127);
    }

    @Override
    public List<ForeignKey<ClientEnvRecord, ?>> getReferences() {
        return Arrays.<ForeignKey<ClientEnvRecord, ?>>asList(Keys.FKGLCIJXPLXT4MBIT7I9T6AR01C);
    }

    public Client client() {
        // Each call returns a new path object. Joining through it lets jOOQ derive the join
        // condition from the foreign key instead of the caller writing it.
        return new Client(this, Keys.FKGLCIJXPLXT4MBIT7I9T6AR01C);
    }

    @Override
    public ClientEnv as(String alias) {
        // Wraps this table, which may itself be an alias, and keeps its columns. For example,
        // CLIENT_ENV.as("ce") lets a query refer to the table as ce.
        return new ClientEnv(DSL.name(alias), this);
    }

    @Override
    public ClientEnv as(Name alias) {
        return new ClientEnv(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public ClientEnv rename(String name) {
        // Passing null for aliased gives a plain table with the new name and the same two columns,
        // not an alias of CLIENT_ENV.
        return new ClientEnv(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ClientEnv rename(Name name) {
        return new ClientEnv(name, null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<String, String> fieldsRow() {
        // The raw cast holds only while the columns stay in the order ID then NAME, both String.
        // Adding or reordering a column requires changing Row2 and its type arguments.
        return (Row2) super.fieldsRow();
    }
}
