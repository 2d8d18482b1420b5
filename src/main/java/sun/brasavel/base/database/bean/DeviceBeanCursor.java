/*
 * Writes DeviceBean objects into an ObjectBox store by flattening every non-id property into a
 * fixed sequence of native collect calls on the cursor handle. Each value is tagged with its
 * property id, taken once from DeviceBean_ into the __ID_ constants, and a slot tagged 0 is
 * skipped, which is how null strings are left out. put sends six chunks in a fixed order, and only
 * the last passes the entity id and returns the stored id, which put writes back into the entity.
 * The nested Factory is what DeviceBean_ hands out to build these cursors.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class DeviceBeanCursor extends Cursor<DeviceBean> {
  /**
   * Reads the entity's id for the base cursor; it is the same instance that DeviceBean_ exposes.
   */
  private static final DeviceBean_.DeviceBeanIdGetter ID_GETTER = DeviceBean_.__ID_GETTER;

  /**
   * Property ids are copied once at class load; they must match the ids declared in DeviceBean_,
   * because the written values are tagged with these numbers.
   */
  private final static int __ID_specId = DeviceBean_.specId.id;
  private final static int __ID_productId = DeviceBean_.productId.id;
  private final static int __ID_sharingType = DeviceBean_.sharingType.id;
  private final static int __ID_productKey = DeviceBean_.productKey.id;
  private final static int __ID_productName = DeviceBean_.productName.id;
  private final static int __ID_deviceAvatar = DeviceBean_.deviceAvatar.id;
  private final static int __ID_deviceName = DeviceBean_.deviceName.id;
  private final static int __ID_deviceUuid = DeviceBean_.deviceUuid.id;
  private final static int __ID_deviceId = DeviceBean_.deviceId.id;
  private final static int __ID_deviceNickname = DeviceBean_.deviceNickname.id;
  private final static int __ID_lastBindTime = DeviceBean_.lastBindTime.id;
  private final static int __ID_permission = DeviceBean_.permission.id;
  private final static int __ID_holderId = DeviceBean_.holderId.id;
  private final static int __ID_holderAvatar = DeviceBean_.holderAvatar.id;
  private final static int __ID_timetramp = DeviceBean_.timetramp.id;
  private final static int __ID_lastUpdateTime = DeviceBean_.lastUpdateTime.id;
  private final static int __ID_longitude = DeviceBean_.longitude.id;
  private final static int __ID_latitude = DeviceBean_.latitude.id;
  private final static int __ID_battery = DeviceBean_.battery.id;
  private final static int __ID_onlineStatus = DeviceBean_.onlineStatus.id;
  private final static int __ID_heartRate = DeviceBean_.heartRate.id;
  private final static int __ID_stepValue = DeviceBean_.stepValue.id;
  private final static int __ID_isHaveUnreadChat = DeviceBean_.isHaveUnreadChat.id;
  private final static int __ID_isHaveUnreadVideo = DeviceBean_.isHaveUnreadVideo.id;
  private final static int __ID_isHaveUnreadCall = DeviceBean_.isHaveUnreadCall.id;
  private final static int __ID_isHaveUnreadNotify = DeviceBean_.isHaveUnreadNotify.id;
  private final static int __ID_alarmStatus = DeviceBean_.alarmStatus.id;
  private final static int __ID_isSelected = DeviceBean_.isSelected.id;
  private final static int __ID_imageNeedAnimation = DeviceBean_.imageNeedAnimation.id;
  private final static int __ID_imageUpdateTime = DeviceBean_.imageUpdateTime.id;
  private final static int __ID_contactPhone = DeviceBean_.contactPhone.id;

  @Override
  public final long getId(DeviceBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(DeviceBean entity) {
    String sharingType = entity.getSharingType();
    // A null string gets id 0 so its slot is skipped rather than written; for example, a device
    // with no sharing type sends 0 and null here.
    int __id14 = sharingType != null ? __ID_sharingType : 0;
    String productKey = entity.getProductKey();
    int __id5 = productKey != null ? __ID_productKey : 0;
    String productName = entity.getProductName();
    int __id6 = productName != null ? __ID_productName : 0;
    String deviceAvatar = entity.getDeviceAvatar();
    int __id7 = deviceAvatar != null ? __ID_deviceAvatar : 0;
    // flag 1 marks the first chunk of a put, flag 2 the completing one
    collect400000(cursor, 0, 1,
            __id14, sharingType, __id5, productKey, __id6, productName, __id7, deviceAvatar);

    String deviceName = entity.getDeviceName();
    int __id8 = deviceName != null ? __ID_deviceName : 0;
    String deviceUuid = entity.getDeviceUuid();
    int __id1 = deviceUuid != null ? __ID_deviceUuid : 0;
    String deviceId = entity.getDeviceId();
    int __id = deviceId != null ? __ID_deviceId : 0;
    String deviceNickname = entity.getDeviceNickname();
    int __id9 = deviceNickname != null ? __ID_deviceNickname : 0;
    collect400000(cursor, 0, 0,
            __id8, deviceName, __id1, deviceUuid, __id, deviceId, __id9, deviceNickname);

    String holderId = entity.getHolderId();
    int __id3 = holderId != null ? __ID_holderId : 0;
    String holderAvatar = entity.getHolderAvatar();
    int __id4 = holderAvatar != null ? __ID_holderAvatar : 0;
    String lastUpdateTime = entity.getLastUpdateTime();
    int __id12 = lastUpdateTime != null ? __ID_lastUpdateTime : 0;
    String contactPhone = entity.getContactPhone();
    int __id33 = contactPhone != null ? __ID_contactPhone : 0;
    collect400000(cursor, 0, 0,
            __id3, holderId, __id4, holderAvatar, __id12, lastUpdateTime, __id33, contactPhone);

    // collect313311 takes three string slots and one byte-array slot, all unused here, then three
    // long, three int, one float and one double slot, in that order. The float slot is left empty
    // and longitude fills the double slot.
    collect313311(cursor, 0, 0,
    	                0, null, 0, null, 0, null, 0, null,
    	            	__ID_lastBindTime, entity.getLastBindTime(),
    	            	__ID_timetramp, entity.getTimetramp(),
    	            	__ID_imageUpdateTime, entity.getImageUpdateTime(),
    	            	__ID_specId, entity.getSpecId(),
    	            	__ID_productId, entity.getProductId(),
    	            	__ID_permission, entity.getPermission(),
    	            	0, 0.0F,
    	            	__ID_longitude, entity.getLongitude());

    // Same slot layout: battery, onlineStatus and heartRate go in the long slots; stepValue,
    // alarmStatus and the unread-chat flag, as 1 or 0, go in the int slots; latitude goes in the
    // double slot.
    collect313311(cursor, 0, 0,
    	                0, null, 0, null, 0, null, 0, null,
    	            	__ID_battery, entity.getBattery(),
    	            	__ID_onlineStatus, entity.getOnlineStatus(),
    	            	__ID_heartRate, entity.getHeartRate(),
    	            	__ID_stepValue, entity.getStepValue(),
    	            	__ID_alarmStatus, entity.getAlarmStatus(),
    	            	__ID_isHaveUnreadChat, entity.isHaveUnreadChat() ? 1 : 0,
    	            	0, 0.0F,
    	            	__ID_latitude, entity.getLatitude());

    // Only this call passes the entity's current id as the key; for an id of 0 ObjectBox treats
    // the object as new and returns a freshly assigned id. The third int, the float and the double
    // slots stay empty, so a new numeric property can go there without adding a call.
    long __assignedId = collect313311(cursor, entity.getId(), 2,
    	                0, null, 0, null, 0, null, 0, null,
    	            	__ID_isHaveUnreadVideo, entity.isHaveUnreadVideo() ? 1L : 0L,
    	            	__ID_isHaveUnreadCall, entity.isHaveUnreadCall() ? 1L : 0L,
    	            	__ID_isHaveUnreadNotify, entity.isHaveUnreadNotify() ? 1L : 0L,
    	            	__ID_isSelected, entity.isSelected() ? 1 : 0,
    	            	__ID_imageNeedAnimation, entity.getImageNeedAnimation() ? 1 : 0,
    	            	0, 0, 0, 0.0F, 0, 0.0);
    // Writing the id back lets a later put of the same object update the stored record instead of
    // inserting a second one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public DeviceBeanCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
    super(tx, cursorHandle, DeviceBean_.__INSTANCE, boxStoreForEntities);
  }

  /**
   * Holds no state; each call wraps the native cursor handle it is given in a new
   * DeviceBeanCursor.
   */
  public static final class Factory implements CursorFactory<DeviceBean> {
    @Override
    public Cursor<DeviceBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new DeviceBeanCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
