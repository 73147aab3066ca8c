/*
 * Greendao store for the user's gamification tasks: it lists ACTIVE tasks, orders them for display
 * and finds the referral task. Ordering reads JSON extras from two places. SortByRank takes
 * task_rank from each user task's own extra. task_name comes from the linked GamificationTask's
 * extra and picks out the referral and e_mandate_registration tasks. getRankingWiseActiveTasks
 * sorts by rank and then moves the e-mandate task into second place. Updates post a
 * UserGamificationTaskUpdateEvent, and the delete event factory returns null.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserGamificationTask;
import com.brarilix.app.db.UserGamificationTaskDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserGamificationTaskUpdateEvent;
import com.brarilix.app.interactor.GamificationTaskRecord;
import com.brarilix.app.interactor.UserGamificationTaskActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGamificationTaskActiveRecordImpl extends BaseActiveRecordImpl<UserGamificationTaskDao, UserGamificationTaskRecord> implements UserGamificationTaskActiveRecord {
    public UserGamificationTaskActiveRecordImpl(UserGamificationTaskDao dao, EventBus eventBus) {
        super(dao, eventBus);


    }

    @Override
    public List<UserGamificationTaskRecord> getActiveTasks()
    {

        QueryBuilder<UserGamificationTask> queryBuilder= dao.queryBuilder();

        queryBuilder.where(UserGamificationTaskDao.Properties.Status.eq("ACTIVE"));
        // Unchecked cast through a raw List hands back the query's entities typed as records.
        return (List<UserGamificationTaskRecord>) (List) queryBuilder.list();


    }

    //sort by rank
    @Override
    public List<UserGamificationTaskRecord> getRankingWiseActiveTasks()
    {

        List<UserGamificationTaskRecord> activeGamificationTaskList = getActiveTasks();
        List<UserGamificationTaskRecord> sortedGamificationTaskList = new ArrayList<UserGamificationTaskRecord>();


        if(activeGamificationTaskList.size()>0) {

            // Sorts the queried list in place; with two or fewer tasks this rank order is the
            // final result.
            Collections.sort(activeGamificationTaskList,new SortByRank());
        }

        //move the e-mandate registration task to the second position
        if(activeGamificationTaskList.size()>2) {

            // Set when the e-mandate task is the first one placed: insertion at index 1 is then
            // impossible, so it lands at index 0 instead.
            boolean eMandateFirst = false;
            for (UserGamificationTaskRecord userGamificationTaskRecord : activeGamificationTaskList) {
                try {

                   // Tasks without a non-empty GamificationTask extra are appended in rank order. Without
                   // task_name, taskName stays "" and the task is appended in rank order.
                   if(userGamificationTaskRecord.getGamificationTask()!=null && userGamificationTaskRecord.getGamificationTask().getExtra()!=null && !userGamificationTaskRecord.getGamificationTask().getExtra().isEmpty())
                   {
                       JSONObject jsonExtraObject = null;
                       jsonExtraObject = new JSONObject(userGamificationTaskRecord.getGamificationTask().getExtra());

                       String taskName = "";
                       if(jsonExtraObject.has("task_name"))
                       {
                           taskName = jsonExtraObject.getString("task_name");
                       }
                       if(taskName.equalsIgnoreCase("e_mandate_registration"))
                       {
                           if(sortedGamificationTaskList.isEmpty())
                           {
                               eMandateFirst = true;
                           }
                           // Inserts at index 1 when the list already holds a task, else at index
                           // 0. Rank order A, E, B builds A, then A E, then A E B; rank order B,
                           // C, E, D gives B E C D. Several e-mandate tasks each go to index 1,
                           // the later one ahead of the earlier.
                           sortedGamificationTaskList.add(Math.min(1, sortedGamificationTaskList.size()),userGamificationTaskRecord);
                       }
                       else
                       {
                           sortedGamificationTaskList.add(userGamificationTaskRecord);
                       }
                   }
                   else
                   {
                       sortedGamificationTaskList.add(userGamificationTaskRecord);
                   }

                    } catch (JSONException e)
                                {
                                    // Invalid extra JSON appends that task in rank order, and
                                    // the loop goes on.
                                    sortedGamificationTaskList.add(userGamificationTaskRecord);
                                    e.printStackTrace();
                                }
                            }
                            if(eMandateFirst && sortedGamificationTaskList.size()>1)
                            {
                                // Covers the case where E came first in rank order: E, A, B is
                                // built as E A B and swapped to A E B.
                                Collections.swap(sortedGamificationTaskList, 0, 1);
                            }
                        }



        // Every task is appended when there are more than two, so the sorted list stays empty only
        // for two or fewer tasks; the rank-ordered list is returned then.
        if(sortedGamificationTaskList.size()>0)
        {
            return sortedGamificationTaskList;
        }

        return activeGamificationTaskList;

    }

    public class SortByRank implements Comparator
    {
        // Higher task rank first; on equal rank the referral task comes first
        @Override
        public int compare(Object g, Object l)
        {

            // Stays 1 when parsing fails.
            int isLesser = 1;

            JSONObject jsonLessExtraObject = null;
            JSONObject jsonGreaterExtraObject = null;
            int iGTaskRank =  0;
            int jGTaskRank =  0;
            try {


                // Rank comes from the user task's own extra; a missing task_rank counts as 0.
                jsonGreaterExtraObject = new JSONObject(((UserGamificationTaskRecord)g).getExtra());
                jsonLessExtraObject = new JSONObject(((UserGamificationTaskRecord)l).getExtra());
                if(jsonGreaterExtraObject.has("task_rank"))
                {

                    iGTaskRank = jsonGreaterExtraObject.getInt("task_rank");

                }

                if(jsonLessExtraObject.has("task_rank"))
                {
                    jGTaskRank = jsonLessExtraObject.getInt("task_rank");

                }

                if(iGTaskRank == jGTaskRank)
                {
                    // With equal ranks, referral on g sets -1 and referral on l adds 1. So a
                    // referral g gives -1, a referral l gives 1, and both or neither give 0.
                    isLesser = 0;

                    JSONObject jsonExtraObject = null;
                    GamificationTaskRecord gamificationTask = ((UserGamificationTaskRecord)g).getGamificationTask();
                    // Unlike the rank, the task name is read from the linked GamificationTask's
                    // extra.
                    jsonExtraObject = new JSONObject(gamificationTask.getExtra());

                    if(jsonExtraObject.has("task_name"))
                    {
                        String taskName = "";
                        taskName = jsonExtraObject.getString("task_name");
                        if(taskName.equalsIgnoreCase("referral"))
                        {
                            isLesser = -1;
                        }
                    }

                    JSONObject jsonLessTaskExtraObject = new JSONObject(((UserGamificationTaskRecord)l).getGamificationTask().getExtra());
                    if(jsonLessTaskExtraObject.has("task_name") && jsonLessTaskExtraObject.getString("task_name").equalsIgnoreCase("referral"))
                    {
                        isLesser += 1;
                    }

                }
                else
                {
                    // Descending rank: g rank 2 and l rank 5 give 3, so g sorts after l.
                    isLesser = jGTaskRank - iGTaskRank;
                }


            }catch (JSONException e)
            {

            }
            return isLesser;

        }
    }


    @Override
    public UserGamificationTaskRecord getReferralUserGamificationTask()
    {
        List<UserGamificationTaskRecord> activeGamificationTaskList = getActiveTasks();

        if(activeGamificationTaskList.size()>0)
        {

            // Returns the first active task, in query order, whose linked task_name is referral,
            // ignoring case. Tasks with an empty or missing extra are skipped, and null means no
            // such task was found.
            for(UserGamificationTaskRecord userGamificationTaskRecord: activeGamificationTaskList)
            {
                try {

                    if(userGamificationTaskRecord.getGamificationTask()!=null &&userGamificationTaskRecord.getGamificationTask().getExtra()!=null && !userGamificationTaskRecord.getGamificationTask().getExtra().isEmpty())
                    {
                        JSONObject jsonExtraObject = null;
                        jsonExtraObject = new JSONObject(userGamificationTaskRecord.getGamificationTask().getExtra());

                        if(jsonExtraObject.has("task_name"))
                        {
                            String taskName = "";
                            taskName = jsonExtraObject.getString("task_name");
                            if(taskName.equalsIgnoreCase("referral"))
                            {
                                return userGamificationTaskRecord;
                            }
                        }


                    }

                } catch (JSONException e)
                {
                    // A malformed extra only skips that task; the search continues with the next
                    // one.
                    e.printStackTrace();
                }
            }




        }

        return null;
    }


    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getUpdateEvent(UserGamificationTaskRecord record) {
        // Each update is announced with a UserGamificationTaskUpdateEvent wrapping the record.
        return new UserGamificationTaskUpdateEvent(record);
    }

    @Override
    public BaseEvent getDeleteEvent(UserGamificationTaskRecord record) {
        return null;
    }

}
