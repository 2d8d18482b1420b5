/*
 * Assembles the binary schema for Device, DeviceBean, LoginBean, User and UserBean, then returns a
 * store builder with each entity's metadata already registered. builder() calls getModel(), which
 * records the highest entity, index and relation ids and runs one private method per entity to
 * declare its ids, uids, types and flags. It then serializes the model to bytes. The numbers here
 * must agree with the metadata classes and cursors. For example, Device_ reports entity id 6 and
 * property ids 1 to 14, which match buildEntityDevice.
 */
package sun.brasavel.base.database.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the model that describes all five entities, and registers their metadata with
 * the store builder.
 */
public class MyObjectBox {

  /**
   * For each entity, id() sets its id and uid and lastPropertyId() sets its last property id and uid. The last
   * property uid must equal the uid of the highest-numbered property. Here that is length at id
   * 14, which shares 6285421261036026999L.
   */
  private static void buildEntityDevice(ModelBuilder modelBuilder) {
    // The entity name matches the __DB_NAME "Device" in Device_.
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Device");
    ModelBuilder.PropertyBuilder propertyBuilder;

    entityBuilder.id(6, 8999737945305589377L);
    entityBuilder.lastPropertyId(14, 6285421261036026999L);
    entityBuilder.flags(1);

    // Type 6 with flag 1 marks this as the id property. The other properties that get flags use
    // flags(4).
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 663808244145868341L);
    propertyBuilder.flags(1);

