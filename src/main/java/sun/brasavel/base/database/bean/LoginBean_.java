/*
 * Describes the LoginBean entity to ObjectBox through static metadata that its EntityInfo getters
 * return unchanged. This covers the name, entity id, class, cursor factory and id getter, plus a
 * Property for each of id, accessToken, json and timetramp. LoginBeanCursor reads its property ids
 * and id getter from here, and the ids match buildEntityLoginBean in MyObjectBox.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LoginBean_ implements EntityInfo<LoginBean> {

  public static final String __ENTITY_NAME = "LoginBean";

  /**
   * The same entity id 1 that buildEntityLoginBean passes to entityBuilder.id.
   */
  public static final int __ENTITY_ID = 1;

  public static final Class<LoginBean> __ENTITY_CLASS = LoginBean.class;

  public static final String __DB_NAME = "LoginBean";

  public static final CursorFactory<LoginBean> __CURSOR_FACTORY = new LoginBeanCursor.Factory();

  public static final LoginBeanIdGetter __ID_GETTER = new LoginBeanIdGetter();

  /**
   * Must come before the Property fields, because static initializers run in source order. Placed
   * below them, each Property would receive a null entity.
   */
  public static final LoginBean_ __INSTANCE = new LoginBean_();

  public static final Property<LoginBean> id = new Property<>(__INSTANCE, 1);

  public static final Property<LoginBean> accessToken = new Property<>(__INSTANCE, 2, "accessToken");

  public static final Property<LoginBean> json = new Property<>(__INSTANCE, 3, "json");

  public static final Property<LoginBean> timetramp = new Property<>(__INSTANCE, 4, "timetramp");

  /**
   * The ids run 1 to 4. timetramp at 4 is also the model's lastPropertyId for LoginBean.
   */
  @SuppressWarnings("unchecked")
  public static final Property<LoginBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      accessToken,
      json,
      timetramp
  };

  public static final Property<LoginBean> __ID_PROPERTY = id;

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
  public Property<LoginBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<LoginBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<LoginBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LoginBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * LoginBeanCursor.getId delegates to this getter, which reads LoginBean.getId.
   */
  public static final class LoginBeanIdGetter implements IdGetter<LoginBean> {
    @Override
    public long getId(LoginBean object) {
      return object.getId();
    }
  }
}
