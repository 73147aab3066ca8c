/*
 * Builds the list of loan offers shown to the user. Each active user loan product is grouped into
 * a LoanOfferItem, and a loan ladder of amount ranges is derived from the configured ladder, the
 * user's credit limit and the highest unlocked amount. init loads products and credit data, folds
 * each product in through updateUserLoanProductRecord, then recomputes the unlocked maximum and
 * rebuilds the offers; event-bus updates repeat the fold and then call onDataChange. One of two
 * LoanOfferHandler strategies, picked once in init from the first ladder step, decides how
 * products map to offers and how ladder ranges are built. The highest unlocked amount is persisted
 * in SharedPreferences so that a rise can be reported once through consumeLoanLimitUpgraded.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.UserCreditData;
import com.brarilix.app.events.LoanProductUpdateEvent;
import com.brarilix.app.events.UserLoanProductUpdateEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanProductActiveRecord;
import com.brarilix.app.interactor.LoanProductRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.app.util.Config;
import com.brarilix.common.UserLoanProductStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Each list record is a LoanOfferItem; once init enables sorting, the base list is ordered by
 * maxAmount ascending.
 */
public class LoanProductListModel extends BaseListModel<LoanProductListModel.LoanOfferItem> {
  public enum LoanAmountType {
    SMALL_LOAN, MEDIUM_LOAN, LARGE_LOAN, SOFT_LOCKED_SMALL_LOAN, SOFT_LOCKED_MEDIUM_LOAN,
    SOFT_LOCKED_LARGE_LOAN, LOCKED_LOAN, REQ_LOCKED_LOAN
  }

  /**
   * A group of user loan products sharing one LoanAmountType, kept with the amount range of its
   * products and the status of the last added record; rebuildOffers also uses empty instances as
   * ladder ranges whose min, max and status it sets directly.
   */
  public static class LoanOfferItem extends ArrayList<UserLoanProductRecord> {
    public LoanAmountType loanType;
    public int minAmount = Integer.MAX_VALUE;
    public int maxAmount = Integer.MIN_VALUE;
    /**
     * The constructor's clear call runs after this initializer and overwrites the value with null,
     * so a new item starts with no status and counts as locked.
     */
    public UserLoanProductStatus status = UserLoanProductStatus.LOCKED;

    private LoanOfferItem() {
      clear();
    }

    @Override
    public boolean add(UserLoanProductRecord record) {
      // The first accepted record fixes the type; a later record of a different type is refused
      // with false and nothing changes.
      if (loanType != null && loanType != getLoanAmountType(record)) {
        return false;
      }

      // A record with the same id replaces the old entry instead of being added twice.
      for (DbRecord r : this) {
        if (r.getId() == record.getId()) {
          remove(r);
          break;
        }
      }

      super.add(record);

      // Example: after adding amounts 2000 and 5000 the range is 2000-5000.
      calculateAmountRange();

      loanType = getLoanAmountType(record);
      // The item's status follows the most recently added record.
      status = record.getStatus();

      return true;
    }

    /**
     * Matches on loan product id rather than record id and recomputes the range when an entry is
     * dropped; returns false if no entry holds that product.
     */
    private boolean remove(LoanProductRecord record) {
      for (UserLoanProductRecord r : this) {
        if (r.getLoanProduct().getId() == record.getId()) {
          remove(r);

          calculateAmountRange();
          return true;
        }
      }

      return false;
    }

    /**
     * Takes records, range and status but not loanType, so ladder copies keep a null type and are
     * skipped by the type lookups.
     */
    private void copy(LoanOfferItem loanOfferItem) {
      addAll(loanOfferItem);
      minAmount = loanOfferItem.minAmount;
      maxAmount = loanOfferItem.maxAmount;
      status = loanOfferItem.status;
    }

    @Override
    public void clear() {
      super.clear();

      // On an empty list the range returns to the sentinels Integer.MAX_VALUE and
      // Integer.MIN_VALUE.
      calculateAmountRange();

      status = null;
    }

