/*
 * Stores a user's document files in the app's internal storage and tracks their upload state.
 * update() marks a file record as locally saved, then hands the source file to a FileSaveTask on a
 * single-thread executor. The task re-encodes valid images within configured size limits or copies
 * other files, and posts a FileSyncRequestEvent when done. Failures are reported to Crashlytics
 * and set an upload-pending flag. Requirements become file types either as UserFileType enum
 * constants or as RequirementFileType objects, and populateRequirementMap must fill the ID and
 * address proof lists before isIdProof or their getters are used.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.Profile;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileSyncRequestEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.RequirementFileType;
import com.brarilix.common.RequirementType;
import com.brarilix.common.UserFileStatus;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class UserFileModel
{
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMM, yyyy");
    @Inject
    public Context context;
    @Inject
    public EventBus mEventBus;
    @Inject
    public RequirementActiveRecord mRequirementActiveRecord;
    @Inject
    public UserFileActiveRecord mUserFileActiveRecord;

    /**
     * Static cache of file types by requirement id, shared by all instances and filled only by
     * getFileType(Requirement).
     */
    private static final Map<Long, IUserFileType> userFileTypeMap = new HashMap<>();
    private int mImageCompressionQuality = 90;
    private Bitmap.CompressFormat mImageCompressionFormat = Bitmap.CompressFormat.WEBP;
    private int maxHeight;
    private int maxWidth;
    private int maxSampling;

    /**
     * One worker thread, so FileSaveTasks run one at a time in the order update() submits them.
     */
    public Executor mExecutor;

    /**
     * Comma-separated requirement ids read from configuration; populateRequirementMap parses each
     * entry as a long.
     */
    private String uploadIdProofs;

    private String uploadAddressProofs;

    @Inject
    public UserFileModel(ClientConfigurationActiveRecord configuration)
    {
        // Size and sampling limits fall back to the defaults given here when configuration has no
        // value; quality and format have no fallback here.
        maxHeight = configuration.getIntValue("img_max_height", 1920);
        maxWidth = configuration.getIntValue("img_max_width", 1080);
        maxSampling = configuration.getIntValue("img_max_sampling", 4);
        mImageCompressionQuality = configuration.getValue(ClientConfigurationActiveRecord.IMAGE_COMPRESSION_QUALITY).intValue();
        mImageCompressionFormat = getFormat(configuration.getValue(ClientConfigurationActiveRecord.IMAGE_COMPRESSION_FORMAT));
        mExecutor = Executors.newSingleThreadExecutor();
        uploadIdProofs = configuration.getStringValue("KYC.ALLOWED_ID_PROOF", "16,10");
        uploadAddressProofs = configuration.getStringValue("KYC.ALLOWED_ADDRESS_PROOF", "18,34,48");
    }

    private boolean exists(IUserFileType type)
    {
        return getFile(type).exists();
    }

    /**
     * Decodes only the image bounds first, which fills outWidth and outHeight without allocating
     * pixels. It then picks a sample size from those bounds and the configured limits, and clears
     * inJustDecodeBounds so the same options drive the real decode.
     */
    private BitmapFactory.Options getBitmapOptionsForSafeLoad(File file)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferQualityOverSpeed = true;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = Utility.calculateInSampleSize(options, maxWidth, maxHeight, maxSampling);
        options.inJustDecodeBounds = false;
        return options;
    }

    public static IUserFileType getFileType(int type)
    {
        // Indexes the enum by ordinal; a value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return UserFileType.values()[type];
    }

    public static Bitmap.CompressFormat getFormat(String format)
    {
        // Matching ignores case: "JPG" gives JPEG, "Png" gives PNG, and any other text gives WEBP;
        // format must not be null.
        if (format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("jpeg"))
            return Bitmap.CompressFormat.JPEG;
        if (format.equalsIgnoreCase("png"))
            return Bitmap.CompressFormat.PNG;
        return Bitmap.CompressFormat.WEBP;
    }

    public static int getIdentifier(IUserFileType type)
    {
        return type.getOrder();
    }

    /**
     * Turns an underscore-separated value into title case. "BANK_STATEMENT" splits into "BANK" and
     * "STATEMENT", each becomes "Bank " and "Statement ", and the trailing space is trimmed to
     * give "Bank Statement". Empty pieces from doubled underscores are skipped, and null gives an
     * empty label.
     */
    public static String getLabel(String value)
    {
        String label = "";
        if (value == null)
            return label;

        String[] str = value.split("_");
        for (String s : str)
        {
            if (!s.isEmpty())
                label = new StringBuilder().append(label).append(s.substring(0, 1).toUpperCase()).append(s.substring(1).toLowerCase()).append(" ").toString();
        }
        return label.trim();
    }

    public static String getName(Context context, IUserFileType type)
    {
        String[] nameParts = type.getName().split("__");
        String base = nameParts[0];
        String suffix = null;
        if (nameParts.length > 1)
            suffix = nameParts[1];
        // getIdentifier returns 0 when no string resource matches the lower-cased base, and
        // getString(0) then throws NotFoundException, which sends control to the fallback.
        int id = context.getResources().getIdentifier(base.toLowerCase(), "string", context.getPackageName());
        String name;
        try
        {
            name = context.getString(id);
        }
        catch (Resources.NotFoundException e)
        {
            if (type instanceof RequirementFileType)
                name = getLabel(type.getDisplayName());
            else
                name = type.getDisplayName().replaceAll("_", " ");
        }

        // a suffix such as "6M" appends the month that many months back
        if (suffix != null && suffix.matches("\\d+M"))
        {
            // Splitting "12M" on M gives "12"; the calendar then steps back twelve months from
            // now, and only the month and year of that date are shown.
            int i = Integer.parseInt(suffix.split("M")[0]);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -i);
            name = name + " (" + MONTH_FORMAT.format(calendar.getTime()) + ")";
        }
        return name;
    }

    public static String getShortName(IUserFileType type)
    {
        String name = type.getName();
        switch (name)
        {
            case "AADHAAR_FRONT":
                return "Aadhaar(front)";
            case "AADHAAR_BACK":
                return "Aadhaar(back)";
            case "AADHAAR_XML":
                return "Aadhaar xml";
            case "PAN":
                return "Pan";
            case "SIGNATURE":
                return "Signature";
            case "CHEQUE_LEAF":
                return "Bank details";
            case "USER_PHOTO":
                return "Selfie";
            case "UTILITY_BILL":
                return "Utility bill";
            default:
                return type.getDisplayName();
        }
    }

    /**
     * Decode and compress failures and IOExceptions in FileSaveTask all end here, so such a failed
     * save is both reported and leaves the upload-pending flag set.
     */
    private void onFileSaveTaskException(Exception ex)
    {
        FirebaseCrashlytics.getInstance().recordException(ex);
        mUserFileActiveRecord.setUserFileUploadPending(true);
    }

    public List<IUserFileType> getAddressProofIUserFileTypes()
    {
        return mAddressProofIUserFileTypes;
    }

    public IUserFileType getAlternateFileUploaded(Profile profile, IUserFileType iUserFileType)
    {

        if (getAddressProofIUserFileTypes() == null || getIdProofIUserFileTypes() == null)
            populateRequirementMap();
        if (isIdProof(iUserFileType))
        {
            // For an ID proof type the profile's stored ID requirement is looked up, otherwise its
            // address requirement; a profile with no stored id of that kind gives null.
            Long idReqId = profile.getIdReqId();
            if (idReqId != null)
            {
                Requirement find = (Requirement) mRequirementActiveRecord.find(idReqId);
                return getUserFileType(find);
            }
        }
        else
        {
            Long addressReqId = profile.getAddressReqId();
            if (addressReqId != null)
            {
                Requirement find = (Requirement) mRequirementActiveRecord.find(addressReqId);
                return getUserFileType(find);
            }
        }
        return null;
    }

    public File getFile(IUserFileType type)
    {
        // Creates the UserFile on first request and caches it by type, so repeated calls return
        // the same File object.
        File file = mUserFileMap.get(type);
        if (file == null)
        {
            file = new UserFile(context, type);
            mUserFileMap.put(type, file);
        }
        return mUserFileMap.get(type);
    }

    public List<IUserFileType> getIdProofIUserFileTypes()
    {
        return mIdProofIUserFileTypes;
    }

    public IUserFileType getUserFileType(Requirement requirement)
    {
        IUserFileType type;
        String value = requirement.getValue();
        try
        {
            // A value naming an enum constant, in any case, resolves to that constant; anything
            // else throws IllegalArgumentException and becomes a new RequirementFileType.
            type = UserFileType.valueOf(value.toUpperCase());
        }
        catch (IllegalArgumentException e)
        {
            // Unlike getFileType(Requirement), this builds a fresh object on every call. Its
            // upload flag is true only for INPUT_UPLOAD and INPUT_UPLOAD_OPTIONAL requirements.
            type = new RequirementFileType<>();
            ((RequirementFileType) type).set(requirement.getValue(), requirement.getTitle(), RequirementType.INPUT_UPLOAD == requirement.getType() || RequirementType.INPUT_UPLOAD_OPTIONAL == requirement.getType(), requirement);
        }
        return type;
    }

    public boolean isIdProof(IUserFileType type)
    {
        for (IUserFileType idProofType : mIdProofIUserFileTypes)
        {
            // Compared by name rather than identity, because RequirementFileType objects are
            // rebuilt on each lookup; mIdProofIUserFileTypes must be populated first.
            if (idProofType.getName().equals(type.getName()))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isUploaded(IUserFileType type)
    {
        // A stored record decides from its status; only when no record exists does a file already
        // on disk count as uploaded.
        com.brarilix.app.interactor.UserFileRecord file = mUserFileActiveRecord.getUserFile(type.getFileName());
        if (file != null)
            return file.getStatus().isUploadSuccess();
        return exists(type);
    }

    public void populateRequirementMap()
    {
        mIdProofIUserFileTypes = new ArrayList<>();
        mAddressProofIUserFileTypes = new ArrayList<>();
        ArrayList<Long> list = new ArrayList<>();
        for (String s : uploadIdProofs.split(","))
        {
            // A blank or non-numeric entry makes parseLong throw NumberFormatException, leaving
            // both freshly created lists empty.
            list.add(Long.parseLong(s));
        }
        for (Requirement r : mRequirementActiveRecord.getRequirementByIdList(list))
        {
            mIdProofIUserFileTypes.add(getUserFileType(r));
        }
        ArrayList<Long> addressList = new ArrayList<>();
        for (String s : uploadAddressProofs.split(","))
        {
            addressList.add(Long.parseLong(s));
        }
        for (Requirement r : mRequirementActiveRecord.getRequirementByIdList(addressList))
        {
            mAddressProofIUserFileTypes.add(getUserFileType(r));
        }
    }

    public static IUserFileType getFileType(Requirement req)
    {
        // Only document requirements are accepted; others throw IllegalArgumentException before
        // the cache is touched.
        if (!req.getType().isDocument())
            throw new IllegalArgumentException("not a document requirement");

        IUserFileType type;
        // The type is cached by requirement id in a static map, so later calls for the same id
        // return the same object.
        if (userFileTypeMap.containsKey(req.getId()))
            type = userFileTypeMap.get(req.getId());
        else
        {
            String value = req.getValue();
            try
            {
                type = UserFileType.valueOf(value.toUpperCase());
            }
            catch (IllegalArgumentException e)
            {
                type = new RequirementFileType();
            }
            userFileTypeMap.put(req.getId(), type);
        }
        // A cached RequirementFileType is refreshed on every call, so its value, title and upload
        // flag follow the latest Requirement passed in.
        if (type instanceof RequirementFileType)
        {
            ((RequirementFileType) type).set(req.getValue(), req.getTitle(), RequirementType.INPUT_UPLOAD == req.getType() || RequirementType.INPUT_UPLOAD_OPTIONAL == req.getType(), req);
        }
        return type;
    }

    public void update(IUserFileType type, File file, String syncTag)
    {
        if (file == null)
            return;
        File target = getFile(type);
        if (target == null)
            return;

        // A new record starts with a PENDING rest status; an existing one keeps its rest status
        // and only its file status changes.
        UserFileRecord fr = mUserFileActiveRecord.getUserFile(type.getFileName());
        if (fr == null)
        {
            fr = new com.brarilix.app.db.UserFile();
            fr.setFileName(type.getFileName());
            fr.setRestStatus(DataSyncStatus.PENDING);
        }
        fr.setStatus(UserFileStatus.LOCAL_SUCCESS);
        // The record is saved as LOCAL_SUCCESS before the background save runs, so it reads as
        // saved while the save is in progress and even if it later fails.
        mUserFileActiveRecord.createOrUpdate(fr);
        new FileSaveTask(target, syncTag).executeOnExecutor(mExecutor, file);
    }

    public boolean wasNeverUploaded(IUserFileType iUserFileType)
    {
        com.brarilix.app.interactor.UserFileRecord ulf = mUserFileActiveRecord.getUserFile(iUserFileType.getFileName());
        // True only when there is neither a stored record nor a local file for the type.
        return (ulf == null && !exists(iUserFileType));
    }

    public void update(Map<IUserFileType, File> userFileMap, Map<IUserFileType, String> tagMap)
    {
        for (IUserFileType type : userFileMap.keySet())
        {
            // tagMap may be null or lack a key; either way that file is saved with a null sync
            // tag.
            String tag = tagMap == null ? null : tagMap.get(type);
            update(type, userFileMap.get(type), tag);
        }
    }

    private List<IUserFileType> mAddressProofIUserFileTypes;

    private List<IUserFileType> mIdProofIUserFileTypes;

    public Map<IUserFileType, File> mUserFileMap = new HashMap<>();

    public static class UserFile extends File
    {
        public UserFile(Context context, IUserFileType mFileType)
        {
            super(context.getFilesDir(), mFileType.getFileName());
        }
    }

    public class FileSaveTask extends AsyncTask<File, Void, Void>
    {
        public File targetFile;
        public String syncTag;

        public FileSaveTask(File targetFile, String syncTag)
        {
            this.targetFile = targetFile;
            this.syncTag = syncTag;
        }

        public final boolean compressToTarget(File imageFile) throws IOException
        {
            String fileName = imageFile.getName().toLowerCase();
            Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), getBitmapOptionsForSafeLoad(imageFile));
            if (bm == null)
            {
                onFileSaveTaskException(new IOException("unable to decode bitmap : " + fileName));
                return false;
            }

            // Compressing into memory first means targetFile is opened only after encoding
            // succeeds, so a failed compress leaves any existing target untouched.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try
            {

                if (!bm.compress(mImageCompressionFormat, mImageCompressionQuality, baos))
                {
                    onFileSaveTaskException(new IOException("unable to compress bitmap : " + fileName));
                    return false;
                }
                try (FileOutputStream out = new FileOutputStream(targetFile))
                {
                    baos.writeTo(out);
                }
            }
            finally
            {
                // Runs on every exit, including the early return of false, freeing the bitmap's
                // pixel memory.
                bm.recycle();
                baos.close();
            }
            return true;
        }

        @Override
        public Void doInBackground(File... params)
        {
            File inputFile = params[0];
            try
            {
                // Valid images are re-encoded in the configured format and quality; anything else
                // is passed to Utility.copyFile instead.
                if (Utility.isValidImage(inputFile))
                {
                    // A false return has already recorded the error; no sync event is posted.
                    if (!compressToTarget(inputFile))
                        return null;
                }
                else
                {
                    Utility.copyFile(inputFile, targetFile);
                }
                // Posted only after the target has been written, so listeners find the finished
                // file at the path carried in the event.
                mEventBus.post(new FileSyncRequestEvent(targetFile, syncTag));
            }
            catch (IOException ex)
            {
                onFileSaveTaskException(ex);
            }
            return null;
        }
    }
}
