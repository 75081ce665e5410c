package com.uc.database;

import android.provider.BaseColumns;

public class ContactsDbTc {

	/**
	 * Column names of the local contactslist table; _ID comes from BaseColumns.
	 */
	public class AddressData implements BaseColumns {

		/** The Constant TABLE_NAME. */
		public static final String	TABLE_NAME	= "contactslist";

		/** The Constant C_NAME. */
		public static final String	C_NAME		= "name";

		/** The Constant C_ADDRESS. */
		public static final String	C_ADDRESS	= "address";
	}
}
