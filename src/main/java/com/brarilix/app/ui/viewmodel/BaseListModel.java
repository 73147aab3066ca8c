/*
 * Keeps lists of records grouped under keys in one map, using a fixed string key when no key is
 * given. init() creates the map or empties it, and the getters and adders create a key's list on
 * first use. Records can be appended, optionally keeping each list sorted, or can replace an entry
 * with the same database id.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.interactor.DbRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseListModel<T> extends BaseViewModel {
  private static final String NULL_KEY = "__NULL_KEY";
  /**
   * Null until init(), which BaseViewModel.create() runs, so every method here needs create()
   * first.
   */
  public Map<Object, List<T>> mListMap;
  private Comparator<T> comparator;

  public List<T> getRecords(Object type) {
    // A missing key gets an empty list stored under it, so later adds go to that same list object.
    List<T> records = mListMap.get(type);
    if (records == null) {
      records = new ArrayList<T>();
      mListMap.put(type, records);
    }

    return records;
  }

  public List<T> getRecords() {
    return getRecords(NULL_KEY);
  }

  public void addOrReplaceRecord(T record) {
    addOrReplaceRecord(NULL_KEY, record);
  }

  public void addOrReplaceRecord(Object type, T record) {
    List<T> records = getRecords(type);
    for (int i = 0; i < records.size(); i++) {
      T existingRecord = records.get(i);
      // Only DbRecord values are matched, by id; anything else is appended. A list changed by
      // replacement is not re-sorted.
      if (
        existingRecord instanceof DbRecord &&
        record instanceof DbRecord &&
        ((DbRecord) existingRecord).getId() == ((DbRecord) record).getId()
      ) {
        records.set(i, record);
        return;
      }
    }
    addRecord(type, record);
  }

  public void addRecord(T record) {
    addRecord(NULL_KEY, record);
  }

  public void addRecord(Object type, T record) {
    List<T> records = mListMap.get(type);
    if (records == null) {
      records = Collections.synchronizedList(new ArrayList<T>());
      mListMap.put(type, records);
    }

    records.add(record);

    if (comparator != null) {
      // The whole list is sorted after each add, so a comparator set later leaves earlier lists in
      // their old order until their next add.
      Collections.sort(records, comparator);
    }
  }

  public void enableSorting(Comparator<T> comparator) {
    this.comparator = comparator;
  }

  @Override
  public void init() {
    if (mListMap == null) {
      // Clearing keeps the same map object, so a lock held on it stays valid across create()
      // calls.
      mListMap = Collections.synchronizedMap(new HashMap<Object, List<T>>());
    } else {
      mListMap.clear();
    }
  }
}
