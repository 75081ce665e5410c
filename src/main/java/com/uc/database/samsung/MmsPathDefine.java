/*
 * Defines file-system locations as static strings built by concatenation from a few roots: an app
 * data directory, an mmsdata tree under it, attachment trees on external storage and in app data,
 * a deco tree, and fixed content directories. Each derived path is computed once, in textual
 * order, when the class initializes. Reassigning a root field later therefore does not change the
 * paths already built from it. getSDCardRootPath looks up the external storage directory on first
 * use and caches it. Each directory constant ends with "/", so file names can be appended
 * directly.
 */
package com.uc.database.samsung;

import android.os.Environment;

public class MmsPathDefine
{
    public static String APP_ROOT = "/data/data/com.sec.mms/";
    public static String SPAM_FILE_NAME = "spamreport.txt";
    public static String SPAM_FILE_PATH = APP_ROOT + SPAM_FILE_NAME;

    public static String MMSDATA_ROOT = APP_ROOT + "mmsdata/";
    public static String MMS_VIEW_TEMP = MMSDATA_ROOT + "view_temp/";
    public static String MMS_DOWNLOAD_TEMP = MMSDATA_ROOT + "download_temp/";
    public static String MMS_THUMBNAIL = MMSDATA_ROOT + "thumbnail/";
    public static String MMS_SEND = MMSDATA_ROOT + "send/";
    public static String MMS_RECEIVE = MMSDATA_ROOT + "receive/";
    public static String MMS_RESERVE = MMSDATA_ROOT + "reserve/";
    public static String MMS_TEMP = MMSDATA_ROOT + "temp/";
    public static String MMS_IMSI = MMSDATA_ROOT + "imsi/";
    
    /**
     * This must be declared before MMS_ATTACH_ROOT because static initializers run in textual
     * order. Here its null assignment runs first, and the value that getSDCardRootPath caches
     * while the attach paths are built survives. Placed later, this assignment would wipe that
     * cache.
     */
    private static String SDCARD_ROOT_PATH = null;
    /**
     * Resolved once at class initialization from the storage path, so a later storage change is
     * not reflected in the attach paths below.
     */
    public static String MMS_ATTACH_ROOT = getSDCardRootPath() + "/attach/";
    public static String MMS_ATTACH_ALBUM = MMS_ATTACH_ROOT + "album/";
    public static String MMS_ATTACH_ALBUM_THUMBNAIL = MMS_ATTACH_ALBUM + "thumbnail/";
    public static String MMS_ATTACH_PICTURE = MMS_ATTACH_ROOT + "picture/";
    public static String MMS_ATTACH_SOUND = MMS_ATTACH_ROOT + "sound/";
    
    public static String MMS_DEFAULT_ATTACH_ROOT = APP_ROOT + "attach/";
    public static String MMS_DEFAULT_ATTACH_ALBUM = MMS_DEFAULT_ATTACH_ROOT + "album/";
    public static String MMS_DEFAULT_ATTACH_ALBUM_THUMBNAIL = MMS_DEFAULT_ATTACH_ALBUM + "thumbnail/";
    public static String MMS_DEFAULT_ATTACH_PICTURE = MMS_DEFAULT_ATTACH_ROOT + "picture/";
    public static String MMS_DEFAULT_ATTACH_SOUND = MMS_DEFAULT_ATTACH_ROOT + "sound/";

    public static String MMS_DECO_ROOT = APP_ROOT + "deco/";
    public static String MMS_DECO_ANITICON = MMS_DECO_ROOT + "aniticon/";
    public static String MMS_DECO_AVATAR = MMS_DECO_ROOT + "avatar/";
    public static String MMS_DECO_LETTER = MMS_DECO_ROOT + "letter/";

    public static String WAP_CONTENTS_PATH = "/data/contents/";
    public static String WAP_CONTENTS_IMAGE_PATH = WAP_CONTENTS_PATH + "image/";
    public static String WAP_CONTENTS_FLASH_PATH = WAP_CONTENTS_PATH + "flash/";
    public static String WAP_CONTENTS_LETTER_PATH = WAP_CONTENTS_PATH + "letter/";
    public static String WAP_CONTENTS_TEMPLATE_PATH = WAP_CONTENTS_PATH + "template/";
    public static String WAP_CONTENTS_AUDIO_PATH = WAP_CONTENTS_PATH + "audio/";

    public static final String SKAF_SHARE_PATH = "/data/skaf/share/";
    
    /**
     * Prefix for turning the absolute paths above into file URIs; for example DATA_URI + MMS_TEMP.
     */
    public static final String DATA_URI = "file://";

	/**
	 * Queries Environment only while the cache is null; every later call returns the stored path.
	 */
	public static String getSDCardRootPath() {
		if(SDCARD_ROOT_PATH == null){
			SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return SDCARD_ROOT_PATH;
	}

}
