package sun.brasavel.base.database.bean;

import w5.d_2;
import w5.h_2;

import y5.a_2;
import y5.b_2;

/**
 * Entity metadata for UserBean, id 2 in the model. The property ids 1 to 4 must match
 * buildEntityUserBean.
 */
public final class UserBean_ implements d_2<UserBean> {

  public static final String __ENTITY_NAME = "UserBean";

  public static final int __ENTITY_ID = 2;

  public static final Class<UserBean> __ENTITY_CLASS = UserBean.class;

  public static final String __DB_NAME = "UserBean";

  public static final a_2<UserBean> __CURSOR_FACTORY = new UserBeanCursor.Factory();

  public static final UserBeanIdGetter __ID_GETTER = new UserBeanIdGetter();

  public static final UserBean_ __INSTANCE = new UserBean_();

  public static final h_2<UserBean> id = new h_2<>(__INSTANCE, 1);

  public static final h_2<UserBean> memberId = new h_2<>(__INSTANCE, 2, "memberId");

  public static final h_2<UserBean> json = new h_2<>(__INSTANCE, 3, "json");

  public static final h_2<UserBean> timetramp = new h_2<>(__INSTANCE, 4, "timetramp");

  /**
   * The array is ordered by property id. The id property is first and is also exposed as
   * __ID_PROPERTY.
   */
  @SuppressWarnings("unchecked")
  public static final h_2<UserBean>[] __ALL_PROPERTIES = new h_2[]{
      id,
      memberId,
      json,
      timetramp
  };

  public static final h_2<UserBean> __ID_PROPERTY = id;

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
  public h_2<UserBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public h_2<UserBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public b_2<UserBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public a_2<UserBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Gives the store access to UserBean ids, which cursors use to choose between insert and update.
   */
  public static final class UserBeanIdGetter implements b_2<UserBean> {
    @Override
    public long getId(UserBean object) {
      return object.getId();
    }
  }
}
