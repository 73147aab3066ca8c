/*
 * Loads one page of a thread's stored messages from the greenDAO session and delivers it through a
 * Single. Only messages in the thread that have both a date and a sender id qualify. When a
 * reference message is given, only messages strictly older than it are kept, and the page is at
 * most 31 messages, newest first.
 */
package chat.message.send;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class MessageHistoryLoader implements SingleOnSubscribe {
    public final Message message;
    public final co.weldania.core.dao.Thread thread;

    public MessageHistoryLoader(Message message, co.weldania.core.dao.Thread thread) {
        this.message = message;
        this.thread = thread;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // A null message means the first page, with no upper date bound.
        Date date = null;
        if (message != null) {
            date = message.date.toDate();
        }
        long threadId = thread.id;
        QueryBuilder queryBuilder = DaoCore.daoSession
                .queryBuilder(Message.class)
                .where(MessageDao.Properties.ThreadId.eq(threadId), new WhereCondition[0])
                .where(MessageDao.Properties.Date.isNotNull(), new WhereCondition[0])
                .where(MessageDao.Properties.SenderId.isNotNull(), new WhereCondition[0]);
        // Only messages older than the given one
        if (date != null) {
            // lt is strict, so the reference message and any message with the same timestamp are
            // left out of the page.
            queryBuilder.where(MessageDao.Properties.Date.lt(date.getTime()), new WhereCondition[0]);
        }
        queryBuilder.orderDesc(MessageDao.Properties.Date);
        queryBuilder.limit(31);
        List list = queryBuilder.list();
        emitter.onSuccess(list);
    }
}
