/*
 * Message type holding a string, a list and a boolean field, whose single shared default instance
 * is created and registered with its base class when the class loads. q answers the base class's
 * numbered requests by handing out that default instance, fresh instances, field layout data or a
 * ProtoWrapper2 around the default.
 */
package app.core;

public final class BarcodeMessage extends com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 {
   private static final BarcodeMessage DEFAULT_INSTANCE = new BarcodeMessage();
   private int zzd;
   private String zze = "";
   private ProtoList zzf = EmptyProtoList.EMPTY;
   private boolean zzg;

   static {
      com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.l(BarcodeMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object q(int method, com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 message) {
      // Requests are numbered from 1: 1 returns byte 1, 3 the field table, 4 a new empty message,
      // 5 a wrapper and 6 the default instance. Any other number, such as 2, returns null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] fields = new Object[]{"", "", "", ""};
            return new ProtoInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new BarcodeMessage();
         case 4:
            return new ProtoWrapper2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
