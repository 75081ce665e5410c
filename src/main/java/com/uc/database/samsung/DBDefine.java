/*
 * Defines the schema and fixed codes for a message database: table and column names, the integer
 * and string values stored in those columns, and builders for the table DDL, index DDL, column
 * arrays, an unread-count query and a status-renumbering migration. The database directory is
 * chosen once, during this class's static initialization, by a device check that also requires a
 * directory to exist. The file URI fields are derived from that directory. The static helpers and
 * the constants can be used without an instance, but most DDL and column-array builders are
 * instance methods, so callers need an object for those.
 */
package com.uc.database.samsung;

import android.os.Build;

import com.uc.lib.QLog;

import java.io.File;
import java.net.URI;

/**
 * The class has no explicit constructor and no instance fields, so any instance is only a handle
 * for the non-static builders below. Every name those builders emit comes from the constants
 * declared here.
 */
public class DBDefine {
    /**
     * isS1 returns true only if this directory exists, even when the model or device name matches.
     */
    private static final String S1_DB_PATH = "/dbdata/";
    private static final String S1_MMS_DB_PATH = "/dbdata/databases/com.sec.mms/";
    /**
     * It is declared above DB_PATH_FILE_URI, so it is assigned before getDBPath reads it during
     * static initialization.
     */
    private static final String MMS_DB_PATH = MmsPathDefine.APP_ROOT + "databases/";
    /**
     * Null means no path has been chosen yet. Its null initializer runs before the call on the
     * DB_PATH_FILE_URI line caches a path. If this field were declared below that line, its
     * initializer would run afterwards and wipe the cached value.
     */
    private static String m_dbPath = null;

    /**
     * The file name is appended directly to the directory from getDBPath, which is why the
     * directories here end with a slash.
     */
    public final static String DBNAME_MESSAGE = "mms.db";
    public static String DB_PATH_FILE_URI = "file://" + getDBPath();
    public static URI DBNAME_MESSAGE_SEC_URI = URI.create(DB_PATH_FILE_URI + DBNAME_MESSAGE);

    public final static int DB_VERSION_DEFAULT = 1;
    /**
     * getDBUpdate20100925SQL holds the status renumbering statements whose name matches this
     * version constant.
     */
    public final static int DB_VERSION_2010_09_25 = 2;

    /**
     * These strings are the stored table names, used verbatim by every DDL and query builder
     * below. Changing one makes tables already created under the old name unreachable through
     * these builders.
     */
    public final static String TBLNAME_MESSAGEROOT = "MessageRoot";
    public final static String TBLNAME_COMMON = "CommText";
    public final static String TBLNAME_SPAM = "Spam";
    public final static String TBLNAME_ATTACHCONTENT = "MmsAttachContent";
    public final static String TBLNAME_MMS = "MMS";
    public final static String TBLNAME_MMSCONTENT = "MMSContent";

    // Table CommText
    public final static String COLNAME_COMMON_IDX = "IDX";
    /**
     * The values written here are the WHERE_COMMON_TYPE_* codes defined further down.
     */
    public final static String COLNAME_COMMON_TYPE = "TextType";
    public final static String COLNAME_COMMON_CONTENT = "Content";

    // Table Spam
    public final static String COLNAME_SPAM_IDX = "IDX";
    /**
     * The values written here are WHERE_SPAM_FILTER_TYPE_*: 0 for an MDN filter, 1 for a word
     * filter.
     */
    public final static String COLNAME_SPAM_FILTER_TYPE = "FilterType";
    public final static String COLNAME_SPAM_FILTER = "Filter";

    // Table MmsAttachContent
    public final static String COLNAME_IDX = "IDX";
    public final static String COLNAME_DOWNLOAD_TYPE = "DownloadType";
    public final static String COLNAME_MEDIA_TYPE = "MediaType";
    public final static String COLNAME_OBJECT_URI = "ObjectURI";
    public final static String COLNAME_NAME = "Name";
    /**
     * The stored column name is "_data", whatever the constant's name suggests.
     */
    public final static String COLNAME_FILEPATH = "_data";
    public final static String COLNAME_TYPE = "Type";
    public final static String COLNAME_CTS_TYPE = "CtsType";
    public final static String COLNAME_CONTENT_ID = "ContentID";
    public final static String COLNAME_CIDSID = "CIDSID";
    public final static String COLNAME_INSTALL_PARAM = "InstallParam";
    public final static String COLNAME_NEXT_URL = "NextURL";
    public final static String COLNAME_RESERVED_INT = "ReservedInt";
    /**
     * The stored column is spelled "ExpiryDate".
     */
    public final static String COLNAME_EXPIRE_DATE = "ExpiryDate";
    /**
     * The same two reserved names also appear in MMS, MMSContent and MessageRoot, so a query
     * joining those tables must qualify them with a table name.
     */
    public final static String COLNAME_RESERVED_DATA1 = "ReservedData1";
    public final static String COLNAME_RESERVED_DATA2 = "ReservedData2";

    // DownloadType Value
    public final static int WHERE_ATTACH_DOWNLOADTYPE_DEFAULT = 0;
    /**
     * The DownloadType codes step by 100, starting from 0 for the default.
     */
    public final static int WHERE_ATTACH_DOWNLOADTYPE_MMS = 100;
    public final static int WHERE_ATTACH_DOWNLOADTYPE_WAP_DN = 200;
    public final static int WHERE_ATTACH_DOWNLOADTYPE_WAP_SMIL = 300;

