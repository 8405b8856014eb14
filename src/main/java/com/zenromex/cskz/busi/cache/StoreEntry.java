/*
 * An immutable key/value pair. Both fields are set once in the constructor and are only read
 * afterwards.
 */
package com.zenromex.cskz.busi.cache;

/**
 * One key/value row of the KeyValueStore table.
 */
public class StoreEntry {

	private final String key;

	private final String value;

	public StoreEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
