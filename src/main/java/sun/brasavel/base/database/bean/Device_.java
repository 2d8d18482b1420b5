package sun.brasavel.base.database.bean;

import w5.d_2;
import w5.h_2;

import y5.a_2;
import y5.b_2;

/**
 * Entity metadata for Device, id 6 in the model built by MyObjectBox; the property ids here must
 * match the ids that MyObjectBox assigns in buildEntityDevice.
 */
public final class Device_ implements d_2<Device> {

  public static final String __ENTITY_NAME = "Device";

  public static final int __ENTITY_ID = 6;

  public static final Class<Device> __ENTITY_CLASS = Device.class;

  public static final String __DB_NAME = "Device";

  public static final a_2<Device> __CURSOR_FACTORY = new DeviceCursor.Factory();

  public static final DeviceIdGetter __ID_GETTER = new DeviceIdGetter();

  public static final Device_ __INSTANCE = new Device_();

  /**
   * The id property takes no name argument, unlike the others. Its id 1 is the first property id
   * in buildEntityDevice.
   */
  public static final h_2<Device> id = new h_2<>(__INSTANCE, 1);

  public static final h_2<Device> msgId = new h_2<>(__INSTANCE, 2, "msgId");

  public static final h_2<Device> imType = new h_2<>(__INSTANCE, 3, "imType");

  public static final h_2<Device> fromMemberId = new h_2<>(__INSTANCE, 4, "fromMemberId");

  public static final h_2<Device> fromMemberNickname = new h_2<>(__INSTANCE, 5, "fromMemberNickname");

  public static final h_2<Device> fromMemberAvatar = new h_2<>(__INSTANCE, 6, "fromMemberAvatar");

  public static final h_2<Device> toMemberId = new h_2<>(__INSTANCE, 7, "toMemberId");

  public static final h_2<Device> msgType = new h_2<>(__INSTANCE, 8, "msgType");

  public static final h_2<Device> msgBody = new h_2<>(__INSTANCE, 9, "msgBody");

  public static final h_2<Device> msgTime = new h_2<>(__INSTANCE, 10, "msgTime");

  public static final h_2<Device> json = new h_2<>(__INSTANCE, 11, "json");

  public static final h_2<Device> direction = new h_2<>(__INSTANCE, 12, "direction");

  public static final h_2<Device> state = new h_2<>(__INSTANCE, 13, "state");

  public static final h_2<Device> length = new h_2<>(__INSTANCE, 14, "length");

  /**
   * The order follows the property ids 1 to 14. The last id, 14, matches the last property id
   * passed to entityBuilder.f in buildEntityDevice.
   */
  @SuppressWarnings("unchecked")
  public static final h_2<Device>[] __ALL_PROPERTIES = new h_2[]{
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

  public static final h_2<Device> __ID_PROPERTY = id;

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
  public h_2<Device>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public h_2<Device> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public b_2<Device> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public a_2<Device> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the entity's own id so that the store can tell a new object from an existing one.
   */
  public static final class DeviceIdGetter implements b_2<Device> {
    @Override
    public long getId(Device object) {
      return object.getId();
    }
  }
}
