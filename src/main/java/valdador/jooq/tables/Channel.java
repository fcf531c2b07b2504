/*
 * jOOQ description of the PUBLIC.CHANNEL table. Queries use the shared CHANNEL instance and its
 * NAME and PROJECT_NAME fields, both declared VARCHAR(255) NOT NULL. Fetched rows become
 * ChannelRecord, and the primary key comes from Keys.
 */
package valdador.jooq.tables;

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
import valdador.jooq.tables.records.ChannelRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Channel extends TableImpl<ChannelRecord> {

    private static final long serialVersionUID = 621050237;

    /**
     * The reference instance of <code>PUBLIC.CHANNEL</code>
     */
    public static final Channel CHANNEL = new Channel();

    // jOOQ uses this class to instantiate each fetched row.
    @Override
    public Class<ChannelRecord> getRecordType() {
        return ChannelRecord.class;
    }

    /**
     * The column <code>PUBLIC.CHANNEL.NAME</code>.
     */
    public final TableField<ChannelRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CHANNEL.PROJECT_NAME</code>.
     */
    public final TableField<ChannelRecord, String> PROJECT_NAME = createField(DSL.name("PROJECT_NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * Create a <code>PUBLIC.CHANNEL</code> table reference
     */
    public Channel() {
        // Schema, aliased table and parameters are passed as null. The schema is supplied by the
        // getSchema override instead.
        super(DSL.name("CHANNEL"), null, null, null, DSL.comment(""));
    }

    // Builds the table as reached from child through the foreign key key, for implicit-join paths.
    // Its name and columns come from CHANNEL.
    public <O extends Record> Channel(Table<O> child, ForeignKey<O, ChannelRecord> key) {
        super(child, key, CHANNEL);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    // jOOQ reads this table's primary key from here. The key object itself is defined in Keys.
    @Override
    public UniqueKey<ChannelRecord> getPrimaryKey() {
        return Keys.CHANNEL_PKEY;
    }
}
