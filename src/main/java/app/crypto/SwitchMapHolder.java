/*
 * Fills the lookup table that EciesPublicKey.dynamicMethod switches on, mapping each operation's
 * enum ordinal to a case number.
 */
package app.crypto;

/**
 * Maps the indices of the message operations to the case numbers used in message dispatch.
 */
 public final class SwitchMapHolder {
  
   /**
    * Sized to the operation enum so any ordinal can index it; slots never assigned stay 0 and
    * reach the default branch, which throws UnsupportedOperationException.
    */
   public static final int[] SWITCH_MAP =
      new int[com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

  static {
     try {
       SWITCH_MAP[3] = 1;
    } catch (java.lang.NoSuchFieldError e) {
     }
   try {
       SWITCH_MAP[4] = 2;
     } catch (java.lang.NoSuchFieldError e) {
     }
   try {
       SWITCH_MAP[2] = 3;
     } catch (java.lang.NoSuchFieldError e) {
     }
   try {
       SWITCH_MAP[5] = 4;
     } catch (java.lang.NoSuchFieldError e) {
     }
   try {
       SWITCH_MAP[6] = 5;
    } catch (java.lang.NoSuchFieldError e) {
     }
    try {
       SWITCH_MAP[0] = 6;
     } catch (java.lang.NoSuchFieldError e) {
     }
   try {
       SWITCH_MAP[1] = 7;
     } catch (java.lang.NoSuchFieldError e) {
     }
   }
 }