    private void calculateAmountRange() {
      minAmount = Integer.MAX_VALUE;
      maxAmount = Integer.MIN_VALUE;

      for (UserLoanProductRecord r : this) {
        LoanProductRecord lpr = r.getLoanProduct();

        if (minAmount > lpr.getAmount()) {
          minAmount = lpr.getAmount();
        }

        if (maxAmount < lpr.getAmount()) {
          maxAmount = lpr.getAmount();
        }
      }
    }

    public LoanProductRecord getLoanProductRecord() {
      // Requires at least one record; get(0) throws on an empty item.
      return get(0).getLoanProduct();
    }

    public boolean isLocked() {
      // Any status other than UNLOCKED, including null and SOFT_LOCKED, counts as locked.
      return status != UserLoanProductStatus.UNLOCKED;
    }

    private int getUnlockedAmount() {
      // Soft-locked offers still count toward the unlocked maximum; every other status contributes
      // 0.
      if (status == UserLoanProductStatus.UNLOCKED || status == UserLoanProductStatus.SOFT_LOCKED) {
        return maxAmount;
      }

      return 0;
    }

    @Override
    public String toString() {
      return getClass().getSimpleName() + " => range : " + minAmount + "-" + maxAmount
          + ", status : " + status;
    }
  }

  /**
   * Sets the show-dialog flag to true, which makes canShowLoanIncreasePopup return false, on the
   * first product of each offer that either has the given id or costs less than the current
   * unlocked maximum, and saves each change through mLoanProductActiveRecord.
   */
  public void disableLoanIncreasedDialogForLoanProduct(Long loanProductId) {
    List<LoanOfferItem> list = getRecords();

    for (int i = 0; i < list.size(); i++) {
      LoanOfferItem item = list.get(i);
      // The locked ladder ranges among the offers hold no product.
      if (item.isEmpty()) {
        continue;
      }
      LoanProduct loanProduct = item.get(0).getLoanProduct();

      if (loanProductId == loanProduct.getId()
          || loanProduct.getAmount() < getMaxUnlockedLoanAmount()) {
        loanProduct.setIsShowLoanAmountIncreaseDialog(true);
        mLoanProductActiveRecord.createOrUpdate(loanProduct);
      }
    }
  }

  /**
   * True only when the offer's first product is unlocked, its amount equals a positive unlocked
   * maximum, and its flag is unset or false. Example: with an unlocked maximum of 8000, an
   * unlocked 8000 product with a null flag gives true; after
   * disableLoanIncreasedDialogForLoanProduct runs for it, the result is false.
   */
  public boolean canShowLoanIncreasePopup(LoanOfferItem loanOfferItem) {
    UserLoanProductRecord userLoanProductRecord = loanOfferItem.get(0);
    LoanProduct loanProduct = userLoanProductRecord.getLoanProduct();

    if (userLoanProductRecord.getStatus() != UserLoanProductStatus.UNLOCKED) {
      return false;
    }

    if (getMaxUnlockedLoanAmount() <= 0 || loanProduct.getAmount() != getMaxUnlockedLoanAmount()) {
      return false;
    }

    return loanProduct.getIsShowLoanAmountIncreaseDialog() == null
        || !loanProduct.getIsShowLoanAmountIncreaseDialog();
  }

  public List<UserLoanProductRecord> mUserLoanProductRecords;
  /**
   * Ladder boundaries read from client configuration in init; a positive first step selects the
   * flat handler.
   */
  public int[] mConfigLoanLadder;

  @Inject public UserLoanProductActiveRecord mUserLoanProductActiveRecord;
  @Inject public UserCreditDataActiveRecord mUserCreditDataActiveRecord;
  @Inject public LoanActiveRecord mLoanActiveRecord;
  @Inject public SharedPreferences mSharedPreferences;
  @Inject public ClientConfigurationActiveRecord mClientConfig;
  @Inject public LoanProductActiveRecord mLoanProductActiveRecord;

