/*
 * Holds one MMS message: a MessageData header, an ordered list of ContentData parts, and
 * message-level fields such as delivery time and receiver. The root ID lives in the MessageData,
 * and setRootID pushes it into every part currently in the list so the header and the parts agree.
 * getMMSValue, getMessageValue and getContentDataValue flatten the three levels into string arrays
 * in fixed column order. Parts need to be added before setRootID is called, since parts added
 * later keep their own root ID. After delete the object holds null references and cannot be
 * reused.
 */
package com.uc.database.samsung;

import java.util.ArrayList;

public class MMSData
{
	/**
	 * Created eagerly so setMessageData and the delegating getters work on a fresh instance; only
	 * delete sets it to null.
	 */
	private MessageData m_MessageData = new MessageData();
	private long m_lIDX = 0;
	private String m_sColor = "";
	private int m_nContentRange = 0;
	/**
	 * Parts are kept in insertion order; the int index taken by getContentData and
	 * getContentDataValue is a position in this list.
	 */
	private ArrayList<ContentData> m_vContentData = new ArrayList<ContentData>();
	private String m_sContentFile = "";
	private String m_sContentIDs = "";
	private int m_nDeliveryReport = 0;
	private String m_sDeliveryTime = "";
	private String m_sMessage = "";
	private String m_MessageID = "";
	private String m_sReceiverMDN = "";
	private int m_nRecvFlag = 0;

	private int m_nSenderVisibility = 0;
	private String m_sThumbnail = "";
	private int m_nTotalContentLength = 0;
	private String m_sUploadEtag = "";
	
	/**
	 * Touches only the parts present now; the same Long is stored in the header and in each of
	 * them.
	 */
	private void setRootIDSub(Long p_id)
	{
		this.m_MessageData.setRootID(p_id);
		for(int i=0, z=m_vContentData.size(); z>i; i++)
		{
			m_vContentData.get(i).setRootID(p_id);
		}	
	}


	public void addContentData(ContentData p_data)
	{ 
		m_vContentData.add(p_data);
	}

	/**
	 * Nulls the header and the content list after clearing them, so any later call that reaches
	 * either, such as getRootID or getContentSize, throws NullPointerException.
	 */
	public void delete()
	{
		m_lIDX = 0;
		m_sUploadEtag = null;
		m_sContentFile = null;
		m_nContentRange = 0;
		m_nTotalContentLength = 0;
		m_nRecvFlag = 0;
		m_nDeliveryReport = 0;
		m_nSenderVisibility = 0;
		m_sReceiverMDN = null;
		m_sMessage = null;
		m_sThumbnail = null;
		m_sContentIDs = null;
		m_sColor = null;
		m_MessageID = null;
		m_MessageData.delete();
		m_MessageData = null;
		m_vContentData.clear();
		m_vContentData = null;
	}

	public String getColor()
	{
		return m_sColor;
	}
	
	public ContentData getContentData(int p_n)
	{
		return m_vContentData.get(p_n);
	}
	
	/**
	 * Returns the live list, so changes the caller makes to it show up here.
	 */
	public ArrayList<ContentData> getContentData()
	{
		return m_vContentData;
	}
	
	public String[] getContentDataValue(int p_pos, boolean p_use)
	{
		return m_vContentData.get(p_pos).getContentValue(p_use);
	}
	
	public String getContentFile()
	{
		return m_sContentFile;
	}
	
	public String getContentIDs()
	{
		return m_sContentIDs;		
	}
	
	public int getContentRange()
	{
		return this.m_nContentRange;
	}
	
	public int getContentSize()
	{
		return m_vContentData.size();
	}
	
	public int getDeliveryReport()
	{
		return this.m_nDeliveryReport;
	}
	
