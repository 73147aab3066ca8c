/*
 * Lists the lock states of a loan product and treats every state except EXPIRED as active.
 * getActiveList collects LOCKED, UNLOCKED, SOFT_LOCKED and REQ_LOCKED in declaration order once,
 * then reuses that list.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.List;

public enum UserLoanProductStatus {
  LOCKED,
  UNLOCKED,
  SOFT_LOCKED,
  REQ_LOCKED,
  EXPIRED;

  private static List<UserLoanProductStatus> activeList;

  public static List<UserLoanProductStatus> getActiveList() {
    if (activeList == null) {
      activeList = new ArrayList<>();
      for (UserLoanProductStatus status : UserLoanProductStatus.values()) {
        if (status.isActive()) {
          activeList.add(status);
        }
      }
    }
    return activeList;
  }

  public boolean isActive() {
    return this != EXPIRED;
  }

  public boolean isUnlocked() {
    return this == UserLoanProductStatus.UNLOCKED;
  }
}
