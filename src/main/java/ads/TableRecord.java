/*
 * A message type with many long time fields that default to -1, two int enum fields that default
 * to 1000, and a presence bit field. The static setters write a field of the given record in place
 * and set that field's own power-of-two bit. The enum setters first convert the int to its wire
 * value. Instances come from the registered default instance, newBuilder or dynamicMethod.
 */
package ads;

public final class TableRecord extends ProtoMessage<TableRecord, TableRecordBuilder> implements ProtoMessageOrBuilder {
   private long createdAt = -1L;
   private long updatedAt = -1L;
   private long lastSyncAt = -1L;
   private long deletedAt = -1L;
   private long startedAt = -1L;
   private long endedAt = -1L;
   private int level = 1000;
   private long pausedAt = -1L;
   private long resumedAt = -1L;
   private long resetAt = -1L;
   private int mode = 1000;
   private long firstEventAt = -1L;
   private long lastEventAt = -1L;
   private long expiresAt = -1L;
   private long refreshedAt = -1L;
   /**
    * retainedSince and closedAt have no initializer, so they start at 0 rather than -1.
    */
   private long retainedSince;
   private long closedAt;
   private long archivedAt = -1L;
   private long removedAt = -1L;
   private long stoppedAt = -1L;
   private long syncedAt = -1L;
   /**
    * Presence bits set here: createdAt 1, updatedAt 2, lastSyncAt 4, deletedAt 8, startedAt 16,
    * endedAt 32, level 64, pausedAt 128, resumedAt 256, resetAt 512, mode 1024, firstEventAt 2048,
    * lastEventAt 4096, expiresAt 8192, refreshedAt 16384, retainedSince 32768, closedAt 65536,
    * archivedAt 131072 and removedAt 262144.
    */
   private int bitField;
   private static final TableRecord defaultInstance = new TableRecord();

   public static void setLevelFromInt(TableRecord record, int value) {
      // The value is stored in the wire form from FieldEnum.toWireValue, not as given.
      record.level = FieldEnum.toWireValue(value);
      record.bitField |= 64;
   }

   public static void setModeFromInt(TableRecord record, int value) {
      record.mode = FieldEnum.toWireValue(value);
      record.bitField |= 1024;
   }

   // 0: initialization state, 2: schema, 3: new message, 4: new builder, 5: default instance
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // method 1 reaches case 0, while method 2 or unknown values yield null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", "", "", FieldEnumVerifier.INSTANCE, "", "", "", "", FieldEnumVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", ""};
         TableRecord defaultMessage = defaultInstance;
         String info = "";
         return new ProtoSchemaInfo(defaultMessage, info, objects);
      case 3:
         return new TableRecord();
      case 4:
         return new TableRecordBuilder(null);
      case 5:
         return defaultInstance;
      }
   }
   public static void setClosedAt(TableRecord record, long value) {
      record.bitField |= 65536;
      record.closedAt = value;
   }
   public static void clearDeletedAt(TableRecord record) {
      // -9 is ~8 in two's complement, so only the deletedAt bit is cleared, and the field goes
      // back to its -1 default.
      record.bitField &= -9;
      record.deletedAt = -1L;
   }
   public static void setStartedAt(TableRecord record, long value) {
      record.bitField |= 16;
      record.startedAt = value;
   }
   public static void setEndedAt(TableRecord record, long value) {
      record.bitField |= 32;
      record.endedAt = value;
   }
   public static void setPausedAt(TableRecord record, long value) {
      record.bitField |= 128;
      record.pausedAt = value;
   }
   public static void setResumedAt(TableRecord record, long value) {
      record.bitField |= 256;
      record.resumedAt = value;
   }
   public static void setResetAt(TableRecord record, long value) {
      record.bitField |= 512;
      record.resetAt = value;
   }
   public static void setFirstEventAt(TableRecord record, long value) {
      record.bitField |= 2048;
      record.firstEventAt = value;
   }
   public static void setLastEventAt(TableRecord record, long value) {
      record.bitField |= 4096;
      record.lastEventAt = value;
   }
   public static void setExpiresAt(TableRecord record, long value) {
      record.bitField |= 8192;
      record.expiresAt = value;
   }
   public static void setRefreshedAt(TableRecord record, long value) {
      record.bitField |= 16384;
      record.refreshedAt = value;
   }
   public static void setRetainedSince(TableRecord record, long value) {
      record.bitField |= 32768;
      record.retainedSince = value;
   }
   public static void setArchivedAt(TableRecord record, long value) {
      record.bitField |= 131072;
      record.archivedAt = value;
   }
   public static void setRemovedAt(TableRecord record, long value) {
      record.bitField |= 262144;
      record.removedAt = value;
   }

   public static TableRecordBuilder newBuilder() {
      // The builder comes from createBuilder on the default instance, cast to TableRecordBuilder.
      return (TableRecordBuilder)defaultInstance.createBuilder();
   }
   public static TableRecord getDefaultInstance() {
      return defaultInstance;
   }
   public static void setCreatedAt(TableRecord record, long value) {
      record.bitField |= 1;
      record.createdAt = value;
   }
   public static void setUpdatedAt(TableRecord record, long value) {
      record.bitField |= 2;
      record.updatedAt = value;
   }
   public static void setLastSyncAt(TableRecord record, long value) {
      record.bitField |= 4;
      record.lastSyncAt = value;
   }
   public static void setDeletedAt(TableRecord record, long value) {
      record.bitField |= 8;
      record.deletedAt = value;
   }

   static {
      // defaultInstance already exists here, because static initializers run in textual order.
      ProtoMessage.registerDefaultInstance(TableRecord.class, defaultInstance);
   }
}
