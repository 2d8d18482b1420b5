/*
 * Writes Device objects, which carry sender, receiver, body, time and type fields, into an
 * ObjectBox store as three collect calls on the cursor handle. The first call carries four
 * strings, the second the two remaining strings and six numbers, and the last the length together
 * with the entity id. That last call returns the stored id, which put copies back into the entity.
 * A null string is sent with property id 0 so the store skips it, and the nested Factory wraps
 * each native cursor handle it is given.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class DeviceCursor extends Cursor<Device> {
  private static final Device_.DeviceIdGetter ID_GETTER = Device_.__ID_GETTER;

  private final static int __ID_msgId = Device_.msgId.id;
  private final static int __ID_imType = Device_.imType.id;
  private final static int __ID_fromMemberId = Device_.fromMemberId.id;
  private final static int __ID_fromMemberNickname = Device_.fromMemberNickname.id;
  private final static int __ID_fromMemberAvatar = Device_.fromMemberAvatar.id;
  private final static int __ID_toMemberId = Device_.toMemberId.id;
  private final static int __ID_msgType = Device_.msgType.id;
  private final static int __ID_msgBody = Device_.msgBody.id;
  private final static int __ID_msgTime = Device_.msgTime.id;
  private final static int __ID_json = Device_.json.id;
  private final static int __ID_direction = Device_.direction.id;
  private final static int __ID_state = Device_.state.id;
  private final static int __ID_length = Device_.length.id;

  @Override
  public final long getId(Device entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Device entity) {
    String fromMemberId = entity.getFromMemberId();
    int __id3 = fromMemberId != null ? __ID_fromMemberId : 0;
    String fromMemberNickname = entity.getFromMemberNickname();
    int __id4 = fromMemberNickname != null ? __ID_fromMemberNickname : 0;
    String fromMemberAvatar = entity.getFromMemberAvatar();
    int __id5 = fromMemberAvatar != null ? __ID_fromMemberAvatar : 0;
    String toMemberId = entity.getToMemberId();
    int __id6 = toMemberId != null ? __ID_toMemberId : 0;
    // flag 1 marks the first chunk of a put, flag 2 the completing one
    collect400000(cursor, 0, 1,
            __id3, fromMemberId, __id4, fromMemberNickname, __id5, fromMemberAvatar, __id6, toMemberId);

    String msgBody = entity.getMsgBody();
    int __id8 = msgBody != null ? __ID_msgBody : 0;
    String json = entity.getJson();
    int __id10 = json != null ? __ID_json : 0;
    // msgBody and json fill the first two string slots; the third string slot and the byte-array
    // slot stay empty. msgId, msgTime and imType fill the three long slots, msgType, direction and
    // state fill the three int slots, and the float and double slots are unused.
    collect313311(cursor, 0, 0,
    	                __id8, msgBody, __id10, json, 0, null, 0, null,
    	            	__ID_msgId, entity.getMsgId(),
    	            	__ID_msgTime, entity.getMsgTime(),
    	            	__ID_imType, entity.getImType(),
    	            	__ID_msgType, entity.getMsgType(),
    	            	__ID_direction, entity.getDirection(),
    	            	__ID_state, entity.getState(),
    	            	0, 0.0F, 0, 0.0);

    // collect004000 takes four long slots and only the first carries length. As the last call it
    // passes the current id, which is 0 for a new object, so the store assigns one and returns it.
    long __assignedId = collect004000(cursor, entity.getId(), 2,
    	                __ID_length, entity.getLength(), 0, 0L, 0, 0L, 0, 0L);
    entity.setId(__assignedId);
    return __assignedId;
  }

  public DeviceCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
    super(tx, cursorHandle, Device_.__INSTANCE, boxStoreForEntities);
  }

  public static final class Factory implements CursorFactory<Device> {
    @Override
    public Cursor<Device> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new DeviceCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
