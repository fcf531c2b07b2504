/*
 * Describes the PUBLIC schema for jOOQ through one shared instance, PUBLIC, whose fields point at
 * the static constant of each table class. The schema reports DefaultCatalog as its catalog. It
 * lists one sequence and twelve tables, and each call returns a new mutable copy of the list.
 */
package valdador.jooq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jooq.Catalog;
import org.jooq.Sequence;
import org.jooq.Table;
import org.jooq.impl.SchemaImpl;

import valdador.jooq.tables.Channel;
import valdador.jooq.tables.Client;
import valdador.jooq.tables.ClientEnv;
import valdador.jooq.tables.Databasechangelog;
import valdador.jooq.tables.Databasechangeloglock;
import valdador.jooq.tables.Event;
import valdador.jooq.tables.Patch;
import valdador.jooq.tables.PatchProperty;
import valdador.jooq.tables.Project;
import valdador.jooq.tables.ProjectPermittedClients;
import valdador.jooq.tables.StoreMapping;
import valdador.jooq.tables.StoreProducts;

/**
 * The <code>PUBLIC</code> schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Public extends SchemaImpl {

	// Fixed serialization id for this serializable schema object; changing it makes instances
	// serialized earlier unreadable.
	private static final long serialVersionUID = -1423737170;

	/**
	 * The reference instance of <code>PUBLIC</code>
	 */
	public static final Public PUBLIC = new Public();

	/**
	 * The table <code>PUBLIC.CHANNEL</code>.
	 */
	public final Channel CHANNEL = valdador.jooq.tables.Channel.CHANNEL;

	/**
	 * The table <code>PUBLIC.CLIENT</code>.
	 */
	public final Client CLIENT = valdador.jooq.tables.Client.CLIENT;

	/**
	 * The table <code>PUBLIC.CLIENT_ENV</code>.
	 */
	public final ClientEnv CLIENT_ENV = valdador.jooq.tables.ClientEnv.CLIENT_ENV;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOG</code>.
	 */
	public final Databasechangelog DATABASECHANGELOG = valdador.jooq.tables.Databasechangelog.DATABASECHANGELOG;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOGLOCK</code>.
	 */
	public final Databasechangeloglock DATABASECHANGELOGLOCK = valdador.jooq.tables.Databasechangeloglock.DATABASECHANGELOGLOCK;

	/**
	 * The table <code>PUBLIC.EVENT</code>.
	 */
	public final Event EVENT = valdador.jooq.tables.Event.EVENT;

	/**
	 * The table <code>PUBLIC.PATCH</code>.
	 */
	public final Patch PATCH = valdador.jooq.tables.Patch.PATCH;

	/**
	 * The table <code>PUBLIC.PATCH_PROPERTY</code>.
	 */
	public final PatchProperty PATCH_PROPERTY = valdador.jooq.tables.PatchProperty.PATCH_PROPERTY;

	/**
	 * The table <code>PUBLIC.PROJECT</code>.
	 */
	public final Project PROJECT = valdador.jooq.tables.Project.PROJECT;

	/**
	 * The table <code>PUBLIC.PROJECT_PERMITTED_CLIENTS</code>.
	 */
	public final ProjectPermittedClients PROJECT_PERMITTED_CLIENTS = valdador.jooq.tables.ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS;

	/**
	 * The table <code>PUBLIC.STORE_MAPPING</code>.
	 */
	public final StoreMapping STORE_MAPPING = valdador.jooq.tables.StoreMapping.STORE_MAPPING;

	/**
	 * The table <code>PUBLIC.STORE_PRODUCTS</code>.
	 */
	public final StoreProducts STORE_PRODUCTS = valdador.jooq.tables.StoreProducts.STORE_PRODUCTS;

	/**
	 * No further instances allowed
	 */
	private Public() {
		// Passes null for the catalog; getCatalog supplies it instead.
		super("PUBLIC", null);
	}


	@Override
	public Catalog getCatalog() {
		// Links the schema back to the shared default catalog instance.
		return DefaultCatalog.DEFAULT_CATALOG;
	}

	@Override
	public final List<Sequence<?>> getSequences() {
		// The raw List lets a list of Sequence<?> be added without generic conversion.
		List result = new ArrayList();
		// Copies the fixed-size list from Arrays.asList into a new ArrayList, so each caller gets
		// a mutable list of its own that does not affect later calls.
		result.addAll(getSequences0());
		return result;
	}

	// The schema has exactly one sequence.
	private final List<Sequence<?>> getSequences0() {
		return Arrays.<Sequence<?>>asList(
			Sequences.HIBERNATE_SEQUENCE);
	}

	@Override
	public final List<Table<?>> getTables() {
		// A raw list again, built fresh on each call in the same way as getSequences.
		List result = new ArrayList();
		result.addAll(getTables0());
		return result;
	}

	private final List<Table<?>> getTables0() {
		// Lists all twelve tables in alphabetical order, including DATABASECHANGELOG, which has no
		// key defined in Keys.
		return Arrays.<Table<?>>asList(
			Channel.CHANNEL,
			Client.CLIENT,
			ClientEnv.CLIENT_ENV,
			Databasechangelog.DATABASECHANGELOG,
			Databasechangeloglock.DATABASECHANGELOGLOCK,
			Event.EVENT,
			Patch.PATCH,
			PatchProperty.PATCH_PROPERTY,
			Project.PROJECT,
			ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS,
			StoreMapping.STORE_MAPPING,
			StoreProducts.STORE_PRODUCTS);
	}
}