    // Table MMS
    public final static String COLNAME_MMS_IDX = COLNAME_IDX;
    public final static String COLNAME_MMS_RESERVED_DATA1 = "ReservedData1";
    public final static String COLNAME_MMS_RESERVED_DATA2 = "ReservedData2";
    public final static String COLNAME_MMS_DELIVERYREPORT = "DeliveryReport";
    public final static String COLNAME_MMS_SENDERVISIVILITY = "SenderVisibility";
    public final static String COLNAME_MMS_THUMBNAIL = "Thumbnail";
    public final static String COLNAME_MMS_CONTENTIDS = "ContentIDs";
    public final static String COLNAME_MMS_RECEIVER_MDN = "ReceiverMDN";
    public final static String COLNAME_MMS_UPLOADETAG = "UploadEtag";
    public final static String COLNAME_MMS_CONTENTRANGE = "ContentRange";
    public final static String COLNAME_MMS_TOTALCONTENTLENGTH = "TotalContentLength";
    public final static String COLNAME_MMS_RECVFLAG = "RecvFlag";
    public final static String COLNAME_MMS_CONTENTFILE = "ContentFile";
    public final static String COLNAME_MMS_MESSAGE = "Message";
    public final static String COLNAME_MMS_MESSAGE_ID = "MessageID";
    public final static String COLNAME_MMS_COLOR = "Color";
    public final static String COLNAME_MMS_DELIVERY_TIME = "DeliveryTime";

    // Attach ReservedInt Where Value
    public final static int WHERE_ATTACH_RESERVEDINT_PREVIEW = 0;
    /**
     * These two codes are the values written to and matched in the ReservedInt column of
     * MmsAttachContent.
     */
    public final static int WHERE_ATTACH_RESERVEDINT_DOWNLOAD = 1;

    // Table MMSContent
    public final static String COLNAME_MMSCONTENT_IDX = "ContentIDX";
    /**
     * Although declared under the MMSContent heading, these three names are MessageRoot columns,
     * as getCreateMessageTableSQL shows.
     */
    public final static String COLNAME_MESSAGEROOT_RAW_SMS_PDU = "RawSmsPdu";
    /**
     * MessageRoot has no separate failed-MDN column; this name resolves to the generic
     * "ReservedData1" column.
     */
    public final static String COLNAME_MESSAGEROOT_FAILED_MDN = "ReservedData1";
    public final static String COLNAME_MESSAGEROOT_RESERVED_DATA2 = "ReservedData2";
    /**
     * This aliases the attachment table's "MediaType" name. ContentID two lines below does the
     * same for "ContentID".
     */
    public final static String COLNAME_MMSCONTENT_MEDIATYPE = COLNAME_MEDIA_TYPE;
    public final static String COLNAME_MMSCONTENT_CONTENTTYPE = "ContentType";
    public final static String COLNAME_MMSCONTENT_CONTENTID = COLNAME_CONTENT_ID;
    public final static String COLNAME_MMSCONTENT_CONTENTUSAGE = "ContentUsage";
    public final static String COLNAME_MMSCONTENT_SERVICETYPE = "ServiceType";
    public final static String COLNAME_MMSCONTENT_FILENAME = "FileName";
    public final static String COLNAME_MMSCONTENT_FILEPATH = "FilePath";
    /**
     * Both reserved names resolve through MessageRoot constants to "ReservedData1" and
     * "ReservedData2", so the same strings name columns in MMSContent too.
     */
    public final static String COLNAME_MMSCONTENT_RESERVED_DATA1 = COLNAME_MESSAGEROOT_FAILED_MDN;
    public final static String COLNAME_MMSCONTENT_RESERVED_DATA2 = COLNAME_MESSAGEROOT_RESERVED_DATA2;

    // ServiceType Where Value
    public final static int WHERE_CONTENT_SERVICETYPE_NORMAL = 0;
    public final static int WHERE_CONTENT_SERVICETYPE_ATTACH = 1;
    public final static int WHERE_CONTENT_SERVICETYPE_INTRO = 2;
    public final static int WHERE_CONTENT_SERVICETYPE_LETTER = 3;
    public final static int WHERE_CONTENT_SERVICETYPE_RELAY = 4;
    public final static int WHERE_CONTENT_SERVICETYPE_BACKGROUND = 5;

    // ContentUsage Where Value
    public final static int WHERE_CONTENT_CONTENTUSAGE_YES_YES = 0;
    public final static int WHERE_CONTENT_CONTENTUSAGE_NO_YES = 1;
    public final static int WHERE_CONTENT_CONTENTUSAGE_YES_NO = 2;
    public final static int WHERE_CONTENT_CONTENTUSAGE_NO_NO = 3;

    // MediaType Where Value
    public final static int WHERE_CONTENT_MEDIATYPE_SMIL = 0;
    /**
     * The MediaType codes 0 to 9 are numerically identical to the WHERE_ATTACH_MEDIATYPE_* set
     * further down, but the two sets are separate constants.
     */
    public final static int WHERE_CONTENT_MEDIATYPE_XT = 1;
    public final static int WHERE_CONTENT_MEDIATYPE_PHOTO = 2;
    public final static int WHERE_CONTENT_MEDIATYPE_ANITICON = 3;
    public final static int WHERE_CONTENT_MEDIATYPE_VIDEO = 4;
    public final static int WHERE_CONTENT_MEDIATYPE_SOUND = 5;
    public final static int WHERE_CONTENT_MEDIATYPE_XHTML = 6;
    public final static int WHERE_CONTENT_MEDIATYPE_TEXT = 7;
    public final static int WHERE_CONTENT_MEDIATYPE_BGIMAGE = 8;
    public final static int WHERE_CONTENT_MEDIATYPE_AVATAR = 9;

    // Table MessageRoot
    public final static String COLNAME_MESSAGEROOT_DISPLAYNAME = "Display";
    public final static String COLNAME_MESSAGEROOT_STATUS = "Status";
    public final static String COLNAME_MESSAGEROOT_SUBTYPE = "SubType";
    public final static String COLNAME_MESSAGEROOT_REGTIME = "RegTime";
    public final static String COLNAME_MESSAGEROOT_MDN1ST = "MDN1st";
    public final static String COLNAME_MESSAGEROOT_MDN2ND = "MDN2nd";
    public final static String COLNAME_MESSAGEROOT_APPSPECIFICDATA = "AppSpecificData";
    public final static String COLNAME_MESSAGEROOT_COMMONID = "CommonID";
    public final static String COLNAME_MESSAGEROOT_TID = "TID";
    public final static String COLNAME_MESSAGEROOT_CHOSUNG = "Chosung";
    public final static String COLNAME_MESSAGEROOT_AID = "AID";
    public final static String COLNAME_MESSAGEROOT_TITLE = "Title";
    public final static String COLNAME_MESSAGEROOT_UNREADCOUNT = "UnReadCount";
    public final static String COLNAME_MESSAGEROOT_CALLBACKURL = "CallbackURL";
    public final static String COLNAME_MESSAGEROOT_MAINTYPE = "MainType";
    public final static String COLNAME_MESSAGEROOT_DETAILTYPE = "DetailType";
    /**
     * RootID is MessageRoot's autoincrement key. MMS and MMSContent each carry a column of the
     * same name, declared TEXT, with no foreign-key constraint in their DDL.
     */
    public final static String COLNAME_ROOTID = "RootID";