  public static final String LOAN_TYPE = "LOAN_TYPE";
  private static final String MAX_UNLOCKED_LOAN_AMOUNT = "max_unlocked_loan_amount";
  /**
   * Gap between one ladder range's max and the next boundary, so adjacent ranges don't overlap.
   */
  private static final int LOAN_LADDER_INCREMENT = 1 * 1000;

  /**
   * Expected number of steps in the loan ladder
   */
  private static final int LOAN_LADDER_STEPS = 8;
  /**
   * Filled in init with LOAN_LADDER_STEPS empty items that every rebuild reuses; rebuildOffers
   * indexes it by ladder step, so it must be filled before the first rebuild.
   */
  private List<LoanOfferItem> mLoanLadder = new ArrayList<LoanOfferItem>(LOAN_LADDER_STEPS);
  public UserCreditData mUserCreditData;
  private int mMaxUnlockedLoanAmount;
  /**
   * Set when the unlocked maximum rises; cleared by consumeLoanLimitUpgraded.
   */
  private boolean mLoanLimitUpgraded = false;
  private LoanOfferHandler mLoanOfferHandler;

  public class SortByAmount implements Comparator {
    @Override public int compare(Object object1, Object object2) {
      UserLoanProductRecord item1 = (UserLoanProductRecord) object1;
      UserLoanProductRecord item2 = (UserLoanProductRecord) object2;

      // Descending by amount: compare(2000, 5000) returns 3000, which places 5000 first.
      return item2.getLoanProduct().getAmount() - item1.getLoanProduct().getAmount();
    }
  }

  /**
   * Strategy chosen once in init: findOfferItem decides which existing offer a product joins, and
   * rebuildOffers recomputes the ladder after data changes.
   */
  public abstract class LoanOfferHandler {
    public abstract void rebuildOffers();

    public abstract LoanOfferItem findOfferItem(UserLoanProductRecord userLoanProductRecord);
  }

  /**
   * Used when the first configured step is above zero: an offer is reused only for the same record
   * id, and ladder ranges above the unlocked amount are added as extra empty locked offers.
   */
  public class FlatLoanOfferHandler extends LoanOfferHandler {
    /**
     * Compares against the id of the first record in each item only. The locked ladder ranges that
     * rebuildOffers adds hold no record, so they never match.
     */
    @Override public LoanOfferItem findOfferItem(UserLoanProductRecord record) {
      for (LoanOfferItem item : getRecords()) {
        if (!item.isEmpty() && item.get(0).getId() == record.getId()) {
          return item;
        }
      }
      return null;
    }

