/*
 * Builds jOOQ metadata for the primary, unique and foreign keys of the PUBLIC schema tables. The
 * unique keys are created in the nested UniqueKeys0 holder with Internal.createUniqueKey. The
 * foreign keys are created in ForeignKeys0 with Internal.createForeignKey, and each one points at
 * a unique key read back through the public constants of Keys. Keys itself only republishes the
 * nested constants. The unique-key fields must stay declared above the foreign-key fields, because
 * ForeignKeys0 reads them while Keys is still being initialized.
 */
package valdador.jooq;

import org.jooq.ForeignKey;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.Internal;

import valdador.jooq.tables.Channel;
import valdador.jooq.tables.Client;
import valdador.jooq.tables.ClientEnv;
import valdador.jooq.tables.Databasechangeloglock;
import valdador.jooq.tables.Event;
import valdador.jooq.tables.Patch;
import valdador.jooq.tables.PatchProperty;
import valdador.jooq.tables.Project;
import valdador.jooq.tables.ProjectPermittedClients;
import valdador.jooq.tables.StoreMapping;
import valdador.jooq.tables.StoreProducts;
import valdador.jooq.tables.records.ChannelRecord;
import valdador.jooq.tables.records.ClientEnvRecord;
import valdador.jooq.tables.records.ClientRecord;
import valdador.jooq.tables.records.DatabasechangeloglockRecord;
import valdador.jooq.tables.records.EventRecord;
import valdador.jooq.tables.records.PatchPropertyRecord;
import valdador.jooq.tables.records.PatchRecord;
import valdador.jooq.tables.records.ProjectPermittedClientsRecord;
import valdador.jooq.tables.records.ProjectRecord;
import valdador.jooq.tables.records.StoreMappingRecord;
import valdador.jooq.tables.records.StoreProductsRecord;

