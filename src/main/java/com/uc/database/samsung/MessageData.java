/*
 * Holds one message record as plain fields with getters and setters. Each String overload of a
 * numeric setter parses its text with Integer.parseInt or Long.parseLong. getMessageValue flattens
 * the record into a String array in a fixed order. The two setMessageData overloads copy state in
 * from another full record or from a MessageLightData subset. delete blanks the fields, and clone
 * makes a field-by-field copy, so both objects share one PDU array. The title passes through
 * MmsSystem.getMessageIgnoreSymbol on every read, so what is stored and what is read can differ.
 */
package com.uc.database.samsung;

import com.uc.lib.QLog;

public class MessageData  implements Cloneable{
    private static final String TAG = MessageData.class.getSimpleName();
	
	/** Unique ID of a message */
    private long m_lRootID = 0;
    private int m_nDetailType = 0;
    private int m_nMainType = 0;
    private int m_nPriority = 0;
    private int m_nStatus = 0;
    private int m_nSubType = 0;
    private int m_nTID = 0;
    private String m_sAID = "";
    private String m_sAppSpecificData = "";
    private String m_sBoxID = "";
    private String m_sCallbackURL = "";
    private String m_sChosung = "";
    private String m_sCommonID = "";
    /** Target */
    private String m_sDisplayName = "";
    /**
     * Unlike the other text fields this starts as null, so getMessageValue puts null in its last
     * slot until setFailedMdn is called.
     */
    private String m_sFailedMdn = null;
    private String m_sMDN1st = "";
    private String m_sMDN2nd = "";
    /**
     * Starts as a one-byte array that the constructor fills, so getMessageValue yields a non-null
     * string for the PDU slot on a fresh object.
     */
    private byte[] m_sRawSmsPdu = new byte[1];

    /** Message */
    private String m_sRegTime = "";
    private String m_sTitle = "";
    public MessageData() {
    	m_sRawSmsPdu[0] = 32;
    }

    /**
     * Object.clone copies fields one by one, so the clone shares this object's PDU byte array and
     * a write into that array shows in both objects.
     */
    public MessageData clone()  {
        try   {
            MessageData cloned = (MessageData) super.clone();
            return cloned;
        }catch(Exception e)    {
            while (true) {
            	QLog.e(TAG, "Clone error", e);
            }
        }
    }

    /**
     * Resets numbers to 0 but sets every String field and the PDU to null rather than back to the
     * "" defaults. After this, getMessageValue returns null entries, while getTitle still returns
     * "" because MmsSystem maps null to "".
     */
    public void delete() {
        m_lRootID = 0;
        m_nMainType = 0;
        m_nSubType = 0;
        m_nDetailType = 0;
        m_nStatus = 0;
        m_sBoxID = null;
        m_nPriority = 0;
        m_sRegTime = null;
        m_sMDN1st = null;
        m_sMDN2nd = null;
        m_sDisplayName = null;
        m_sChosung = null;
        m_sTitle = null;
        m_sCallbackURL = null;
        m_nTID = 0;
        m_sCommonID = null;
        m_sAID = null;
        m_sAppSpecificData = null;
        m_sRawSmsPdu = null;
        m_sFailedMdn = null;
    }

    public String getAID() {
        return m_sAID;
    }

    public String getAppSpecificData() {
        return m_sAppSpecificData;
    }

    public String getBoxID() {
        return m_sBoxID;
    }

    public String getCallbackURL() {
        return m_sCallbackURL;
    }

    public String getChosung() {
        return m_sChosung;
    }

    public String getCommonID() {
        return m_sCommonID;
    }

    public int getDetailType() {
        return m_nDetailType;
    }

    public String getDisplay() {
        return m_sDisplayName;
    }

    public String getFailedMdn() {
        return m_sFailedMdn;
    }

    public String getMDN1st() {
        return m_sMDN1st;
    }

    public String getMDN2nd() {
        return m_sMDN2nd;
    }

    public int getMainType() {
        return m_nMainType;
    }

    /**
     * The index order is fixed. With includeRootID true the array has 18 entries with the root ID
     * at 0, and every later value sits one index higher than in the 17-entry form; for example
     * regTime is at 1 instead of 0 and failedMdn at 17 instead of 16. Box ID and priority are
     * never included. Numbers are written with Integer.toString, the title is the filtered
     * getTitle value, and the PDU bytes are decoded with the platform default charset.
     */
    public String[] getMessageValue(boolean includeRootID) {
        
    	String[] temp;

        if (includeRootID) {
            temp = new String[18];
            temp[0] = getRootID().toString();
            temp[1] = getRegTime();
            temp[2] = Integer.toString(getMainType());
            temp[3] = Integer.toString(getSubType());
            temp[4] = Integer.toString(getDetailType());
            temp[5] = Integer.toString(getStatus());
            temp[6] = getMDN1st();
            temp[7] = getMDN2nd();
            temp[8] = getDisplay();
            temp[9] = getChosung();
            temp[10] = getTitle();
            temp[11] = getCallbackURL();
            temp[12] = Integer.toString(getTID());
            temp[13] = getCommonID();
            temp[14] = getAID();
            temp[15] = getAppSpecificData();
            temp[16] = getRawSmsPdu() == null ? null : new String( getRawSmsPdu());
            temp[17] = getFailedMdn();
        } else {
            temp = new String[17];
            temp[0] = getRegTime();
            temp[1] = Integer.toString(getMainType());
            temp[2] = Integer.toString(getSubType());
            temp[3] = Integer.toString(getDetailType());
            temp[4] = Integer.toString(getStatus());
            temp[5] = getMDN1st();
            temp[6] = getMDN2nd();
            temp[7] = getDisplay();
            temp[8] = getChosung();
            temp[9] = getTitle();
            temp[10] = getCallbackURL();
            temp[11] = Integer.toString(getTID());
            temp[12] = getCommonID();
            temp[13] = getAID();
            temp[14] = getAppSpecificData();
            temp[15] = getRawSmsPdu() == null ? null : new String( getRawSmsPdu());
            temp[16] = getFailedMdn();
        }
        return temp;
    }

