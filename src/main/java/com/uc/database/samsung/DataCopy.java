/*
 * Classifies MMS attachment files and copies them between directories on external storage.
 * getMimeType turns a file extension into a MIME string, getMediaType turns that MIME string into
 * an integer media code, and getSavePath picks a target directory from a message's main type.
 * fileCopy uses getSavePath to move each content part of an MMSData from FILE_PATH into the
 * directory for its message, and deletes the source for parts with media codes 0 and 1.
 */
package com.uc.database.samsung;

import com.uc.lib.FileUtil;
import com.uc.lib.QLog;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class DataCopy
{
	private static String mmsLogFileName = "/mnt/sdcard/loaddata/mmslog.txt";
	public static String FILE_PATH = "/mnt/sdcard/loaddata/file/";
		
	/**
	 * The extension is everything after the last dot; with no dot, lastIndexOf gives -1 and the
	 * whole name is used. Matching is exact and case-sensitive, so "photo.JPEG" and "photo.jpg"
	 * both give "unknown", and "skm" gives "audio/sktm" because the first matching branch wins.
	 */
	public String getMimeType(String fileName)
	{
		String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
		String mimeType = "unknown";
		QLog.i("ext=======", ext);
		
		if ("mmf".equals(ext))
		{
			mimeType = "audio/sktma3";
		}
		else if ("skm".equals(ext))
		{
			mimeType = "audio/sktm";
		}
		else if ("g723".equals(ext))
		{
			mimeType = "audio/vnd.skt.g723";
		}
		else if ("evrc".equals(ext))
		{
			mimeType = "audio/vnd.skt.evrc";
		}
		else if ("mp3".equals(ext))
		{
			mimeType = "audio/vnd.skt.mp3";
		}
		else if ("skm".equals(ext))
		{
			mimeType = "video/sktm";
		}
		else if ("h264".equals(ext))
		{
			mimeType = "video/sktm";
		}
		else if ("tm2".equals(ext))
		{
			mimeType = "video/vnd.skt.tm2";
		}
		else if ("m4v".equals(ext))
		{
			mimeType = "video/vnd.skt.m4v";
		}
		else if ("jpeg".equals(ext))
		{
			mimeType = "image/jpeg";
		}
		else if ("sis".equals(ext))
		{
			mimeType = "image/sis";
		}
		else if ("png".equals(ext))
		{
			mimeType = "image/png";
		}
		else if ("gif".equals(ext))
		{
			mimeType = "image/gif";
		}
		else if ("txt".equals(ext))
		{
			mimeType = "text/plain";
		}
		else if ("xt".equals(ext))
		{
			mimeType = "text/x-sktxt";
		}
		else if ("gas".equals(ext))
		{
			mimeType = "text/x-gasa";
		}
		else if ("smi".equals(ext))
		{
			mimeType = "application/smil";
		}
		else if ("sfx".equals(ext))
		{
			mimeType = "application/x-skfx";
		}

		return mimeType;
	}
	
	/**
	 * Exact matches are tested before the substring checks, so "image/sis" gives 9 rather than 2,
	 * while "image/png" falls through to 2. A string matching none gives 100, e.g. "unknown" from
	 * getMimeType. A null argument passes the equals checks but throws NullPointerException at
	 * indexOf.
	 */
	public int getMediaType(String mimeType)
	{
		int mediaType = 0;
		if ("application/smil".equals(mimeType))
			mediaType = 0;
		else if ("text/x-sktxt".equals(mimeType))
			mediaType = 1;
		else if ("image/sis".equals(mimeType))
			mediaType = 9;
		else if ("text/xhtml".equals(mimeType))
			mediaType = 6;
		else if ("text/plain".equals(mimeType))
			mediaType = 7;			
		else if (mimeType.indexOf("image") > -1)
			mediaType = 2;
		else if (mimeType.indexOf("video") > -1)
			mediaType = 4;
		else if (mimeType.indexOf("audio") > -1)
			mediaType = 5;
		else
			mediaType = 100;

		return mediaType;
	}

	/**
	 * Main types 0 and 10, and any value outside 0 to 3, all map to the receive directory.
	 */
	public String getSavePath(int nMainType)
	{
		String saveFilePath = "";
		switch (nMainType)
		{			
			case 10:
				saveFilePath = MmsPathDefine.MMS_RECEIVE;
				break;
			case 0:
				saveFilePath = MmsPathDefine.MMS_RECEIVE;
				break;
			case 1:
				saveFilePath = MmsPathDefine.MMS_SEND;
				break;
			case 2:
				saveFilePath = MmsPathDefine.MMS_TEMP;
				break;
			case 3:
				saveFilePath = MmsPathDefine.MMS_RESERVE;
				break;
			default :
				saveFilePath = MmsPathDefine.MMS_RECEIVE;
				break;
		}
		return saveFilePath;
	}

	private void fileCopy(MMSData mmsdata) throws IOException, URISyntaxException
	{
		ArrayList<ContentData> contentDatas = mmsdata.getContentData();
		int nCount = contentDatas.size();
		int nMainType = mmsdata.getMessageData().getMainType();
		String SDCAR = "file://" + FILE_PATH;
		for (int i = 0; i < nCount; i++)
		{			
			String filePath = contentDatas.get(i).getFilePath();
			int nMediaType = contentDatas.get(i).getMediaType();
			
			// Paths with no slash are skipped, so that part is neither copied nor deleted.
			int nPos = filePath.lastIndexOf("/");
			if (nPos>=0)
			{
				String fileName = filePath.substring(nPos + 1);
				String dataDir  = "file://" + getSavePath(nMainType);
				if (QLog.isDebugging() == true) {
					QLog.d("MMSDataCopy", "nMainType=" + nMainType);
					QLog.d("MMSDataCopy", "SDCAR=" + SDCAR + fileName);
					QLog.d("MMSDataCopy", "dataDir=" + dataDir + fileName);
					QLog.d("MMSDataCopy", "fileName=" + fileName);
				}
				// The source is read from FILE_PATH under the bare file name, not from the stored
				// path, so only the name part of filePath matters.
				byte[] fBytes = FileUtil.loadFileBytes(SDCAR + fileName);
				FileUtil.createFile(dataDir + fileName, fBytes);
				// Per getMediaType, 0 and 1 are the codes for "application/smil" and
				// "text/x-sktxt"; every other part keeps its source file.
				if(nMediaType == 0 || 1 == nMediaType)	FileUtil.deleteFile(SDCAR + fileName);
			}
		}
	}
}
