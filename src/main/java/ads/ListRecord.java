/*
 * A message type with two nested item messages, an int field that defaults to 1000 and a presence
 * bit field. The runtime reaches it through dynamicMethod and the single registered default
 * instance.
 */
package ads;

public final class ListRecord extends ProtoMessage<ListRecord, ListRecordBuilder> implements ProtoMessageOrBuilder {
   private int maxItems = 1000;
   private PrimaryItemMessage primaryItem;
   private SecondaryItemMessage secondaryItem;
   private int bitField;
   private static final ListRecord defaultInstance = new ListRecord();

   // 0: initialization state, 2: schema, 3: new message, 4: new builder, 5: default instance
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // The switch subtracts one, so method 1 reaches case 0, while method 2 and unknown values
      // return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ListEnumVerifier.INSTANCE, "", ""};
         ListRecord defaultMessage = defaultInstance;
         String info = "";
         return new ProtoSchemaInfo(defaultMessage, info, objects);
      case 3:
         return new ListRecord();
      case 4:
         return new ListRecordBuilder();
      case 5:
         return defaultInstance;
      }
   }
   public static ListRecord getDefaultInstance() {
      return defaultInstance;
   }

   static {
      // defaultInstance already exists here, because static initializers run in textual order.
      ProtoMessage.registerDefaultInstance(ListRecord.class, defaultInstance);
   }
}
