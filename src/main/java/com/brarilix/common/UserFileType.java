/*
 * Lists the kinds of document a user can supply, each with a display name, and maps between
 * constants, comma-separated codes and stored file names. A file name is the lower-cased constant
 * name plus ".doc" for uploadable types or ".jpg" for the rest, and getFileType reverses this by
 * prefix match. The static lists of UDP and mandatory types and the map of reject reasons are
 * built on first use from the per-constant checks isKYCDocument, isUDP and isKYCMandatoryDocument.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum UserFileType implements IUserFileType {
  AADHAAR_MERGED("Aadhaar Card (Front & Back)"),
  AADHAAR_MERGED_REDACTED("Aadhaar Card Redacted(Front & Back)"),
  AADHAAR_FRONT("Aadhaar Card (Front)"),
  /**
   * Several constants share a display name, such as AADHAAR_FRONT and this one, so a display name
   * does not identify a single type.
   */
  AADHAAR_FRONT_REDACTED_WATERMARK("Aadhaar Card (Front)"),
  AADHAAR_BACK("Aadhaar Card (Back)"),
  AADHAAR_BACK_REDACTED_WATERMARK("Aadhaar Card (Back)"),
  USER_PHOTO("Selfie"),
  USER_PHOTO_WATERMARK("Selfie"),
  SIGNATURE("Signature"), CHEQUE_LEAF("Cheque Leaf"),
  PAN("PAN Card"),
  PAN_WATERMARK("PAN Card"), NACH("NACH Mandate"), ADDRESS("Address Proof"), WORKPLACE_PHOTO("Workplace Photo"),

  //Statement
  CIBIL_REPORT("Cibil Report"),
  BANK_STMT("Bank Statement"),
  SALARY_SLIP__1M("Salary Slip"),
  SALARY_SLIP__2M("Salary Slip"),
  SALARY_SLIP__3M("Salary Slip"),
  SALARY_SLIP__4M("Salary Slip"),
  SALARY_SLIP__5M("Salary Slip"),
  SALARY_SLIP__6M("Salary Slip"),

  ENACH("ENACH"), BANK_IMAGE("Bank Logo Image");

  public static Map<UserFileType, List<String>> userFileRejectReasons=null;

  private static List<UserFileType> udpFileTypes;
  private static List<IUserFileType> udpMandatoryFileTypes;
  private static List<UserFileType> mandatorySalarySlipFiles;
  private String mFileName;
  private String displayName;

  UserFileType(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Splits on commas with any surrounding whitespace and matches each token to a constant name
   * ignoring case. Unknown tokens are dropped and repeats are kept, so "pan , User_Photo,foo,pan"
   * gives [PAN, USER_PHOTO, PAN].
   */
  public static List<UserFileType> decode(String data) {
    String splitper = "\\s*,\\s*";
    String[] splitData = data.split(splitper);
    List<UserFileType> split = new ArrayList<UserFileType>();
    for (String str : splitData) {
      for (UserFileType type : UserFileType.values()) {
        if (str.equalsIgnoreCase(type.name())) {
          split.add(type);
          break;
        }
      }
    }
    return split;
  }

  /**
   * Returns the first constant in declaration order whose file name is a prefix of the given name.
   * Because the extension is part of the prefix, "aadhaar_front.jpg" does not match
   * "aadhaar_front_redacted_watermark.jpg".
   */
  public static UserFileType getFileType(String fileName) {
    if (fileName == null)
      return null;
    for (UserFileType fileType : UserFileType.values()) {
      if (fileName.startsWith(fileType.getFileName())) {
        return fileType;
      }
    }
    return null;
  }

  @Deprecated
  public static List<UserFileType> getMandatoryFiles() {
    return getUDPFileTypes();
  }

  public static List<UserFileType> getMandatorySalarySlipFiles() {
    if (mandatorySalarySlipFiles == null) {
      mandatorySalarySlipFiles = new ArrayList<>();
      mandatorySalarySlipFiles.add(SALARY_SLIP__1M);
      mandatorySalarySlipFiles.add(SALARY_SLIP__2M);
      mandatorySalarySlipFiles.add(SALARY_SLIP__3M);
    }
    return mandatorySalarySlipFiles;
  }

  /**
   * Yields AADHAAR_FRONT, AADHAAR_BACK, USER_PHOTO and CHEQUE_LEAF in declaration order, which are
   * the constants for which isUDP is true.
   */
  public static List<UserFileType> getUDPFileTypes() {
    if (udpFileTypes == null) {
      udpFileTypes = new ArrayList<>();
      for (UserFileType fileType : UserFileType.values()) {
        if (fileType.isUDP()) {
          udpFileTypes.add(fileType);
        }
      }
    }
    return udpFileTypes;
  }

  /**
   * Yields USER_PHOTO and CHEQUE_LEAF, the only constants that isKYCMandatoryDocument accepts.
   */
  public static List<IUserFileType> getUDPMandatoryFileTypes() {
    if (udpMandatoryFileTypes == null) {
      udpMandatoryFileTypes = new ArrayList<>();
      for (UserFileType fileType : UserFileType.values()) {
        if (fileType.isKYCMandatoryDocument()) {
          udpMandatoryFileTypes.add(fileType);
        }
      }
    }
    return udpMandatoryFileTypes;
  }

  /**
   * Only USER_PHOTO, PAN, AADHAAR_FRONT, AADHAAR_BACK and BANK_STMT get entries, so looking up any
   * other type in the returned map yields null. The reason lists come from Arrays.asList, so they
   * cannot grow or shrink.
   */
  public static Map<UserFileType, List<String>> getUserFileRejectReasons() {
    if (userFileRejectReasons == null) {
      userFileRejectReasons = new HashMap<>();
      userFileRejectReasons.put(UserFileType.USER_PHOTO, Arrays.asList(
        "Dress Inappropriate",
        "Unclear",
        "Passport size / Hard Copy",
        "Mask/Cap/Sunglasses",
        "Document Name: Mismatched"));

      userFileRejectReasons.put(UserFileType.PAN, Arrays.asList(
        "Phone Or System Capture",
        "Black / White Xerox",
        "Unclear",
        "Document Name: Mismatched",
        "Details are edited"));

      userFileRejectReasons.put(UserFileType.AADHAAR_FRONT, Arrays.asList(
        "Phone Or System Capture",
        "Black / White Xerox",
        "Unclear",
        "Document Name: Mismatched"));

      userFileRejectReasons.put(UserFileType.AADHAAR_BACK, Arrays.asList(
        "Phone Or System Capture",
        "Black / White Xerox",
        "Unclear",
        "Document Name: Mismatched"));

      userFileRejectReasons.put(UserFileType.BANK_STMT, Arrays.asList(
        "Transaction dates Incorrect",
        "Not a PDF",
        "Incorrect Format",
        "Not a savings Account",
        "M-Passbook and E-Passbook",
        "In Ptm Bank we rejected balanced and wallet statement",
        "Details are edited"));

    }
    return userFileRejectReasons;
  }

  @Deprecated
  @Override
  public boolean isMandatory() {
    return isUDP();
  }

  private boolean isKYCMandatoryDocument() {
    switch (this) {
      case USER_PHOTO:
      case CHEQUE_LEAF:
        return true;
    }
    return false;
  }

  @Override
  public boolean isKYCDocument() {
    switch (this) {
      case AADHAAR_FRONT:
      case AADHAAR_BACK:
      case USER_PHOTO:
        return true;
    }
    return false;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public boolean canUpload() {
    switch (this) {
      case CIBIL_REPORT:
      case BANK_STMT:
        return true;
    }
    return false;
  }

  @Override
  public String getFileName() {
    // The name is cached per constant on the first call. CIBIL_REPORT and BANK_STMT become
    // "cibil_report.doc" and "bank_stmt.doc", and every other constant gets a ".jpg" name such as
    // "pan.jpg".
    if (mFileName == null) {
      if (canUpload()) {
        mFileName = this.name().toLowerCase() + ".doc";
      } else {
        mFileName = this.name().toLowerCase() + ".jpg";
      }
    }
    return mFileName;
  }

  @Override
  public String getName() {
    return this.name();
  }

  @Override
  public int getOrder() {
    // Uses the declaration position, so reordering or inserting constants changes the order of
    // every type after that point.
    return this.ordinal();
  }

  @Override
  public boolean isAutoProcessed() {
    return getFileName().equalsIgnoreCase("aadhaar_xml.doc");
  }

  @Override
  public boolean isUDP() {
    return isKYCDocument()
      || (this == CHEQUE_LEAF);
  }

  public boolean isSalarySlip() {
    // The prefix matches the six SALARY_SLIP__ constants, which have a double underscore.
    return this.name().startsWith("SALARY_SLIP_");
  }

  @Override
  public String toString() {
    return getName();
  }
}
