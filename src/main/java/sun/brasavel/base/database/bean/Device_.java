/*
 * Describes the Device entity to ObjectBox through static metadata that its EntityInfo getters
 * hand back unchanged: its name, entity id, class, cursor factory, id getter and one Property per
 * stored field. Each Property carries the property id that MyObjectBox gives the same field in
 * buildEntityDevice, so queries built from these constants reach the right stored values. Every
 * Property points back to the shared __INSTANCE, and DeviceCursor.Factory is what the store uses
 * to open cursors for this entity.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Device_ implements EntityInfo<Device> {

  public static final String __ENTITY_NAME = "Device";

  /**
   * Agrees with entityBuilder.id(6, ...) for "Device" in MyObjectBox.
   */
  public static final int __ENTITY_ID = 6;

  public static final Class<Device> __ENTITY_CLASS = Device.class;

  public static final String __DB_NAME = "Device";

  public static final CursorFactory<Device> __CURSOR_FACTORY = new DeviceCursor.Factory();

  public static final DeviceIdGetter __ID_GETTER = new DeviceIdGetter();

  /**
   * Has to stay above the Property fields. Java runs static initializers top to bottom, so if it
   * moved below them, each Property would be built with a null entity.
   */
  public static final Device_ __INSTANCE = new Device_();

  /**
   * Only the id property is built without a name. Its number 1 matches the model's id property for
   * Device.
   */
  public static final Property<Device> id = new Property<>(__INSTANCE, 1);

  public static final Property<Device> msgId = new Property<>(__INSTANCE, 2, "msgId");

  public static final Property<Device> imType = new Property<>(__INSTANCE, 3, "imType");

  public static final Property<Device> fromMemberId = new Property<>(__INSTANCE, 4, "fromMemberId");

  public static final Property<Device> fromMemberNickname = new Property<>(__INSTANCE, 5, "fromMemberNickname");

  public static final Property<Device> fromMemberAvatar = new Property<>(__INSTANCE, 6, "fromMemberAvatar");

  public static final Property<Device> toMemberId = new Property<>(__INSTANCE, 7, "toMemberId");

  public static final Property<Device> msgType = new Property<>(__INSTANCE, 8, "msgType");

  public static final Property<Device> msgBody = new Property<>(__INSTANCE, 9, "msgBody");

  public static final Property<Device> msgTime = new Property<>(__INSTANCE, 10, "msgTime");

  public static final Property<Device> json = new Property<>(__INSTANCE, 11, "json");

  public static final Property<Device> direction = new Property<>(__INSTANCE, 12, "direction");

  public static final Property<Device> state = new Property<>(__INSTANCE, 13, "state");

  public static final Property<Device> length = new Property<>(__INSTANCE, 14, "length");

  /**
   * The order follows property ids 1 to 14, the same order buildEntityDevice declares them in.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Device>[] __ALL_PROPERTIES = new Property[]{
      id,
      msgId,
      imType,
      fromMemberId,
      fromMemberNickname,
      fromMemberAvatar,
      toMemberId,
      msgType,
      msgBody,
      msgTime,
      json,
      direction,
      state,
      length
  };

  public static final Property<Device> __ID_PROPERTY = id;

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<Device> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<Device>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<Device> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Device> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Device> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through Device.getId; a null object throws NullPointerException.
   */
  public static final class DeviceIdGetter implements IdGetter<Device> {
    @Override
    public long getId(Device object) {
      return object.getId();
    }
  }
}
