/*
 * Reads and writes messages and a spam-number list through a device content provider, translating
 * between its table columns and the app's list and content structures. Message rows sit under one
 * URI keyed by RootID: MainType separates received, sent, draft and reserved rows, and SubType 1
 * marks an MMS. Spam numbers sit under another URI, keyed by IDX with the number in Filter, and
 * attachment files are found through the contents URI. Each public method takes a Context, gets
 * its ContentResolver, builds a selection string and then deletes, inserts or queries, copying
 * cursor rows into lists the caller supplies. Every delete goes through one of two helpers that
 * catch exceptions and return the affected row count, or 0 on failure.
 */
package com.uc.database.samsung;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.uc.database.MessageDatabase;
import com.uc.lib.FileUtil;
import com.uc.lib.QLog;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * MmsDB控制。
 */
public class MsgDbMgrSamsung implements MessageDatabase {
    ///////////////////////////////////////////////////////////////////////////////////////
    //コンテンツ情報
    public static final String MESSAGE_URI = "content://com.sec.mms.provider/message";
    /**
     * Parsed once and shared; every message query, insert and delete in this class targets this
     * URI.
     */
    public static final Uri CONTENT_MESSAGE_URI = Uri.parse(MESSAGE_URI);

    public static final String MMS_URI = "content://com.sec.mms.provider/mms/";
    public static final Uri CONTENT_MMS_URI = Uri.parse(MMS_URI);

    public static final String MMS_CONTENTS_URI = "content://com.sec.mms.provider/mms_contents/";
    /**
     * Rows here map a ContentID to the stored file path of an attachment; getMmsData reads it.
     */
    public static final Uri CONTENT_MMS_CONTENTS_URI = Uri.parse(MMS_CONTENTS_URI);

    public static final String SPAM_NUMBER_URI = "content://com.sec.mms.provider/spam_number";
    /**
     * Table of blocked numbers, one number per row in the Filter column.
     */
    public static final Uri CONTENT_SPAM_NUMBER_URI = Uri.parse(SPAM_NUMBER_URI);

    public static final class MsgCol {
        public static final String C_AID="AID";
        public static final String C_APPSPECIFICDATA="AppSpecificData";
        public static final String C_CALLBACKURL="CallbackURL";
        public static final String C_CHOSUNG="Chosung";
        public static final String C_COMMONID="CommonID";
        public static final String C_DETAILTYPE="DetailType";
        public static final String C_DISPLAY="Display";
        public static final String C_RAWSMSPDU="RawSmsPdu";
        public static final String C_RESERVEDDATA1="ReservedData1";
        public static final String C_RESERVEDDATA2="ReservedData2";
        public static final String C_TID="TID";

        //ID
        public static final String C_ROOTID="RootID";

        //送信先（サンプルデータ）
        public static final String C_MDN1ST="MDN1st";

        //送信先2（サンプルデータ）
        public static final String C_MDN2ND="MDN2nd";

        //タイトル
        public static final String C_TITLE="Title";

        //登録日
        public static final String C_REGTIME="RegTime";

        //多分タイプ（受信、送信、...)
        public static final String C_MAINTYPE="MainType";

        //詳細タイプ？
        public static final String C_SUBTYPE="SubType";

        //多分ステータス
        public static final String C_STATUS="Status";
    }

    /**
     * IDX is the row key that getSpamList copies into _id, Filter holds the blocked number, and
     * new rows are always written with FilterType 0.
     */
    public static final class SPAM_CNAME {
        public static final String C_IDX = "IDX" ;
        public static final String C_FILTER = "Filter" ;
        public static final String C_FILTERTYPE = "FilterType" ;
    }