    // MainType Where Value
    public final static int WHERE_MESSAGEROOT_MAINTYPE_RECV = 0;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_SEND = 1;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_TEMP = 2;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_RESERVATION = 3;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_SPAM = 4;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_USIM = 8;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_WRITING = 7;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_PRIVATE_RECV = 10;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_PRIVATE_SEND = 11;
    public final static int WHERE_MESSAGEROOT_MAINTYPE_CACHE = 10000;

    // SubType Where Value
    public final static int WHERE_MESSAGEROOT_SUBTYPE_SMS = 0;
    public final static int WHERE_MESSAGEROOT_SUBTYPE_MMS = 1;

    // Status Where Value
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_UNREAD = 1100;
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_NOT_RECV_MMS = 1099;
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_READ = 1101;
    public final static int WHERE_MESSAGEROOT_STATUS_SEND_SENDING = 200;
    public final static int WHERE_MESSAGEROOT_STATUS_SEND_FAILED = 201;
    public final static int WHERE_MESSAGEROOT_STATUS_SEND_PREPARE = 202;
    public final static int WHERE_MESSAGEROOT_STATUS_SEND_SEND = 203;
    public final static int WHERE_MESSAGEROOT_STATUS_SEND_SAVE = 204;
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_ONLY_MMS_NOTI = 1103;
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_PREPARE = 1104;
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_DOING = 1105;
    public final static int WHERE_MESSAGEROOT_STATUS_RECV_SAVE = 1106;

    // Tid Where Value
    public final static int WHERE_MESSAGEROOT_TID_SMS = 0;
    public final static int WHERE_MESSAGEROOT_TID_SMSNOTI = 2949;
    public final static int WHERE_MESSAGEROOT_TID_CBUSMS = 16918;
    public final static int WHERE_MESSAGEROOT_TID_WAPPUSH = 16964;
    public final static int WHERE_MESSAGEROOT_TID_COMMONPUSH_MONETA = 16982;
    public final static int WHERE_MESSAGEROOT_TID_COMMONPUSH = 16988;
    public final static int WHERE_MESSAGEROOT_TID_NGBSMS = 16993;

    // CommonID Where Value
    public final static String WHERE_MESSAGEROOT_COMMONID_DOWN = "D";
    public final static String WHERE_MESSAGEROOT_COMMONID_MSGTRAN = "T";

    // DetailType Where Value
    public final static int WHERE_MESSAGEROOT_DETAILTYPE_SMS = 0;
    public final static int WHERE_MESSAGEROOT_DETAILTYPE_SMS_SOS = 1;
    public final static int WHERE_MESSAGEROOT_DETAILTYPE_SMS_VOICE = 2;
    public final static int WHERE_MESSAGEROOT_DETAILTYPE_SMS_VIDEO = 4;
    public final static int WHERE_MESSAGEROOT_DETAILTYPE_SMS_SPAM = 8;
    public final static int WHERE_MESSAGEROOT_DETAILTYPE_SMS_CREDITCARD = 16;

    // SenderVisibility Where Value
    public final static int WHERE_MMSDATA_SENDERVISIVILITY_OFF = 0;
    public final static int WHERE_MMSDATA_SENDERVISIVILITY_ON = 1;
    public final static int WHERE_MMSDATA_SENDERVISIVILITY_SHOW = 2;

    // DeliveryReport Where Value
    public final static int WHERE_MMSDATA_DELIVERYREPORT_OFF = 0;
    public final static int WHERE_MMSDATA_DELIVERYREPORT_ON = 1;
    public final static int WHERE_MMSDATA_DELIVERYREPORT_ON_OK = 2;
    public final static int WHERE_MMSDATA_DELIVERYREPORT_ON_CANCEL = 3;

    // RecvFlag Where Value
    public final static int WHERE_MMSDATA_FLAG_NOT_COMPLETE = 0;
    public final static int WHERE_MMSDATA_FLAG_COMPLETED = 1;

    // FilterType Where Value
    public final static int WHERE_SPAM_FILTER_TYPE_MDN = 0;
    public final static int WHERE_SPAM_FILTER_TYPE_WORD = 1;

    // Attach InstallParam Where Value
    public final static int WHERE_ATTACH_INSTALLPARAM_MESSAGING_BACKGROUND = 0;
    public final static int WHERE_ATTACH_INSTALLPARAM_MESSAGING = 1;
    public final static int WHERE_ATTACH_INSTALLPARAM_BACKGROUND = 2;

    // Attach CtsType Where Value
    public final static int WHERE_ATTACH_CTSTYPE_BMP = 0;
    public final static int WHERE_ATTACH_CTSTYPE_JPEG = 1;
    public final static int WHERE_ATTACH_CTSTYPE_SIS = 2;
    public final static int WHERE_ATTACH_CTSTYPE_YAMAHA_MIDI = 3;
    public final static int WHERE_ATTACH_CTSTYPE_SMIL = 4;
    public final static int WHERE_ATTACH_CTSTYPE_SIS3 = 5;
    public final static int WHERE_ATTACH_CTSTYPE_FLASH = 6;
    public final static int WHERE_ATTACH_CTSTYPE_GIF = 7;
    public final static int WHERE_ATTACH_CTSTYPE_UTF = 8;
    public final static int WHERE_ATTACH_CTSTYPE_TTF = 9;
    public final static int WHERE_ATTACH_CTSTYPE_XHTML = 10;

