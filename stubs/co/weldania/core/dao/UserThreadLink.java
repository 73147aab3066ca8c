// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table USER_THREAD_LINK: a user is a member of a thread.
package co.weldania.core.dao;

public class UserThreadLink {
    public Long id;
    public Long userId;
    public Long threadId;

    void setDaoSession(DaoSession session) {
    }
}