    @Override public void rebuildOffers() {
      //
      // Update loan offer ranges
      //

      for (LoanOfferItem ladderItem : mLoanLadder) {
        // Clearing resets every ladder range and sets its status to null, so only the steps below
        // that set UNLOCKED end up unlocked.
        ladderItem.clear();
      }

      List<LoanOfferItem> records = getRecords();

      // clear all locked records
      for (int i = 0, size = records.size(); i < size; i++) {
        // Drops every offer that is not UNLOCKED, including the locked ladder copies added by the
        // previous rebuild, so repeated rebuilds don't pile them up; the index and size step back
        // after each removal so the next item isn't skipped.
        if (records.get(i).isLocked()) {
          records.remove(i--);
          size--;
        }
      }

      // Slot 0 mirrors the range of the first remaining unlocked offer; the configured steps fill
      // slots 1 onward.
      LoanOfferItem previousItem = mLoanLadder.get(0);
      if (records.size() > 0) {
        previousItem.status = UserLoanProductStatus.UNLOCKED;
        previousItem.minAmount = records.get(0).minAmount;
        previousItem.maxAmount = records.get(0).maxAmount;
      }

      int unlockedLoanAmount = getMaxUnlockedLoanAmount();
      int creditLimit = (int) mUserCreditData.getMaxLoanLimit();

      int[] configLoanLadder = mConfigLoanLadder;

      if (!showLockedLoans()) {
        configLoanLadder = Config.DEFAULT_LOAN_LADDER;
      }

      // Example with ladder 2000, 5000, 10000, 20000, credit limit 15000 and unlocked 6000: slot 1
      // becomes 2000-4000 and UNLOCKED; slot 2 is 5000-9000 and straddles 6000, so slot 1's max
      // becomes 6000 and a locked 7000-9000 offer is added; slot 3 is capped to 10000-15000 and
      // added as locked.
      for (int i = 0; i < configLoanLadder.length - 1; i++) {
        LoanOfferItem ladderItem = mLoanLadder.get(i + 1);
        ladderItem.minAmount = configLoanLadder[i];

        if (ladderItem.minAmount > creditLimit) {
          // no more items to be added depending on customers credit limit
          break;
        }

        ladderItem.maxAmount = configLoanLadder[i + 1] - LOAN_LADDER_INCREMENT;

        if (ladderItem.maxAmount > creditLimit) {
          ladderItem.maxAmount = creditLimit;
        }

        // Ranges lying entirely at or below the unlocked amount stay only in the ladder and are
        // not added as offers.
        if (ladderItem.maxAmount <= unlockedLoanAmount) {
          ladderItem.status = UserLoanProductStatus.UNLOCKED;
        } else {
          if (ladderItem.minAmount <= unlockedLoanAmount) {
            // The range that straddles the unlocked amount is split: the previous range is
            // stretched up to the unlocked amount, and this one starts one increment above it.
            previousItem.maxAmount = unlockedLoanAmount;
            ladderItem.minAmount = unlockedLoanAmount + LOAN_LADDER_INCREMENT;

            // The copy keeps the null status from the clear above, so it shows as locked and the
            // next rebuild removes it again.
            LoanOfferItem newItem = new LoanOfferItem();
            newItem.copy(ladderItem);

            addRecord(newItem);
          } else {
            LoanOfferItem newItem = new LoanOfferItem();
            newItem.copy(ladderItem);

            // since the min amount is greater than the unlocked amount
            // all following items should be locked and
            // thereby added as locked loan offer items
            addRecord(newItem);
          }
        }

        previousItem = ladderItem;
      }
    }
  }

  /**
   * Used when the first ladder step is not positive: products of the same LoanAmountType share one
   * offer, and the ladder only marks which default ranges are unlocked, without adding offers.
   */
  public class GroupedLoanOfferHandler extends LoanOfferHandler {
    @Override public LoanOfferItem findOfferItem(UserLoanProductRecord userLoanProductRecord) {
      List<LoanOfferItem> records = getRecords();
      userLoanProductRecord.getLoanProduct();

      for (LoanOfferItem item : records) {
        if (getLoanAmountType(userLoanProductRecord) == item.loanType) {
          return item;
        }
      }
      return null;
    }

    @Override public void rebuildOffers() {
      //
      // Update loan offer ranges
      //

      for (LoanOfferItem ladderItem : mLoanLadder) {
        ladderItem.clear();
      }

      int unlockedLoanAmount = getMaxUnlockedLoanAmount();

      // The declarator names a local array that shadows the field, so this handler always walks
      // Config.DEFAULT_LOAN_LADDER and fills slots starting at 0.
      for (int i = 0, mConfigLoanLadder[] = Config.DEFAULT_LOAN_LADDER; i < mConfigLoanLadder.length - 1; i++) {
        LoanOfferItem ladderItem = mLoanLadder.get(i);
        ladderItem.minAmount = mConfigLoanLadder[i];
        ladderItem.maxAmount = mConfigLoanLadder[i + 1] - LOAN_LADDER_INCREMENT;

        // Example with ladder 1000, 4000, 8000 and unlocked 5000: slot 0 is 1000-3000 and
        // UNLOCKED; slot 1 is 4000-7000 and starts below 5000, so it is cut to 4000-5000, marked
        // UNLOCKED, and the loop stops. Slots after the first range above the unlocked amount keep
        // their cleared null status.
        if (ladderItem.maxAmount <= unlockedLoanAmount) {
          ladderItem.status = UserLoanProductStatus.UNLOCKED;
        } else {
          if (ladderItem.minAmount <= unlockedLoanAmount) {
            ladderItem.maxAmount = unlockedLoanAmount;
            ladderItem.status = UserLoanProductStatus.UNLOCKED;
          } else {
            ladderItem.status = UserLoanProductStatus.LOCKED;
          }
          break;
        }
      }
    }
  }

