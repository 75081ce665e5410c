/*
 * Holds one MMS content part as plain fields, with a root ID tying it to its parent message.
 * getContentValue flattens the fields into a string array in a fixed column order, optionally led
 * by the content index. setContentData copies another instance field by field through the setters.
 * delete zeroes the numbers and nulls the strings.
 */
package com.uc.database.samsung;

public class ContentData
{
	private long m_lContentIDX = 0;
	private long m_lRootID = 0;	
	private int m_nContentUsage = 0;
	private int m_nMediaType = 0;
	private int m_nServiceType = 0;
	private String m_sContentID = "";
	private String m_sContentType = "";
	private String m_sFileName = "";
	private String m_sFilePath = "";

	/**
	 * After this, the string getters return null rather than the empty string the fields start
	 * with, so getContentValue yields null entries for those columns.
	 */
	public void delete()
	{
		this.m_lContentIDX = 0;
		this.m_lRootID = 0;
		this.m_nMediaType = 0;
		this.m_sContentType = null;
		this.m_sContentID = null;
		this.m_nContentUsage = 0;
		this.m_nServiceType = 0;
		this.m_sFileName = null;
		this.m_sFilePath = null;
	}
	
	public String getContentID()
	{
		return this.m_sContentID;
	}
	
	/**
	 * The long field is boxed on return, so callers can call toString on it directly, as
	 * getContentValue does.
	 */
	public Long getContentIDX()
	{
		return this.m_lContentIDX;
	}
	
	public String getContentType()
	{
		return this.m_sContentType;
	}
	
	public int getContentUsage()
	{
		return this.m_nContentUsage;
	}
	
	/**
	 * With p_use true the array has 9 entries starting with the content index; with false it has 8
	 * and starts at the root ID, every later column shifted down by one. For index 5 and root 3,
	 * true gives ["5","3",...] and false gives ["3",...].
	 */
	public String []getContentValue(boolean p_use)
	{
		if(p_use == true){
			String []value = new String [9];
			value[0] = this.getContentIDX().toString();
			value[1] = this.getRootID().toString();
			value[2] = Integer.toString(this.getMediaType());
			value[3] = this.getContentType();
			value[4] = this.getContentID();
			value[5] = Integer.toString(this.getContentUsage());
			value[6] = Integer.toString(this.getServiceType());
			value[7] = this.getFileName();
			value[8] = this.getFilePath();
			return value;
		}
		else{
			String []value = new String [8];
			value[0] = this.getRootID().toString();
			value[1] = Integer.toString(this.getMediaType());
			value[2] = this.getContentType();
			value[3] = this.getContentID();
			value[4] = Integer.toString(this.getContentUsage());
			value[5] = Integer.toString(this.getServiceType());
			value[6] = this.getFileName();
			value[7] = this.getFilePath();
			return value;
		}	
	}
	
	public String getFileName()
	{
		return this.m_sFileName;
	}
	
	public String getFilePath()
	{
		return this.m_sFilePath;
	}
	
	public int getMediaType()
	{
		return this.m_nMediaType;
	}
	
	public Long getRootID()
	{
		return this.m_lRootID;
	}
	
	public int getServiceType()
	{
		return this.m_nServiceType;
	}

	/**
	 * A null argument throws NullPointerException on the first getter call.
	 */
	public void setContentData(ContentData p_data)
	{
		this.setContentIDX(p_data.getContentIDX());
		this.setRootID(p_data.getRootID());
		this.setMediaType(p_data.getMediaType());
		this.setContentType(p_data.getContentType());
		this.setContentID(p_data.getContentID());
		this.setContentUsage(p_data.getContentUsage());
		this.setServiceType(p_data.getServiceType());
		this.setFileName(p_data.getFileName());
		this.setFilePath(p_data.getFilePath());
	}
	
	public void setContentID(String p_s)
	{
		this.m_sContentID = p_s;
	}	

	/**
	 * The Long argument is unboxed into a long field, so null throws NullPointerException.
	 */
	public void setContentIDX(Long p_id)
	{
		this.m_lContentIDX = p_id;
	}
	
	public void setContentType(String p_s)
	{
		this.m_sContentType = p_s;
	}
	
	public void setContentUsage(int p_n)
	{
		this.m_nContentUsage = p_n;
	}
	
	public void setFileName(String p_s)
	{
		this.m_sFileName = p_s;
	}
	
	public void setFilePath(String p_s)
	{
		this.m_sFilePath = p_s;
	}
	
	public void setMediaType(int p_n)
	{
		this.m_nMediaType = p_n;
	}
	
	public void setRootID(Long p_id)
	{
		this.m_lRootID = p_id;
	}
	
	/**
	 * Parses a decimal string, e.g. "42" sets 42; a non-numeric or null string throws
	 * NumberFormatException.
	 */
	public void setRootID(String p_id)
	{
		this.m_lRootID = Long.parseLong(p_id);
	}
	
	public void setServiceType(int p_n)
	{
		this.m_nServiceType = p_n;
	}
}
