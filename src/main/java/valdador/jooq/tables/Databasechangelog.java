/*
 * jOOQ handle for PUBLIC.DATABASECHANGELOG with no column fields and no primary key. Rows come
 * back as generic Record, and columns must be named by hand, for example with DSL.field.
 */
package valdador.jooq.tables;

import org.jooq.Record;
import org.jooq.Schema;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;

import valdador.jooq.Public;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Databasechangelog extends TableImpl<Record> {

    private static final long serialVersionUID = -1000496220;

    /**
     * The reference instance of <code>PUBLIC.DATABASECHANGELOG</code>
     */
    public static final Databasechangelog DATABASECHANGELOG = new Databasechangelog();

    // Record.class as the row type means fetched rows carry no generated getters.
    @Override
    public Class<Record> getRecordType() {
        return Record.class;
    }

    /**
     * Create a <code>PUBLIC.DATABASECHANGELOG</code> table reference
     */
    public Databasechangelog() {
        super(DSL.name("DATABASECHANGELOG"), null, null, null, DSL.comment(""));
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }
}
