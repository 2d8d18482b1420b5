/*
 * Writes LoginBean objects into an ObjectBox store. put gathers accessToken, json and timetramp
 * into a single collect313311 call and copies the returned id back into the entity. Factory lets
 * the store create this cursor for a given transaction and native cursor handle.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class LoginBeanCursor extends Cursor<LoginBean> {
  /**
   * These property ids are read once from LoginBean_ at class load, so put does not look them up
   * on each call.
   */
  private static final int __ID_accessToken = LoginBean_.accessToken.id;
  private static final int __ID_json = LoginBean_.json.id;
  private static final int __ID_timetramp = LoginBean_.timetramp.id;

  private static final LoginBean_.LoginBeanIdGetter ID_GETTER = LoginBean_.__ID_GETTER;

  @Override
  public final long getId(LoginBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(LoginBean entity) {
    String accessToken = entity.getAccessToken();
    // A null string is passed with property id 0, the same pair the unused string slots get.
    int __id2 = accessToken != null ? __ID_accessToken : 0;
    String json = entity.getJson();
    int __id3 = json != null ? __ID_json : 0;

    // timetramp is passed without a null check, so a zero timestamp is written as 0.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, accessToken, __id3, json, 0, null, 0, null, __ID_timetramp, entity.getTimetramp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // An entity put with id 0 receives its newly assigned id here, so a later put of the same
    // object updates that row.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public LoginBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, LoginBean_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<LoginBean> {
    @Override
    public Cursor<LoginBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new LoginBeanCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
