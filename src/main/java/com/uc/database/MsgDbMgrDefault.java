package com.uc.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;

import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Has no constructor and keeps no per-call state apart from the URI constants and the scratch
 * field m_strUri, so each public method receives the Context it works with as an argument.
 */
public class MsgDbMgrDefault implements MessageDatabase{
    /**
     * Column names of SMS provider rows, used both in the selection strings built below and to
     * look up cursor column indexes.
     */
    public static final class SmsCol {
        /** message id */
        public final static String C_ID = "_id";
        /** conversation thread identification (Sms.Conversations) */
        public final static String C_THREAD_ID = "thread_id";
        /** Message is from address. */
        public final static String C_ADDRESS = "address";
        /** person, which person the message is from (Contacts.People DB) */
        public final static String C_PERSON = "person";
        /** date stamp (long) */
        public final static String C_DATE = "date";
        /** protocol number */
        public final static String C_PROTOCOL = "protocol";
        /** read - message has been read(bool or 1/0) */
        public final static String C_READ = "read";
        /** status (int) */
        public final static String C_STATUS = "status";
        /** message type */
        public final static String C_TYPE = "type";
        /** message's subject */
        public final static String C_SUBJECT = "subject";
        /** text body */
        public final static String C_BODY = "body";
        /** service center address */
        public final static String C_SERVICE_CENTER = "service_center";
        /** lock message (bool or 1/0) */
        public final static String C_LOCKED = "locked";
        /** status code */
        public final static String C_ERROR_CODE = "error_code";
        /** reply path present */
        public final static String C_REPLY_PATH_PRESENT = "reply_path_present";
        /** failed message was seen by the user */
        public final static String C_SEEN = "seen";
    }
    public static final class SmsCol_TYPE{
        /**
         * Same column as SmsCol.C_TYPE. The selection builders below read an entry of 0 as "no
         * filter" and skip it, while a negative entry such as -3 becomes "type <> 3".
         */
        public static final String COL_NAME = "type";
        /** Received messages */
        public final static int MESSAGE_TYPE_INBOX = 1;
        /** Sent messages */
        public final static int MESSAGE_TYPE_SENT = 2;
        /** Draft messages */
        public final static int MESSAGE_TYPE_DRAFT = 3;
        /** Outgoing messages */
        public final static int MESSAGE_TYPE_OUTBOX = 4;
        /** Messages which failed to send */
        public final static int MESSAGE_TYPE_FAILED = 5;
        /** Messages which are marked to be sent later */
        public final static int MESSAGE_TYPE_QUEUED = 6;
        /** All Messages */
        public final static int MESSAGE_TYPE_ALL = 0;
    }
    /**
     * Contains all MMS messages.
     */
    public static final class MmsCol {
        /** Message ID */
        public final static String C_ID = "_id";
        /**
         * Of these PDU columns, the class reads and writes _id, thread_id, date, msg_box, read and
         * sub; the selections compare date with the same long values passed for SMS dates.
         */
        public final static String C_THREAD_ID = "thread_id";
        public final static String C_DATE = "date";
        public final static String C_MSG_BOX = "msg_box";
        public final static String C_READ = "read";
        public final static String C_SUB = "sub";
        public final static String C_SUB_CS = "sub_cs";
        public final static String C_CT_T = "ct_t";
        public final static String C_CT_L = "ct_l";
        public final static String C_EXP = "exp";
        public final static String C_M_CLS = "m_cls";
        public final static String C_M_TYPE = "m_type";
        public final static String C_V = "v";
        public final static String C_M_ID = "m_id";
        public final static String C_M_SIZE = "m_size";
        public final static String C_PRI = "pri";
        public final static String C_RR = "rr";
        public final static String C_RPT_A = "rpt_a";
        public final static String C_RESP_ST = "resp_st";
        public final static String C_ST = "st";
        public final static String C_TR_ID = "tr_id";
        public final static String C_RETR_ST = "retr_st";
        public final static String C_RETR_TXT = "retr_txt";
        public final static String C_RETR_TXT_CS = "retr_txt_cs";
        public final static String C_READ_STATUS = "read_status";
        public final static String C_CT_CLS = "ct_cls";
        public final static String C_RESP_TXT = "resp_txt";
        public final static String C_D_TM = "d_tm";
        public final static String C_D_RPT = "d_rpt";
        public final static String C_LOCKED = "locked";
        public final static String C_DELETABLE = "deletable";
    }


    public static final class MmsCol_MSG_BOX{
        /**
         * The box numbers 1 to 4 are the same as SmsCol_TYPE's inbox, sent, draft and outbox
         * codes, so one numeric code means the same box for both message kinds; 0 is skipped by
         * the MMS selection builder.
         */
        public static final String COL_NAME = "msg_box";
        public final static int MESSAGE_BOX_INBOX = 1;
        public final static int MESSAGE_BOX_SENT = 2;
        public final static int MESSAGE_BOX_DRAFTS = 3;
        public final static int MESSAGE_BOX_OUTBOX = 4;

        public final static int MESSAGE_BOX_ALL = 0;
    }
    /**
     * Contains all addresses for an MMS message.
     */
    public static final class MmsAddrCol {
        /** Message ID */
        public final static String C_MSG_ID = "msg_id";
        /**
         * The type column is read only in getPhoneAddressFromMMSDB, as a filter value for a second
         * lookup; msg_id and address are the only columns this class writes to addr rows.
         */
        public final static String C_CONTACT_ID = "contact_id";
        public final static String C_ADDRESS = "address";
        public final static String C_TYPE = "type";
        public final static String C_CHARSET = "charset";
        public final static String C_ID = "_id";
    }

    /**
     * Contains all MMS parts.
     */
    public static final class MmsPartCol {
        public final static String C_MID = "mid";
        public final static String C_SEQ = "seq";
        public final static String C_CT = "ct";
        public final static String C_NAME = "name";
        public final static String C_CHSET = "chset";
        public final static String C_CD = "cd";
        public final static String C_FN = "fn";
        public final static String C_CID = "cid";
        public final static String C_CL = "cl";
        public final static String C_CTT_S = "ctt_s";
        public final static String C_CTT_T = "ctt_t";
        /** Message ID */
        public final static String C_ID = "_id";
        //The value of the part. Which is really stored in the file system.
        //The value of this column is the file path.
        public final static String C_DATA = "_data";
        /** Text of the multimedia body. */
        public final static String C_TEXT = "text";
    }
    /** DB content URIs */
    public final Uri URI_SMS                   = Uri.parse("content://sms/");
    /**
     * SMS drafts list, used only by getMessageList_Draft; the draft deletions filter URI_SMS by
     * type instead.
     */
    public final Uri URI_SMS_DRAFT             = Uri.parse("content://sms/draft");
    public final Uri URI_MMS                   = Uri.parse("content://mms/");

    public final String MMS_URI_ADDR           = "content://mms/addr/";
    public final String MMS_URI_ADDR2          = "content://mms/%d/addr";
    public final String MMS_URI_ADDR3          = "content://mms/%s/addr";

    public final Uri URI_MMS_PART              = Uri.parse("content://mms/part/");
    public final String MMS_URI_PART           = "content://mms/part/";
    public final String MMS_URI_PART2          = "content://mms/%d/part";
    public final String MMS_URI_PART3          = "content://mms/%s/part";


    /**
     * Queried only to enumerate MMS drafts; their rows are deleted through URI_MMS by _id.
     */
    public final Uri URI_MMS_DRAFTS            = Uri.parse("content://mms/drafts/");

