/*
 * Describes the UserBean entity to ObjectBox through static metadata that its EntityInfo getters
 * return as-is. This covers the name, entity id, class, cursor factory and id getter, plus a
 * Property for each of id, memberId, json and timetramp. UserBeanCursor takes its property ids and
 * id getter from here, and the ids agree with buildEntityUserBean in MyObjectBox.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserBean_ implements EntityInfo<UserBean> {

  public static final String __ENTITY_NAME = "UserBean";

  /**
   * Matches entityBuilder.id(2, ...) for "UserBean" in MyObjectBox.
   */
  public static final int __ENTITY_ID = 2;

  public static final Class<UserBean> __ENTITY_CLASS = UserBean.class;

  public static final String __DB_NAME = "UserBean";

  public static final CursorFactory<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

  public static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

  /**
   * Stays above the Property fields because static fields initialize in source order. Moved below
   * them, each Property would be handed a null entity.
   */
  public static final UserBean_ __INSTANCE = new UserBean_();

  public static final Property<UserBean> id = new Property<>(__INSTANCE, 1);

  public static final Property<UserBean> memberId = new Property<>(__INSTANCE, 2, "memberId");

  public static final Property<UserBean> json = new Property<>(__INSTANCE, 3, "json");

  public static final Property<UserBean> timetramp = new Property<>(__INSTANCE, 4, "timetramp");

  /**
   * The ids are 1 to 4 in order. timetramp's 4 is the lastPropertyId the model gives UserBean.
   */
  @SuppressWarnings("unchecked")
  public static final Property<UserBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      memberId,
      json,
      timetramp
  };

  public static final Property<UserBean> __ID_PROPERTY = id;

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<UserBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<UserBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<UserBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UserBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UserBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * UserBeanCursor.getId calls this getter, which reads UserBean.getId.
   */
  public static final class UserBeanIdGetter implements IdGetter<UserBean> {
    @Override
    public long getId(UserBean object) {
      return object.getId();
    }
  }
}