	/**
	 * Falls back to 0 when the stored string is not a decimal number, e.g. the initial empty
	 * string or a null set through setDeliveryTime(String), and prints the stack trace.
	 */
	public long getDeliveryTimeToLong()
	{
		long dTime = 0;
		
		try {
			dTime = Long.parseLong(this.m_sDeliveryTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dTime;		
	}
	
	public String getDeliveryTimeToString()
	{
		return m_sDeliveryTime;
	}

	public Long getIDX()
	{ 
		return m_lIDX;
	}
	
	public String getMDN1st()
	{
		return this.getMessageData().getMDN1st();
	}
	
	/**
	 * With p_use true there are 16 columns led by the message index; with false there are 15
	 * starting at the root ID, the rest shifted down by one. The root ID comes from the header,
	 * not from any content part.
	 */
	public String []getMMSValue(boolean p_use)
	{
		if(p_use == true){
			String []value = new String [16];
			value[0] = this.getIDX().toString();
			
			value[1] = this.getMessageData().getRootID().toString();	 
			value[2] = this.getUploadEtag(); 
			value[3] = this.getContentFile(); 
			value[4] = Integer.toString(this.getContentRange()); 
			value[5] = Integer.toString(this.getTotalContentLength()); 
			value[6] = Integer.toString(this.getRecvFlag()); 
			value[7] = Integer.toString(this.getDeliveryReport());
			value[8] = Integer.toString(this.getSenderVisibility());
			value[9] = this.getReceiverMDN();
			value[10] = this.getDeliveryTimeToString();
			value[11] = this.getMessage();
			value[12] = this.getThumbnail();
			value[13] = this.getContentIDs();
			value[14] = this.getColor();
			value[15] = this.getMessageID();
			return value;
		}
		else{
			String []value = new String [15];
			value[0] = this.getMessageData().getRootID().toString();
			value[1] = this.getUploadEtag();
			value[2] = this.getContentFile();
			value[3] = Integer.toString(this.getContentRange());
			value[4] = Integer.toString(this.getTotalContentLength());
			value[5] = Integer.toString(this.getRecvFlag());
			value[6] = Integer.toString(this.getDeliveryReport());
			value[7] = Integer.toString(this.getSenderVisibility());
			value[8] = this.getReceiverMDN();
			value[9] = this.getDeliveryTimeToString();
			value[10] = this.getMessage();
			value[11] = this.getThumbnail();
			value[12] = this.getContentIDs();
			value[13] = this.getColor();
			value[14] = this.getMessageID();
			return value;
		}		
	}
	
	public String getMessage()
	{
		return this.m_sMessage;		
	}
	
	public MessageData getMessageData()
	{
		return this.m_MessageData;
	}
	
	public String getMessageID()
	{
		return this.m_MessageID;		
	}
	
	public String []getMessageValue(boolean p_use)
	{
		return this.m_MessageData.getMessageValue(p_use);
	}
	
	public String getReceiverMDN()
	{
		return this.m_sReceiverMDN;
	}
	
	public int getRecvFlag()
	{
		return this.m_nRecvFlag;
	}
	
	public String getRegTime()
	{
		return this.getMessageData().getRegTime();
	}
	
	public Long getRootID()
	{
		return this.m_MessageData.getRootID();
	}
	public int getSenderVisibility()
	{
		return this.m_nSenderVisibility;
	}
	
	public int getStatus()
	{
		return this.getMessageData().getStatus();
	}

	public String getThumbnail()
	{
		return this.m_sThumbnail;
	}
	
	public int getTotalContentLength()
	{
		return this.m_nTotalContentLength;
	}
	
	public String getUploadEtag()
	{
		return this.m_sUploadEtag;
	}
	
	public void setColor(String p_s)
	{
		this.m_sColor = p_s;
	}	
	
	/**
	 * Keeps the caller's list itself, not a copy, so later addContentData calls add to that same
	 * list; its parts keep their existing root IDs until setRootID is called.
	 */
	public void setContentDataValue(ArrayList<ContentData> p_data)
	{
		this.m_vContentData = p_data;
	}	
	
	public void setContentFile(String p_s)
	{
		this.m_sContentFile = p_s;
	}
	
	public void setContentIDs(String p_s)
	{
		this.m_sContentIDs = p_s;
	}

	public void setContentRange(int p_n)
	{ 
		this.m_nContentRange = p_n;
	}

	public void setDeliveryReport(int p_n)
	{
		this.m_nDeliveryReport = p_n;
	}
	
	public void setDeliveryTime(long p_lTime)
	{
		try{m_sDeliveryTime = Long.toString(p_lTime);}
		catch(Exception e){m_sDeliveryTime = Long.toString(System.currentTimeMillis());}
	}

	public void setDeliveryTime(String p_s)
	{
		this.m_sDeliveryTime = p_s;
	}
	
	public void setIDX(Long p_id)
	{
		this.m_lIDX = p_id;
	}	

	public void setMessage(String p_s)
	{
		this.m_sMessage = p_s;
	}
	
	/**
	 * Hands the argument to the held MessageData's own setMessageData instead of replacing the
	 * reference.
	 */
	public void setMessageData(MessageData p_data)
	{
		this.m_MessageData.setMessageData(p_data);
	}
	
	public void setMessageID(String p_s)
	{
		this.m_MessageID= p_s;
	}
	
	public void setReceiverMDN(String p_s)
	{
		this.m_sReceiverMDN = p_s;
	}
	
	public void setRecvFlag(int p_n)
	{
		this.m_nRecvFlag = p_n;
	}
	
	public void setRootID(Long p_id)
	{
		setRootIDSub(p_id);
	}
	
	/**
	 * The string must parse as a long, e.g. "42"; otherwise NumberFormatException is thrown before
	 * any root ID changes.
	 */
	public void setRootID(String p_id)
	{
		setRootIDSub(Long.parseLong(p_id));
	}
	
	public void setSenderVisibility(int p_n)
	{
		this.m_nSenderVisibility = p_n;
	}
	
	public void setStatus(int p_n)
	{
		this.getMessageData().setStatus(p_n);
	}
	
	public void setThumbnail(String p_s)
	{
		this.m_sThumbnail = p_s;
	}
	
	public void setTotalContentLength(int p_n)
	{
		this.m_nTotalContentLength = p_n;
	}
	
	public void setUploadEtag(String p_s)
	{
		this.m_sUploadEtag = p_s;
	}
}