    @Override
    public Bitmap getMmsImage(Context context, String p_id){
        // The part _id is appended directly to the part URI and the stream is decoded as one
        // image; if the part cannot be opened the IOException is printed and null is returned, and
        // if the bytes do not decode BitmapFactory itself yields null.
        Uri partURI = Uri.parse("content://mms/part/" + p_id);
        InputStream is = null;
        Bitmap bitmap = null;
        try{
            is = context.getContentResolver().openInputStream(partURI);
            bitmap = BitmapFactory.decodeStream(is);
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            if(is != null){
                try{
                    is.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public byte[] getMmsData(Context context, String p_id){
        // A null context returns null before any work; any other failure to open the part prints
        // the exception and returns the buffer as it stands, null when opening failed.
        if(context == null) return null;
        Uri partURI = Uri.parse("content://mms/part/" + p_id);
        byte[] bufByte = null;
        InputStream is = null;
        try{
            is = context.getContentResolver().openInputStream(partURI);
            // The buffer is sized from the stream's reported available byte count and then filled
            // by a single read call.
            bufByte = new byte[is.available()];
            is.read(bufByte);
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            if(is != null){
                try{
                    is.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        return bufByte;
    }

    @Override
    public boolean isAddressInSpamDB(Context context, String p_address){
        // Each spam method makes a fresh MsgDbMgrMy and returns its result unchanged, so the spam
        // list lives entirely in that class and nothing about it is kept here.
        MsgDbMgrMy mydb = new MsgDbMgrMy();
        return mydb.isAddressInSpamDB(context, p_address);
    }
    @Override
    public int deleteSpamDBAll(Context context){
        MsgDbMgrMy mydb = new MsgDbMgrMy();
        return mydb.deleteSpamDBAll(context);
    }
    @Override
    public int deleteAddressInSpamDB(Context context, String p_address){
        MsgDbMgrMy mydb = new MsgDbMgrMy();
        return mydb.deleteAddressInSpamDB(context, p_address);
    }
    @Override
    public long addAddress2SpamDB(Context context, String p_address, long date, String p_descript){
        MsgDbMgrMy mydb = new MsgDbMgrMy();
        return mydb.addAddress2SpamDB(context, p_address, date, p_descript);
    }
    @Override
    public void getSpamList(Context context, ArrayList<STSPAMLIST> p_array){
        MsgDbMgrMy mydb = new MsgDbMgrMy();
        mydb.getSpamList(context, p_array);
    }

    @Override
    public Uri insertMessage_SMS(Context context, String p_address, String p_msg, long p_date, int p_msg_box, int p_is_read){
        // The box code goes into the type column, so p_msg_box takes SmsCol_TYPE values such as 1
        // for inbox, and p_is_read goes into read as given; the new row's URI comes straight from
        // the provider's insert.
        ContentValues cv = new ContentValues();
        cv.put(SmsCol.C_ADDRESS, p_address);
        cv.put(SmsCol.C_BODY, p_msg);
        cv.put(SmsCol.C_DATE, p_date);
        cv.put(SmsCol.C_TYPE, p_msg_box);
        cv.put(SmsCol.C_READ, p_is_read);
        return context.getContentResolver().insert(URI_SMS, cv);
    }

    @Override
    public String insertMessage_Mms(Context context, String thread_id, String p_address, String p_title, String p_date, String p_body, int p_msg_box, int p_read){
        // Steps run in a fixed order: the PDU row must exist first because its new _id names the
        // addr and part tables used next. A null PDU URI ends the call with null and nothing else
        // is written. The subject column gets the literal "sub", and a non-null title is stored as
        // a text/plain part through the byte-array attach overload.
        Uri mmsUri = insertMessage_MMS_Pdu(context, thread_id, p_date, p_read, "sub", p_msg_box);
        if(mmsUri == null) return null;
        String newID = mmsUri.getLastPathSegment().trim();
        insertMessage_MMS_Addr(context, newID, p_address);
        if(p_title != null) insertMessage_MmsAttach(context, newID, "text/plain", p_title.getBytes(), null);
        return newID;
    }
    /**
     * A null date or a negative read value leaves that column out of the insert, so callers pass
     * -1 for read to skip it; thread_id is always written as given, even when null.
     */
    private Uri insertMessage_MMS_Pdu(Context context, String thread_id, String date, int read, String sub, int msg_box) {
        if(context == null) return null;
        ContentValues cv = new ContentValues();
        cv.put(MmsCol.C_THREAD_ID, thread_id);
        if(date != null)cv.put(MmsCol.C_DATE, date);
        if(read >= 0)cv.put(MmsCol.C_READ, read);
        cv.put(MmsCol.C_SUB, sub);
        cv.put(MmsCol.C_MSG_BOX, msg_box);
        return context.getContentResolver().insert(URI_MMS, cv);
    }

    private Uri insertMessage_MMS_Addr(Context context, String msg_id, String address) {
        if(context == null) return null;
        ContentValues cvAddr = new ContentValues();
        cvAddr.put(MmsAddrCol.C_MSG_ID, msg_id);
        cvAddr.put(MmsAddrCol.C_ADDRESS, address);
        // Only msg_id and address are written to the addr row, and the insert targets that
        // message's own addr URI built from the id string.
        String strAddr = String.format(MMS_URI_ADDR3, msg_id);
        return context.getContentResolver().insert(Uri.parse(strAddr), cvAddr);
    }
    /**
     * method insertMessage_MmsAttach
     * @param		Context context
     * @param		String p_mid
     * @param		String p_ct : content type
     * @param		String p_path : contain file full path
     * @param		String p_text : text msg
     * @return	Uri
     */
    @Override
    public Uri insertMessage_MmsAttach(Context context, String p_mid, String p_ct, String p_path, String p_text){
        Uri mmsPartUri = null;
        // Both the path and the content type must be non-null and non-empty, and the context and
        // its resolver non-null, otherwise null is returned and no row is inserted.
        if(context == null || p_path == null || p_ct == null || "".equals(p_path) || "".equals(p_ct)) return mmsPartUri;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return mmsPartUri;
        File file = new File(p_path);
        ContentValues mmsPartValue = new ContentValues();
        mmsPartValue.put("ct", p_ct);
        String strPartUri = String.format(MMS_URI_PART3, p_mid);
        Uri partUri = Uri.parse(strPartUri);
        //파일의 문자열 추출
        if("text/plain".equals(p_ct)){
            // A text/plain file is read into the part's text column rather than copied as data:
            // each line is followed by '\n', so a file holding "a\r\nb" is stored as "a\nb\n".
            BufferedReader br = null;
            StringBuilder text = new StringBuilder();
            try{
                // An IOException while opening or reading is swallowed here, so a missing file
                // still inserts a text part whose text holds whatever lines were read, possibly
                // none.
                br = new BufferedReader(new FileReader(file));
                String line;
                while((line = br.readLine()) != null){
                    text.append(line);
                    text.append('\n');
                }
            }catch(IOException e){
            }finally{
                if(br != null){
                    try{
                        br.close();
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                }
            }
            mmsPartValue.put(MmsPartCol.C_TEXT, text.substring(0));
            mmsPartUri = cr.insert(partUri, mmsPartValue);

            //파일의 데이터 추출
        }else{
            // For any other type the part row is inserted first to obtain a URI, then the file is
            // copied into that URI's output stream in 1024-byte chunks; both streams close through
            // try-with-resources, and any exception during the copy is printed while the part URI
            // is still returned.
            mmsPartUri = cr.insert(partUri, mmsPartValue);
            try(OutputStream os = cr.openOutputStream(mmsPartUri);
                InputStream is = cr.openInputStream(Uri.fromFile(file))){
                byte[] buffer = new byte[1024];
                while(true){
                    int len = is.read(buffer);
                    if(len == -1) break;
                    os.write(buffer, 0, len);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return mmsPartUri;
    }

    @Override
    public Uri insertMessage_MmsAttach(Context context, String p_mid, String p_ct, byte[] p_data, String p_text){
        Uri mmsPartUri = null;
        // Unlike the path overload, an empty byte array is accepted; only a null array or a null
        // or empty content type stops the call with null.
        if(context == null || p_data == null || p_ct == null || "".equals(p_ct)) return mmsPartUri;

        ContentResolver cr = context.getContentResolver();
        if(cr == null) return mmsPartUri;
        //전달 받은 데이터롤 파일로 생성
        //파일 확장자
        String fileExt = p_ct.substring(p_ct.length() - 4);
        if(fileExt.indexOf("/") != -1) fileExt = fileExt.substring(fileExt.indexOf("/") + 1);
        if(fileExt.indexOf("*") != -1) fileExt = "unknown";
        //생성할 파일명
        String filePath = Environment.getExternalStorageDirectory() + "/" + PRJFUNC.APP_PATH + "/" + System.currentTimeMillis() + "." + fileExt;
        // The data is saved under the external storage APP_PATH folder, named by the current time
        // in milliseconds. For binary types this file is the copy source below. For text types it
        // is written but not read back. Either way it is deleted before returning.
        FileOutputStream partFile = null;
        try{
            // The whole array is written in one call; an IOException is printed and the method
            // carries on to insert the part regardless.
            partFile = new FileOutputStream(filePath);
            partFile.write(p_data);
        }catch(IOException e){
            e.printStackTrace();				
        }finally{
            try{
                partFile.flush();
                partFile.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        //p_data를 저장한 파일을 참조
        File file = new File(filePath);
        ContentValues mmsPartValue = new ContentValues();
        mmsPartValue.put("ct", p_ct);
        String strPartUri = String.format(MMS_URI_PART3, p_mid);
        Uri partUri = Uri.parse(strPartUri);
        //파일의 문자열 추출
        if("application/smi".endsWith(p_ct) || "text/plain".endsWith(p_ct)){
            try{
                String str = new String(p_data);
                mmsPartValue.put(MmsPartCol.C_TEXT, str);
                mmsPartUri = context.getContentResolver().insert(partUri, mmsPartValue);
            }catch(Exception e){
                e.printStackTrace();
            }
            
            //파일의 데이터 추출
        }else{
            // Other types follow the same insert-then-copy order as the path overload, using the
            // temporary file written above as the source stream.
            mmsPartUri = context.getContentResolver().insert(partUri, mmsPartValue);
            try(OutputStream os = context.getContentResolver().openOutputStream(mmsPartUri);
                InputStream is = context.getContentResolver().openInputStream(Uri.fromFile(file))){
                byte[] buffer = new byte[1024];
                while(true){
                    int len = is.read(buffer);
                    if(len == -1) break;
                    os.write(buffer, 0, len);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // The temporary file is deleted in both branches once the insert or copy has finished, so
        // nothing written under APP_PATH outlives the call.
        file.delete();
        return mmsPartUri;
    }

    @Override
    public int setMsgReadState(Context context, ArrayList<String> p_addr){
        // The result is the number of SMS rows updated plus the number of MMS rows updated; each
        // half returns 0 on null input or failure, so one half failing does not stop the other.
        int count = 0;
        count += setMsgReadState_SMS(context, p_addr);
        count += setMsgReadState_MMS(context, p_addr);
        return count;
    }

    private int setMsgReadState_SMS(Context context, ArrayList<String> p_addr){
        if(context == null || p_addr == null) return 0;
        ContentResolver cr = context.getContentResolver();
		
		int cnt = p_addr.size();
		// Example: ["a","b"] gives "(address ='a'OR address ='b') AND read = 0"; each single quote
		// in an address is doubled, and the missing space before OR is harmless because the
		// closing quote ends the token. Only unread rows match, so the returned count is the
		// number of messages that changed state.
		String selection = "(";
		for(int i = 0; i < cnt; i++){
			String clause = SmsCol.C_ADDRESS + " ='" + String.valueOf(p_addr.get(i)).replace("'", "''") + "'";
			if(i == 0) selection += clause;
			else selection += "OR " + clause;
		}
		selection += ") AND " + SmsCol.C_READ + " = 0";
        try{
            ContentValues cv = new ContentValues();
            cv.put(SmsCol.C_READ, 1);
            return cr.update(URI_SMS, cv, selection, null);
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The address is not a PDU column, so every unread MMS row is fetched and its address resolved
     * with one addr-table query per row; a message is updated by _id only when that resolved
     * address equals one list entry exactly.
     */
    private int setMsgReadState_MMS(Context context, ArrayList<String> p_addr){
        if(context == null || p_addr == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;

        String mmsID;
        int nRet = 0;
        int count = p_addr.size();
        String selection = MmsCol.C_READ + " = 0";//Update only the unread message
        Cursor curPdu = null;
        try{
            //Call PDU Table
            Uri uriPdu = URI_MMS;
            curPdu = cr.query( uriPdu , null, selection, null, null);
            if(curPdu == null || !curPdu.moveToFirst()) return 0;
            do{
                mmsID = curPdu.getString(curPdu.getColumnIndex(MmsCol.C_ID));
                String phoneno = getPhoneAddressFromMMSDB(cr, mmsID);
                boolean bUpdate = false;
                for(int i = 0; i < count; i++){
                    if(p_addr.get(i).equals(phoneno)){
                        bUpdate = true;
                        break;
                    }
                }
                if(bUpdate){
                    try{
                        ContentValues cv = new ContentValues();
                        // Read is written as the string "1", and each update targets a single _id,
                        // so nRet adds up the rows changed one message at a time.
                        cv.put(MmsCol.C_READ, "1");//Mark as read
                        nRet += cr.update(uriPdu, cv, MmsCol.C_ID + "=" + mmsID, null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }while(curPdu.moveToNext());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return nRet;
    }
    @Override
    public int setMsgReadState(Context context, long p_date){
        int count = 0;
        count += setMsgReadState_SMS(context, p_date);
        count += setMsgReadState_MMS(context, p_date);
        return count;
    }

    private int setMsgReadState_SMS(Context context, long p_date){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();

        // Dates are matched exactly, not as a range: p_date 1000 gives "date = 1000 AND read = 0",
        // so only unread messages stamped with that exact value are changed.
        String selection = SmsCol.C_DATE + " = " + p_date;
        selection += " AND " + SmsCol.C_READ + " = 0";
        int nRet = 0;
        try{
            ContentValues cv = new ContentValues();
            cv.put(SmsCol.C_READ, 1);
            nRet = cr.update(URI_SMS, cv, selection, null);
        }catch(Exception e){
            e.printStackTrace();
        }
        return nRet;
    }

    /**
     * Finds unread MMS rows with exactly this date, then marks each read with its own update by
     * _id, summing the counts.
     */
    private int setMsgReadState_MMS(Context context, long p_date){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;

        String mmsID;
        int nRet = 0;
        String selection = MmsCol.C_DATE + " = " + p_date;
        selection += " AND " + MmsCol.C_READ + " = 0";
        Cursor curPdu = null;
        try{
            //Call PDU Table
            Uri uriPdu = URI_MMS;
            curPdu = cr.query( uriPdu , null, selection, null, null);
            if(curPdu == null || !curPdu.moveToFirst()) return 0;
            do{
                mmsID = curPdu.getString(curPdu.getColumnIndex(MmsCol.C_ID));
                selection = MmsCol.C_ID + "=" + mmsID;
                ContentValues cv = new ContentValues();
                cv.put(MmsCol.C_READ, "1");//Mark as read
                nRet += cr.update(uriPdu, cv, selection, null);
            }while(curPdu.moveToNext());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return nRet;
    }

    /*************************************************
     * method deleteMsgContentFromIDs
     * @param	Context context
     * @param	long[] p_ids
     * @return	int
     *************************************************/
    @Override
    public int deleteMsgContentFromIDs(Context context, long[] p_ids){
        int count = 0;
        // Ids are tried against the SMS table first and against MMS only when no SMS row was
        // deleted. So with {5, 9}, if SMS 5 exists it is deleted and MMS 5 and 9 are left alone
        // even if they exist; only when neither SMS row exists are MMS 5 and 9 deleted.
        count = deleteMsgFromSmsIDs(context, p_ids);
        if(count <= 0) count = deleteMsgFromMmsIDs(context, p_ids);
        return count;
    }

    private int deleteMsgFromSmsIDs(Context context, long[] p_ids){
        if(context == null || p_ids == null || p_ids.length == 0) return 0;
		
		int cnt = p_ids.length;
		String selection = "";
		for(int i = 0; i < cnt; i++){
			// The ids are joined with OR, so {5, 9} gives "_id=5 OR _id=9"; an empty or null array
			// returns 0 before this point, so a selection is never empty.
			String clause = SmsCol.C_ID + "=" + p_ids[i];
			if(i == 0) selection += clause;
			else selection += " OR " + clause;
		}
		return deleteMessage_SMS(context, URI_SMS, selection, null);
    }

    private int deleteMsgFromMmsIDs(Context context, long[] p_ids){
        if(context == null || p_ids == null || p_ids.length == 0) return 0;
		
		int cnt = p_ids.length;
		String selection = "";
		for(int i = 0; i < cnt; i++){
			String clause = MmsCol.C_ID + "=" + p_ids[i];
			if(i == 0) selection += clause;
			else selection += " OR " + clause;
		}
		// The MMS delete helper runs the id selection against the PDU table and removes each
		// matching message's addr and part rows before its PDU row.
		return deleteMessage_MMS(context, URI_MMS, null, selection, null, null);
    }
    @Override
    public int deleteMsgContentFromDate(Context context, long date){
        int count = 0;
        // Same fallback as the id version: MMS rows are looked at only when no SMS row with this
        // exact date was deleted.
        count = deleteMsgFromSmsDate(context, String.valueOf(date));
        if(count <= 0) count = deleteMsgFromMmsDate(context, String.valueOf(date));
        return count;
    }
    private int deleteMsgFromSmsDate(Context context, String smsDate){
        if(context == null) return 0;
        // The column name "date" is the same in both tables, so the MMS constant selects SMS rows
        // here; the comparison is exact equality on the given value.
        String selection = MmsCol.C_DATE + " = " + smsDate;
        int nRet = 0;
        try{
            nRet = context.getContentResolver().delete( URI_SMS, selection, null);
        }catch(Exception e){
            e.printStackTrace();
        }
        return nRet;
    }

    private int deleteMsgFromMmsDate(Context context, String mmsDate){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;

        String mmsID;
        int nRet = 0;
        int addrDeleted = 0;
        String selection = MmsCol.C_DATE + "=" + mmsDate;
        Cursor curPdu = null;
        try{
            //Call PDU Table
            Uri uriPdu = URI_MMS;
            curPdu = cr.query(URI_MMS , null, selection, null, null);
            if(curPdu == null || !curPdu.moveToFirst()) return 0;
            // Only the first PDU row matching the date is removed, even when several share it; the
            // result is 1 or 0 from that single PDU delete, and addr and part rows are removed
            // first.
            mmsID = curPdu.getString(curPdu.getColumnIndex(MmsCol.C_ID));
            //Delete Addr of MMS from PDU
            try{
                String strAddr = String.format(MMS_URI_ADDR3, mmsID);
                Uri uriAddr = Uri.parse(strAddr);
                addrDeleted = cr.delete(uriAddr, null, null);
                //Delete Part of MMS from PDU
                Uri uriPart = Uri.parse(String.format(MMS_URI_PART3, mmsID));
                cr.delete(uriPart, null, null);
            }catch(Exception e){
                addrDeleted++;
                e.printStackTrace();
            }
            //Delete MMS from PDU
            nRet = cr.delete(uriPdu, MmsCol.C_ID + " = " + mmsID, null);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return nRet;
    }

    /*************************************************
     * SMS, MMS Draft
     *************************************************/
    @Override
    public int deleteDraftMessageFromAddrs(Context context, ArrayList<String> p_addrs){
        int count = 0;
        // An empty list deletes nothing; a null one deletes all.
        if(p_addrs != null && p_addrs.isEmpty()) return count;
        // Both halves receive the same list, so a null list removes every SMS draft and every MMS
        // draft, and the total of both deletes is returned.
        count += deleteDraftMessageFromNumber_SMS(context, p_addrs);
        count += deleteDraftMessageFromNumber_MMS(context, p_addrs);
        return count;
    }

    private int deleteDraftMessageFromNumber_SMS(Context context, ArrayList<String> p_addrs){
        if(context == null) return 0;
		
		String selection;
		// A null list deletes by type alone, "type=3"; otherwise ["a","b"] gives "(address='a'OR
		// address='b') AND type=3", with single quotes in addresses doubled.
		if(p_addrs == null) selection = SmsCol_TYPE.COL_NAME + "=" + SmsCol_TYPE.MESSAGE_TYPE_DRAFT;
		else{
			selection = "(";
			int cnt = p_addrs.size();
			for(int i = 0; i < cnt; i++){
				String clause = SmsCol.C_ADDRESS + "='" + String.valueOf(p_addrs.get(i)).replace("'", "''") + "'";
				if(i == 0) selection += clause;
				else selection += "OR " + clause;
			}
			selection += ") AND " + SmsCol_TYPE.COL_NAME + "=" + SmsCol_TYPE.MESSAGE_TYPE_DRAFT;
		}
		return deleteMessage_SMS(context, URI_SMS, selection, null);
    }

    private int deleteDraftMessageFromNumber_MMS(Context context, ArrayList<String> p_addrs){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;

        String mmsID;
        int count = 0;
        int phoneCount = 0;
        boolean bDeleteAll = false;

        Cursor curPdu = null;
        try{
            //PDU Table Call
            curPdu = cr.query(URI_MMS_DRAFTS , null, null, null, null);
            if(curPdu == null || !curPdu.moveToFirst()) return 0;
            //No addresses given: delete all
            if(p_addrs == null) bDeleteAll = true;
            else phoneCount = p_addrs.size();
            // A null list deletes every MMS draft. Otherwise a draft is removed only when its
            // first resolved address exactly matches an entry.
            if(phoneCount <= 0)bDeleteAll = true;
            do{
                mmsID = curPdu.getString(curPdu.getColumnIndex(MmsCol.C_ID));//MMS ID
                boolean bDel = false;
                if(!bDeleteAll){
                    String phoneNo = getPhoneAddressFromMMSDB(cr, mmsID);
                    for(int i = 0; i < phoneCount; i++){
                        if(p_addrs.get(i).equals(phoneNo)){
                            bDel = true;
                            break;
                        }
                    }
                }else bDel = true;
                if(bDel){//Match
                    try{
                        // The addr and part URIs are built in the shared field m_strUri and read
                        // straight back; the part delete count is added to addrDeleted, which does
                        // not feed the returned count.
                        m_strUri = String.format(MMS_URI_ADDR3,mmsID);
                        int addrDeleted = cr.delete(Uri.parse(m_strUri), null, null);
                        m_strUri = String.format(MMS_URI_PART3,mmsID);
                        addrDeleted += cr.delete(Uri.parse(m_strUri), null, null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The PDU row is deleted even if the addr or part delete threw, and only PDU
                    // deletions are counted toward the result.
                    count += cr.delete(URI_MMS, MmsCol.C_ID + "=" + mmsID, null);
                }
            }while(curPdu.moveToNext());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return count;
    }

    @Override
    public int deleteMessageFromAddrs(Context context, ArrayList<String> p_addrs){
        int count = 0;
        // An empty list deletes nothing; a null one deletes all.
        if(p_addrs != null && p_addrs.isEmpty()) return count;
        count += deleteMessageFromNumber_SMS(context, p_addrs);
        count += deleteMessageFromNumber_MMS(context, p_addrs);
        return count;
    }

    private int deleteMessageFromNumber_SMS(Context context, ArrayList<String> p_addrs){
        if(context == null) return 0;

		// A null list leaves the selection null, so the provider delete matches every SMS row;
		// otherwise ["a","b"] gives "address='a'OR address='b'", with no type filter, so drafts at
		// those addresses are removed as well.
		String selection = null;
		if(p_addrs != null){
			selection = "";
			int cnt = p_addrs.size();
			for(int i = 0; i < cnt; i++){
				String clause = SmsCol.C_ADDRESS + "='" + String.valueOf(p_addrs.get(i)).replace("'", "''") + "'";
				if(i == 0) selection += clause;
				else selection += "OR " + clause;
			}
		}
		return deleteMessage_SMS(context, URI_SMS, selection, null);
    }

    /**
     * Walks every PDU row under URI_MMS, whatever its box, resolving each message's address with
     * one addr query per row unless all are being deleted; matching rows lose their addr and part
     * rows first, then the PDU row.
     */
    private int deleteMessageFromNumber_MMS(Context context, ArrayList<String> p_addrs){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;

        String mmsID;
        int count = 0;
        int phoneCount = 0;
        boolean bDeleteAll = false;
        String phoneNo;
        boolean bDel = false;

        Cursor curPdu = null;
        try{
            //PDU Table Call
            curPdu = cr.query(URI_MMS , null, null, null, null);
            if(curPdu == null || !curPdu.moveToFirst()) return 0;
            //No addresses given: delete all
            if(p_addrs == null) bDeleteAll = true;
            else phoneCount = p_addrs.size();
            // A null list deletes every MMS. Otherwise only MMS whose resolved address matches
            // an entry are deleted, with their addr and part rows removed first.
            if(phoneCount <= 0)bDeleteAll = true;
            do{
                mmsID = curPdu.getString(curPdu.getColumnIndex(MmsCol.C_ID));//MMS ID
                bDel = false;
                if(!bDeleteAll){
                    phoneNo = getPhoneAddressFromMMSDB(cr, mmsID);
                    for(int i = 0; i < phoneCount; i++){
                        if(p_addrs.get(i).equals(phoneNo)){
                            bDel = true;
                            break;
                        }
                    }
                }else bDel = true;
                if(bDel){//Match
                    try{
                        m_strUri = String.format(MMS_URI_ADDR3,mmsID);
                        int addrDeleted = cr.delete(Uri.parse(m_strUri), null, null);
                        m_strUri = String.format(MMS_URI_PART3,mmsID);
                        addrDeleted += cr.delete(Uri.parse(m_strUri), null, null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    count += cr.delete(URI_MMS, MmsCol.C_ID + "=" + mmsID, null);
                }
            }while(curPdu.moveToNext());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return count;
    }

    @Override
    public int deleteDraftMessageAll(Context context){
        // Null is the "every draft" value for deleteDraftMessageFromAddrs; an empty list there
        // would delete nothing.
        return deleteDraftMessageFromAddrs(context, null);
    }
    @Override
    public int deleteMessageAll(Context context){
        // Passing null deletes every SMS row and every MMS message, with the counts of both added
        // together.
        return deleteMessageFromAddrs(context, null);
    }

    /*************************************************
     * Category of MSG LIST
     *************************************************/
    @Override
    public void getMessageList_All(Context context, ArrayList<STMSGLIST> p_array, long date1, long date2){
        
            // The selection closes the provider's own parentheses and adds a grouping. The text
            // becomes "(0==0) GROUP BY (address)", so this yields one SMS row per address, newest
            // first; with max(date) in the projection, SQLite takes each address's other columns
            // from its newest message. This relies on the provider wrapping the selection in
            // parentheses. The MMS query below is not grouped. A date1 or date2 above 0 bounds
            // both queries, inclusive.
            String dates = "0==0";
            // Date bounds are bound through ? placeholders in the order added: date1 100 and date2
            // 0 give "0==0 AND date >= ?" with args ["100"], and both above 0 give two
            // placeholders with args ["100","200"].
            ArrayList<String> args = new ArrayList<String>();
            if(date1 > 0){ dates += " AND " + SmsCol.C_DATE + " >= ?"; args.add(date1 + ""); }
            if(date2 > 0){ dates += " AND " + SmsCol.C_DATE + " <= ?"; args.add(date2 + ""); }
            String[] dateArgs = args.toArray(new String[0]);
            getMessageList_SMS(p_array, context, URI_SMS, new String[] {"*", "max(" + SmsCol.C_DATE + ")"}, dates + ") GROUP BY (" + SmsCol.C_ADDRESS, dateArgs, SmsCol.C_DATE + " DESC");
            // The MMS query gets the same date text and arguments without the grouping suffix, so
            // every MMS in range becomes its own entry after the grouped SMS entries.
            getMessageList_MMS(p_array, context, URI_MMS, null, dates, dateArgs, MmsCol.C_DATE + " DESC");
        
    }

    @Override
    public void getMessageList_Draft(Context context, ArrayList<STMSGLIST> p_array){
        // Drafts are listed without any date filter or grouping: every SMS draft, newest first,
        // then every MMS draft, newest first.
        getMessageList_SMS(p_array, context, URI_SMS_DRAFT, null, null, null, SmsCol.C_DATE + " DESC");
        getMessageList_MMS(p_array, context, URI_MMS_DRAFTS, null, null, null, MmsCol.C_DATE + " DESC");        
    }

    private boolean getMessageList_SMS(ArrayList<STMSGLIST> p_array, Context context,
            Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        // Returns false when the cursor is null or empty, or when reading throws; entries appended
        // before an exception stay in p_array, since nothing is removed on failure.
        if(p_array == null || context == null) return false;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return false;

        Cursor cursor = null;
        try{
            cursor = cr.query(p_uri, projection, selection, selectionArgs, sortOrder);
            if(cursor == null || !cursor.moveToFirst()) return false;
            do{
                STMSGLIST item = new STMSGLIST();
                // Column indexes are looked up by name on every row, so a projection such as the
                // grouped one ("*" plus max(date)) still exposes the columns read here.
                item._id = cursor.getInt(cursor.getColumnIndex(SmsCol.C_ID));
                item.thread_id = cursor.getInt(cursor.getColumnIndex(SmsCol.C_THREAD_ID));
                item.address = cursor.getString(cursor.getColumnIndex(SmsCol.C_ADDRESS));
                item.body = cursor.getString(cursor.getColumnIndex(SmsCol.C_BODY));
                item.date = cursor.getLong(cursor.getColumnIndex(SmsCol.C_DATE));
                item.msg_box = (byte)cursor.getInt(cursor.getColumnIndex(SmsCol.C_TYPE));
                item.is_read = (byte)cursor.getInt(cursor.getColumnIndex(SmsCol.C_READ));

                // Rows with a null address are dropped; an empty-string address is still added in
                // the SMS list, unlike the MMS list below.
                if(item.address != null) p_array.add(item);
            }while(cursor.moveToNext());
        }catch(IllegalStateException e){
            e.printStackTrace();
            return false;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            if(cursor != null) cursor.close();
        }
        return true;
    }

    private boolean getMessageList_MMS(ArrayList<STMSGLIST> p_array, Context context,
            Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        if(p_array == null || context == null) return false;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return false;

        Cursor curPdu = null;
        try{
            curPdu = cr.query(p_uri, projection, selection, selectionArgs, sortOrder);
            if(curPdu == null || !curPdu.moveToFirst()) return false;
            do{
                STMSGLIST item = new STMSGLIST();
                // MMS rows carry no address or body column, so each message costs two more
                // queries: one on its addr table for the first non-empty address and one on the
                // part table for its text/plain body.
                item._id = curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_ID));
                item.thread_id = curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_THREAD_ID));
                item.date = curPdu.getLong(curPdu.getColumnIndex(MmsCol.C_DATE));
                item.msg_box = (byte)curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_MSG_BOX));
                item.is_read = (byte)curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_READ));
                item.is_mms = 1;
                item.has_mms = 1;
                
                String mid = "" + item._id;
                item.address = getPhoneAddressFromMMSDB(cr, mid);
                item.body = getMmsTextBody(cr, mid);
                // Messages whose resolved address is null or empty are left out, and every added
                // entry has is_mms and has_mms set to 1.
                if(item.address != null && !"".equals(item.address)) p_array.add(item);
            }while(curPdu.moveToNext());
        }catch(IllegalStateException e){
            e.printStackTrace();
            return false;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return true;
    }
    
    /*************************************************
     * Category of MSG CONTENTS
     *************************************************/
    @Override
    public void getMsgContentList(Context context, ArrayList<STSMSMMS> p_array, String[] p_addrs, long date1, long date2){
        String dfrom = "";
        String dto = "";
        // A date of 0 or below becomes an empty string, which the selection builders read as "no
        // bound on this side".
        if(date1 <= 0) dfrom = "";
        else dfrom = String.valueOf(date1);
        if(date2 <= 0) dto = "";
        else dto = String.valueOf(date2);
        // The SMS pass takes inbox, sent, outbox and failed types, leaving out drafts and queued
        // messages; the MMS pass takes inbox, outbox and sent boxes.
        getMsgContentList_SMS(context, p_array, p_addrs, dfrom, dto, new int[]{SmsCol_TYPE.MESSAGE_TYPE_INBOX, SmsCol_TYPE.MESSAGE_TYPE_SENT, SmsCol_TYPE.MESSAGE_TYPE_OUTBOX, SmsCol_TYPE.MESSAGE_TYPE_FAILED});
        getMsgContentList_MMS(context, p_array, p_addrs, dfrom, dto, new int[]{MmsCol_MSG_BOX.MESSAGE_BOX_INBOX, MmsCol_MSG_BOX.MESSAGE_BOX_OUTBOX, MmsCol_MSG_BOX.MESSAGE_BOX_SENT});
    }
    @Override
    public void getDraftMsgContentList(Context context, ArrayList<STSMSMMS> p_array, String[] p_addrs){
        // Drafts are read with no date bounds; the same address rules apply as in
        // getMsgContentList, so the first address is matched in SQL for SMS and by resolved
        // address for MMS.
        getMsgContentList_SMS(context, p_array, p_addrs, null, null, new int[]{SmsCol_TYPE.MESSAGE_TYPE_DRAFT});
        getMsgContentList_MMS(context, p_array, p_addrs, null, null, new int[]{MmsCol_MSG_BOX.MESSAGE_BOX_DRAFTS});
    }

    private String getSelctionQuery_getMsgContentList_SMS(String p_addr, String date1, String date2, int[] msg_box){
        // The address part is always non-empty, so only the branches with selection1 present can
        // apply; a null address becomes the text 'null' through String.valueOf.
        String selection1 = "address='" + String.valueOf(p_addr).replace("'", "''") + "'";
        String selection2 = "";
        String selection3 = "";
        if(date1 == null) date1 = "";
        if(date2 == null) date2 = "";
        //Date range
        if(!"".equals(date1) && !"".equals(date2)) selection2 += "date" + " >= " + date1 + " AND " + "date" + " <= " + date2;
        else if(!"".equals(date1)) selection2 += "date" + " >= " + date1;
        else if(!"".equals(date2)) selection2 += "date" + " <= " + date2;
        //Message types (negative values exclude the type)
        if(msg_box != null){
            int count = msg_box.length;
            int value = 0;
            for(int i = 0; i < count; i++){
                // A 0 entry is skipped, but the first-entry check uses the loop index, so an entry
                // after a skipped first one is still joined with " OR ".
                if(msg_box[i] == 0) continue;
                if(msg_box[i] > 0) value = msg_box[i];
                else value = -msg_box[i];
                if(i == 0){
                    if(msg_box[i] > 0) selection3 += SmsCol_TYPE.COL_NAME + " = " + value;
                    else if(msg_box[i] < 0) selection3 += SmsCol_TYPE.COL_NAME + " <> " + value;
                }else{
                    if(msg_box[i] > 0) selection3 += " OR " + SmsCol_TYPE.COL_NAME + " = " + value;
                    else if(msg_box[i] < 0) selection3 += "OR " + SmsCol_TYPE.COL_NAME + " <> " + value;
                }
            }
        }
        String selection = "";
		// Example: address "a", date1 "100", date2 "" and msg_box {1, 2} give "(address='a') AND
		// (date >= 100) AND (type = 1 OR type = 2)".
		if("".equals(selection1) && "".equals(selection2) && "".equals(selection3)) selection = null;
		else if("".equals(selection1) && "".equals(selection2)) selection = selection3;
		else if("".equals(selection2) && "".equals(selection3)) selection = selection1;
		else if("".equals(selection1) && "".equals(selection3)) selection = selection2;
		else if("".equals(selection1)) selection = "(" + selection2 + ") AND (" + selection3 + ")";
		else if("".equals(selection2)) selection = "(" + selection1 + ") AND (" + selection3 + ")";
		else if("".equals(selection3)) selection = "(" + selection1 + ") AND (" + selection2 + ")";
		else selection = "(" + selection1 + ") AND (" + selection2 + ") AND (" + selection3 + ")";
        return selection;
    }
    private boolean getMsgContentList_SMS(Context context, ArrayList<STSMSMMS> p_array, String[] p_addrs,
            String date1, String date2, int[] msg_box){
        if(p_array == null || context == null) return false;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return false;
        //Query conditions
		String selection;
		String sortOrder;
		// p_addrs must be non-null with at least one element, because the length and index 0 are
		// read directly; only the first address goes into the SQL selection.
		int cntAddress = p_addrs.length;

		selection = getSelctionQuery_getMsgContentList_SMS(p_addrs[0], date1, date2, msg_box);
		sortOrder = SmsCol.C_DATE + " DESC";
        
        boolean bGet = false;
        String body;
        byte type;
        long date;
        Cursor cursor = null;
        try{
            //The query search results
            cursor = cr.query(URI_SMS, null, selection, null, sortOrder);
            if(cursor == null || !cursor.moveToFirst()) return false;
            do{
                // bGet is reset to true for every row, so a failed cross check on one message does
                // not carry over to the next.
                bGet = true;
                body = cursor.getString(cursor.getColumnIndex(SmsCol.C_BODY));
                type = (byte)cursor.getInt(cursor.getColumnIndex(SmsCol.C_TYPE));
                date = cursor.getLong(cursor.getColumnIndex(SmsCol.C_DATE));
                //Cross Check
                if(cntAddress > 1){
                    // With more than one address, a message to the first address is kept only if
                    // each other address also has an SMS with the same body and the same date.
                    // Example: for {"a","b"}, an SMS to "a" saying "hi" at date 500 is kept only
                    // when an SMS to "b" with body "hi" and date 500 exists.
                    selection = SmsCol.C_ADDRESS + " = ? AND " + SmsCol.C_BODY + " = ? AND " + SmsCol.C_DATE + " = ?";
                    Cursor cur1;
                    for(int i = 1; i < cntAddress; i++){
                        cur1 = cr.query(URI_SMS,new String[]{SmsCol.C_ADDRESS, SmsCol.C_BODY, SmsCol.C_DATE},
                                selection, new String[]{p_addrs[i], body, String.valueOf(date)}, null);
                        if(cur1 == null) bGet = false;
                        if(!cur1.moveToFirst()) bGet = false;
                        if(cur1 != null) cur1.close();
                        // The first address without a matching copy ends the inner loop, so later
                        // addresses are not queried for that message.
                        if(!bGet) break;
                    }
                }
                if(bGet){
                    STSMSMMS item = new STSMSMMS();
                    item._id = cursor.getInt(cursor.getColumnIndex(SmsCol.C_ID));
                    item.address = cursor.getString(cursor.getColumnIndex(SmsCol.C_ADDRESS));
                    item.body = body;
                    item.msg_box = type;
                    item.read = (byte)cursor.getInt(cursor.getColumnIndex(SmsCol.C_READ));
                    item.date = date;
                    // SMS entries carry no parts, so part_id and part_type stay null; only MMS
                    // entries fill them.
                    item.part_id = null;
                    item.part_type = null;
                    if(item.address != null && !"".equals(item.address)) p_array.add(item);
                }
            }while(cursor.moveToNext());
        }catch(IllegalStateException e){
        	e.printStackTrace();
            return false;
        }catch(Exception e){
        	e.printStackTrace();
            return false;
        }finally{
            if(cursor != null) cursor.close();
        }
        return true;
    }

    private String getSelctionQuery_getMsgContentList_MMS(String date1, String date2, int[] msg_box){
        // MMS date bounds are inclusive (>= and <=), as in the SMS builder that the same dfrom
        // and dto feed. Example: date1 "100" and date2 "200" gives "date >= 100 AND date <= 200".
        String selection2 = "";
        String selection3 = "";
        if(date1 == null) date1 = "";
        if(date2 == null) date2 = "";
        //Date range
        if(!"".equals(date1) && !"".equals(date2)) selection2 += MmsCol.C_DATE + " >= " + date1 + " AND " + MmsCol.C_DATE + " <= " + date2;
        else if(!"".equals(date1)) selection2 += MmsCol.C_DATE + " >= " + date1;
        else if(!"".equals(date2)) selection2 += MmsCol.C_DATE + " <= " + date2;
        //Message boxes (negative values exclude the box)
        if(msg_box != null){
            // Built the same way as the SMS type filter; with msg_box {1, 4, 2} and no dates the
            // result is "msg_box = 1 OR msg_box = 4 OR msg_box = 2".
            int cnt = msg_box.length;
            int value = 0;
            for(int i = 0; i < cnt; i++){
                if(msg_box[i] == 0) continue;
                if(msg_box[i] > 0) value = msg_box[i];
                else value = -msg_box[i];
                if(i == 0){
                    if(msg_box[i] > 0) selection3 += MmsCol_MSG_BOX.COL_NAME + " = " + value;
                    else if(msg_box[i] < 0) selection3 += MmsCol_MSG_BOX.COL_NAME + " <> " + value;
                }else{
                    if(msg_box[i] > 0) selection3 += " OR " + MmsCol_MSG_BOX.COL_NAME + " = " + value;
                    else if(msg_box[i] < 0) selection3 += " OR " + MmsCol_MSG_BOX.COL_NAME + " <> " + value;
                }
            }
        }
        String selection = "";
        if("".equals(selection2) && "".equals(selection3))selection = null;
        else if("".equals(selection2)) selection = selection3;
        else if("".equals(selection3)) selection = selection2;
        else selection = "(" + selection2 + ") AND (" + selection3 + ")";
        return selection;
    }

    private boolean getIsContinue_getMsgContentList_MMS(ContentResolver p_cr, String phoneno, String[] p_number, long date){
    	// A null list yields false, so getMsgContentList_MMS adds nothing unless addresses are
    	// given. The message's resolved address must equal p_number[0]; each later number must
    	// then own some MMS with the exact same date.
    	boolean bContinue = false;
    	if(p_number == null) bContinue = false;//No criteria, no judgment
    	else if(p_number[0].equals(phoneno)){//The first selection should be the primary Call phone number
    		bContinue = true;
    		if(p_number.length != 1){
    			String selection = MmsCol.C_DATE + " = ?";
        		String[] selectionArgs;
        		Uri uriPdu = URI_MMS;
    			Cursor cur1 = null;    			

    	        //Each other number must have an MMS with the same date
    			for(int i = 1; i < p_number.length; i++){
    				selectionArgs = new String[]{String.valueOf(date)};
                    // All MMS rows with this exact date are fetched, whatever their box, and each
                    // one's address is resolved until one equals the number being checked.
                    cur1 = p_cr.query(uriPdu,new String[]{MmsCol.C_ID, MmsCol.C_DATE}, selection, selectionArgs, null);
                    // When no row shares the date, bContinue is false, the scan below is skipped
                    // and the method returns false at the check that follows.
                    if(cur1 == null || !cur1.moveToFirst()) bContinue = false;
                    //There are results in the search for criteria
                    if(bContinue){
                        int mid1;
                        String phoneno1;
                        bContinue = false;
                        do{
                            mid1 = cur1.getInt(cur1.getColumnIndex(MmsCol.C_ID));
                            phoneno1 = getPhoneAddressFromMMSDB(p_cr, "" + mid1);
                            if(p_number[i].equals(phoneno1)){//Matching
                                bContinue = true;
                                break;
                            }else continue;
                        }while(cur1.moveToNext());
                    }
                    if(cur1 != null) cur1.close();
                    // Returns as soon as one number has no MMS at the same date; reaching the end
                    // of the loop means each number from index 1 on was matched.
                    if(!bContinue) return bContinue;
    			}
        	}
    	}else{//If the first number that does not match, then no judgment
    		bContinue = false;
    	}
        return bContinue;
    }
    private boolean getMsgContentList_MMS(Context context, ArrayList<STSMSMMS> p_array, String[] p_addrs,
            String date1, String date2, int[] msg_box){
        if(p_array == null || context == null) return false;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return false;
        //Query conditions
        String sortOrder = MmsCol.C_DATE + " DESC";
        // The selection filters only by date and box; addresses cannot be filtered in SQL because
        // they live in the addr table, so they are checked per row below.
        String selection = getSelctionQuery_getMsgContentList_MMS(date1, date2, msg_box);//Allows only selection for PDU
        if("".equals(selection)) selection = null;
        //Search table
        Uri uriPdu = URI_MMS;
        Cursor curPdu = null;
        try{
            //The query search results
            curPdu = cr.query(uriPdu, null, selection, null, sortOrder);
            if(curPdu == null || !curPdu.moveToFirst()) return false;
            int mid;
            long date;
            String phoneno;
            boolean bContinue = false;
            do{
                mid = curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_ID));//MMS ID
                date = curPdu.getLong(curPdu.getColumnIndex(MmsCol.C_DATE));
                //Check the address conditions
                phoneno = getPhoneAddressFromMMSDB(cr, "" + mid);
                // Example: p_addrs {"a","b"} keeps an MMS from "a" at date 500 only if some MMS at
                // date 500 resolves to "b".
                bContinue = getIsContinue_getMsgContentList_MMS(cr, phoneno, p_addrs, date);
                if(bContinue){
                	STSMSMMS item = new STSMSMMS();
					item._id = mid;
					item.is_mms = 1;
					item.address = phoneno;
					item.msg_box = (byte)curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_MSG_BOX));
					item.read = (byte)curPdu.getInt(curPdu.getColumnIndex(MmsCol.C_READ));
					item.date = date;
                    //Loading part
					String strPart = String.format(MMS_URI_PART3, "" + item._id);
					Uri uriPart = Uri.parse(strPart);
					Cursor curPart = cr.query(uriPart, null, null, null, null);
					String partId;
					String type;
					String data;
					String body;
					// When the part query returns null, the message is not added at all; it is
					// added only with a non-empty address and at least one part.
					if(curPart != null){
						if(curPart.moveToFirst()){
							item.part_id = new ArrayList<String>();
							item.part_type = new ArrayList<String>();
							do{
								partId = curPart.getString(curPart.getColumnIndex(MmsPartCol.C_ID));
								type = curPart.getString(curPart.getColumnIndex(MmsPartCol.C_CT));
								item.part_id.add(partId);
								item.part_type.add(type);
								//The first non-empty text part becomes the body
								if((item.body == null || "".equals(item.body)) && type != null && type.contains("text")){
									// Text from a part that has a _data path is read by streaming
									// the part, while text held inline comes from the text column;
									// either way it is passed through Html.fromHtml before being
									// stored.
									data = curPart.getString(curPart.getColumnIndex(MmsPartCol.C_DATA));
									if(data != null) body = getMmsTextFromPardID(cr, partId);
									else body = curPart.getString(curPart.getColumnIndex(MmsPartCol.C_TEXT));
									if(body != null && !"".equals(body)){
										item.body = Html.fromHtml(body).toString();
										// A body containing the object replacement character
										// U+FFFC followed by a space is cleared to "", and since
										// the body is then empty a later text part may still fill
										// it.
										if(item.body.contains("\uFFFC ")) item.body = "";
									}
								}
							}while(curPart.moveToNext());
						}
						if(curPart != null) curPart.close();
						//Add to a list
						if(item.address != null && !"".equals(item.address) && item.part_id != null && item.part_id.size() > 0) p_array.add(item);
					}
                }
            }while(curPdu.moveToNext());
        }catch(IllegalStateException e){
        	e.printStackTrace();
            return false;
        }catch(Exception e){
        	e.printStackTrace();
            return false;
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return true;
    }

    /*************************************************
     * Category of OTHERS
     *************************************************/
    public String getAddressFromThreadID(Context context, Uri p_uri, long thread_id){
        // Returns the address of the first row at p_uri whose thread_id equals the given id, ""
        // when no row matches or the address is null, and null when the context or its resolver is
        // null.
        if(context == null) return null;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return null;

        String number = "";
        Cursor cursor = null;
        try{
            cursor = cr.query(p_uri, new String[]{SmsCol.C_ADDRESS}, SmsCol.C_THREAD_ID + "=?",
                    new String[]{thread_id + ""}, null);
            if(cursor.moveToFirst()){
                String address = cursor.getString(cursor.getColumnIndex(SmsCol.C_ADDRESS));
                if(address != null) number = address;
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(cursor != null) cursor.close();
        }
        return number;
    }
    /**
     * Returns the first non-empty address among the message's addr rows, or null when there are
     * none. Example: rows "", null, "555" give "555".
     */
    private String getPhoneAddressFromMMSDB(ContentResolver p_cr, String p_mid){
        String address = null;
        String uri_str = String.format(MMS_URI_ADDR3, p_mid);
        Uri uriAddr = Uri.parse(uri_str);

        Cursor curAddr = p_cr.query(uriAddr, null, null, null, null);
        if(curAddr != null){
            if(curAddr.moveToFirst()){
                //First non-empty address
                do{
                    address = curAddr.getString(curAddr.getColumnIndex(MmsAddrCol.C_ADDRESS));
                }while((address == null || "".equals(address)) && curAddr.moveToNext());
            }
            curAddr.close();
        }
        //Placeholder address: look up the entry of address type 151 instead
        if("insert-address-token".equals(address)){
            // When the first address is this token, the addr rows are queried again keeping only
            // those whose type column equals 151, and the first non-empty address among them
            // replaces it; with none, the token string itself is returned.
            Cursor curAddr1 = p_cr.query(uriAddr, null, MmsAddrCol.C_TYPE + "=151", null, null);
            if(curAddr1 != null){
                if(curAddr1.moveToFirst()){
                    //First non-empty address
                    do{
                        address = curAddr1.getString(curAddr1.getColumnIndex(MmsAddrCol.C_ADDRESS));
                    }while((address == null || "".equals(address)) && curAddr1.moveToNext());
                }
                curAddr1.close();
            }
        }
        return address;
    }

    /**
     * Returns "" when the message has no parts or no text/plain part. With several text/plain
     * parts, the last one read wins.
     */
    public String getMmsTextBody(ContentResolver p_cr, String mmsID){
        String body = "";
        // Unlike the content reader, this selects parts from the shared part table by mid; a text
        // part with a _data path is streamed, otherwise its text column is used.
        String selectionPart = "mid=" + mmsID;
        Uri uri = URI_MMS_PART;
        Cursor cursor = null;
        try{
            cursor = p_cr.query(uri, null, selectionPart, null, null);
            if(cursor == null || !cursor.moveToFirst()) return "";
            String partId;
            String type;
            String data;
            do{
                partId = cursor.getString(cursor.getColumnIndex(MmsPartCol.C_ID));
                type = cursor.getString(cursor.getColumnIndex(MmsPartCol.C_CT));
                if("text/plain".equals(type)){
                    data = cursor.getString(cursor.getColumnIndex(MmsPartCol.C_DATA));
                    if(data != null) body = getMmsTextFromPardID(p_cr, partId);
                    else body = cursor.getString(cursor.getColumnIndex(MmsPartCol.C_TEXT));
                }
            }while(cursor.moveToNext());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(cursor != null) cursor.close();
        }
        return body;
    }

    /**
     * Streams one part by its _id and decodes it as UTF-8 line by line, joining lines without
     * separators, so "a\nb" becomes "ab"; failures to open or read give "" or whatever was read
     * before the error.
     */
    private String getMmsTextFromPardID(ContentResolver p_cr, String p_part_id){
        Uri partURI = Uri.parse(MMS_URI_PART + p_part_id);
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try{
            is = p_cr.openInputStream(partURI);
            if(is != null){
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(isr);
                String temp = reader.readLine();
                while(temp != null){
                    sb.append(temp);
                    temp = reader.readLine();
                }
            }
        }catch(IOException e){
            e.printStackTrace();			
        }finally{
            if(is != null){
                try{
                    is.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Scratch field for URI strings in the MMS delete loops; each value is set and parsed
     * immediately, and nothing else reads it.
     */
    private String m_strUri = "";
    /**
     * Returns the provider's delete count, or 0 on any exception or missing context; a null
     * selection lets the delete match every row at p_uri.
     */
    private int deleteMessage_SMS(Context context, Uri p_uri, String selection, String[] selectionArgs){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;
        int nRet = 0;
        try{
            nRet = cr.delete(p_uri, selection, selectionArgs);
        }catch(Exception e){
            e.printStackTrace();
            nRet = 0;
        }
        return nRet;
    }
    /**
     * Deletes each PDU row matched by the query, removing that message's addr rows and then its
     * part rows first. A failure in those deletes is printed and the PDU row is still removed; the
     * result counts only PDU rows deleted.
     */
    private int deleteMessage_MMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        if(context == null) return 0;
        ContentResolver cr = context.getContentResolver();
        if(cr == null) return 0;
        
        String mmsID = "";
        int nRet = 0;
        int addrDeleted = 0;
        Cursor curPdu = null;
        try{
            curPdu = cr.query( p_uri , projection, selection, selectionArgs, sortOrder);
            if(curPdu == null || !curPdu.moveToFirst()) return 0;
            do{
                mmsID = curPdu.getString(curPdu.getColumnIndex(MmsCol.C_ID));//MMS ID
                addrDeleted = 0;
                try{
                    String strAddr = String.format(MMS_URI_ADDR3, mmsID);
                    Uri uriAddr = Uri.parse(strAddr);
                    Uri uriPart = Uri.parse(String.format(MMS_URI_PART3, mmsID));
                    addrDeleted = cr.delete(uriAddr, null, null);	//Delete from the MMS 'addr' table
                    cr.delete(uriPart, null, null);					//Delete from the MMS 'part' table
                }catch(Exception e){
                    addrDeleted++;
                    e.printStackTrace();
                }
                nRet += cr.delete(URI_MMS, MmsCol.C_ID + " = " + mmsID, null);	//Delete the MMS itself
            }while(curPdu.moveToNext());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(curPdu != null) curPdu.close();
        }
        return nRet;
    }
}