    public static final class MMS_CNAME {
        public static final String C_IDX = "IDX" ;
        public static final String C_RootID = "RootID" ;
        public static final String C_MessageID = "MessageID" ;
        public static final String C_TotalContentLength = "TotalContentLength" ;
        public static final String C_DeliveryReport = "DeliveryReport" ;
        public static final String C_DeliveryTime = "DeliveryTime" ;
        public static final String C_ReceiverMDN = "ReceiverMDN" ;
        public static final String C_RecvFlag = "RecvFlag" ;
        public static final String C_Thumbnail = "Thumbnail" ;
        public static final String C_Message = "Message" ;
        public static final String C_ContentIDs = "ContentIDs" ;
        public static final String C_ContentRange = "ContentRange" ;
        public static final String C_ContentFile = "ContentFile" ;
        public static final String C_UploadEtag = "UploadEtag" ;
        public static final String C_SenderVisibility = "SenderVisibility" ;
        public static final String C_Color = "Color" ;
        public static final String C_ReservedData1 = "ReservedData1" ;
        public static final String C_ReservedData2 = "ReservedData2" ;
    }

    /**
     * Column names of the contents table; getMmsData matches ContentID and reads FilePath.
     */
    public static final class MmsContent_CNAME {
        public static final String C_ContentIDX = "ContentIDX" ;
        public static final String C_RootID = "RootID" ;
        public static final String C_ContentID = "ContentID" ;
        public static final String C_ContentType = "ContentType" ;
        public static final String C_ServiceType = "ServiceType" ;
        public static final String C_ContentUsage = "ContentUsage" ;
        public static final String C_FileName = "FileName" ;
        public static final String C_FilePath = "FilePath" ;
        public static final String C_MediaType = "MediaType" ;
        public static final String C_ReservedData1 = "ReservedData1" ;
        public static final String C_ReservedData2 = "ReservedData2" ;
    }

    /**
     * メッセージ種類。
     */
    public static final class MsgCol_MainType{
        /** 受信 */
        public static final int MESSAGE_TYPE_RECV = 0;
        /** 送信 */
        public static final int MESSAGE_TYPE_SEND = 1;
        /** 下書き（一時保存） */
        public static final int MESSAGE_TYPE_TEMP = 2;
        /** 予約 */
        public static final int MESSAGE_TYPE_RESERV = 3;
        /**
         * Spam (4) and the value 10 below are left out of every list query here, which only ask
         * for 0 to 3.
         */
        public static final int MESSAGE_TYPE_SPAM = 4;
        public static final int MESSAGE_TYPE_RPIVATE = 10;

        /** カラム名 */
        public static final String COL_NAME = "MainType";
    }

    //検索に使う一時変数
    private String m_value = "";

    private int getMessageType(Context context, String msgID){
        int nType = -1;

        if (context == null) {
            return nType;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return nType;
        }

        Cursor cur = null;
        try {
            cur = cr.query(CONTENT_MESSAGE_URI, new String[]{MsgCol.C_ROOTID, MsgCol.C_MAINTYPE},
                    MsgCol.C_ROOTID + "=?",
                    new String[]{msgID},
                    null);

            if (cur == null){
                return nType;
            }
            if (cur.moveToFirst() == false){
                return nType;
            }

            nType = cur.getInt(cur.getColumnIndex(MsgCol.C_MAINTYPE));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cur != null)
                cur.close();
        }