    // Attach MediaType Where Value
    public final static int WHERE_ATTACH_MEDIATYPE_SMIL = 0;
    public final static int WHERE_ATTACH_MEDIATYPE_XT = 1;
    public final static int WHERE_ATTACH_MEDIATYPE_PHOTO = 2;
    public final static int WHERE_ATTACH_MEDIATYPE_ANTICON = 3;
    public final static int WHERE_ATTACH_MEDIATYPE_VIDEO = 4;
    public final static int WHERE_ATTACH_MEDIATYPE_SOUND = 5;
    public final static int WHERE_ATTACH_MEDIATYPE_XHTML = 6;
    public final static int WHERE_ATTACH_MEDIATYPE_TEXT = 7;
    public final static int WHERE_ATTACH_MEDIATYPE_BGIMG = 8;
    public final static int WHERE_ATTACH_MEDIATYPE_AVATAR = 9;

    // Attach Type Where Value
    public final static int WHERE_ATTACH_TYPE_MMS = 0;
    public final static int WHERE_ATTACH_TYPE_AVATAR = 1;
    public final static int WHERE_ATTACH_TYPE_BGIMAGE = 2;
    public final static int WHERE_ATTACH_TYPE_ANITICON = 3;
    public final static int WHERE_ATTACH_TYPE_FLASHCON = 4;
    public final static int WHERE_ATTACH_TYPE_TEXT_SKIN = 5;
    public final static int WHERE_ATTACH_TYPE_FONT = 6;
    public final static int WHERE_ATTACH_TYPE_TEMPLATE = 7;

    // CommText TextType Where Value
    public final static int WHERE_COMMON_TYPE_AUTOTEXT = 0;
    public final static int WHERE_COMMON_TYPE_INTELLIGENCE = 1;
    public final static int WHERE_COMMON_TYPE_CREDITCARD = 2;
    public final static int WHERE_COMMON_TYPE_DOMAIN = 3;

    /**
     * Nothing in this class checks the spam filter count against this limit.
     */
    public final static int LIMIT_SPAM_FILTER_COUNT = 200;
    /**
     * This is the one-character delimiter used between column values.
     */
    public final static String COL_DELIM = ";";
    /**
     * Both strings are padded with spaces so they can be concatenated between a column name and
     * following SQL without extra spacing.
     */
    public final static String SQL_ORDERBY_ASC = " asc ";
    public final static String SQL_ORDERBY_DESC = " desc ";
    /**
     * Each ordering code is derived as an offset from this base, giving 0 to 6. For example,
     * ORDERBY_REGTIME_ASC is 0 + 5 = 5. Changing the base shifts every code.
     */
    public final static int ORDERBY_IDX_DESC = 0; // IDX desc
    public final static int ORDERBY_IDX_ASC = ORDERBY_IDX_DESC + 1; // IDX asc
    public final static int ORDERBY_PERSON_ASC = ORDERBY_IDX_DESC + 2; // Person asc
    public final static int ORDERBY_CREDITE = ORDERBY_IDX_DESC + 3;
    public final static int ORDERBY_REGTIME_DESC = ORDERBY_IDX_DESC + 4; // RegTime desc
    public final static int ORDERBY_REGTIME_ASC = ORDERBY_IDX_DESC + 5; // RegTime asc
    public final static int ORDERBY_SEND_RECV_DESC = ORDERBY_IDX_DESC + 6;

    /**
     * These box codes are distinct but not in declaration order; for example, USIM 700 follows
     * SPAM 800. No method in this class interprets them.
     */
    public final static int BOX_PERSON = 100;
    public final static int BOX_ALL_UNREAD = 150;
    public final static int BOX_RECV_UNREAD = 200;
    public final static int BOX_RECV_READ = 201;
    public final static int BOX_RECV_ALL = 202;
    public final static int BOX_SEND = 300;
    public final static int BOX_SEND_COUNT = 301;
    public final static int BOX_BILL = 600;
    public final static int BOX_SPAM = 800;
    public final static int BOX_USIM = 700;
    public final static int BOX_TEMP = 900;
    public final static int BOX_RESERVATION = 1000;
    public final static int BOX_USERBOX = 500;
    public final static int BOX_CONVERSATION_LIST = 1100;
    public final static int BOX_CACHE = 1200;
    public final static int BOX_ALL = 2000;
    public final static int BOX_ALL_COUNT = 2100;

    // Detects the Galaxy S (SHW-M110S) by model or device name.
    public static boolean isS1() {
        // The log string is built only when debugging is on.
        if (QLog.isDebugging()) {
            QLog.d("DBDefine", "Build.MODEL:" + Build.MODEL + ", Build.DEVICE:" + Build.DEVICE);
        }

        boolean bRet = false;
        // toUpperCase lets a lower-case "shw-m110s" match. The null checks keep a missing MODEL or
        // DEVICE from throwing. A match on either field alone sets the flag.
        if (Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("SHW-M110S")) {
            bRet = true;
        }

        // This second check only sets the flag and never clears it, so a model match stays true
        // even if DEVICE differs.
        if (Build.DEVICE != null && Build.DEVICE.toUpperCase().startsWith("SHW-M110S")) {
            bRet = true;
        }

        // A name match is not enough. For example, MODEL "SHW-M110S" without a /dbdata/ directory
        // returns false, and getDBPath then falls back to MMS_DB_PATH.
        if (bRet) {
            final File file = new File(S1_DB_PATH);
            if (!file.exists()) {
                bRet = false;
            }
        }

        return bRet;
    }

    /**
     * The first call happens during static initialization, when DB_PATH_FILE_URI is set. Later
     * calls return the cached directory without rerunning isS1 or its file check. The result ends
     * in a slash, which DB_PATH_FILE_URI and the message URI rely on when appending.
     */
    public static String getDBPath() {
        if (m_dbPath == null) {
            if (isS1()) {
                m_dbPath = S1_MMS_DB_PATH;
            } else {
                m_dbPath = MMS_DB_PATH;
            }
        }
        return m_dbPath;
    }

