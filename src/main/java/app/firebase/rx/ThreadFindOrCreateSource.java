/*
 * Resolves the thread for a Single. It first tries a local thread matched by threadId. Next, when
 * users has two entries and type is -1 or 2, it looks for an existing thread holding exactly the
 * current user and the other user. Otherwise it builds a new thread entity. The current user is
 * added to the caller's users list before the search, so the caller sees that list changed. A new
 * thread gets the current user as creator, the creation time, text as its name, and a type that is
 * either taken from type or derived from the user count.
 */
package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.ThreadDao;
import co.weldania.core.dao.User;
import co.weldania.firebase.FirestoreThreadHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public final class ThreadFindOrCreateSource implements SingleOnSubscribe {
        public final FirestoreThreadHandler handler;
        public final String threadId;
        public final List users;
        public final int type;
        public final String text;
        @Override
        public final void subscribe(final SingleEmitter e) {
            // A null threadId skips this lookup. A threadId with no local match falls through to
            // the search below, and is still stored on the new thread.
            if (threadId != null) {
                co.weldania.core.dao.Thread thread = DaoCore.fetchEntityWithProperty(co.weldania.core.dao.Thread.class, ThreadDao.Properties.EntityID, threadId);
                if (thread != null) {
                    e.onSuccess(thread);
                    return;
                }
            }
            User currentUser = ChatSDK.currentUser();
            // This changes the caller's list. For example, users [B] becomes [B, current], which
            // then passes the size-2 check below.
            if (!users.contains(currentUser)) {
                users.add(currentUser);
            }
            if (users.size() == 2 && (type == -1 || type == 2)) {
                User otherUser = null;
                // Picks the first member that is not equal to the current user. otherUser stays
                // null if every entry equals the current user.
                for (Object element : users) {
                    User candidate = (User) element;
                    if (!candidate.equals(currentUser)) {
                        otherUser = candidate;
                        break;
                    }
                }
                List<co.weldania.core.dao.Thread> threads = handler.getThreads(2, true);
                for (final co.weldania.core.dao.Thread existing : threads) {
                    // Only threads returned by getThreads(2, true) that have exactly two members,
                    // one of them the current user, are compared against otherUser.
                    if (existing.getUsers().size() == 2 && existing.getUsers().contains(currentUser)) {
                        if (existing.getUsers().contains(otherUser)) {
                            // A matching thread loses its deleted flag and is saved before it is
                            // returned, so a flagged thread is reused rather than a second one
                            // being created.
                            existing.deleted = false;
                            DaoCore.updateEntity(existing);
                            e.onSuccess(existing);
                            return;
                        }
                    }
                }
            }
            co.weldania.core.dao.Thread thread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
            DaoCore.createEntity(thread);
            thread.entityID = threadId;
            if (currentUser == null) {
                throw new DaoException("To-one property 'creatorId' has not-null constraint; cannot set to-one to null");
            }
            synchronized (thread) {
                thread.creatorId = currentUser.id;
            }
            thread.creatorEntityId = currentUser.entityID;
            thread.creationDate = new Date();
            thread.name = text;
            // Any type other than -1 is stored as given. With -1, users [B, current] gives 2 and a
            // three-member list gives 1.
            if (type != -1) {
                thread.type = type;
            } else {
                int what;
                if (users.size() == 2) {
                    what = 2;
                } else {
                    what = 1;
                }
                thread.type = what;
            }
            e.onSuccess(thread);
        }
        public ThreadFindOrCreateSource(final FirestoreThreadHandler handler,
                                        final String threadId,
                                        final List users,
                                        final int type,
                                        final String text) {
            this.handler = handler;
            this.threadId = threadId;
            this.users = users;
            this.type = type;
            this.text = text;
        }
    }
