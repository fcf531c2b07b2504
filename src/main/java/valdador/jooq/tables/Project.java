/*
 * jOOQ description of PUBLIC.PROJECT: the shared PROJECT instance and its NAME and PATCH_FORMAT
 * column fields for queries, with ProjectRecord as the row type and the primary key from Keys.
 * NAME is VARCHAR(255) NOT NULL, while PATCH_FORMAT may be null.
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
import valdador.jooq.tables.records.ProjectRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Project extends TableImpl<ProjectRecord> {

    private static final long serialVersionUID = -1471273004;

    /**
     * The reference instance of <code>PUBLIC.PROJECT</code>
     */
    public static final Project PROJECT = new Project();

    // jOOQ creates a ProjectRecord for every row fetched from this table.
    @Override
    public Class<ProjectRecord> getRecordType() {
        return ProjectRecord.class;
    }

    /**
     * The column <code>PUBLIC.PROJECT.NAME</code>.
     */
    public final TableField<ProjectRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PROJECT.PATCH_FORMAT</code>.
     */
    public final TableField<ProjectRecord, String> PATCH_FORMAT = createField(DSL.name("PATCH_FORMAT"), SQLDataType.VARCHAR(255), this, "");

    /**
     * Create a <code>PUBLIC.PROJECT</code> table reference
     */
    public Project() {
        // Schema, alias target and parameters are null here. The schema is taken from getSchema.
        super(DSL.name("PROJECT"), null, null, null, DSL.comment(""));
    }

    // Represents PROJECT reached from child through foreign key key, as used by implicit-join
    // paths. It takes its definition from PROJECT.
    public <O extends Record> Project(Table<O> child, ForeignKey<O, ProjectRecord> key) {
        super(child, key, PROJECT);
    }

    @Override
    public Schema getSchema() {
        return Public.PUBLIC;
    }

    // Returns Keys.PROJECT_PKEY as the table's primary key.
    @Override
    public UniqueKey<ProjectRecord> getPrimaryKey() {
        return Keys.PROJECT_PKEY;
    }
}