  /**
   * Buckets by status first, then by amount for soft-locked and unlocked records: up to 4000 is
   * small, up to 10000 is medium, and anything above is large. Example: a soft-locked 6000 product
   * gives SOFT_LOCKED_MEDIUM_LOAN; a status outside the four checked gives null.
   */
  public static LoanAmountType getLoanAmountType(UserLoanProductRecord record) {
    int loanAmount = record.getLoanProduct().getAmount();

    if (record.getStatus() == UserLoanProductStatus.LOCKED) {
      return LoanAmountType.LOCKED_LOAN;
    } else if (record.getStatus() == UserLoanProductStatus.REQ_LOCKED) {
      return LoanAmountType.REQ_LOCKED_LOAN;
    } else if (record.getStatus() == UserLoanProductStatus.SOFT_LOCKED) {
      if (loanAmount <= 4000) {
        return LoanAmountType.SOFT_LOCKED_SMALL_LOAN;
      }

      if (loanAmount > 4000 && loanAmount <= 10000) {
        return LoanAmountType.SOFT_LOCKED_MEDIUM_LOAN;
      }

      return LoanAmountType.SOFT_LOCKED_LARGE_LOAN;
    } else if (record.getStatus() == UserLoanProductStatus.UNLOCKED) {
      if (loanAmount <= 4000) {
        return LoanAmountType.SMALL_LOAN;
      }

      if (loanAmount > 4000 && loanAmount <= 10000) {
        return LoanAmountType.MEDIUM_LOAN;
      }

      return LoanAmountType.LARGE_LOAN;
    }

    return null;
  }

  /**
   * Applies the same buckets to the item's status and to its first record's amount, which is the
   * largest after the descending sort in updateUserLoanProductRecord; throws on an empty item.
   */
  public static LoanAmountType getLoanAmountType(LoanOfferItem loanOfferItem) {
    int minAmount = loanOfferItem.getLoanProductRecord().getAmount();

    if (loanOfferItem.status == UserLoanProductStatus.LOCKED) {
      return LoanAmountType.LOCKED_LOAN;
    } else if (loanOfferItem.status == UserLoanProductStatus.REQ_LOCKED) {
      return LoanAmountType.REQ_LOCKED_LOAN;
    } else if (loanOfferItem.status == UserLoanProductStatus.SOFT_LOCKED) {
      if (minAmount <= 4000) {
        return LoanAmountType.SOFT_LOCKED_SMALL_LOAN;
      }

      if (minAmount > 4000 && minAmount <= 10000) {
        return LoanAmountType.SOFT_LOCKED_MEDIUM_LOAN;
      }

      return LoanAmountType.SOFT_LOCKED_LARGE_LOAN;
    } else if (loanOfferItem.status == UserLoanProductStatus.UNLOCKED) {
      if (minAmount <= 4000) {
        return LoanAmountType.SMALL_LOAN;
      }

      if (minAmount > 4000 && minAmount <= 10000) {
        return LoanAmountType.MEDIUM_LOAN;
      }

      return LoanAmountType.LARGE_LOAN;
    }

    return null;
  }

