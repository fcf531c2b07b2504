/*
 * Declares jOOQ Index descriptors for PUBLIC tables, each giving an index name, its table, its
 * columns in key order and a unique flag. Every public constant only re-exposes the same-named
 * field of the private holder, where Internal.createIndex builds it. Reading any constant
 * initializes Indexes, whose static setup reads every holder field. So all twenty-one descriptors
 * are built at once, and the table classes they name, such as Patch and StoreMapping, are
 * initialized first.
 */
package valdador.jooq;

import org.jooq.Index;
import org.jooq.OrderField;
import org.jooq.impl.Internal;

import valdador.jooq.tables.ClientEnv;
import valdador.jooq.tables.Event;
import valdador.jooq.tables.Patch;
import valdador.jooq.tables.PatchProperty;
import valdador.jooq.tables.ProjectPermittedClients;
import valdador.jooq.tables.StoreMapping;
import valdador.jooq.tables.StoreProducts;

/**
 * A class modelling indexes of tables of the <code>PUBLIC</code> schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Indexes {

	// -------------------------------------------------------------------------
	// INDEX definitions
	// -------------------------------------------------------------------------

	public static final Index PATCH_I_CHANNEL_NAME_PROJECT_NAME = Indexes0.PATCH_I_CHANNEL_NAME_PROJECT_NAME;
	public static final Index PATCH_PROPERTY_I_PATCH_ID = Indexes0.PATCH_PROPERTY_I_PATCH_ID;
	public static final Index PROJECT_PERMITTED_CLIENTS_PROJECT_NAME = Indexes0.PROJECT_PERMITTED_CLIENTS_PROJECT_NAME;
	// Names that start with SYS_IDX are kept as given. Read the table and columns of each from its
	// definition in Indexes0, not from the name.
	public static final Index SYS_IDX_10127 = Indexes0.SYS_IDX_10127;
	public static final Index SYS_IDX_10145 = Indexes0.SYS_IDX_10145;
	public static final Index SYS_IDX_10154 = Indexes0.SYS_IDX_10154;
	public static final Index SYS_IDX_10166 = Indexes0.SYS_IDX_10166;
	public static final Index SYS_IDX_10168 = Indexes0.SYS_IDX_10168;
	public static final Index SYS_IDX_10185 = Indexes0.SYS_IDX_10185;
	public static final Index SYS_IDX_10187 = Indexes0.SYS_IDX_10187;
	public static final Index SYS_IDX_10189 = Indexes0.SYS_IDX_10189;
	public static final Index SYS_IDX_10199 = Indexes0.SYS_IDX_10199;
	// From here to the end of the list every descriptor is declared unique. All the ones above are
	// non-unique.
	public static final Index SYS_IDX_EVENT_PKEY_10132 = Indexes0.SYS_IDX_EVENT_PKEY_10132;
	public static final Index SYS_IDX_PATCH_PKEY_10140 = Indexes0.SYS_IDX_PATCH_PKEY_10140;
	public static final Index SYS_IDX_PATCH_PROPERTY_PKEY_10150 = Indexes0.SYS_IDX_PATCH_PROPERTY_PKEY_10150;
	public static final Index SYS_IDX_PK_STORE_MAPPING_10181 = Indexes0.SYS_IDX_PK_STORE_MAPPING_10181;
	public static final Index SYS_IDX_PK_STORE_PRODUCTS_10172 = Indexes0.SYS_IDX_PK_STORE_PRODUCTS_10172;
	public static final Index SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163 = Indexes0.SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163;
	public static final Index SYS_IDX_SYS_CT_10178_10191 = Indexes0.SYS_IDX_SYS_CT_10178_10191;
	public static final Index SYS_IDX_SYS_CT_10179_10192 = Indexes0.SYS_IDX_SYS_CT_10179_10192;
	public static final Index SYS_IDX_SYS_CT_10180_10193 = Indexes0.SYS_IDX_SYS_CT_10180_10193;

	// -------------------------------------------------------------------------
	// Index definitions, held in nested classes
	// -------------------------------------------------------------------------

	private static class Indexes0 {
		/**
		 * The last argument is the unique flag and the array order is the key order, so this index
		 * leads with CHANNEL_NAME. It has the same table, columns and flag as SYS_IDX_10145.
		 */
		public static final Index PATCH_I_CHANNEL_NAME_PROJECT_NAME = Internal.createIndex("PATCH_I_CHANNEL_NAME_PROJECT_NAME", Patch.PATCH, new OrderField[] { Patch.PATCH.CHANNEL_NAME, Patch.PATCH.CHANNEL_PROJECT_NAME }, false);
		/**
		 * Same table, column and flag as SYS_IDX_10154, so PATCH_PROPERTY has two non-unique
		 * descriptors on PATCH_ID.
		 */
		public static final Index PATCH_PROPERTY_I_PATCH_ID = Internal.createIndex("PATCH_PROPERTY_I_PATCH_ID", PatchProperty.PATCH_PROPERTY, new OrderField[] { PatchProperty.PATCH_PROPERTY.PATCH_ID }, false);
		/**
		 * Same table, column and flag as SYS_IDX_10168.
		 */
		public static final Index PROJECT_PERMITTED_CLIENTS_PROJECT_NAME = Internal.createIndex("PROJECT_PERMITTED_CLIENTS_PROJECT_NAME", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME }, false);
		/**
		 * CLIENT_ENV.ID gets only this non-unique descriptor. No unique one for CLIENT_ENV is
		 * declared in this class.
		 */
		public static final Index SYS_IDX_10127 = Internal.createIndex("SYS_IDX_10127", ClientEnv.CLIENT_ENV, new OrderField[] { ClientEnv.CLIENT_ENV.ID }, false);
		public static final Index SYS_IDX_10145 = Internal.createIndex("SYS_IDX_10145", Patch.PATCH, new OrderField[] { Patch.PATCH.CHANNEL_NAME, Patch.PATCH.CHANNEL_PROJECT_NAME }, false);
		public static final Index SYS_IDX_10154 = Internal.createIndex("SYS_IDX_10154", PatchProperty.PATCH_PROPERTY, new OrderField[] { PatchProperty.PATCH_PROPERTY.PATCH_ID }, false);
		public static final Index SYS_IDX_10166 = Internal.createIndex("SYS_IDX_10166", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID }, false);
		public static final Index SYS_IDX_10168 = Internal.createIndex("SYS_IDX_10168", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME }, false);
		/**
		 * PRODUCT_PL, PRODUCT_EN and PROJECT_ID of STORE_MAPPING each get a non-unique descriptor
		 * here and a unique single-column one further down. They also share the unique
		 * three-column key.
		 */
		public static final Index SYS_IDX_10185 = Internal.createIndex("SYS_IDX_10185", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL }, false);
		public static final Index SYS_IDX_10187 = Internal.createIndex("SYS_IDX_10187", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_EN }, false);
		public static final Index SYS_IDX_10189 = Internal.createIndex("SYS_IDX_10189", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PROJECT_ID }, false);
		public static final Index SYS_IDX_10199 = Internal.createIndex("SYS_IDX_10199", Event.EVENT, new OrderField[] { Event.EVENT.PATCH_ID }, false);
		/**
		 * Unique on EVENT.ID alone, unlike the non-unique descriptor on EVENT.PATCH_ID just above.
		 */
		public static final Index SYS_IDX_EVENT_PKEY_10132 = Internal.createIndex("SYS_IDX_EVENT_PKEY_10132", Event.EVENT, new OrderField[] { Event.EVENT.ID }, true);
		public static final Index SYS_IDX_PATCH_PKEY_10140 = Internal.createIndex("SYS_IDX_PATCH_PKEY_10140", Patch.PATCH, new OrderField[] { Patch.PATCH.ID }, true);
		public static final Index SYS_IDX_PATCH_PROPERTY_PKEY_10150 = Internal.createIndex("SYS_IDX_PATCH_PROPERTY_PKEY_10150", PatchProperty.PATCH_PROPERTY, new OrderField[] { PatchProperty.PATCH_PROPERTY.ID }, true);
		/**
		 * Unique over the three columns together. Each column is also declared unique alone
		 * further down, so the triple can never repeat unless a single column already does. For
		 * example, rows (a, b, 5) and (c, d, 5) already clash on PROJECT_ID 5.
		 */
		public static final Index SYS_IDX_PK_STORE_MAPPING_10181 = Internal.createIndex("SYS_IDX_PK_STORE_MAPPING_10181", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL, StoreMapping.STORE_MAPPING.PRODUCT_EN, StoreMapping.STORE_MAPPING.PROJECT_ID }, true);
		public static final Index SYS_IDX_PK_STORE_PRODUCTS_10172 = Internal.createIndex("SYS_IDX_PK_STORE_PRODUCTS_10172", StoreProducts.STORE_PRODUCTS, new OrderField[] { StoreProducts.STORE_PRODUCTS.ID }, true);
		/**
		 * Unique on the pair. One PERMITTED_CLIENTS_ID may appear with several PROJECT_NAME
		 * values, as in (c1, p1) and (c1, p2), but (c1, p1) may appear only once. SYS_IDX_10166
		 * and SYS_IDX_10168 cover each column alone without uniqueness.
		 */
		public static final Index SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163 = Internal.createIndex("SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID, ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME }, true);
		/**
		 * Declared unique on PRODUCT_EN alone, on top of the non-unique SYS_IDX_10187 over the
		 * same column.
		 */
		public static final Index SYS_IDX_SYS_CT_10178_10191 = Internal.createIndex("SYS_IDX_SYS_CT_10178_10191", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_EN }, true);
		public static final Index SYS_IDX_SYS_CT_10179_10192 = Internal.createIndex("SYS_IDX_SYS_CT_10179_10192", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL }, true);
		public static final Index SYS_IDX_SYS_CT_10180_10193 = Internal.createIndex("SYS_IDX_SYS_CT_10180_10193", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PROJECT_ID }, true);
	}
}
