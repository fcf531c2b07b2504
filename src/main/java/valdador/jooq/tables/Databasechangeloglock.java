/*
 * jOOQ handle for PUBLIC.DATABASECHANGELOGLOCK. It exposes only the non-null integer ID column and
 * maps fetched rows to DatabasechangeloglockRecord.
 */
package valdador.jooq.tables;

import org.jooq.Schema;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import valdador.jooq.Public;
import valdador.jooq.tables.records.DatabasechangeloglockRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Databasechangeloglock extends TableImpl<DatabasechangeloglockRecord> {

    private static final long serialVersionUID = 228905941;

    /**
     * The reference instance of <code>PUBLIC.DATABASECHANGELOGLOCK</code>
     */
    public static final Databasechangeloglock DATABASECHANGELOGLOCK = new Databasechangeloglock();

    // Fetched rows are built as DatabasechangeloglockRecord, so ID can be read through the
    // record's own accessors.
    @Override
    public Class<DatabasechangeloglockRecord> getRecordType() {
        return DatabasechangeloglockRecord.class;
    }

    /**
     * The column <code>PUBLIC.DATABASECHANGELOGLOCK.ID</code>.
     */
    public final TableField<DatabasechangeloglockRecord, Integer> ID = createField(DSL.name("ID"), SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * Create a <code>PUBLIC.DATABASECHANGELOGLOCK</code> table reference
     */
    public Databasechangeloglock() {
        // Null schema, alias target and parameters give the plain table. getSchema below supplies
        // PUBLIC.
        super(DSL.name("DATABASECHANGELOGLOCK"), null, null, null, DSL.comment(""));
    }

    // No getPrimaryKey override follows, so this table declares no primary key to jOOQ, unlike
    // CHANNEL, CLIENT and PROJECT.
    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }
}