/**
 * A class modelling foreign key relationships between tables of the <code>PUBLIC</code> schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Keys {

	// -------------------------------------------------------------------------
	// UNIQUE and PRIMARY KEY definitions
	// -------------------------------------------------------------------------

	public static final UniqueKey<ChannelRecord> CHANNEL_PKEY = UniqueKeys0.CHANNEL_PKEY;
	// Target of two foreign keys, from CLIENT_ENV.ID and from
	// PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID.
	public static final UniqueKey<ClientRecord> CLIENT_PKEY = UniqueKeys0.CLIENT_PKEY;
	// A second unique key on CLIENT, covering NAME alone, so a client row is unique both by ID and
	// by NAME.
	public static final UniqueKey<ClientRecord> UK_DN5JASDS5R1J3EWO5K3NHWKKQ = UniqueKeys0.UK_DN5JASDS5R1J3EWO5K3NHWKKQ;
	// Single-column key on the ID of the change-log lock table.
	public static final UniqueKey<DatabasechangeloglockRecord> PK_DATABASECHANGELOGLOCK = UniqueKeys0.PK_DATABASECHANGELOGLOCK;
	public static final UniqueKey<EventRecord> EVENT_PKEY = UniqueKeys0.EVENT_PKEY;
	// Target of two foreign keys, from EVENT.PATCH_ID and from PATCH_PROPERTY.PATCH_ID.
	public static final UniqueKey<PatchRecord> PATCH_PKEY = UniqueKeys0.PATCH_PKEY;
	public static final UniqueKey<PatchPropertyRecord> PATCH_PROPERTY_PKEY = UniqueKeys0.PATCH_PROPERTY_PKEY;
	// PROJECT is keyed by NAME, so the three foreign keys that target it compare project names,
	// including STORE_MAPPING.PROJECT_ID.
	public static final UniqueKey<ProjectRecord> PROJECT_PKEY = UniqueKeys0.PROJECT_PKEY;
	// Composite key over the client id and project name, so each client/project pair can appear
	// only once in the join table.
	public static final UniqueKey<ProjectPermittedClientsRecord> PROJECT_PERMITTED_CLIENTS_PKEY = UniqueKeys0.PROJECT_PERMITTED_CLIENTS_PKEY;
	// Composite key over PRODUCT_PL, PRODUCT_EN and PROJECT_ID together.
	public static final UniqueKey<StoreMappingRecord> PK_STORE_MAPPING = UniqueKeys0.PK_STORE_MAPPING;
	// The three keys below each make one of those STORE_MAPPING columns unique on its own, which
	// is stricter than the composite key above.
	public static final UniqueKey<StoreMappingRecord> SYS_CT_10179 = UniqueKeys0.SYS_CT_10179;
	public static final UniqueKey<StoreMappingRecord> SYS_CT_10178 = UniqueKeys0.SYS_CT_10178;
	public static final UniqueKey<StoreMappingRecord> SYS_CT_10180 = UniqueKeys0.SYS_CT_10180;
	// Referenced by both product foreign keys of STORE_MAPPING, once through PRODUCT_PL and once
	// through PRODUCT_EN.
	public static final UniqueKey<StoreProductsRecord> PK_STORE_PRODUCTS = UniqueKeys0.PK_STORE_PRODUCTS;

	// -------------------------------------------------------------------------
	// FOREIGN KEY definitions
	// -------------------------------------------------------------------------

	public static final ForeignKey<ChannelRecord, ProjectRecord> FKH30JRULUYY35KANX1M0MO13O0 = ForeignKeys0.FKH30JRULUYY35KANX1M0MO13O0;
	// The referencing column is CLIENT_ENV.ID itself, so every CLIENT_ENV id must equal an
	// existing CLIENT id.
	public static final ForeignKey<ClientEnvRecord, ClientRecord> FKGLCIJXPLXT4MBIT7I9T6AR01C = ForeignKeys0.FKGLCIJXPLXT4MBIT7I9T6AR01C;
	public static final ForeignKey<EventRecord, PatchRecord> FK55QVPF5BG4WA223ANJMBT2EL1 = ForeignKeys0.FK55QVPF5BG4WA223ANJMBT2EL1;
	// Two-column reference to CHANNEL_PKEY, whose fields are NAME then PROJECT_NAME; this key
	// lists CHANNEL_NAME then CHANNEL_PROJECT_NAME to match.
	public static final ForeignKey<PatchRecord, ChannelRecord> FKQTTH5YI18946EXYWW7HC9X4W8 = ForeignKeys0.FKQTTH5YI18946EXYWW7HC9X4W8;
	public static final ForeignKey<PatchPropertyRecord, PatchRecord> FK5XLYIP9TKQCVHKASL6TTI9FGS = ForeignKeys0.FK5XLYIP9TKQCVHKASL6TTI9FGS;
	// This key and the next tie each join-table row to one client and one project.
	public static final ForeignKey<ProjectPermittedClientsRecord, ClientRecord> FKBDSUUSU7X0XU0E1OPQXXURRVY = ForeignKeys0.FKBDSUUSU7X0XU0E1OPQXXURRVY;
	public static final ForeignKey<ProjectPermittedClientsRecord, ProjectRecord> FKO8BYDH68X44UOMPYSSX5O2TXM = ForeignKeys0.FKO8BYDH68X44UOMPYSSX5O2TXM;
	// STORE_MAPPING holds two separate references to STORE_PRODUCTS, one per column, so each
	// mapping row links two product ids.
	public static final ForeignKey<StoreMappingRecord, StoreProductsRecord> FK_MAPPING_PRODUCT_PL = ForeignKeys0.FK_MAPPING_PRODUCT_PL;
	public static final ForeignKey<StoreMappingRecord, StoreProductsRecord> FK_MAPPING_PRODUCT_EN = ForeignKeys0.FK_MAPPING_PRODUCT_EN;
	// PROJECT_ID is compared against PROJECT.NAME, the only field of PROJECT_PKEY.
	public static final ForeignKey<StoreMappingRecord, ProjectRecord> FK_MAPPING_PROJECT = ForeignKeys0.FK_MAPPING_PROJECT;

	// -------------------------------------------------------------------------
	// Key definitions, held in nested classes
	// -------------------------------------------------------------------------

	private static class UniqueKeys0 {
		/**
		 * Field order NAME, PROJECT_NAME fixes the column order that the foreign key from PATCH
		 * must follow.
		 */
		public static final UniqueKey<ChannelRecord> CHANNEL_PKEY = Internal.createUniqueKey(Channel.CHANNEL, "CHANNEL_PKEY", new TableField[] { Channel.CHANNEL.NAME, Channel.CHANNEL.PROJECT_NAME });
		public static final UniqueKey<ClientRecord> CLIENT_PKEY = Internal.createUniqueKey(Client.CLIENT, "CLIENT_PKEY", new TableField[] { Client.CLIENT.ID });
		/**
		 * Constrains NAME only, independent of the ID primary key declared just above.
		 */
		public static final UniqueKey<ClientRecord> UK_DN5JASDS5R1J3EWO5K3NHWKKQ = Internal.createUniqueKey(Client.CLIENT, "UK_DN5JASDS5R1J3EWO5K3NHWKKQ", new TableField[] { Client.CLIENT.NAME });
		public static final UniqueKey<DatabasechangeloglockRecord> PK_DATABASECHANGELOGLOCK = Internal.createUniqueKey(Databasechangeloglock.DATABASECHANGELOGLOCK, "PK_DATABASECHANGELOGLOCK", new TableField[] { Databasechangeloglock.DATABASECHANGELOGLOCK.ID });
		public static final UniqueKey<EventRecord> EVENT_PKEY = Internal.createUniqueKey(Event.EVENT, "EVENT_PKEY", new TableField[] { Event.EVENT.ID });
		public static final UniqueKey<PatchRecord> PATCH_PKEY = Internal.createUniqueKey(Patch.PATCH, "PATCH_PKEY", new TableField[] { Patch.PATCH.ID });
		public static final UniqueKey<PatchPropertyRecord> PATCH_PROPERTY_PKEY = Internal.createUniqueKey(PatchProperty.PATCH_PROPERTY, "PATCH_PROPERTY_PKEY", new TableField[] { PatchProperty.PATCH_PROPERTY.ID });
		/**
		 * The single key field is NAME, not an id column.
		 */
		public static final UniqueKey<ProjectRecord> PROJECT_PKEY = Internal.createUniqueKey(Project.PROJECT, "PROJECT_PKEY", new TableField[] { Project.PROJECT.NAME });
		/**
		 * Field order is PERMITTED_CLIENTS_ID then PROJECT_NAME, the same two columns that the two
		 * join-table foreign keys use separately.
		 */
		public static final UniqueKey<ProjectPermittedClientsRecord> PROJECT_PERMITTED_CLIENTS_PKEY = Internal.createUniqueKey(ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, "PROJECT_PERMITTED_CLIENTS_PKEY", new TableField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID, ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME });
		/**
		 * Three-column key; each of its columns is also made unique by its own key in the three
		 * lines that follow.
		 */
		public static final UniqueKey<StoreMappingRecord> PK_STORE_MAPPING = Internal.createUniqueKey(StoreMapping.STORE_MAPPING, "PK_STORE_MAPPING", new TableField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL, StoreMapping.STORE_MAPPING.PRODUCT_EN, StoreMapping.STORE_MAPPING.PROJECT_ID });
		public static final UniqueKey<StoreMappingRecord> SYS_CT_10179 = Internal.createUniqueKey(StoreMapping.STORE_MAPPING, "SYS_CT_10179", new TableField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL });
		public static final UniqueKey<StoreMappingRecord> SYS_CT_10178 = Internal.createUniqueKey(StoreMapping.STORE_MAPPING, "SYS_CT_10178", new TableField[] { StoreMapping.STORE_MAPPING.PRODUCT_EN });
		public static final UniqueKey<StoreMappingRecord> SYS_CT_10180 = Internal.createUniqueKey(StoreMapping.STORE_MAPPING, "SYS_CT_10180", new TableField[] { StoreMapping.STORE_MAPPING.PROJECT_ID });
		/**
		 * Single-column key on ID; the product references from STORE_MAPPING resolve to this
		 * column.
		 */
		public static final UniqueKey<StoreProductsRecord> PK_STORE_PRODUCTS = Internal.createUniqueKey(StoreProducts.STORE_PRODUCTS, "PK_STORE_PRODUCTS", new TableField[] { StoreProducts.STORE_PRODUCTS.ID });
	}

	// Each field here reads a unique key through Keys rather than UniqueKeys0. Java class
	// initialization makes this work: Keys assigns its unique-key constants before it first
	// touches ForeignKeys0, so those values are already set. If the foreign-key constants in Keys
	// were moved above the unique-key constants, these reads would see null.
	private static class ForeignKeys0 {
		/**
		 * CHANNEL.PROJECT_NAME must match a PROJECT.NAME.
		 */
		public static final ForeignKey<ChannelRecord, ProjectRecord> FKH30JRULUYY35KANX1M0MO13O0 = Internal.createForeignKey(valdador.jooq.Keys.PROJECT_PKEY, Channel.CHANNEL, "FKH30JRULUYY35KANX1M0MO13O0", new TableField[] { Channel.CHANNEL.PROJECT_NAME });
		public static final ForeignKey<ClientEnvRecord, ClientRecord> FKGLCIJXPLXT4MBIT7I9T6AR01C = Internal.createForeignKey(valdador.jooq.Keys.CLIENT_PKEY, ClientEnv.CLIENT_ENV, "FKGLCIJXPLXT4MBIT7I9T6AR01C", new TableField[] { ClientEnv.CLIENT_ENV.ID });
		/**
		 * Each EVENT refers to one PATCH through PATCH_ID.
		 */
		public static final ForeignKey<EventRecord, PatchRecord> FK55QVPF5BG4WA223ANJMBT2EL1 = Internal.createForeignKey(valdador.jooq.Keys.PATCH_PKEY, Event.EVENT, "FK55QVPF5BG4WA223ANJMBT2EL1", new TableField[] { Event.EVENT.PATCH_ID });
		/**
		 * The field array must keep the same length and order as CHANNEL_PKEY's fields for the
		 * columns to pair correctly.
		 */
		public static final ForeignKey<PatchRecord, ChannelRecord> FKQTTH5YI18946EXYWW7HC9X4W8 = Internal.createForeignKey(valdador.jooq.Keys.CHANNEL_PKEY, Patch.PATCH, "FKQTTH5YI18946EXYWW7HC9X4W8", new TableField[] { Patch.PATCH.CHANNEL_NAME, Patch.PATCH.CHANNEL_PROJECT_NAME });
		public static final ForeignKey<PatchPropertyRecord, PatchRecord> FK5XLYIP9TKQCVHKASL6TTI9FGS = Internal.createForeignKey(valdador.jooq.Keys.PATCH_PKEY, PatchProperty.PATCH_PROPERTY, "FK5XLYIP9TKQCVHKASL6TTI9FGS", new TableField[] { PatchProperty.PATCH_PROPERTY.PATCH_ID });
		/**
		 * Links the join table's client column to CLIENT.ID.
		 */
		public static final ForeignKey<ProjectPermittedClientsRecord, ClientRecord> FKBDSUUSU7X0XU0E1OPQXXURRVY = Internal.createForeignKey(valdador.jooq.Keys.CLIENT_PKEY, ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, "FKBDSUUSU7X0XU0E1OPQXXURRVY", new TableField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID });
		public static final ForeignKey<ProjectPermittedClientsRecord, ProjectRecord> FKO8BYDH68X44UOMPYSSX5O2TXM = Internal.createForeignKey(valdador.jooq.Keys.PROJECT_PKEY, ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, "FKO8BYDH68X44UOMPYSSX5O2TXM", new TableField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME });
		/**
		 * This line and the next differ only in name and column, and both target
		 * PK_STORE_PRODUCTS.
		 */
		public static final ForeignKey<StoreMappingRecord, StoreProductsRecord> FK_MAPPING_PRODUCT_PL = Internal.createForeignKey(valdador.jooq.Keys.PK_STORE_PRODUCTS, StoreMapping.STORE_MAPPING, "FK_MAPPING_PRODUCT_PL", new TableField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL });
		public static final ForeignKey<StoreMappingRecord, StoreProductsRecord> FK_MAPPING_PRODUCT_EN = Internal.createForeignKey(valdador.jooq.Keys.PK_STORE_PRODUCTS, StoreMapping.STORE_MAPPING, "FK_MAPPING_PRODUCT_EN", new TableField[] { StoreMapping.STORE_MAPPING.PRODUCT_EN });
		/**
		 * Compares PROJECT_ID with PROJECT.NAME through PROJECT_PKEY.
		 */
		public static final ForeignKey<StoreMappingRecord, ProjectRecord> FK_MAPPING_PROJECT = Internal.createForeignKey(valdador.jooq.Keys.PROJECT_PKEY, StoreMapping.STORE_MAPPING, "FK_MAPPING_PROJECT", new TableField[] { StoreMapping.STORE_MAPPING.PROJECT_ID });
	}
}
