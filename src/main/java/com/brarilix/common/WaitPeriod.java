/*
 * Represents a wait period as a whole number of days. valueOf parses instances from strings and
 * caches them by the exact string, and a shared comparator orders them by day count.
 */
package com.brarilix.common;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class WaitPeriod {
	/**
	 * Must be declared before the constants below, because their initializers call valueOf, which
	 * reads this map while the class is initializing.
	 */
	private static Map<String, WaitPeriod> cache = new HashMap<String, WaitPeriod>();
	public static final WaitPeriod ZERO_WAIT_PERIOD = WaitPeriod.valueOf("0");
	public static final WaitPeriod MAX_NETWORK_WAIT_PERIOD = WaitPeriod.valueOf("50");
	public static final WaitPeriod EIGHTY_FOUR_DAYS = valueOf("84");
	public static Comparator<WaitPeriod> waitPeriodComparator = new Comparator<WaitPeriod>() {
		// negative if waitPeriod1 is shorter than waitPeriod2
		// positive if waitPeriod1 is longer than waitPeriod2
		// 0 if both are equal
		public int compare(WaitPeriod waitPeriod1, WaitPeriod waitPeriod2) {
			return waitPeriod1.days - waitPeriod2.days;
		}
	};

	private int days;

	public WaitPeriod(int days) {
		this.days = days;
	}

	public static WaitPeriod max(Collection<WaitPeriod> collection) {
		// Collections.max throws NoSuchElementException when the collection is empty.
		return Collections.max(collection, waitPeriodComparator);
	}

	/**
	 * The cache key is the raw string, so "07" and "7" give separate instances that both hold 7
	 * days and both print as "7". A non-numeric string raises RuntimeException.
	 */
	public synchronized static WaitPeriod valueOf(String encodedValue) {
		if (cache.containsKey(encodedValue))
			return cache.get(encodedValue);
		try {
			int days = Integer.parseInt(encodedValue);
			WaitPeriod waitPeriod = new WaitPeriod(days);
			cache.put(encodedValue, waitPeriod);
			return waitPeriod;
		} catch (NumberFormatException e) {
			throw new RuntimeException("There is no WaitPeriod for the encodedValue '" + encodedValue + "'");
		}
	}

	public int getDays() {
		return days;
	}

	public String toString() {
		return days + "";
	}

	public String value() {
		return days + "";
	}
}