    public int getPriority() {
        return m_nPriority;
    }

    public byte[] getRawSmsPdu() {
        return m_sRawSmsPdu;
    }

    public String getRegTime() {
        return m_sRegTime;
    }

    /**
     * Boxes the primitive id, so the result is never null and the toString call in getMessageValue
     * cannot throw.
     */
    public Long getRootID() {
        return m_lRootID;
    }

    public int getStatus() {
        return m_nStatus;
    }

    public int getSubType() {
    	return m_nSubType;
    }

    public int getTID() {
        return m_nTID;
    }

    /**
     * Applies MmsSystem.getMessageIgnoreSymbol to the stored title, so a null title reads as ""
     * and the raw text passed to setTitle is never returned unfiltered.
     */
    public String getTitle() {
        return MmsSystem.getMessageIgnoreSymbol(m_sTitle);
    }

    public void setAID(String sAID) {
        m_sAID = sAID;
    }

    public void setAppSpecificData(String sAppSpecificData) {
        m_sAppSpecificData = sAppSpecificData;
    }

    /**
     * Stores the decimal text of the int; for example 3 becomes "3".
     */
    public void setBoxID(int i) {
        m_sBoxID = String.valueOf(i);
    }

    public void setBoxID(String BoxID) {
        m_sBoxID = BoxID;
    }

    public void setCallbackURL(String sCallbackURL) {
        m_sCallbackURL = sCallbackURL;
    }

    public void setChosung(String sChosung) {
        m_sChosung = sChosung;
    }

    public void setCommonID(String sCommonID) {
        m_sCommonID = sCommonID;
    }

    public void setDetailType(int detailType) {
        m_nDetailType = detailType;
    }

    public void setDisplay(String disTarget) {
        m_sDisplayName = disTarget;
    }

    public void setFailedMdn(String sFailedMdn) {
        m_sFailedMdn = sFailedMdn;
    }

    public void setMDN1st(String mdn1st) {
        m_sMDN1st = mdn1st;
    }

    public void setMDN2nd(String mdn2nd) {
        m_sMDN2nd = mdn2nd;
    }

    public void setMainType(int mainType) {
    	m_nMainType = mainType;
    }

    /**
     * Null or non-numeric text throws NumberFormatException and leaves the field unchanged; the
     * same holds for the other String setters that parse numbers.
     */
    public void setMainType(String nMainType) {
    	m_nMainType = Integer.parseInt(nMainType); 
    }

    /**
     * Copies all twenty fields from message. The title is read through getTitle, so this object
     * receives the filtered text. The PDU array reference is shared rather than duplicated.
     */
    public void setMessageData(MessageData message) {
        setRootID(message.getRootID());
        setRegTime(message.getRegTime());
        setMainType(message.getMainType());
        setSubType(message.getSubType());
        setDetailType(message.getDetailType());
        setStatus(message.getStatus());
        setBoxID(message.getBoxID());
        setMDN1st(message.getMDN1st());
        setMDN2nd(message.getMDN2nd());
        setDisplay(message.getDisplay());
        setChosung(message.getChosung());
        setTitle(message.getTitle());
        setPriority(message.getPriority());
        setCallbackURL(message.getCallbackURL());
        setTID(message.getTID());
        setCommonID(message.getCommonID());
        setAID(message.getAID());
        setAppSpecificData(message.getAppSpecificData());
        setRawSmsPdu(message.getRawSmsPdu());
        setFailedMdn(message.getFailedMdn());
    }

    /**
     * Reads only nine fields from the light record. TID, box ID, second MDN, PDU and every other
     * field keep their current values.
     */
    public void setMessageData(MessageLightData messageLight) {
        setRootID(messageLight.getRootID());
        setRegTime(messageLight.getRegTime());
        setMainType(messageLight.getMainType());
        setSubType(messageLight.getSubType());
        setDetailType(messageLight.getDetailType());
        setStatus(messageLight.getStatus());
        setMDN1st(messageLight.getMDN1st());
        setDisplay(messageLight.getDisplay());
        setTitle(messageLight.getTitle());
    }

    public void setPriority(int priority) {
        m_nPriority = priority;
    }

    public void setPriority(String nPriority) {
        m_nPriority = Integer.parseInt(nPriority);
    }

    public void setRawSmsPdu(byte[] rawSmsPdu) {
        m_sRawSmsPdu = rawSmsPdu;
    }

    public void setRegTime(String regTime) {
        m_sRegTime = regTime;
    }

    /**
     * Unboxes lRootID, so a null argument throws NullPointerException.
     */
    public void setRootID(Long lRootID) {
        m_lRootID = lRootID;
    }

    public void setRootID(String strRootID) {
        m_lRootID = Long.parseLong(strRootID);
    }

    public void setStatus(int status) {
        m_nStatus = status;
    }

    public void setStatus(String nStatus) {
        m_nStatus = Integer.parseInt(nStatus);
    }

    public void setSubType(int nSubType) {
        m_nSubType = nSubType;
    }

    public void setSubType(String nSubType) {
        m_nSubType = Integer.parseInt(nSubType);
    }

    public void setTID(int tID) {
        m_nTID = tID;
    }

    public void setTID(String nTID) {
        m_nTID = Integer.parseInt(nTID);
    }

    public void setTitle(String title) {
        m_sTitle = title;
    }
}