    /**
     * The builder emits 16 columns, with IDX as an INTEGER PRIMARY KEY AUTOINCREMENT key. The
     * statement has no IF NOT EXISTS, so SQLite rejects it when the table already exists; it must
     * run only against a database without this table.
     */
    public static String getCreateAttachContentTableSQL() {
        return "create table " + TBLNAME_ATTACHCONTENT + " (" + //
                COLNAME_IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //
                COLNAME_DOWNLOAD_TYPE + " INTEGER, " + //
                COLNAME_MEDIA_TYPE + " INTEGER, " + //
                COLNAME_OBJECT_URI + " TEXT, " + //
                COLNAME_NAME + " TEXT, " + //
                COLNAME_FILEPATH + " TEXT, " + //
                COLNAME_TYPE + " INTEGER, " + //
                COLNAME_CTS_TYPE + " INTEGER, " + //
                COLNAME_CONTENT_ID + " TEXT, " + //
                COLNAME_CIDSID + " TEXT, " + //
                COLNAME_INSTALL_PARAM + " TEXT, " + //
                COLNAME_NEXT_URL + " TEXT, " + //
                COLNAME_RESERVED_INT + " INTEGER, " + //
                COLNAME_EXPIRE_DATE + " TEXT, " + //
                COLNAME_RESERVED_DATA1 + " TEXT, " + //
                COLNAME_RESERVED_DATA2 + " TEXT " + //
                ") ";
    }

