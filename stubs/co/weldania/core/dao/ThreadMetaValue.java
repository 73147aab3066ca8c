// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table THREAD_META_VALUE.
package co.weldania.core.dao;

public class ThreadMetaValue implements MetaValue, co.weldania.core.interfaces.CoreEntity {
    public Long id;
    public String key;
    public String value;
    public Long threadId;
    public ThreadMetaValueDao myDao;

    void setDaoSession(DaoSession session) {
        myDao = session.threadMetaValueDao;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    /** Meta values have no server id of their own. */
    @Override
    public void setEntityID(String entityID) {
    }
}