  /**
   * Returns the first record of the first offer whose type matches.
   */
  public UserLoanProductRecord getLoanProductByLoanType(LoanAmountType loanAmountType) {
    for (LoanOfferItem item : getRecords()) {
      if (item.loanType == loanAmountType) {
        return item.get(0);
      }
    }

    return null;
  }

  /**
   * Recomputes the unlocked maximum as the largest getUnlockedAmount over all offers, or 0 when
   * there are none, and compares it with the value held before.
   */
  private void setMaxUnlockedLoanAmount() {
    int records = getMaxUnlockedLoanAmount();
    mMaxUnlockedLoanAmount = 0;

    if (getRecords().size() > 0) {
      List<LoanOfferItem> list = getRecords();

      for (LoanOfferItem ladderItem : list) {
        if (mMaxUnlockedLoanAmount < ladderItem.getUnlockedAmount()) {
          mMaxUnlockedLoanAmount = ladderItem.getUnlockedAmount();
        }
      }
    }

    int newRecords = getMaxUnlockedLoanAmount();

    // A change is persisted, and only a rise sets the upgrade flag. Example: stored 5000 and an
    // unlocked offer reaching 8000 writes 8000 and sets the flag; a drop to 3000 writes 3000
    // without setting it.
    if (newRecords != records) {
      // update shared preferences...
      SharedPreferences.Editor editor = mSharedPreferences.edit();

      editor.putInt(MAX_UNLOCKED_LOAN_AMOUNT, newRecords);
      editor.apply();

      if (newRecords > records) {
        mLoanLimitUpgraded = true;
      }
    }
  }

  /**
   * One-shot read: returns true once per rise, then false until the next rise.
   */
  public boolean consumeLoanLimitUpgraded() {
    if (mLoanLimitUpgraded) {
      mLoanLimitUpgraded = false;
      return true;
    }

    return false;
  }

  public int getMaxUnlockedLoanAmount() {
    return mMaxUnlockedLoanAmount;
  }

  public List<LoanOfferItem> getLoanLadder() {
    return mLoanLadder;
  }

  /**
   * Order matters: the ladder config must be read before showGroupedLoans picks the handler; the
   * handler must exist before products are folded in, because updateUserLoanProductRecord calls
   * it; and the ladder slots and credit data must be ready before rebuildOffers.
   */
  @Override public void init() {
    super.init();

    enableSorting(new Comparator() {
      @Override public int compare(Object lhs, Object rhs) {
        return ((LoanOfferItem) lhs).maxAmount - ((LoanOfferItem) rhs).maxAmount;
      }
    });

    mConfigLoanLadder = mClientConfig.getValue(ClientConfigurationActiveRecord.LOAN_LADDER);

    for (int i = 0; i < LOAN_LADDER_STEPS; i++) {
      mLoanLadder.add(new LoanOfferItem());
    }

    mLoanOfferHandler = showGroupedLoans() ? new GroupedLoanOfferHandler() : new FlatLoanOfferHandler();

    mUserLoanProductRecords = new ArrayList<UserLoanProductRecord>();
    mUserLoanProductActiveRecord.findAllActiveProducts((ArrayList<UserLoanProductRecord>) mUserLoanProductRecords);
    mUserCreditData = mUserCreditDataActiveRecord.get();

    for (UserLoanProductRecord userLoanProductRecord : mUserLoanProductRecords) {
      updateUserLoanProductRecord(userLoanProductRecord);
    }

    // Loading the persisted value first makes setMaxUnlockedLoanAmount compare against the last
    // saved maximum, so a rise since the previous session also sets the upgrade flag.
    mMaxUnlockedLoanAmount = mSharedPreferences.getInt(MAX_UNLOCKED_LOAN_AMOUNT, 0);

    setMaxUnlockedLoanAmount();

    mLoanOfferHandler.rebuildOffers();
  }

  public boolean showLockedLoans() {
    // True when the first configured step is above zero.
    return mConfigLoanLadder[0] > 0;
  }

