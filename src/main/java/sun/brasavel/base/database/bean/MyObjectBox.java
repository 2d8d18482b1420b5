package sun.brasavel.base.database.bean;

import c7.i_2;

import java.nio.Buffer;
import java.util.Objects;

import w5.c_2;
import w5.f;

import x4.a_2;

/**
 * Builds the flat-buffer model that describes all five entities, and registers their metadata with
 * the store builder.
 */
public class MyObjectBox {

  /**
   * For each entity, e() sets its id and uid and f() sets its last property id and uid. The last
   * property uid must equal the uid of the highest-numbered property. Here that is length at id
   * 14, which shares 6285421261036026999L.
   */
  private static void buildEntityDevice(f modelBuilder) {
    f.a_2 entityBuilder = modelBuilder.new a_2("Device");
    f.b_2 propertyBuilder;

    entityBuilder.e(6, 8999737945305589377L);
    entityBuilder.f(14, 6285421261036026999L);
    entityBuilder.d();

    // Type 6 with flag 1 marks this as the id property. The other properties that get flags use
    // b(4).
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.c(1, 663808244145868341L);
    propertyBuilder.b(1);

    propertyBuilder = entityBuilder.g("msgId", 6);
    propertyBuilder.c(2, 2505619300087215496L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("imType", 5);
    propertyBuilder.c(3, 8128784170544672694L);
    propertyBuilder.b(4);

    // String properties (type 9) in this model get no flag call.
    entityBuilder.g("fromMemberId", 9).c(4, 4631959064947953093L);

    entityBuilder.g("fromMemberNickname", 9).c(5, 4156206446392550026L);

    entityBuilder.g("fromMemberAvatar", 9).c(6, 2157917397382030106L);

    entityBuilder.g("toMemberId", 9).c(7, 6861233412466663952L);

    propertyBuilder = entityBuilder.g("msgType", 5);
    propertyBuilder.c(8, 2744543091593465698L);
    propertyBuilder.b(4);

    entityBuilder.g("msgBody", 9).c(9, 8439798225786384097L);

    propertyBuilder = entityBuilder.g("msgTime", 6);
    propertyBuilder.c(10, 4685293464859091442L);
    propertyBuilder.b(4);

    entityBuilder.g("json", 9).c(11, 2634186638863277245L);

    propertyBuilder = entityBuilder.g("direction", 5);
    propertyBuilder.c(12, 4821193264941976582L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("state", 5);
    propertyBuilder.c(13, 2281110275712584635L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("length", 5);
    propertyBuilder.c(14, 6285421261036026999L);
    propertyBuilder.b(4);

    entityBuilder.c();
  }

  /**
   * Property ids here are not in declaration order. The id property has id 17 while specId has id
   * 1. The last property id is 34, which belongs to isHaveUnreadNotify, so a new property needs id
   * 35 and the last id must be raised to match.
   */
  private static void buildEntityDeviceBean(f modelBuilder) {
    f.a_2 entityBuilder = modelBuilder.new a_2("DeviceBean");
    f.b_2 propertyBuilder;

    entityBuilder.e(3, 3034104317770718186L);
    entityBuilder.f(34, 214029632351571675L);
    entityBuilder.d();

    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.c(17, 2650909722587233740L);
    propertyBuilder.b(1);

    propertyBuilder = entityBuilder.g("specId", 5);
    propertyBuilder.c(1, 1787287571421862609L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("productId", 5);
    propertyBuilder.c(2, 8853713437593284454L);
    propertyBuilder.b(4);

    entityBuilder.g("sharingType", 9).c(18, 3441057453769762816L);

    entityBuilder.g("productKey", 9).c(3, 8846693788042064984L);

    entityBuilder.g("productName", 9).c(4, 5834493888462747355L);

    entityBuilder.g("deviceAvatar", 9).c(12, 6668419670562900978L);

    entityBuilder.g("deviceName", 9).c(5, 1386950019836955870L);

    entityBuilder.g("deviceUuid", 9).c(6, 6206989146550599612L);

    // deviceId carries the model's only index
    propertyBuilder = entityBuilder.g("deviceId", 9);
    propertyBuilder.c(7, 8006658830927834125L);
    propertyBuilder.a();
    propertyBuilder.f = 2080;
    propertyBuilder.a();
    propertyBuilder.i = 1;
    propertyBuilder.j = 6485799169031562144L;

    entityBuilder.g("deviceNickname", 9).c(8, 781529352865762659L);

    propertyBuilder = entityBuilder.g("lastBindTime", 6);
    propertyBuilder.c(9, 8120121843511834327L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("permission", 5);
    propertyBuilder.c(10, 7194842226032221841L);
    propertyBuilder.b(4);

    entityBuilder.g("holderId", 9).c(13, 3374769973373915364L);

    entityBuilder.g("holderAvatar", 9).c(14, 7167763860392117495L);

    propertyBuilder = entityBuilder.g("timetramp", 6);
    propertyBuilder.c(16, 3897856729717159335L);
    propertyBuilder.b(4);

    entityBuilder.g("lastUpdateTime", 9).c(19, 126431978899206034L);

    propertyBuilder = entityBuilder.g("longitude", 8);
    propertyBuilder.c(20, 4442729893915282617L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("latitude", 8);
    propertyBuilder.c(21, 6404395438156282077L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("battery", 5);
    propertyBuilder.c(22, 2598043018527783537L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("onlineStatus", 5);
    propertyBuilder.c(23, 896423770750747062L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("heartRate", 5);
    propertyBuilder.c(24, 5113066764548344981L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("stepValue", 5);
    propertyBuilder.c(25, 3204779200364216047L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("isHaveUnreadChat", 1);
    propertyBuilder.c(26, 975250238781115010L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("isHaveUnreadVideo", 1);
    propertyBuilder.c(27, 8632545685627832350L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("isHaveUnreadCall", 1);
    propertyBuilder.c(28, 8324412380749303055L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("isHaveUnreadNotify", 1);
    propertyBuilder.c(34, 214029632351571675L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("alarmStatus", 5);
    propertyBuilder.c(29, 3974080594481586932L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("isSelected", 1);
    propertyBuilder.c(30, 4899400514184636933L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("imageNeedAnimation", 1);
    propertyBuilder.c(31, 8668811863927034589L);
    propertyBuilder.b(4);

    propertyBuilder = entityBuilder.g("imageUpdateTime", 6);
    propertyBuilder.c(32, 7975968650399331526L);
    propertyBuilder.b(4);

    entityBuilder.g("contactPhone", 9).c(33, 3105177573220751534L);

    entityBuilder.c();
  }

  /**
   * LoginBean and the two user entities share the same layout: id, a string, json and the
   * timetramp long.
   */
  private static void buildEntityLoginBean(f modelBuilder) {
    f.a_2 entityBuilder = modelBuilder.new a_2("LoginBean");
    f.b_2 propertyBuilder;

    entityBuilder.e(1, 2091178796147889699L);
    entityBuilder.f(4, 6517375858816581171L);
    entityBuilder.d();

    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.c(1, 6168770459255110431L);
    propertyBuilder.b(1);

    entityBuilder.g("accessToken", 9).c(2, 7703570393118153158L);

    entityBuilder.g("json", 9).c(3, 7361309165836385373L);

    propertyBuilder = entityBuilder.g("timetramp", 6);
    propertyBuilder.c(4, 6517375858816581171L);
    propertyBuilder.b(4);

    entityBuilder.c();
  }

  private static void buildEntityUser(f modelBuilder) {
    f.a_2 entityBuilder = modelBuilder.new a_2("User");
    f.b_2 propertyBuilder;

    entityBuilder.e(7, 277915344661087038L);
    entityBuilder.f(4, 6071974923081208710L);
    entityBuilder.d();

    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.c(1, 306814251197261882L);
    propertyBuilder.b(1);

    entityBuilder.g("memberId", 9).c(2, 2289401541440341217L);

    entityBuilder.g("json", 9).c(3, 4087556017929967459L);

    propertyBuilder = entityBuilder.g("timetramp", 6);
    propertyBuilder.c(4, 6071974923081208710L);
    propertyBuilder.b(4);

    entityBuilder.c();
  }

  private static void buildEntityUserBean(f modelBuilder) {
    f.a_2 entityBuilder = modelBuilder.new a_2("UserBean");
    f.b_2 propertyBuilder;

    entityBuilder.e(2, 2514884430716209340L);
    entityBuilder.f(4, 1936950039492535473L);
    entityBuilder.d();

    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.c(1, 5938513763957937730L);
    propertyBuilder.b(1);

    entityBuilder.g("memberId", 9).c(2, 115614429823219909L);

    entityBuilder.g("json", 9).c(3, 3175602353345646492L);

    propertyBuilder = entityBuilder.g("timetramp", 6);
    propertyBuilder.c(4, 1936950039492535473L);
    propertyBuilder.b(4);

    entityBuilder.c();
  }

  /**
   * Every entity registered here must also be built in getModel, otherwise the model and the
   * metadata disagree.
   */
  public static c_2 builder() {
    c_2 builder = new c_2(getModel());
    builder.a(sun.brasavel.base.database.bean.Device_.__INSTANCE);
    builder.a(sun.brasavel.base.database.bean.DeviceBean_.__INSTANCE);
    builder.a(sun.brasavel.base.database.bean.LoginBean_.__INSTANCE);
    builder.a(sun.brasavel.base.database.bean.User_.__INSTANCE);
    builder.a(sun.brasavel.base.database.bean.UserBean_.__INSTANCE);

    return builder;
  }

  /**
   * The last entity is User at id 7 with uid 277915344661087038L, which matches buildEntityUser.
   * The last index is the deviceId index, and there are no relations, so the relation values are
   * 0.
   */
  private static byte[] getModel() {
    f modelBuilder = new f();

    modelBuilder.c = 7;
    modelBuilder.d = 277915344661087038L;

    modelBuilder.e = 1;
    modelBuilder.f = 6485799169031562144L;

    modelBuilder.g = 0;
    modelBuilder.h = 0L;

    // Each builder method appends its entity to the model's entity list. These calls must finish
    // before the entities vector is written below.
    buildEntityDevice(modelBuilder);
    buildEntityDeviceBean(modelBuilder);
    buildEntityLoginBean(modelBuilder);
    buildEntityUser(modelBuilder);
    buildEntityUserBean(modelBuilder);

    // Writes the model table into the flat buffer
    int __modelVersionName = modelBuilder.a.g("default");
    int __entitiesVector = modelBuilder.a(modelBuilder.b);
    a_2 fbb = modelBuilder.a;
    int staticValue = z5.a_2.a;
    // The model table has 8 slots. Slot 0 is the model version 2, slot 1 the name, slot 2 a long
    // of 1, slot 3 the entities, and slots 4, 5 and 7 the last-id values.
    fbb.o(8);
    modelBuilder.a.d(1, __modelVersionName);
    modelBuilder.a.b(0, (int) 2L);
    fbb = modelBuilder.a;
    Objects.requireNonNull(fbb);
    // Aligns the buffer for a long, then writes the value backwards, because flat buffers grow
    // downward from the end.
    fbb.l(8, 0);
    fbb.a.putLong(fbb.b -= 8, 1L);
    fbb.n(2);
    modelBuilder.a.d(3, __entitiesVector);

    // The boxed ids are never null here, because all three are assigned above. The null checks
    // only guard the optional fields.
    Integer lastEntityId = modelBuilder.c;
    if (lastEntityId != null) {
      int __lastEntityUid = i_2.u(modelBuilder.a, lastEntityId.intValue(), modelBuilder.d);
      modelBuilder.a.f(4, __lastEntityUid);
    }
    Integer lastIndexId = modelBuilder.e;
    if (lastIndexId != null) {
      int __lastIndexUid = i_2.u(modelBuilder.a, lastIndexId.intValue(), modelBuilder.f);
      modelBuilder.a.f(5, __lastIndexUid);
    }
    Integer lastRelationId = modelBuilder.g;
    if (lastRelationId != null) {
      int __lastRelationUid = i_2.u(modelBuilder.a, lastRelationId.intValue(), modelBuilder.h);
      modelBuilder.a.f(7, __lastRelationUid);
    }

    // Finishes the buffer with the model table as root
    int __root = modelBuilder.a.h();
    fbb = modelBuilder.a;
    // Aligns for the 4-byte root offset before writing it, then marks the buffer finished so that
    // the bytes can be read.
    fbb.l(fbb.c, 4);
    fbb.c(__root);
    ((Buffer) fbb.a).position(fbb.b);
    fbb.g = true;

    // Copies the finished bytes out of the buffer
    fbb = modelBuilder.a;
    int start = fbb.b;
    // The data occupies the range from position b to the end of the buffer. For example, a
    // capacity of 1024 with b at 600 gives 424 bytes.
    int size = fbb.a.capacity() - fbb.b;
    if (!fbb.g) {
      throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been finished by FlatBufferBuilder.finish().");
    }
    byte[] bytes = new byte[size];
    ((Buffer) fbb.a).position(start);
    fbb.a.get(bytes);
    return bytes;
  }
}
