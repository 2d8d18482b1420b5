/*
 * Writes User objects into an ObjectBox store, using metadata from User_ in the sun.umeox package.
 * put sends memberId, json and timetramp through one collect313311 call and writes the returned id
 * back to the entity. Factory creates this cursor for a transaction and native cursor handle.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import sun.umeox.base.database.bean.User_;

public final class UserCursor extends Cursor<User> {
  /**
   * These ids are resolved once from User_ at class load.
   */
  private static final int __ID_memberId = User_.memberId.id;
  private static final int __ID_json = User_.json.id;
  private static final int __ID_timetramp = User_.timetramp.id;

  private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

  @Override
  public final long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(User entity) {
    String memberId = entity.getMemberId();
    // A null memberId or json goes in with property id 0, matching the unused slots that follow.
    int __id2 = memberId != null ? __ID_memberId : 0;
    String json = entity.getJson();
    int __id3 = json != null ? __ID_json : 0;

    // timetramp is passed unconditionally, so a zero value is written as 0 rather than skipped.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, memberId, __id3, json, 0, null, 0, null, __ID_timetramp, entity.getTimetramp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // A User put with id 0 takes the assigned id here, so a second put of the same object updates
    // that row.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, User_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