    propertyBuilder = entityBuilder.property("msgId", 6);
    propertyBuilder.id(2, 2505619300087215496L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("imType", 5);
    propertyBuilder.id(3, 8128784170544672694L);
    propertyBuilder.flags(4);

    // The chained form is used for properties given no flags. It sets id and uid exactly as the
    // two-step form above does.
    entityBuilder.property("fromMemberId", 9).id(4, 4631959064947953093L);

    entityBuilder.property("fromMemberNickname", 9).id(5, 4156206446392550026L);

    entityBuilder.property("fromMemberAvatar", 9).id(6, 2157917397382030106L);

    entityBuilder.property("toMemberId", 9).id(7, 6861233412466663952L);

    propertyBuilder = entityBuilder.property("msgType", 5);
    propertyBuilder.id(8, 2744543091593465698L);
    propertyBuilder.flags(4);

    entityBuilder.property("msgBody", 9).id(9, 8439798225786384097L);

    propertyBuilder = entityBuilder.property("msgTime", 6);
    propertyBuilder.id(10, 4685293464859091442L);
    propertyBuilder.flags(4);

    entityBuilder.property("json", 9).id(11, 2634186638863277245L);

    propertyBuilder = entityBuilder.property("direction", 5);
    propertyBuilder.id(12, 4821193264941976582L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("state", 5);
    propertyBuilder.id(13, 2281110275712584635L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("length", 5);
    propertyBuilder.id(14, 6285421261036026999L);
    propertyBuilder.flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Property ids here do not follow declaration order. id is 17, sharingType is 18, and
   * isHaveUnreadNotify is 34 although it is declared between 28 and 29. lastPropertyId therefore
   * names 34, the highest id, with isHaveUnreadNotify's uid.
   */
  private static void buildEntityDeviceBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceBean");
    ModelBuilder.PropertyBuilder propertyBuilder;

    entityBuilder.id(3, 3034104317770718186L);
    entityBuilder.lastPropertyId(34, 214029632351571675L);
    entityBuilder.flags(1);

    // Here the id property has id 17 rather than 1, yet it keeps flag 1 like the id property of
    // every other entity in this class.
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(17, 2650909722587233740L);
    propertyBuilder.flags(1);

    propertyBuilder = entityBuilder.property("specId", 5);
    propertyBuilder.id(1, 1787287571421862609L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("productId", 5);
    propertyBuilder.id(2, 8853713437593284454L);
    propertyBuilder.flags(4);

    entityBuilder.property("sharingType", 9).id(18, 3441057453769762816L);

    entityBuilder.property("productKey", 9).id(3, 8846693788042064984L);

    entityBuilder.property("productName", 9).id(4, 5834493888462747355L);

    entityBuilder.property("deviceAvatar", 9).id(12, 6668419670562900978L);

    entityBuilder.property("deviceName", 9).id(5, 1386950019836955870L);

    entityBuilder.property("deviceUuid", 9).id(6, 6206989146550599612L);

    // deviceId carries the model's only index
    propertyBuilder = entityBuilder.property("deviceId", 9);
    propertyBuilder.id(7, 8006658830927834125L);
    propertyBuilder.flags(2080);
    // This index id and uid are the same pair getModel passes to lastIndexId, since this is the
    // only and highest index in the model.
    propertyBuilder.indexId(1, 6485799169031562144L);

    entityBuilder.property("deviceNickname", 9).id(8, 781529352865762659L);

    propertyBuilder = entityBuilder.property("lastBindTime", 6);
    propertyBuilder.id(9, 8120121843511834327L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("permission", 5);
    propertyBuilder.id(10, 7194842226032221841L);
    propertyBuilder.flags(4);

    entityBuilder.property("holderId", 9).id(13, 3374769973373915364L);

    entityBuilder.property("holderAvatar", 9).id(14, 7167763860392117495L);

    propertyBuilder = entityBuilder.property("timetramp", 6);
    propertyBuilder.id(16, 3897856729717159335L);
    propertyBuilder.flags(4);

    entityBuilder.property("lastUpdateTime", 9).id(19, 126431978899206034L);

    propertyBuilder = entityBuilder.property("longitude", 8);
    propertyBuilder.id(20, 4442729893915282617L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("latitude", 8);
    propertyBuilder.id(21, 6404395438156282077L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("battery", 5);
    propertyBuilder.id(22, 2598043018527783537L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("onlineStatus", 5);
    propertyBuilder.id(23, 896423770750747062L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("heartRate", 5);
    propertyBuilder.id(24, 5113066764548344981L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("stepValue", 5);
    propertyBuilder.id(25, 3204779200364216047L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("isHaveUnreadChat", 1);
    propertyBuilder.id(26, 975250238781115010L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("isHaveUnreadVideo", 1);
    propertyBuilder.id(27, 8632545685627832350L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("isHaveUnreadCall", 1);
    propertyBuilder.id(28, 8324412380749303055L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("isHaveUnreadNotify", 1);
    propertyBuilder.id(34, 214029632351571675L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("alarmStatus", 5);
    propertyBuilder.id(29, 3974080594481586932L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("isSelected", 1);
    propertyBuilder.id(30, 4899400514184636933L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("imageNeedAnimation", 1);
    propertyBuilder.id(31, 8668811863927034589L);
    propertyBuilder.flags(4);

    propertyBuilder = entityBuilder.property("imageUpdateTime", 6);
    propertyBuilder.id(32, 7975968650399331526L);
    propertyBuilder.flags(4);

    entityBuilder.property("contactPhone", 9).id(33, 3105177573220751534L);

    entityBuilder.entityDone();
  }

  private static void buildEntityLoginBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginBean");
    ModelBuilder.PropertyBuilder propertyBuilder;

    // Entity id 1 is what LoginBean_ reports. lastPropertyId 4 and its uid belong to timetramp
    // below.
    entityBuilder.id(1, 2091178796147889699L);
    entityBuilder.lastPropertyId(4, 6517375858816581171L);
    entityBuilder.flags(1);

    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 6168770459255110431L);
    propertyBuilder.flags(1);

    entityBuilder.property("accessToken", 9).id(2, 7703570393118153158L);

    entityBuilder.property("json", 9).id(3, 7361309165836385373L);

    propertyBuilder = entityBuilder.property("timetramp", 6);
    propertyBuilder.id(4, 6517375858816581171L);
    propertyBuilder.flags(4);

    entityBuilder.entityDone();
  }

  private static void buildEntityUser(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
    ModelBuilder.PropertyBuilder propertyBuilder;

    // User holds entity id 7, the highest in the model, which is why getModel passes this same id
    // and uid to lastEntityId.
    entityBuilder.id(7, 277915344661087038L);
    entityBuilder.lastPropertyId(4, 6071974923081208710L);
    entityBuilder.flags(1);

    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 306814251197261882L);
    propertyBuilder.flags(1);

    entityBuilder.property("memberId", 9).id(2, 2289401541440341217L);

    entityBuilder.property("json", 9).id(3, 4087556017929967459L);

    propertyBuilder = entityBuilder.property("timetramp", 6);
    propertyBuilder.id(4, 6071974923081208710L);
    propertyBuilder.flags(4);

    entityBuilder.entityDone();
  }

  private static void buildEntityUserBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserBean");
    ModelBuilder.PropertyBuilder propertyBuilder;

    // Entity id 2 matches UserBean_. The layout has the same four properties, ids and types as
    // User and LoginBean, and differs only in its uids.
    entityBuilder.id(2, 2514884430716209340L);
    entityBuilder.lastPropertyId(4, 1936950039492535473L);
    entityBuilder.flags(1);

    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 5938513763957937730L);
    propertyBuilder.flags(1);

    entityBuilder.property("memberId", 9).id(2, 115614429823219909L);

    entityBuilder.property("json", 9).id(3, 3175602353345646492L);

    propertyBuilder = entityBuilder.property("timetramp", 6);
    propertyBuilder.id(4, 1936950039492535473L);
    propertyBuilder.flags(4);

    entityBuilder.entityDone();
  }

  /**
   * The returned builder has not opened a store yet; callers add their options and call build().
   * Each entity() call hands over a static metadata instance. User_ comes from the sun.umeox
   * package, while the other four come from this one.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(sun.brasavel.base.database.bean.Device_.__INSTANCE);
    builder.entity(sun.brasavel.base.database.bean.DeviceBean_.__INSTANCE);
    builder.entity(sun.brasavel.base.database.bean.LoginBean_.__INSTANCE);
    builder.entity(sun.umeox.base.database.bean.User_.__INSTANCE);
    builder.entity(sun.brasavel.base.database.bean.UserBean_.__INSTANCE);

    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();

    // Matches the id and uid given to User in buildEntityUser.
    modelBuilder.lastEntityId(7, 277915344661087038L);

    modelBuilder.lastIndexId(1, 6485799169031562144L);

    // The model declares no relations, so both the id and the uid are 0.
    modelBuilder.lastRelationId(0, 0L);

    // Each builder method appends its entity to the model's entity list. These calls must finish
    // before the model is built below.
    buildEntityDevice(modelBuilder);
    buildEntityDeviceBean(modelBuilder);
    buildEntityLoginBean(modelBuilder);
    buildEntityUser(modelBuilder);
    buildEntityUserBean(modelBuilder);

    // Turns everything the five build methods added into the byte array that builder() passes to
    // the BoxStoreBuilder constructor.
    return modelBuilder.build();
  }
}
