/*
 * Describes the DeviceBean entity to ObjectBox: its name, entity id and class, one Property per
 * stored field, and the objects used to read ids and create cursors. The static fields are built
 * once, in source order, and the getters return them unchanged, so every caller shares the same
 * instances. DeviceBeanCursor reads each Property's id from here to tag the values it writes, so a
 * change to the properties here must be matched by the slots used in its put.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DeviceBean".
 */
public final class DeviceBean_ implements EntityInfo<DeviceBean> {

// @formatter:off
   public static final String __DB_NAME = "DeviceBean";
   /**
    * Identifies this entity within the store's model and is returned by getEntityId.
    */
   public static final int __ENTITY_ID = 3;
   public static final String __ENTITY_NAME = "DeviceBean";
   public static final Class<DeviceBean> __ENTITY_CLASS = DeviceBean.class;
   /**
    * Creating the Factory does not load DeviceBeanCursor, because the Factory is a separate nested
    * class; DeviceBeanCursor's own static fields read from this class later, when that class is
    * first used.
    */
   public static final CursorFactory<DeviceBean> __CURSOR_FACTORY = new DeviceBeanCursor.Factory();
    public static final DeviceBeanIdGetter __ID_GETTER = new DeviceBeanIdGetter();
    /**
     * Must stay above the Property fields: static fields initialize top to bottom, so each
     * Property below receives this already-built instance, and moved lower they would receive
     * null.
     */
    public static final DeviceBean_ __INSTANCE = new DeviceBean_();

   /**
    * Unlike every other property, id is built without a name. The property numbers here are all
    * distinct, run from 1 to 34 with 11 and 15 absent, and id itself is 17.
    */
   public static final Property<DeviceBean> id = new Property<>(__INSTANCE, 17);
   public static final Property<DeviceBean> specId = new Property<>(__INSTANCE, 1, "specId");
   public static final Property<DeviceBean> productId = new Property<>(__INSTANCE, 2, "productId");
   public static final Property<DeviceBean> sharingType = new Property<>(__INSTANCE, 18, "sharingType");
   public static final Property<DeviceBean> productKey = new Property<>(__INSTANCE, 3, "productKey");
   public static final Property<DeviceBean> productName = new Property<>(__INSTANCE, 4, "productName");
   public static final Property<DeviceBean> deviceAvatar = new Property<>(__INSTANCE, 12, "deviceAvatar");
   public static final Property<DeviceBean> deviceName = new Property<>(__INSTANCE, 5, "deviceName");
   public static final Property<DeviceBean> deviceUuid = new Property<>(__INSTANCE, 6, "deviceUuid");
   public static final Property<DeviceBean> deviceId = new Property<>(__INSTANCE, 7, "deviceId");
   public static final Property<DeviceBean> deviceNickname = new Property<>(__INSTANCE, 8, "deviceNickname");
   public static final Property<DeviceBean> lastBindTime = new Property<>(__INSTANCE, 9, "lastBindTime");
   public static final Property<DeviceBean> permission = new Property<>(__INSTANCE, 10, "permission");
   public static final Property<DeviceBean> holderId = new Property<>(__INSTANCE, 13, "holderId");
   public static final Property<DeviceBean> holderAvatar = new Property<>(__INSTANCE, 14, "holderAvatar");
   public static final Property<DeviceBean> timetramp = new Property<>(__INSTANCE, 16, "timetramp");
   public static final Property<DeviceBean> lastUpdateTime = new Property<>(__INSTANCE, 19, "lastUpdateTime");
   public static final Property<DeviceBean> longitude = new Property<>(__INSTANCE, 20, "longitude");
   public static final Property<DeviceBean> latitude = new Property<>(__INSTANCE, 21, "latitude");
   public static final Property<DeviceBean> battery = new Property<>(__INSTANCE, 22, "battery");
   public static final Property<DeviceBean> onlineStatus = new Property<>(__INSTANCE, 23, "onlineStatus");
   public static final Property<DeviceBean> heartRate = new Property<>(__INSTANCE, 24, "heartRate");
   public static final Property<DeviceBean> stepValue = new Property<>(__INSTANCE, 25, "stepValue");
   public static final Property<DeviceBean> isHaveUnreadChat = new Property<>(__INSTANCE, 26, "isHaveUnreadChat");
   public static final Property<DeviceBean> isHaveUnreadVideo = new Property<>(__INSTANCE, 27, "isHaveUnreadVideo");
   public static final Property<DeviceBean> isHaveUnreadCall = new Property<>(__INSTANCE, 28, "isHaveUnreadCall");
   public static final Property<DeviceBean> isHaveUnreadNotify = new Property<>(__INSTANCE, 34, "isHaveUnreadNotify");
   public static final Property<DeviceBean> alarmStatus = new Property<>(__INSTANCE, 29, "alarmStatus");
   public static final Property<DeviceBean> isSelected = new Property<>(__INSTANCE, 30, "isSelected");
   public static final Property<DeviceBean> imageNeedAnimation = new Property<>(__INSTANCE, 31, "imageNeedAnimation");
   public static final Property<DeviceBean> imageUpdateTime = new Property<>(__INSTANCE, 32, "imageUpdateTime");
   public static final Property<DeviceBean> contactPhone = new Property<>(__INSTANCE, 33, "contactPhone");

   /**
    * Lists all 32 properties, each once, starting with id; the array is created as a raw Property
    * array and assigned to a generic type, which is why the unchecked warning is suppressed.
    */
   @SuppressWarnings("unchecked")
   public static final Property<DeviceBean>[] __ALL_PROPERTIES = new Property[]{
           id,
           specId,
           productId,
           sharingType,
           productKey,
           productName,
           deviceAvatar,
           deviceName,
           deviceUuid,
           deviceId,
           deviceNickname,
           lastBindTime,
           permission,
           holderId,
           holderAvatar,
           timetramp,
           lastUpdateTime,
           longitude,
           latitude,
           battery,
           onlineStatus,
           heartRate,
           stepValue,
           isHaveUnreadChat,
           isHaveUnreadVideo,
           isHaveUnreadCall,
           isHaveUnreadNotify,
           alarmStatus,
           isSelected,
           imageNeedAnimation,
           imageUpdateTime,
           contactPhone
   };

   /**
    * Declared after __ALL_PROPERTIES but only aliases id, which is already set by then.
    */
   public static final Property<DeviceBean> __ID_PROPERTY = id;

   @Override
   public Property<DeviceBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
   }

   public Property<DeviceBean> getIdProperty() {
    return __ID_PROPERTY;
   }

   @Override
   public IdGetter<DeviceBean> getIdGetter() {
    return __ID_GETTER;
   }

   @Override
   public CursorFactory<DeviceBean> getCursorFactory() {
    return __CURSOR_FACTORY;
   }

   @Override
   public String getDbName() {
    return __DB_NAME;
   }

   @Override
   public Class<DeviceBean> getEntityClass() {
    return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
    return __ENTITY_ID;
   }

   public String getEntityName() {
    return __ENTITY_NAME;
   }

   /**
    * Reads the id through the entity's own getter; DeviceBeanCursor uses this same instance
    * through __ID_GETTER.
    */
   public static final class DeviceBeanIdGetter implements IdGetter<DeviceBean> {
     @Override
     public long getId(DeviceBean entity) {
       return entity.getId();
     }
   }

}
