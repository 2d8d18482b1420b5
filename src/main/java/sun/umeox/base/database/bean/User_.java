/*
 * Describes the User entity to ObjectBox: its database name, entity id and class, the four
 * properties id, memberId, json and timetramp, the cursor factory used to read and write rows, and
 * an id getter. The store reads these through the EntityInfo methods. Each of those methods
 * returns one of the static constants, so every caller shares the same objects.
 */
package sun.umeox.base.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import sun.brasavel.base.database.bean.User;
import sun.brasavel.base.database.bean.UserCursor;

/**
 * Property metadata for the "User" entity.
 */
public final class User_ implements EntityInfo<User> {

    public static final String __DB_NAME = "User";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = User.class;
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();
    public static final UserIdGetter __ID_GETTER = new UserIdGetter();
    /**
     * __INSTANCE must be created before the Property fields below, because Java runs static
     * initializers in textual order and each Property is built with it; moving it lower would hand
     * them null.
     */
    public static final User_ __INSTANCE = new User_();

    public final static Property<User> id =
            new Property<>(__INSTANCE, 1);

    public final static Property<User> memberId =
            new Property<>(__INSTANCE, 2, "memberId");

    public final static Property<User> json =
            new Property<>(__INSTANCE, 3, "json");

    public final static Property<User> timetramp =
            new Property<>(__INSTANCE, 4, "timetramp");

    /**
     * Listed in the same order as the property ids 1 to 4; id is also exposed on its own as
     * __ID_PROPERTY.
     */
    @SuppressWarnings("unchecked")
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
            id,
            memberId,
            json,
            timetramp
    };

    public final static Property<User> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    public static final class UserIdGetter implements IdGetter<User> {
        /**
         * Reads the key straight from the entity; a null object throws NullPointerException.
         */
        public long getId(User object) {
            return object.getId();
        }
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }
}
