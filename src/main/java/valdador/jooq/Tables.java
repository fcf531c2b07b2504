package valdador.jooq;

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
 * Convenience access to all tables in PUBLIC
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Tables {

	/**
	 * The table <code>PUBLIC.CHANNEL</code>.
	 */
	public static final Channel CHANNEL = valdador.jooq.tables.Channel.CHANNEL;

	/**
	 * The table <code>PUBLIC.CLIENT</code>.
	 */
	public static final Client CLIENT = valdador.jooq.tables.Client.CLIENT;

	/**
	 * The table <code>PUBLIC.CLIENT_ENV</code>.
	 */
	public static final ClientEnv CLIENT_ENV = valdador.jooq.tables.ClientEnv.CLIENT_ENV;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOG</code>.
	 */
	public static final Databasechangelog DATABASECHANGELOG = valdador.jooq.tables.Databasechangelog.DATABASECHANGELOG;

	/**
	 * The table <code>PUBLIC.DATABASECHANGELOGLOCK</code>.
	 */
	public static final Databasechangeloglock DATABASECHANGELOGLOCK = valdador.jooq.tables.Databasechangeloglock.DATABASECHANGELOGLOCK;

	/**
	 * The table <code>PUBLIC.EVENT</code>.
	 */
	public static final Event EVENT = valdador.jooq.tables.Event.EVENT;

	/**
	 * The table <code>PUBLIC.PATCH</code>.
	 */
	public static final Patch PATCH = valdador.jooq.tables.Patch.PATCH;

	/**
	 * The table <code>PUBLIC.PATCH_PROPERTY</code>.
	 */
	public static final PatchProperty PATCH_PROPERTY = valdador.jooq.tables.PatchProperty.PATCH_PROPERTY;

	/**
	 * The table <code>PUBLIC.PROJECT</code>.
	 */
	public static final Project PROJECT = valdador.jooq.tables.Project.PROJECT;

	/**
	 * The table <code>PUBLIC.PROJECT_PERMITTED_CLIENTS</code>.
	 */
	public static final ProjectPermittedClients PROJECT_PERMITTED_CLIENTS = valdador.jooq.tables.ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS;

	/**
	 * The table <code>PUBLIC.STORE_MAPPING</code>.
	 */
	public static final StoreMapping STORE_MAPPING = valdador.jooq.tables.StoreMapping.STORE_MAPPING;

	/**
	 * The table <code>PUBLIC.STORE_PRODUCTS</code>.
	 */
	public static final StoreProducts STORE_PRODUCTS = valdador.jooq.tables.StoreProducts.STORE_PRODUCTS;
}