  public boolean showGroupedLoans() {
    return !showLockedLoans();
  }

  /**
   * Called by the Otto bus for each posted event; folds the record in, then recomputes the maximum
   * and the ladder.
   */
  @Subscribe public void onUserLoanProductUpdate(UserLoanProductUpdateEvent event) {
    updateUserLoanProductRecord(event.getRecord());

    onDataChange();
  }

  @Subscribe public void onLoanProductUpdate(LoanProductUpdateEvent event) {
    LoanProductRecord loanProductRecord = event.getRecord();

    // Maps the changed loan product to the user's product record before folding it in.
    UserLoanProductRecord userLoanProductRecord =
        mUserLoanProductActiveRecord.find(loanProductRecord);

    updateUserLoanProductRecord(userLoanProductRecord);

    onDataChange();
  }

  /**
   * Takes the product out of the first offer that reports removing it and drops that offer if it
   * is left empty. Then adds the record to the offer chosen by the handler, or to a new offer
   * typed from the record, and re-sorts that offer with the largest amount first.
   */
  private void updateUserLoanProductRecord(UserLoanProductRecord userLoanProductRecord) {
    LoanProduct loanProductRecord = userLoanProductRecord.getLoanProduct();
    List<LoanOfferItem> list = getRecords();

    // clear any existing item
    for (LoanOfferItem item : list) {
      if (item.remove(loanProductRecord)) {
        if (item.isEmpty()) {
          list.remove(item);
        }
        break;
      }
    }

    LoanOfferItem offerItem = mLoanOfferHandler.findOfferItem(userLoanProductRecord);

    if (offerItem == null) {
      offerItem = new LoanOfferItem();
      offerItem.loanType = getLoanAmountType(userLoanProductRecord);
      addRecord(offerItem);
    }

    offerItem.add(userLoanProductRecord);
    Collections.sort(offerItem, new SortByAmount());
  }

  @Override public void onDataChange() {
    // The maximum must be recomputed before rebuilding because both handlers read it, and
    // listeners are notified only after both steps.
    setMaxUnlockedLoanAmount();
    mLoanOfferHandler.rebuildOffers();

    super.onDataChange();
  }

  /**
   * When several offers share the type, the last one wins; offers with a null type, such as ladder
   * copies, never match, and nothing is appended if no offer matches.
   */
  public void findUserLoanProducts(List<UserLoanProductRecord> loanProductRecords,
      LoanAmountType loanAmountType) {
    ArrayList<UserLoanProductRecord> foundList = null;

    for (LoanOfferItem item : getRecords()) {
      if (item.loanType != null && item.loanType == loanAmountType) {
        foundList = item;
      }
    }

    if (foundList != null) {
      for (UserLoanProductRecord record : foundList) {
        loanProductRecords.add(record);
      }
    }
  }

  /**
   * Appends the records of every offer in list order; ladder copies are empty and add nothing.
   */
  public void findUserLoanProducts(List<UserLoanProductRecord> loanProductRecords) {
    for (LoanOfferItem item : getRecords()) {
      for (UserLoanProductRecord record : item) {
        loanProductRecords.add(record);
      }
    }
  }

  /**
   * Picks the unlocked offer with the largest maxAmount, or returns null if none is unlocked;
   * while the current pick is empty, any later unlocked offer replaces it regardless of amount.
   */
  public LoanOfferItem getHighestLoan() {
    LoanOfferItem lastMatchingItem = null;

    for (LoanOfferItem item : getRecords()) {
      if (lastMatchingItem == null || lastMatchingItem.isEmpty()) {
        if (item.status == UserLoanProductStatus.UNLOCKED) {
          lastMatchingItem = item;
        }
      } else {
        if (item.status == UserLoanProductStatus.UNLOCKED
            && lastMatchingItem.maxAmount < item.maxAmount) {
          lastMatchingItem = item;
        }
      }
    }

    return lastMatchingItem;
  }
}
