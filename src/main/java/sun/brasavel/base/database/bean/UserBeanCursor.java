/*
 * Writes UserBean objects into an ObjectBox store. put packs memberId, json and timetramp into one
 * collect313311 call and stores the returned id back on the entity. Factory builds this cursor
 * when the store opens one for a transaction.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class UserBeanCursor extends Cursor<UserBean> {
  /**
   * Property ids are read once from UserBean_ when this class loads.
   */
  private static final int __ID_memberId = UserBean_.memberId.id;
  private static final int __ID_json = UserBean_.json.id;
  private static final int __ID_timetramp = UserBean_.timetramp.id;

  private static final UserBean_.UserBeanIdGetter ID_GETTER = UserBean_.__ID_GETTER;

  @Override
  public final long getId(UserBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(UserBean entity) {
    String memberId = entity.getMemberId();
    // A null string is sent with property id 0, the same pair used for the two unused string slots
    // that follow json.
    int __id2 = memberId != null ? __ID_memberId : 0;
    String json = entity.getJson();
    int __id3 = json != null ? __ID_json : 0;

    // timetramp has no null check and is always passed with its real property id, so a zero value
    // is written as 0.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, memberId, __id3, json, 0, null, 0, null, __ID_timetramp, entity.getTimetramp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // A new entity put with id 0 takes the assigned id here, so putting the same object again
    // updates its row.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public UserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UserBean_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<UserBean> {
    @Override
    public Cursor<UserBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserBeanCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
