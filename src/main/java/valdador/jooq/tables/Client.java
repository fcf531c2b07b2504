/*
 * jOOQ description of PUBLIC.CLIENT: one shared CLIENT instance whose fields name the columns in
 * queries, with ClientRecord as the fetched row type and its primary key from Keys. Only ID is
 * declared NOT NULL. API_TOKEN, COMPRESS_PATCHES, CREATED, NAME and TYPE may read back as null, so
 * code that unboxes COMPRESS_PATCHES or TYPE into primitives must check for null first.
 */
package valdador.jooq.tables;

import java.sql.Timestamp;

import org.jooq.ForeignKey;
import org.jooq.Record;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import valdador.jooq.Keys;
import valdador.jooq.Public;
import valdador.jooq.tables.records.ClientRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Client extends TableImpl<ClientRecord> {

    private static final long serialVersionUID = 839969988;

    /**
     * The reference instance of <code>PUBLIC.CLIENT</code>
     */
    public static final Client CLIENT = new Client();

    // Each fetched CLIENT row is materialized as this record class.
    @Override
    public Class<ClientRecord> getRecordType() {
        return ClientRecord.class;
    }

    /**
     * The column <code>PUBLIC.CLIENT.ID</code>.
     */
    public final TableField<ClientRecord, String> ID = createField(DSL.name("ID"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CLIENT.API_TOKEN</code>.
     */
    public final TableField<ClientRecord, String> API_TOKEN = createField(DSL.name("API_TOKEN"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.CLIENT.COMPRESS_PATCHES</code>.
     */
    public final TableField<ClientRecord, Boolean> COMPRESS_PATCHES = createField(DSL.name("COMPRESS_PATCHES"), SQLDataType.BOOLEAN, this, "");

    /**
     * The column <code>PUBLIC.CLIENT.CREATED</code>.
     */
    public final TableField<ClientRecord, Timestamp> CREATED = createField(DSL.name("CREATED"), SQLDataType.TIMESTAMP, this, "");

    /**
     * The column <code>PUBLIC.CLIENT.NAME</code>.
     */
    public final TableField<ClientRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.CLIENT.TYPE</code>.
     */
    public final TableField<ClientRecord, Integer> TYPE = createField(DSL.name("TYPE"), SQLDataType.INTEGER, this, "");

    /**
     * Create a <code>PUBLIC.CLIENT</code> table reference
     */
    public Client() {
        // Passes null for schema, alias target and parameters, so this is the plain unaliased
        // table. The schema comes from getSchema.
        super(DSL.name("CLIENT"), null, null, null, DSL.comment(""));
    }

    // Path constructor for implicit joins. It describes CLIENT as reached from child through key
    // and copies CLIENT's definition.
    public <O extends Record> Client(Table<O> child, ForeignKey<O, ClientRecord> key) {
        super(child, key, CLIENT);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    // Keys.CLIENT_PKEY supplies the primary key that jOOQ reports for CLIENT.
    @Override
    public UniqueKey<ClientRecord> getPrimaryKey() {
        return Keys.CLIENT_PKEY;
    }
}
