/*
 * Creates the user's references, reads them back grouped by approval status, and maps each status
 * string to display text and an icon. New references start with sync status PENDING and the
 * current time. Neither updates nor deletes produce an event.
 */
package com.brarilix.app.domain;

import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.UserReference;
import com.brarilix.app.db.UserReferenceDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.interactor.UserReferenceRecord;
import android.content.Context;
import com.fenbelix.core.utils.FormatUtility;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserReferenceActiveRecordImpl extends BaseActiveRecordImpl<UserReferenceDao, UserReferenceRecord> implements UserReferenceActiveRecord {
    public UserReferenceActiveRecordImpl(UserReferenceDao dao, EventBus bus) {
        super(dao, bus);
    }

    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getDeleteEvent(UserReferenceRecord instance) {
        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(UserReferenceRecord instance) {
        return null;
    }

    /**
     * The entity constructor takes relationship, then full name, then mobile number. That order
     * differs from this method's parameter order, so check each argument's position when editing.
     */
    @Override
    public UserReferenceRecord create(String fullname, String mobileNumber, String relationship) {
        return createOrUpdate(new UserReference(null,
                null, relationship,
                fullname,
                mobileNumber,
                new Date(),
                false,
                DataSyncStatus.PENDING));

    }

    @Override
    public List<UserReferenceRecord> getApprovedReference() {
        final QueryBuilder<UserReference> qb = dao.queryBuilder();
        qb.where(UserReferenceDao.Properties.Status.eq("APPROVED"));
        return (List<UserReferenceRecord>) (List) qb.list();
    }

    /**
     * Only PENDING, REJECTED and EXPIRED count here. A row with any other status, or a null one,
     * appears in neither this list nor the approved list.
     */
    @Override
    public List<UserReferenceRecord> getNonApprovedReference() {
        final QueryBuilder<UserReference> qb = dao.queryBuilder();
        qb.where(UserReferenceDao.Properties.Status.in("PENDING", "REJECTED", "EXPIRED"));
        return (List<UserReferenceRecord>) (List) qb.list();
    }

    /**
     * In SQL, NOT IN also drops rows whose status is null, so only rows with a non-null status
     * other than EXPIRED are used. Each number is normalised before it is added, and an empty list
     * comes back when nothing matches.
     */
    @Override
    public List<String> getNonExpiredReferencePhoneNumbers() {
        ArrayList<String> mobileNumbers = new ArrayList<String>();

        final QueryBuilder<UserReference> qb = dao.queryBuilder();
        qb.where(UserReferenceDao.Properties.Status.notIn("EXPIRED"));
        List<UserReference> referenceList = qb.list();
        if (!referenceList.isEmpty()) {
            for (UserReferenceRecord reference : referenceList) {
                mobileNumbers.add(DefaultActionUpdaterKt.normalisePhoneNumber(reference.getPhoneNumber()));
            }
        }
        return mobileNumbers;
    }

    /**
     * Only APPROVED uses a format argument, which is the reference's creation date passed through
     * FormatUtility.formatDefault. A null or unknown status returns an empty string, not null.
     */
    @Override
    public String getStatusDescription(Context activity, UserReferenceRecord reference) {
        String status = reference.getStatus();
        if (status != null) {
            switch (status) {
                case "APPROVED":
                    return activity.getString(R.string.reference_confirmed_subtitle,
                            FormatUtility.formatDefault(reference.getCreatedAt()));
                case "REJECTED":
                    return activity.getResources().getString(R.string.reference_rejected_subtitle);
                case "EXPIRED":
                    return activity.getResources().getString(R.string.reference_expired_subtitle);

                case "PENDING":
                    return activity.getResources().getString(R.string.reference_pending_subtitle);
                default:
                    return "";

            }
        }
        return "";
    }

    /**
     * REJECTED and EXPIRED share the cross icon. PENDING, any unknown status and null all get the
     * processing icon.
     */
    @Override
    public int getStatusIcon(Context activity, String status) {
        if (status != null) {
            switch (status) {
                case "APPROVED":
                    return R.drawable.ic_active_blue;
                case "REJECTED":
                case "EXPIRED":
                    return R.drawable.ic_cross_blue;
                case "PENDING":
                default:
                    return R.drawable.ic_processing_blue;
            }
        } else {
            return R.drawable.ic_processing_blue;
        }
    }

    /**
     * Loads every APPROVED or PENDING row and returns the list size, so getting the count costs
     * one full fetch.
     */
    @Override
    public long getTotalPendingAndApprovedReference() {
        final QueryBuilder<UserReference> qb = dao.queryBuilder();
        qb.where(UserReferenceDao.Properties.Status.in("APPROVED", "PENDING"));
        return qb.list().size();
    }
}
