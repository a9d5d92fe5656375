package com.erp.cache3;

/**
 * Hidden strings of this package, kept like those of support/StringConstants.
 */
public class AppConstants {
   /**
    * These come from method calls, so they are not compile-time constants and are computed when
    * the class is initialised.
    */
   public static final String CACHE_DIR_NAME = StringUnscrambler.decode("");
   public static final String APP_SUBDIR = StringUnscrambler.decode("");
   public static final String DATA_DIR_PATH = StringUnscrambler.decode("");
   public static final String DATA_FILE_NAME = StringUnscrambler.decode("");
   // The same cipher as support/DesCipher's.
   public static final String CIPHER_ALGORITHM = com.erp.support.StringConstants.constantText129;
}