    /**
     * With the key the array holds 14 names, and without it 13. Both omit ReservedData1 and
     * ReservedData2. Each call allocates a new array, and a column's position shifts by one
     * between the two forms, so code reading by index must use the form it asked for.
     */
    public static String[] getAttachContentCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { //
            COLNAME_IDX, //
                    COLNAME_DOWNLOAD_TYPE, //
                    COLNAME_MEDIA_TYPE, //
                    COLNAME_OBJECT_URI, //
                    COLNAME_NAME, //
                    COLNAME_FILEPATH, //
                    COLNAME_TYPE, //
                    COLNAME_CTS_TYPE, //
                    COLNAME_CONTENT_ID, //
                    COLNAME_CIDSID, //
                    COLNAME_INSTALL_PARAM, //
                    COLNAME_NEXT_URL, //
                    COLNAME_RESERVED_INT, //
                    COLNAME_EXPIRE_DATE };
        } else {
            colName = new String[] { //
                    COLNAME_DOWNLOAD_TYPE, //
                    COLNAME_MEDIA_TYPE, //
                    COLNAME_OBJECT_URI, //
                    COLNAME_NAME, //
                    COLNAME_FILEPATH, //
                    COLNAME_TYPE, //
                    COLNAME_CTS_TYPE, //
                    COLNAME_CONTENT_ID, //
                    COLNAME_CIDSID, //
                    COLNAME_INSTALL_PARAM, //
                    COLNAME_NEXT_URL, //
                    COLNAME_RESERVED_INT, //
                    COLNAME_EXPIRE_DATE };
        }
        return colName;
    }

    /**
     * The index name is fixed as "Index_MessageRoot_DisplayName" and covers the "Display" column.
     * CREATE INDEX without IF NOT EXISTS fails if an index of that name already exists.
     */
    public String getCreateMessageDisplayNameIndexSQL() {
        return "create Index Index_MessageRoot_DisplayName on "//
                + TBLNAME_MESSAGEROOT + " ("//
                + COLNAME_MESSAGEROOT_DISPLAYNAME //
                + " ) ";
    }

    /**
     * The name is assembled from the column constant, giving "Index_MessageRoot_Chosung" on
     * MessageRoot(Chosung).
     */
    public String getCreateMessageChosungIndexSQL() {
        return "create Index Index_MessageRoot_" + COLNAME_MESSAGEROOT_CHOSUNG + " on "//
                + TBLNAME_MESSAGEROOT + " ("//
                + COLNAME_MESSAGEROOT_CHOSUNG //
                + " ) ";
    }

    /**
     * The builder emits the composite index "Index_MessageRoot_Status_RootID" on (Status, RootID).
     * Its name differs from the single-column Status index below, so both can exist at once.
     */
    public String getCreateMessageStatusRootIDIndexSQL() {
        return "create Index Index_MessageRoot_" + COLNAME_MESSAGEROOT_STATUS + "_"
                + COLNAME_ROOTID + " on " + TBLNAME_MESSAGEROOT + " ("//
                + COLNAME_MESSAGEROOT_STATUS + ", "//
                + COLNAME_ROOTID //
                + " ) ";
    }

    /**
     * The builder emits "Index_MessageRoot_Status" on Status alone.
     */
    public String getCreateMessageStatusIndexSQL() {
        return "create Index Index_MessageRoot_" + COLNAME_MESSAGEROOT_STATUS + " on "//
                + TBLNAME_MESSAGEROOT + " ("//
                + COLNAME_MESSAGEROOT_STATUS //
                + " ) ";
    }

    /**
     * The index name is written out as "Index_MessageRoot_Mdn1st" rather than built from the
     * column constant.
     */
    public String getCreateMessageMdn1stIndexSQL() {
        return "create Index Index_MessageRoot_Mdn1st on "//
                + TBLNAME_MESSAGEROOT + " ("//
                + COLNAME_MESSAGEROOT_MDN1ST //
                + " ) ";
    }

    /**
     * The builder emits "Index_MessageRoot_MainType" on MainType.
     */
    public String getCreateMessageMainTypeIndexSQL() {
        return "create Index Index_MessageRoot_" + COLNAME_MESSAGEROOT_MAINTYPE + " on "//
                + TBLNAME_MESSAGEROOT + " ("//
                + COLNAME_MESSAGEROOT_MAINTYPE //
                + " ) ";
    }

    /**
     * Every receive status maps to MainType 0 and every send status to 1. For example, 1105 gives
     * 0 and 203 gives 1. Any other value, such as 1102 or 205, gives -1. The private MainTypes 10
     * and 11 are never returned.
     */
    public static int getMainTypeForStatus(int status) {
        int mainType = -1;
        switch (status) {
        case WHERE_MESSAGEROOT_STATUS_RECV_NOT_RECV_MMS:
        case WHERE_MESSAGEROOT_STATUS_RECV_UNREAD:
        case WHERE_MESSAGEROOT_STATUS_RECV_READ:
        case WHERE_MESSAGEROOT_STATUS_RECV_ONLY_MMS_NOTI:
        case WHERE_MESSAGEROOT_STATUS_RECV_PREPARE:
        case WHERE_MESSAGEROOT_STATUS_RECV_DOING:
        case WHERE_MESSAGEROOT_STATUS_RECV_SAVE:
            mainType = WHERE_MESSAGEROOT_MAINTYPE_RECV;
            break;
        case WHERE_MESSAGEROOT_STATUS_SEND_SENDING:
        case WHERE_MESSAGEROOT_STATUS_SEND_FAILED:
        case WHERE_MESSAGEROOT_STATUS_SEND_PREPARE:
        case WHERE_MESSAGEROOT_STATUS_SEND_SEND:
        case WHERE_MESSAGEROOT_STATUS_SEND_SAVE:
            mainType = WHERE_MESSAGEROOT_MAINTYPE_SEND;
            break;
        default:
            mainType = -1;
            break;
        }

        return mainType;
    }

    /**
     * The built text is " SELECT COUNT( RootID ) AS UnReadCount FROM MessageRoot WHERE " followed
     * by the clause from getUnReadMessageCountWhere. RootID is the autoincrement key, so COUNT
     * over it counts every matching row.
     */
    public static String getUnReadMessageCountSQL() {
        return " SELECT COUNT( "//
                + COLNAME_ROOTID + " ) AS " + COLNAME_MESSAGEROOT_UNREADCOUNT //
                + " FROM " + TBLNAME_MESSAGEROOT //
                + " WHERE " + getUnReadMessageCountWhere() //
        ;
    }

    /**
     * The clause is "MainType IN ( 0, 10 ) AND Status NOT IN ( 1101, 1103 ) ". Received and
     * private-received rows therefore count as unread unless they are read or notification-only,
     * so 1099 and 1104 to 1106 are counted as well as 1100.
     */
    public static String getUnReadMessageCountWhere() {
        return COLNAME_MESSAGEROOT_MAINTYPE + " IN ( " + WHERE_MESSAGEROOT_MAINTYPE_RECV + ", "
                + WHERE_MESSAGEROOT_MAINTYPE_PRIVATE_RECV + " ) " //
                + "AND " + COLNAME_MESSAGEROOT_STATUS + " NOT IN ( "//
                + WHERE_MESSAGEROOT_STATUS_RECV_READ + ", " //
                + WHERE_MESSAGEROOT_STATUS_RECV_ONLY_MMS_NOTI //
                + " ) " //
        ;
    }

    /**
     * The array holds seven UPDATE statements, each moving one old receive code to its new value:
     * 99 to 1099, 100 to 1100, 101 to 1101, 103 to 1103, 104 to 1104, 105 to 1105 and 106 to 1106.
     * No new value falls in the old range 99 to 106, so the statements can run in any order. The
     * send codes 200 to 204 are untouched.
     */
    public static String[] getDBUpdate20100925SQL() {
        String sql[] = new String[] {
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_NOT_RECV_MMS//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_NOT_RECV_MMS - 1000)//
                        + " ", //
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_UNREAD//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_UNREAD - 1000)//
                        + " ", //
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_READ//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_READ - 1000)//
                        + " ", //
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_ONLY_MMS_NOTI//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_ONLY_MMS_NOTI - 1000)//
                        + " ", //
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_PREPARE//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_PREPARE - 1000)//
                        + " ", //
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_DOING//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_DOING - 1000)//
                        + " ", //
                "UPDATE " + TBLNAME_MESSAGEROOT + " SET "//
                        + COLNAME_MESSAGEROOT_STATUS + " = "//
                        + WHERE_MESSAGEROOT_STATUS_RECV_SAVE//
                        + " WHERE " + COLNAME_MESSAGEROOT_STATUS//
                        + " = " + (WHERE_MESSAGEROOT_STATUS_RECV_SAVE - 1000)//
                        + " ", //
        };
        return sql;
    }

    /**
     * The builder emits 19 columns with RootID as the autoincrement key. RegTime is stored as
     * TEXT, and the failed-MDN data goes into the ReservedData1 column.
     */
    public String getCreateMessageTableSQL() {
        return "create table " + TBLNAME_MESSAGEROOT + " (" + //
                COLNAME_ROOTID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //
                COLNAME_MESSAGEROOT_REGTIME + " TEXT, " + //
                COLNAME_MESSAGEROOT_MAINTYPE + " INTEGER, " + //
                COLNAME_MESSAGEROOT_SUBTYPE + " INTEGER, " + //
                COLNAME_MESSAGEROOT_DETAILTYPE + " INTEGER, " + //
                COLNAME_MESSAGEROOT_STATUS + " INTEGER, " + //
                COLNAME_MESSAGEROOT_MDN1ST + " TEXT, " + //
                COLNAME_MESSAGEROOT_MDN2ND + " TEXT, " + //
                COLNAME_MESSAGEROOT_DISPLAYNAME + " TEXT, " + //
                COLNAME_MESSAGEROOT_CHOSUNG + " TEXT, " + //
                COLNAME_MESSAGEROOT_TITLE + " TEXT, " + //
                COLNAME_MESSAGEROOT_CALLBACKURL + " TEXT, " + //
                COLNAME_MESSAGEROOT_TID + " INTEGER, " + //
                COLNAME_MESSAGEROOT_COMMONID + " TEXT, " + //
                COLNAME_MESSAGEROOT_AID + " TEXT, " + //
                COLNAME_MESSAGEROOT_APPSPECIFICDATA + " TEXT, " + //
                COLNAME_MESSAGEROOT_RAW_SMS_PDU + " TEXT, " + //
                COLNAME_MESSAGEROOT_FAILED_MDN + " TEXT, " + //
                COLNAME_MESSAGEROOT_RESERVED_DATA2 + " TEXT " + //
                " ) ";
    }

    /**
     * With the key the array holds 18 names, and without it 17. Both leave out ReservedData2 but
     * include ReservedData1 under its failed-MDN alias.
     */
    public String[] getMessageCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { COLNAME_ROOTID, //
                    COLNAME_MESSAGEROOT_REGTIME, //
                    COLNAME_MESSAGEROOT_MAINTYPE, //
                    COLNAME_MESSAGEROOT_SUBTYPE, //
                    COLNAME_MESSAGEROOT_DETAILTYPE, //
                    COLNAME_MESSAGEROOT_STATUS, //
                    COLNAME_MESSAGEROOT_MDN1ST, //
                    COLNAME_MESSAGEROOT_MDN2ND, //
                    COLNAME_MESSAGEROOT_DISPLAYNAME, //
                    COLNAME_MESSAGEROOT_CHOSUNG, //
                    COLNAME_MESSAGEROOT_TITLE, //
                    COLNAME_MESSAGEROOT_CALLBACKURL, //
                    COLNAME_MESSAGEROOT_TID, //
                    COLNAME_MESSAGEROOT_COMMONID, //
                    COLNAME_MESSAGEROOT_AID, //
                    COLNAME_MESSAGEROOT_APPSPECIFICDATA, //
                    COLNAME_MESSAGEROOT_RAW_SMS_PDU, //
                    COLNAME_MESSAGEROOT_FAILED_MDN };
        } else {
            colName = new String[] { COLNAME_MESSAGEROOT_REGTIME, //
                    COLNAME_MESSAGEROOT_MAINTYPE, //
                    COLNAME_MESSAGEROOT_SUBTYPE, //
                    COLNAME_MESSAGEROOT_DETAILTYPE, //
                    COLNAME_MESSAGEROOT_STATUS, //
                    COLNAME_MESSAGEROOT_MDN1ST, //
                    COLNAME_MESSAGEROOT_MDN2ND, //
                    COLNAME_MESSAGEROOT_DISPLAYNAME, //
                    COLNAME_MESSAGEROOT_CHOSUNG, //
                    COLNAME_MESSAGEROOT_TITLE, //
                    COLNAME_MESSAGEROOT_CALLBACKURL, //
                    COLNAME_MESSAGEROOT_TID, //
                    COLNAME_MESSAGEROOT_COMMONID, //
                    COLNAME_MESSAGEROOT_AID, //
                    COLNAME_MESSAGEROOT_APPSPECIFICDATA, //
                    COLNAME_MESSAGEROOT_RAW_SMS_PDU, //
                    COLNAME_MESSAGEROOT_FAILED_MDN };
        }
        return colName;
    }

    /**
     * This is a 10-name subset with the key, or 9 without it. It drops MDN2nd, Chosung,
     * CallbackURL, CommonID, AID, AppSpecificData, RawSmsPdu and both reserved columns.
     */
    public String[] getMessageLightCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { COLNAME_ROOTID, //
                    COLNAME_MESSAGEROOT_REGTIME, //
                    COLNAME_MESSAGEROOT_MAINTYPE, //
                    COLNAME_MESSAGEROOT_SUBTYPE, //
                    COLNAME_MESSAGEROOT_DETAILTYPE, //
                    COLNAME_MESSAGEROOT_STATUS, //
                    COLNAME_MESSAGEROOT_MDN1ST, //
                    COLNAME_MESSAGEROOT_DISPLAYNAME, //
                    COLNAME_MESSAGEROOT_TITLE, //
                    COLNAME_MESSAGEROOT_TID };
        } else {
            colName = new String[] { COLNAME_MESSAGEROOT_REGTIME, //
                    COLNAME_MESSAGEROOT_MAINTYPE, //
                    COLNAME_MESSAGEROOT_SUBTYPE, //
                    COLNAME_MESSAGEROOT_DETAILTYPE, //
                    COLNAME_MESSAGEROOT_STATUS, //
                    COLNAME_MESSAGEROOT_MDN1ST, //
                    COLNAME_MESSAGEROOT_DISPLAYNAME, //
                    COLNAME_MESSAGEROOT_TITLE, //
                    COLNAME_MESSAGEROOT_TID };
        }
        return colName;
    }

    /**
     * The builder emits 18 columns with IDX as the autoincrement key. RootID is declared TEXT
     * here, although MessageRoot declares it as an INTEGER key.
     */
    public String getCreateMMSTableSQL() {
        return "create table " + TBLNAME_MMS + " (" + //
                COLNAME_MMS_IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //
                COLNAME_ROOTID + " TEXT, " + //
                COLNAME_MMS_UPLOADETAG + " TEXT, " + //
                COLNAME_MMS_CONTENTFILE + " TEXT, " + //
                COLNAME_MMS_CONTENTRANGE + " INTEGER, " + //
                COLNAME_MMS_TOTALCONTENTLENGTH + " INTEGER, " + //
                COLNAME_MMS_RECVFLAG + " INTEGER, " + //
                COLNAME_MMS_DELIVERYREPORT + " INTEGER, " + //
                COLNAME_MMS_SENDERVISIVILITY + " INTEGER, " + //
                COLNAME_MMS_RECEIVER_MDN + " TEXT, " + //
                COLNAME_MMS_DELIVERY_TIME + " TEXT, " + //
                COLNAME_MMS_MESSAGE + " TEXT, " + //
                COLNAME_MMS_THUMBNAIL + " TEXT, " + //
                COLNAME_MMS_CONTENTIDS + " TEXT, " + //
                COLNAME_MMS_COLOR + " TEXT, " + //
                COLNAME_MMS_MESSAGE_ID + " TEXT, " + //
                COLNAME_MMS_RESERVED_DATA1 + " TEXT, " + //
                COLNAME_MMS_RESERVED_DATA2 + " TEXT " + //
                ") ";
    }

    /**
     * With the key the array holds 16 names, and without it 15. Both omit the two reserved
     * columns.
     */
    public String[] getMMSCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { COLNAME_MMS_IDX, //
                    COLNAME_ROOTID, //
                    COLNAME_MMS_UPLOADETAG, //
                    COLNAME_MMS_CONTENTFILE, //
                    COLNAME_MMS_CONTENTRANGE, //
                    COLNAME_MMS_TOTALCONTENTLENGTH, //
                    COLNAME_MMS_RECVFLAG, //
                    COLNAME_MMS_DELIVERYREPORT, //
                    COLNAME_MMS_SENDERVISIVILITY, //
                    COLNAME_MMS_RECEIVER_MDN, //
                    COLNAME_MMS_DELIVERY_TIME, //
                    COLNAME_MMS_MESSAGE, //
                    COLNAME_MMS_THUMBNAIL, //
                    COLNAME_MMS_CONTENTIDS, //
                    COLNAME_MMS_COLOR, //
                    COLNAME_MMS_MESSAGE_ID };
        } else {
            colName = new String[] { //
                    COLNAME_ROOTID, //
                    COLNAME_MMS_UPLOADETAG, //
                    COLNAME_MMS_CONTENTFILE, //
                    COLNAME_MMS_CONTENTRANGE, //
                    COLNAME_MMS_TOTALCONTENTLENGTH, //
                    COLNAME_MMS_RECVFLAG, //
                    COLNAME_MMS_DELIVERYREPORT, //
                    COLNAME_MMS_SENDERVISIVILITY, //
                    COLNAME_MMS_RECEIVER_MDN, //
                    COLNAME_MMS_DELIVERY_TIME, //
                    COLNAME_MMS_MESSAGE, //
                    COLNAME_MMS_THUMBNAIL, //
                    COLNAME_MMS_CONTENTIDS, //
                    COLNAME_MMS_COLOR, //
                    COLNAME_MMS_MESSAGE_ID };
        }
        return colName;
    }

    /**
     * The builder emits 11 columns with ContentIDX as the autoincrement key, followed by the
     * shared RootID name and the MMSContent codes.
     */
    public String getCreateMMSContentTableSQL() {
        return "create table " + TBLNAME_MMSCONTENT + " (" + //
                COLNAME_MMSCONTENT_IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //
                COLNAME_ROOTID + " TEXT, " + //
                COLNAME_MMSCONTENT_MEDIATYPE + " INTEGER, " + //
                COLNAME_MMSCONTENT_CONTENTTYPE + " TEXT, " + //
                COLNAME_MMSCONTENT_CONTENTID + " TEXT, " + //
                COLNAME_MMSCONTENT_CONTENTUSAGE + " INTEGER, " + //
                COLNAME_MMSCONTENT_SERVICETYPE + " INTEGER, " + //
                COLNAME_MMSCONTENT_FILENAME + " TEXT, " + //
                COLNAME_MMSCONTENT_FILEPATH + " TEXT, " + //
                COLNAME_MMSCONTENT_RESERVED_DATA1 + " TEXT, " + //
                COLNAME_MMSCONTENT_RESERVED_DATA2 + " TEXT " + //
                ") ";
    }

    /**
     * With ContentIDX the array holds 9 names, and without it 8. Both omit the two reserved
     * columns.
     */
    public String[] getMMSContentCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { COLNAME_MMSCONTENT_IDX , //
                    COLNAME_ROOTID, //
                    COLNAME_MMSCONTENT_MEDIATYPE, //
                    COLNAME_MMSCONTENT_CONTENTTYPE, //
                    COLNAME_MMSCONTENT_CONTENTID, //
                    COLNAME_MMSCONTENT_CONTENTUSAGE, //
                    COLNAME_MMSCONTENT_SERVICETYPE, //
                    COLNAME_MMSCONTENT_FILENAME, //
                    COLNAME_MMSCONTENT_FILEPATH };
        } else {
            colName = new String[] { COLNAME_ROOTID, //
                    COLNAME_MMSCONTENT_MEDIATYPE, //
                    COLNAME_MMSCONTENT_CONTENTTYPE, //
                    COLNAME_MMSCONTENT_CONTENTID, //
                    COLNAME_MMSCONTENT_CONTENTUSAGE, //
                    COLNAME_MMSCONTENT_SERVICETYPE, //
                    COLNAME_MMSCONTENT_FILENAME, //
                    COLNAME_MMSCONTENT_FILEPATH };
        }
        return colName;
    }

    /**
     * The builder emits three columns: the IDX key, the TextType code and the Content text.
     */
    public String getCreateCommTextTableSQL() {
        return "create table " + TBLNAME_COMMON + " (" + //
                COLNAME_COMMON_IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //
                COLNAME_COMMON_TYPE + " INTEGER, " + //
                COLNAME_COMMON_CONTENT + " TEXT " + //
                ") ";
    }

    /**
     * With the key the array holds all three columns, and without it only TextType and Content.
     */
    public String[] getCommTextCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { COLNAME_COMMON_IDX, //
                    COLNAME_COMMON_TYPE, //
                    COLNAME_COMMON_CONTENT };
        } else {
            colName = new String[] { COLNAME_COMMON_TYPE, //
                    COLNAME_COMMON_CONTENT };
        }
        return colName;
    }

    /**
     * The builder emits three columns: the IDX key, the FilterType code and the Filter text.
     */
    public String getCreateSpamTableSQL() {
        return "create table " + TBLNAME_SPAM + " (" + //
                COLNAME_SPAM_IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //
                COLNAME_SPAM_FILTER_TYPE + " INTEGER, " + //
                COLNAME_SPAM_FILTER + " TEXT " + //
                ") ";
    }

    /**
     * With the key the array holds all three columns, and without it only FilterType and Filter.
     */
    public String[] getSpamCol(boolean withIdx) {
        String colName[] = null;
        if (withIdx) {
            colName = new String[] { COLNAME_SPAM_IDX, //
                    COLNAME_SPAM_FILTER_TYPE, //
                    COLNAME_SPAM_FILTER };
        } else {
            colName = new String[] { COLNAME_SPAM_FILTER_TYPE, //
                    COLNAME_SPAM_FILTER };
        }
        return colName;
    }
}