        return nType;
    };

    /**
     * コンテンツDB情報からファイルを消す
     */
    private void deleteContentDataFile(ContentData data){
        if (data == null){
            return;
        }

        try {
            File localFile = new File(data.getFilePath());

            if(localFile.exists()) {
                //ファイルを削除
                if (QLog.isDebugging()) {
                    QLog.d("MmsDBControl", "File Delete : " + data.getFilePath());
                }
                localFile.delete();
            }else {
                if (QLog.isDebugging()) {
                    QLog.d("MmsDBControl", "File Delete Error... : " + data.getFilePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int deleteContentDb(Context context, Uri url, String where, String[] value){
        int nRet=0;

        if (context == null) {
            return nRet;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return nRet;
        }

        try{
            nRet = cr.delete(url, where, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nRet;
    }

    /**
     * Returns null when the data lookup yields nothing, because imgBs.length then throws and the
     * catch leaves imgBt null. It also returns null when the bytes cannot be decoded.
     */
    @Override
    public Bitmap getMmsImage(Context context, String msg_id) {
        Bitmap imgBt = null;
        boolean state=false;

        InputStream imgIs = null;
        try {
            // The msg_id argument is passed on as a content id, so it must be a ContentID value
            // from the contents table.
            byte[] imgBs = getMmsData(context, msg_id);
            imgBt  = BitmapFactory.decodeByteArray(imgBs, 0, imgBs.length);
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            try {
                if (state == true) {
                    imgIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imgBt;
    }

    @Override
    public byte[] getMmsData(Context context, String content_id){
        if (context == null) {
            return null;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return null;
        }

        Cursor cur = null;
        try {
            //SDカードから画像読み込みの場合
            cur = cr.query(CONTENT_MMS_CONTENTS_URI,
                    new String[]{MmsContent_CNAME.C_ContentID,
                            MmsContent_CNAME.C_FilePath,
                            MmsContent_CNAME.C_MediaType},
                    MmsContent_CNAME.C_ContentID + "=?",
                    new String[]{content_id},
                    null);
            if(cur != null){
                if(cur.moveToFirst() == true){
                    int nIndex = cur.getColumnIndex(MmsContent_CNAME.C_FilePath);
                    String strFilePath = cur.getString(nIndex);
                    // A stored path with no '/' returns null rather than treating the whole value
                    // as a file name.
                    int pos = strFilePath.lastIndexOf("/");
                    if (pos < 0) {
                        return null;
                    }

                    String fileName = strFilePath.substring(pos+1);
                    return FileUtil.loadFileBytes("file://" + DataCopy.FILE_PATH + fileName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cur != null)
                cur.close();
        }

        return null;
    }

    @Override
    public boolean isAddressInSpamDB(Context context, String address){
        boolean state=false;

        if (context == null || address == null){
            return state;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return false;
        }

        Cursor cur = null;
        try {
            // The address is bound as an argument, so quotes in it need no escaping here.
            cur =  cr.query(CONTENT_SPAM_NUMBER_URI, null, SPAM_CNAME.C_FILTER + " = ?", new String[] {address}, null);
            if (cur == null) {
                return state;
            }
            state = cur.moveToFirst();

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cur != null){
                cur.close();
            }
        }

        return state;
    }

    @Override
    public int deleteSpamDBAll(Context context){
        // Null selection and arguments delete every spam row; the return is the provider's
        // deleted-row count.
        return deleteSpam(context, null, null);
    }

    @Override
    public int deleteAddressInSpamDB(Context context, String delAddress){
        // Single quotes are doubled inside the literal, so "a'b" becomes Filter='a''b'.
        // String.valueOf turns a null address into the text "null", which then matches only a
        // stored "null".
        return deleteSpam(context, SPAM_CNAME.C_FILTER + "='" + String.valueOf(delAddress).replace("'", "''") + "'", null);
    }

    /**
     * Returns 0 for a null context or resolver, or when the provider throws.
     */
    private int deleteSpam(Context context, String where, String[] value){
        int nRet=0;

        if (context == null) {
            return nRet;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return nRet;
        }

        try{
            nRet = cr.delete(CONTENT_SPAM_NUMBER_URI, where, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nRet;
    }

    @Override
    public long addAddress2SpamDB(Context context, String str_address, long date, String body) {
        ContentValues values;
        long retValue = -1;

        if (context == null || str_address == null){
            return retValue;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return -1;
        }

        try {
            values = new ContentValues();
            values.put(SPAM_CNAME.C_FILTERTYPE,0);
            // 数値以外の番号はここで例外となり登録しない
            Long.parseLong(str_address.replace('#','0').replace('*','0').replace('+','0'));
            values.put(SPAM_CNAME.C_FILTER,str_address);

            Uri ret = cr.insert(CONTENT_SPAM_NUMBER_URI, values);
            if(ret != null) {
                // The new id is the URI's last path segment, so ".../spam_number/12" yields 12. A
                // non-numeric segment falls back to -1.
                m_value = ret.getLastPathSegment().trim();
                try {
                    retValue = Long.valueOf(m_value.trim());
                } catch (Exception e) {
                    retValue = -1;
                    e.printStackTrace();
                }
            }

        }catch (Exception e) {
            retValue = -1;
            e.printStackTrace();
        }

        return retValue;
    }

    @Override
    public void getSpamList(Context context, ArrayList<STSPAMLIST> oMsgContentArr){
        if (context == null || oMsgContentArr == null) {
            return;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return ;
        }

        STSPAMLIST info = null;
        Cursor cur = null;
        try {
            cur =  cr.query(CONTENT_SPAM_NUMBER_URI, null, null, null, null);
            if (cur == null) {
                return;
            }
            if (cur.moveToFirst() == false) {
                return;
            }

            do{
                info = new STSPAMLIST();
                info._id = cur.getInt(cur.getColumnIndex(SPAM_CNAME.C_IDX));
                info.address = cur.getString(cur.getColumnIndex(SPAM_CNAME.C_FILTER));
                oMsgContentArr.add(info);
            } while(cur.moveToNext());
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cur != null){
                cur.close();
                cur = null;
            }
        }

    }

    /**
     * Writes address to MDN1st, body to Title and time to RegTime. SubType 0 marks the row as SMS,
     * which the list readers use to tell it from MMS. Returns the inserted row's URI, or null when
     * the context is null or the insert yields nothing.
     */
    @Override
    public Uri insertMessage_SMS(Context context,
                                 String address,
                                 String body,
                                 long time,
                                 int MessageType,
                                 int nRead){
        ContentValues values;

        if (context == null){
            return null;
        }

        values = new ContentValues();
        values.put(MsgCol.C_MDN1ST,address);
        values.put(MsgCol.C_TITLE,body);
        values.put(MsgCol.C_REGTIME,time);
        values.put(MsgCol.C_MAINTYPE,MessageType);
        values.put(MsgCol.C_SUBTYPE, 0);

        Uri smsUri = context.getContentResolver().insert(CONTENT_MESSAGE_URI, values);

        return smsUri;
    }

    @Override
    public String insertMessage_Mms(Context context,
                               String threadID,
                               String address,
                               String title,
                               String date,
                               String body,
                               int MessageType,
                               int read){
        ContentValues values;
        String retuen_threadid=null;

        if (context == null){
            return retuen_threadid;
        }

        values = new ContentValues();
        values.put(MsgCol.C_MDN1ST,address);
        values.put(MsgCol.C_TITLE,title);
        values.put(MsgCol.C_REGTIME,date);
        values.put(MsgCol.C_MAINTYPE,MessageType);
        values.put(MsgCol.C_SUBTYPE,1);

        Uri smsUri = context.getContentResolver().insert(CONTENT_MESSAGE_URI, values);
        if (smsUri == null){
            return retuen_threadid;
        }

        retuen_threadid = smsUri.getLastPathSegment().trim();

        return retuen_threadid;
    }

    @Override
    public Uri insertMessage_MmsAttach(Context context, String threadID, String contentType, String path, String body){
        if (context != null && path != null && contentType != null && !"".equals(path) && !"".equals(contentType)){
            context.getContentResolver();
        }
        return null;
    }

    @Override
    public Uri insertMessage_MmsAttach(Context context, String threadID, String contentType, byte[] data, String body){
        return null;
    }

    @Override
    public int setMsgReadState(Context context, ArrayList<String> dstAddressArr){
        int result = 0;

        return result;
    }

    @Override
    public int setMsgReadState(Context context, long time){
        int result = 0;

        return result;
    }

    @Override
    public int deleteMsgContentFromIDs(Context context, long[] msg_id_array){
        int nRet=0;

        int cnt = msg_id_array.length;
        // An empty array would give an empty selection, which deletes every row, so it deletes none.
        if (cnt == 0){
            return nRet;
        }
        String selection="";
        for (int i=0; i<cnt; i++) {
            // Ids are numbers, so they are written without quotes and OR-joined. For {5,7} this
            // gives RootID=5 OR RootID=7.
            String condition = MsgCol.C_ROOTID + "=" + msg_id_array[i];
            if(i==0){
                selection += condition;
            }else{
                selection += " OR " + condition;
            }

        }

        // A null context, or a provider exception, gives 0.
        nRet = deleteContentDb(context, CONTENT_MESSAGE_URI, selection, null);

        return nRet;
    }

    @Override
    public int deleteMsgContentFromDate(Context context, long delDate){
        int nRet = 0;
        // Deletes only rows whose RegTime equals delDate exactly. The value is bound as text.
        nRet = deleteContentDb(context, CONTENT_MESSAGE_URI, MsgCol.C_REGTIME + "=?", new String[]{delDate+""});
        return nRet;
    }

    @Override
    public int deleteDraftMessageFromAddrs(Context context, ArrayList<String> addrs){
        int nRet = 0;
        String selection="";
        if (addrs!=null) {
            selection +="(";
            int cnt = addrs.size();
            for (int i = 0; i < cnt; i++) {
                // Single quotes in each address are doubled so the value stays inside its SQL
                // literal.
                String condition = MsgCol.C_MDN1ST + "='" + String.valueOf(addrs.get(i)).replace("'", "''") + "'";
                if (i == 0) {
                    selection += condition;
                } else {
                    selection += "OR " + condition;
                }
            }
            selection +=") AND "+ MsgCol.C_MAINTYPE + "="+ MsgCol_MainType.MESSAGE_TYPE_TEMP;
        }else{
            selection = MsgCol.C_MAINTYPE + "="+ MsgCol_MainType.MESSAGE_TYPE_TEMP;
        }

        nRet = deleteContentDb(context, CONTENT_MESSAGE_URI, selection, null);
        return nRet;
    }

    @Override
    public int deleteMessageFromAddrs(Context context, ArrayList<String> addrs){
        int nRet = 0;
        String selection=null;
        // A null list leaves the selection null, which deletes every message row; an empty list
        // deletes none. Each address has its single quotes doubled before it is quoted.
        if(addrs!=null && addrs.isEmpty()){
            return nRet;
        }
        if(addrs!=null){
            selection="";
            int cnt = addrs.size();
            for(int i=0 ; i<cnt ; i++){
                String condition = MsgCol.C_MDN1ST + "='" + String.valueOf(addrs.get(i)).replace("'", "''") + "'";
                if(i==0){
                    selection += condition;
                }else{
                    selection += "OR " + condition;
                }
            }
        }
        nRet = deleteContentDb(context, CONTENT_MESSAGE_URI, selection, null);
        return nRet;
    }

    @Override
    public int deleteDraftMessageAll(Context context){
        int nRet = 0;
        // MainType 2 is the draft type; no address limit is applied.
        String selection = MsgCol.C_MAINTYPE + "="+MsgCol_MainType.MESSAGE_TYPE_TEMP;
        nRet = deleteContentDb(context, CONTENT_MESSAGE_URI, selection, null);
        return nRet;
    }

    @Override
    public int deleteMessageAll(Context context){
        int nRet=0;
        // Null selection removes every row under the message URI, whatever its MainType.
        nRet = deleteContentDb(context, CONTENT_MESSAGE_URI, null, null);
        return nRet;
    }

    /**
     * すべてのメッセージリスト取得
     * @param oMsgListArr 取得リスト
     * @param dtFrom 開始日
     * @param dtTo 終了日
     */
    @Override
    public void getMessageList_All(Context context, ArrayList<STMSGLIST> oMsgListArr, long dtFrom, long dtTo){
        //基本情報取得
        String selection = "";
        selection += MsgCol.C_MAINTYPE + "="+MsgCol_MainType.MESSAGE_TYPE_RECV;
        selection += " OR " + MsgCol.C_MAINTYPE + "="+MsgCol_MainType.MESSAGE_TYPE_RESERV;
        selection += " OR " + MsgCol.C_MAINTYPE + "="+MsgCol_MainType.MESSAGE_TYPE_SEND;
        selection += " OR " + MsgCol.C_MAINTYPE + "="+MsgCol_MainType.MESSAGE_TYPE_TEMP;
        // A dtFrom or dtTo above 0 bounds RegTime, inclusive.
        selection = "(" + selection + ")";
        ArrayList<String> args = new ArrayList<String>();
        // Bounds are passed as arguments in the same order as their placeholders. dtFrom 1000 with
        // dtTo 0 adds only "AND RegTime>=?" with the argument "1000".
        if (dtFrom > 0){ selection += " AND " + MsgCol.C_REGTIME + ">=?"; args.add(dtFrom + ""); }
        if (dtTo > 0){ selection += " AND " + MsgCol.C_REGTIME + "<=?"; args.add(dtTo + ""); }

        getMessageList(oMsgListArr, context, CONTENT_MESSAGE_URI, null, selection, args.toArray(new String[0]), MsgCol.C_REGTIME + " DESC");

    }

    /**
     * 一時保存メッセージリスト取得
     * @param oMsgListArr 取得リスト
     */
    @Override
    public void getMessageList_Draft(Context context, ArrayList<STMSGLIST> oMsgListArr) {

        //基本情報取得
        getMessageList(oMsgListArr, context, CONTENT_MESSAGE_URI, null, MsgCol.C_MAINTYPE + "=?", new String[] {MsgCol_MainType.MESSAGE_TYPE_TEMP + ""}, MsgCol.C_REGTIME + " DESC");

    }

    /**
     * Appends one STMSGLIST per cursor row and never clears the list. Returns true only when the
     * scan reaches the end; a null list or context, no rows, or an exception gives false.
     */
    private boolean getMessageList(ArrayList<STMSGLIST> oMsgListArr, Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        STMSGLIST info = null;
        boolean state=false;

        if (oMsgListArr == null || context == null){
            return state;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return false;
        }

        Cursor cur = null;
        try {
            cur = cr.query(uri, projection, selection, selectionArgs, sortOrder);
            if(cur==null) {
                return state;
            }
            if(cur.moveToFirst()==false){
                return state;
            }

            do{
                info = new STMSGLIST();

                info._id = cur.getInt(cur.getColumnIndex(MsgCol.C_ROOTID));
                info.date = cur.getLong(cur.getColumnIndex(MsgCol.C_REGTIME));
                info.msg_box = cur.getInt(cur.getColumnIndex(MsgCol.C_MAINTYPE));
                // The provider's read state is not read; each entry is marked read.
                info.is_read = 1;
                info.address = cur.getString(cur.getColumnIndex(MsgCol.C_MDN1ST));
                info.body = cur.getString(cur.getColumnIndex(MsgCol.C_TITLE));
                // SubType is read as text, so only the value "1" flags the entry as MMS. Anything
                // else, including null, leaves the MMS flags at their defaults.
                m_value = cur.getString(cur.getColumnIndex(MsgCol.C_SUBTYPE));
                if ("1".equals(m_value)) {
                    info.is_mms = 1;
                    info.has_mms = 1;
                }

                // Rows with a null or empty MDN1st are skipped, but the scan still goes on to the
                // next row.
                if (info.address != null && !"".equals(info.address)) {
                    oMsgListArr.add(info);
                }

            } while(cur.moveToNext());

            state = true;

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cur != null){
                cur.close();
                cur = null;
            }
        }

        return state;
    }

    /**
     * 内容情報取得
     * @param oMsgContentArr 取得リスト
     * @param msgID 取得ID
     * @param dtFrom 開始日
     * @param dtTo 終了日
     */
    @Override
    public void getMsgContentList(Context context, ArrayList<STSMSMMS> oMsgContentArr, String[] msgID, long dtFrom, long dtTo){
        // A bound of 0 or less becomes "", which the selection builder treats as no bound on that
        // side.
        String from = (dtFrom <= 0) ? "" : dtFrom + "";
        String to = (dtTo <= 0) ? "" : dtTo + "";
        // Drafts are excluded here; getDraftMsgContentList asks for them alone.
        int[] arrMsgBox = new int[]{
                MsgCol_MainType.MESSAGE_TYPE_RECV,
                MsgCol_MainType.MESSAGE_TYPE_SEND,
                MsgCol_MainType.MESSAGE_TYPE_RESERV,
        };

        getMsgContentList(context, oMsgContentArr, msgID, from, to, arrMsgBox);
    }

    /**
     * 一時保存内容情報取得
     * @param oMsgContentArr 取得リスト
     * @param msgID 取得ID
     */
    @Override
    public void getDraftMsgContentList(Context context, ArrayList<STSMSMMS> oMsgContentArr, String[] msgID){
        // Null dates mean no date limit, and only draft rows (MainType 2) are asked for.
        getMsgContentList(context, oMsgContentArr, msgID, null, null, new int[]{MsgCol_MainType.MESSAGE_TYPE_TEMP});
    }

    /**
     * Joins an address match, an optional RegTime range and a MainType condition with AND, putting
     * each non-empty part in parentheses. msgID "010", fromDate "100", an empty toDate and {0,1,3}
     * give (MDN1st='010') AND (RegTime>=100) AND (MainType = 0 OR MainType = 1 OR MainType = 3).
     */
    private String getSelctionQuery_getMsgContentList(String msgID, String fromDate, String toDate, int[] arrMsgBox){
        String adrSelection = MsgCol.C_MDN1ST + "='" + String.valueOf(msgID).replace("'", "''") + "'";
        String dateSelection = "";
        // Null and "" both mean no bound, so callers may pass either.
        if (fromDate == null) {
            fromDate = "";
        }
        if (toDate == null) {
            toDate = "";
        }
        if ("".equals(fromDate) == false && "".equals(toDate) == false) {
            // Both bounds are inclusive, and they are joined into the SQL as-is, so they must be
            // plain numbers.
            dateSelection += MsgCol.C_REGTIME + ">=" + fromDate + " AND ";
            dateSelection += MsgCol.C_REGTIME + "<=" + toDate;
        } else if ("".equals(fromDate) == false) {
            dateSelection += MsgCol.C_REGTIME + ">=" + fromDate;
        } else if ("".equals(toDate) == false) {
            dateSelection += MsgCol.C_REGTIME + "<=" + toDate;
        }

        String messageType="";

        //マイナス指定されている場合はnot条件としてセレクションワードを作る
        if(arrMsgBox!=null) {
            int arrMsgBoxSize = arrMsgBox.length;
            for (int i = 0; i < arrMsgBoxSize; i++) {
                // A negative entry becomes a not-equal test on its absolute value: {-4} gives
                // MainType <> 4. Every entry is OR-joined with the others.
                int val = (arrMsgBox[i] >= 0) ? arrMsgBox[i] : -arrMsgBox[i];
                if (i == 0) {
                    if (arrMsgBox[i] >= 0) {
                        messageType += MsgCol.C_MAINTYPE + " = " + val;
                    } else if (arrMsgBox[i] < 0) {
                        messageType += MsgCol.C_MAINTYPE + " <> " + val;
                    }
                } else {
                    if (arrMsgBox[i] >= 0) {
                        messageType += " OR " + MsgCol.C_MAINTYPE + " = " + val;
                    } else if (arrMsgBox[i] < 0) {
                        messageType += " OR " + MsgCol.C_MAINTYPE + " <> " + val;
                    }
                }
            }
        }

        // Each combination of empty and non-empty parts gets its own form, so no empty parentheses
        // or dangling AND appear. All three parts empty gives null, which matches every row.
        String selection=null;
        if("".equals(adrSelection) && "".equals(dateSelection) && "".equals(messageType)){
            selection = null;
        }else  if("".equals(adrSelection) && "".equals(dateSelection)){
            selection = messageType;
        }else  if("".equals(dateSelection) && "".equals(messageType)){
            selection = adrSelection;
        }else  if("".equals(adrSelection) && "".equals(messageType)){
            selection = dateSelection;
        }else  if("".equals(adrSelection)){
            selection = "(" + dateSelection + ") AND (" + messageType + ")";
        }else  if("".equals(dateSelection)){
            selection = "(" + adrSelection + ") AND (" + messageType + ")";
        }else  if("".equals(messageType)){
            selection = "(" + adrSelection + ") AND (" + dateSelection + ")";
        }else {
            selection = "(" + adrSelection + ") AND (" + dateSelection + ") AND (" + messageType + ")";
        }

        return selection;
    }

    /**
     * msgID must be non-null with at least one entry, since its length and first element are read
     * before the try. The first entry picks the rows, and any further entries only filter them.
     * Results are appended in ascending RegTime order. The return is true only after a full scan.
     */
    private boolean getMsgContentList(Context context, ArrayList<STSMSMMS> oMsgContentArr, String[] msgID, String dtFrom, String dtTo, int[] arrMsgBox){

        boolean state = false;

        if (oMsgContentArr == null || context == null) {
            return state;
        }

        STSMSMMS info = null;

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return state;
        }

        int msgIDSize = msgID.length;
        //クエリー作成
        String selection = getSelctionQuery_getMsgContentList(msgID[0], dtFrom, dtTo, arrMsgBox);

        String sortOrder = MsgCol.C_REGTIME + " asc";

        Cursor cur = null;
        try {
            cur = cr.query(CONTENT_MESSAGE_URI, null, selection, null, sortOrder);
            if (cur == null) {
                return state;
            }
            if (cur.moveToFirst() == false) {
                return state;
            }

            do{
                boolean isFind = true;
                String body = cur.getString(cur.getColumnIndex(MsgCol.C_TITLE));
                int type = cur.getInt(cur.getColumnIndex(MsgCol.C_MAINTYPE));
                long date = cur.getLong(cur.getColumnIndex(MsgCol.C_REGTIME));
                // 複数アドレス指定時は、同じ内容が他のアドレスにもあるものだけを対象とする
                if (msgIDSize > 1) {
                    Cursor cur1 = null;
                    String selection1 = MsgCol.C_MDN1ST + " = ? AND " + MsgCol.C_TITLE + " = ? AND " +
                                        MsgCol.C_REGTIME + " = ?";
                    for (int i=1; i < msgIDSize; i++) {
                        cur1 = cr.query(CONTENT_MESSAGE_URI, new String[]{MsgCol.C_MDN1ST, MsgCol.C_TITLE, MsgCol.C_REGTIME},
                                selection1, new String[]{msgID[i], body, date + ""}, null);
                        // A missing cursor counts as no match. The cursor is closed before the
                        // loop can stop, so no extra cursor is left open.
                        if (cur1 == null || cur1.moveToFirst() == false) {
                            isFind = false;
                        }
                        if (cur1 != null) {
                            cur1.close();
                        }
                        if (isFind == false) {
                            break;
                        }
                    }
                }

                if (isFind) {
                    info = new STSMSMMS();
                    info._id = cur.getInt(cur.getColumnIndex(MsgCol.C_ROOTID));
                    info.address = cur.getString(cur.getColumnIndex(MsgCol.C_MDN1ST));
                    info.body = body;
                    // The body is never returned as null. One fixed placeholder text is also
                    // replaced by "".
                    if (info.body == null) {
                        info.body = "";
                    }
                    if("내용없음".equals(info.body)){
                        info.body = "";
                    }
                    info.msg_box = type;
                    // As in getMessageList, the provider's read state is ignored and each entry is
                    // marked read.
                    info.read = 1;
                    info.date = date;
                    m_value = cur.getString(cur.getColumnIndex(MsgCol.C_SUBTYPE));
                    // Only SubType "1" marks an entry as MMS. Its part lists are created empty and
                    // are not filled here.
                    if ("1".equals(m_value)) {
                        info.is_mms = 1;
                        info.part_id = new ArrayList<String>();
                        info.part_type = new ArrayList<String>();
                    }

                    // Entries without an address are dropped silently, while the scan carries on.
                    if (info.address != null && !"".equals(info.address)) {
                        oMsgContentArr.add(info);
                    }
                }
            } while(cur.moveToNext());

            state = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cur != null){
                cur.close();
                cur = null;
            }
        }

        return state;

    }

}
