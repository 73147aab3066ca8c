/*
 * Reads gamification tasks with status "ACTIVE" through greenDAO and finds the referral task by
 * parsing each task's extra value as JSON. Updates raise GamificationTaskUpdateEvent and deletes
 * raise no event.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.GamificationTask;
import com.brarilix.app.db.GamificationTaskDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.GamificationTaskUpdateEvent;
import com.brarilix.app.interactor.GamificationTaskActiveRecord;
import com.brarilix.app.interactor.GamificationTaskRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class GamificationTaskActiveRecordImpl extends BaseActiveRecordImpl<GamificationTaskDao, GamificationTaskRecord> implements GamificationTaskActiveRecord {
    public GamificationTaskActiveRecordImpl(GamificationTaskDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override
    public List<GamificationTaskRecord> getActiveTasks() {
        QueryBuilder<GamificationTask> queryBuilder = dao.queryBuilder();
        queryBuilder.where(GamificationTaskDao.Properties.Status.eq("ACTIVE"));
        return (List) queryBuilder.list();
    }

    @Override
    public GamificationTaskRecord getReferraTasks() {
        // Walks active tasks in query order and returns the first whose "task_name" is "referral";
        // returns null when none matches.
        for(GamificationTaskRecord gamificationTaskRecord:getActiveTasks()){
            try {
                // A task whose extra is not valid JSON throws JSONException; it is printed and
                // skipped, and the loop goes on.
                JSONObject jsonObject = new JSONObject(gamificationTaskRecord.getExtra());
                if(jsonObject.has("task_name")){
                    // Matching ignores case, so "Referral" or "REFERRAL" also qualify.
                    if(jsonObject.getString("task_name").equalsIgnoreCase("referral")){
                        return gamificationTaskRecord;
                    }
                }
            } catch (JSONException e) {
               e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(GamificationTaskRecord obj) {
        return new GamificationTaskUpdateEvent(obj);
    }

    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getDeleteEvent(GamificationTaskRecord obj) {
        return null;
    }
}
