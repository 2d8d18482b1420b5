package sun.brasavel.base.database.bean;

import w5.d_2;
import w5.h_2;

import y5.a_2;
import y5.b_2;

/**
 * Entity metadata for LoginBean, id 1 in the model. The property ids 1 to 4 must match the ids in
 * buildEntityLoginBean.
 */
public final class LoginBean_ implements d_2<LoginBean> {

  public static final String __ENTITY_NAME = "LoginBean";

  public static final int __ENTITY_ID = 1;

  public static final Class<LoginBean> __ENTITY_CLASS = LoginBean.class;

  public static final String __DB_NAME = "LoginBean";

  public static final a_2<LoginBean> __CURSOR_FACTORY = new LoginBeanCursor.Factory();

  public static final LoginBeanIdGetter __ID_GETTER = new LoginBeanIdGetter();

  public static final LoginBean_ __INSTANCE = new LoginBean_();

  public static final h_2<LoginBean> id = new h_2<>(__INSTANCE, 1);

  public static final h_2<LoginBean> accessToken = new h_2<>(__INSTANCE, 2, "accessToken");

  public static final h_2<LoginBean> json = new h_2<>(__INSTANCE, 3, "json");

  public static final h_2<LoginBean> timetramp = new h_2<>(__INSTANCE, 4, "timetramp");

  /**
   * The array is ordered by property id, and getAllProperties exposes this same array.
   */
  @SuppressWarnings("unchecked")
  public static final h_2<LoginBean>[] __ALL_PROPERTIES = new h_2[]{
      id,
      accessToken,
      json,
      timetramp
  };

  public static final h_2<LoginBean> __ID_PROPERTY = id;

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<LoginBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public h_2<LoginBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public h_2<LoginBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public b_2<LoginBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public a_2<LoginBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Gives the store access to the id of LoginBean objects without reflection.
   */
  public static final class LoginBeanIdGetter implements b_2<LoginBean> {
    @Override
    public long getId(LoginBean object) {
      return object.getId();
    }
  }
}
