// Stand-in for the chat SDK (co.weldania, vendored and not served): opens the chat's local database and finds, creates and
// stores its entities.
package co.weldania.core.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

public class DaoCore {
    public static DaoSession daoSession;

    public static synchronized void init(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "chat-sdk-database", null);
            daoSession = (DaoSession) new DaoMaster(helper.getWritableDatabase()).newSession();
        }
    }

    /** The entity of the class with the given server id, or null. */
    public static <T> T fetchEntityWithEntityID(Class<T> c, Object entityID) {
        Property property = c == Message.class ? MessageDao.Properties.EntityID
                : c == Thread.class ? ThreadDao.Properties.EntityID : UserDao.Properties.EntityID;
        return fetchEntityWithProperty(c, property, entityID);
    }

    /** The first entity of the class whose property has the value, or null. */
    public static <T> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        if (value == null) {
            return null;
        }
        List<T> list = daoSession.queryBuilder(c).where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** A new, not yet stored entity of the class. */
    public static <T> T getEntityForClass(Class<T> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(c.getName(), e);
        }
    }

    /** Stores a new entity and returns it. */
    public static <T> T createEntity(T entity) {
        daoSession.insert(entity);
        return entity;
    }

    public static <T> T updateEntity(T entity) {
        daoSession.update(entity);
        return entity;
    }
}
