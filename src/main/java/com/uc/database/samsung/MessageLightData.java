/*
 * Holds a ten-field subset of a message record (ids, types, status, time, first MDN, display name,
 * title and TID) with getters and setters. getMessageLightValue flattens it into a String array in
 * a fixed order. setMessageData copies the matching fields out of a full MessageData, and
 * setMessageLightData copies every field from another light record. delete zeroes the numbers and
 * nulls the text, and clone returns a field-by-field copy or null if copying fails. The title is
 * filtered through MmsSystem.getMessageIgnoreSymbol on every read.
 */
package com.uc.database.samsung;

import com.uc.lib.QLog;

public class MessageLightData implements Cloneable{
	
	 private static final String TAG = MessageLightData.class.getSimpleName();
	
    /** Unique ID of a message */
    private long m_lRootID = 0;
    private int m_nDetailType = 0;
    private int m_nMainType = 0;
    private int m_nStatus = 0;
    private int m_nSubType = 0;
    private int m_nTid = 0;
    /** Target */
    private String m_sDisplayName = "";
    private String m_sMDN1st = "";
    /** Message */
    private String m_sRegTime = "";
    private String m_sTitle = "";

    /**
     * On failure the error is logged and null is returned, so a caller that dereferences the
     * result must check it first.
     */
    public MessageLightData clone()    {
        MessageLightData  cloned= null;
        try  {
            cloned = (MessageLightData) super.clone();
        }catch(Exception e)    {
        	QLog.e(TAG, "Clone error", e);
        }
        return cloned;
    }

    /**
     * Text fields become null, not the "" defaults. getMessageLightValue then returns null
     * entries, while getTitle still gives "".
     */
    public void delete() {
        m_lRootID = 0;
        m_nMainType = 0;
        m_nSubType = 0;
        m_nDetailType = 0;
        m_nStatus = 0;
        m_nTid = 0;
        m_sRegTime = null;
        m_sMDN1st = null;
        m_sDisplayName = null;
        m_sTitle = null;
    }

    public int getDetailType() {
        return m_nDetailType;
    }

    public String getDisplay() {
        return m_sDisplayName;
    }

    public String getMDN1st() {
        return m_sMDN1st;
    }

    public int getMainType() {
        return m_nMainType;
    }

    /**
     * With includeRootID true the array has 10 entries with the root ID at 0, and every later
     * value sits one index higher than in the 9-entry form; for example regTime moves from 0 to 1
     * and the TID from 8 to 9. Numbers are written with Integer.toString and the title is the
     * filtered getTitle value.
     */
    public String[] getMessageLightValue(boolean includeRootID) {
    	
        String[] NID;

        if (includeRootID) {
            NID = new String[10];
            NID[0] = getRootID().toString();
            NID[1] = getRegTime();
            NID[2] = Integer.toString(getMainType());
            NID[3] = Integer.toString(getSubType());
            NID[4] = Integer.toString(getDetailType());
            NID[5] = Integer.toString(getStatus());
            NID[6] = getMDN1st();
            NID[7] = getDisplay();
            NID[8] = getTitle();
            NID[9] = Integer.toString(getTID());
        } else {
            NID = new String[9];
            NID[0] = getRegTime();
            NID[1] = Integer.toString(getMainType());
            NID[2] = Integer.toString(getSubType());
            NID[3] = Integer.toString(getDetailType());
            NID[4] = Integer.toString(getStatus());
            NID[5] = getMDN1st();
            NID[6] = getDisplay();
            NID[7] = getTitle();
            NID[8] = Integer.toString(getTID());
        }
        return NID;
    }

    public String getRegTime() {
        return m_sRegTime;
    }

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
        return m_nTid;
    }

    /**
     * A null title reads as "" because MmsSystem maps null to an empty string.
     */
    public String getTitle() {
        return MmsSystem.getMessageIgnoreSymbol(m_sTitle);
    }

    public void setDetailType(int detailType) {
        m_nDetailType = detailType;
    }

    public void setDisplay(String disTarget) {
        m_sDisplayName = disTarget;
    }

    public void setMDN1st(String mdn1st) {
        m_sMDN1st = mdn1st;
    }

    public void setMainType(int mainType) {
        m_nMainType = mainType;
    }

    public void setMainType(String nMainType) {
        m_nMainType = Integer.parseInt(nMainType);
    }

    /**
     * Copies each of the ten fields this class has, including TID. The title arrives already
     * filtered by the source's getTitle.
     */
    public void setMessageData(MessageData message) {
        setRootID(message.getRootID());
        setRegTime(message.getRegTime());
        setMainType(message.getMainType());
        setSubType(message.getSubType());
        setDetailType(message.getDetailType());
        setStatus(message.getStatus());
        setMDN1st(message.getMDN1st());
        setDisplay(message.getDisplay());
        setTitle(message.getTitle());
        setTID(message.getTID());
    }

    /**
     * Copies every field from agentNID. The title is taken from its getTitle, so the filtered text
     * is stored.
     */
    public void setMessageLightData(MessageLightData agentNID) {
        setRootID(agentNID.getRootID());
        setRegTime(agentNID.getRegTime());
        setMainType(agentNID.getMainType());
        setSubType(agentNID.getSubType());
        setDetailType(agentNID.getDetailType());
        setStatus(agentNID.getStatus());
        setMDN1st(agentNID.getMDN1st());
        setDisplay(agentNID.getDisplay());
        setTitle(agentNID.getTitle());
        setTID(agentNID.getTID());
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

    /**
     * Throws NumberFormatException on null or non-numeric text and leaves the id unchanged.
     */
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

    public void setTID(int tid) {
        m_nTid = tid;
    }

    public void setTitle(String title) {
        m_sTitle = title;
    }
}
