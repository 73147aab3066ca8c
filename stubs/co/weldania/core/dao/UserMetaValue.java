// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table USER_META_VALUE.
package co.weldania.core.dao;

public class UserMetaValue implements MetaValue {
    public Long id;
    public String key;
    public String value;
    public Long userId;
    public UserMetaValueDao myDao;

    void setDaoSession(DaoSession session) {
        myDao = session.userMetaValueDao;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
