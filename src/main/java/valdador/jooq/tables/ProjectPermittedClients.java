/*
 * Maps PUBLIC.PROJECT_PERMITTED_CLIENTS for jOOQ, a table of two required VARCHAR(255) columns,
 * PERMITTED_CLIENTS_ID and PROJECT_NAME. It has two foreign keys, so it has two navigation
 * methods: client() builds a path to Client and project() a path to Project, each through its own
 * key. Its alias, rename and path constructors all build on the shared PROJECT_PERMITTED_CLIENTS
 * instance. getIndexes reports four indexes.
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
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import valdador.jooq.Indexes;
import valdador.jooq.Keys;
import valdador.jooq.Public;
import valdador.jooq.tables.records.ProjectPermittedClientsRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProjectPermittedClients extends TableImpl<ProjectPermittedClientsRecord> {

    // Fixed serialization identifier; changing it makes instances serialized earlier incompatible
    // with this class.
    private static final long serialVersionUID = 431420727;

    /**
     * The reference instance of <code>PUBLIC.PROJECT_PERMITTED_CLIENTS</code>
     */
    public static final ProjectPermittedClients PROJECT_PERMITTED_CLIENTS = new ProjectPermittedClients();

    @Override
    public Class<ProjectPermittedClientsRecord> getRecordType() {
        // jOOQ creates a ProjectPermittedClientsRecord for each row of this table.
        return ProjectPermittedClientsRecord.class;
    }

    /**
     * The column <code>PUBLIC.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID</code>.
     */
    public final TableField<ProjectPermittedClientsRecord, String> PERMITTED_CLIENTS_ID = createField(DSL.name("PERMITTED_CLIENTS_ID"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME</code>.
     */
    public final TableField<ProjectPermittedClientsRecord, String> PROJECT_NAME = createField(DSL.name("PROJECT_NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * Create a <code>PUBLIC.PROJECT_PERMITTED_CLIENTS</code> table reference
     */
    public ProjectPermittedClients() {
        // A null aliased table marks the base table, so building the static
        // PROJECT_PERMITTED_CLIENTS does not depend on it already being assigned.
        this(DSL.name("PROJECT_PERMITTED_CLIENTS"), null);
    }

    /**
     * Create an aliased <code>PUBLIC.PROJECT_PERMITTED_CLIENTS</code> table reference
     */
    public ProjectPermittedClients(String alias) {
        // Alias of the shared PROJECT_PERMITTED_CLIENTS instance. For example, new
        // ProjectPermittedClients("ppc") lets a query use ppc for both columns.
        this(DSL.name(alias), PROJECT_PERMITTED_CLIENTS);
    }

    /**
     * Create an aliased <code>PUBLIC.PROJECT_PERMITTED_CLIENTS</code> table reference
     */
    public ProjectPermittedClients(Name alias) {
        this(alias, PROJECT_PERMITTED_CLIENTS);
    }

    private ProjectPermittedClients(Name alias, Table<ProjectPermittedClientsRecord> aliased) {
        this(alias, aliased, null);
    }

    private ProjectPermittedClients(Name alias, Table<ProjectPermittedClientsRecord> aliased, Field<?>[] parameters) {
        // The schema is null because getSchema supplies PUBLIC. The empty comment gives the table
        // no SQL comment.
        super(alias, null, aliased, parameters, DSL.comment(""));
    }

    public <O extends Record> ProjectPermittedClients(Table<O> child, ForeignKey<O, ProjectPermittedClientsRecord> key) {
        // Path constructor: it represents this table reached from child over key.
        super(child, key, PROJECT_PERMITTED_CLIENTS);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // Four indexes reported as metadata, more than any other table class in this package, for
        // code that inspects the table.
        return Arrays.<Index>asList(Indexes.PROJECT_PERMITTED_CLIENTS_PROJECT_NAME, Indexes.SYS_IDX_10166, Indexes.SYS_IDX_10168, Indexes.SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163);
    }

    @Override
    public UniqueKey<ProjectPermittedClientsRecord> getPrimaryKey() {
        // Primary key metadata; jOOQ identifies rows of this table by it.
        return Keys.PROJECT_PERMITTED_CLIENTS_PKEY;
    }

    @Override
    public List<UniqueKey<ProjectPermittedClientsRecord>> getKeys() {
        // Only the primary key is listed, so this list and getPrimaryKey must change together.
        return Arrays.<UniqueKey<ProjectPermittedClientsRecord>>asList(Keys.PROJECT_PERMITTED_CLIENTS_PKEY);
    }

    @Override
    public List<ForeignKey<ProjectPermittedClientsRecord, ?>> getReferences() {
        // Both foreign keys, in the same order client() and project() use them: the first leads to
        // Client and the second to Project.
        return Arrays.<ForeignKey<ProjectPermittedClientsRecord, ?>>asList(Keys.FKBDSUUSU7X0XU0E1OPQXXURRVY, Keys.FKO8BYDH68X44UOMPYSSX5O2TXM);
    }

    public Client client() {
        // Uses the first foreign key. Swapping it with the one in project() would join the wrong
        // table.
        return new Client(this, Keys.FKBDSUUSU7X0XU0E1OPQXXURRVY);
    }

    public Project project() {
        // Uses the second foreign key. Each call returns a new path rooted at this object, so
        // paths from different aliases stay separate.
        return new Project(this, Keys.FKO8BYDH68X44UOMPYSSX5O2TXM);
    }

    @Override
    public ProjectPermittedClients as(String alias) {
        // Wraps this table under the given name, keeping its columns.
        return new ProjectPermittedClients(DSL.name(alias), this);
    }

    @Override
    public ProjectPermittedClients as(Name alias) {
        return new ProjectPermittedClients(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public ProjectPermittedClients rename(String name) {
        // Null for aliased yields a plain table with the new name, not an alias of
        // PROJECT_PERMITTED_CLIENTS.
        return new ProjectPermittedClients(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProjectPermittedClients rename(Name name) {
        return new ProjectPermittedClients(name, null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<String, String> fieldsRow() {
        // The cast follows declaration order, PERMITTED_CLIENTS_ID then PROJECT_NAME, both String.
        // Changing the columns requires a matching Row2 change.
        return (Row2) super.fieldsRow();
    }
}
