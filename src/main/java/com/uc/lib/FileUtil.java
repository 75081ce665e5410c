/*
 * Provides static helpers that write, read and delete files named by file: URI strings, plus a
 * recursive delete that takes a plain filesystem path and runs rm -r in a separate process. I/O
 * failures are printed, not passed on: createFile reports them as false and loadFileBytes as null.
 */
package com.uc.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * @file	FileUtil.java
 * @desc 	file operation
 */

public class FileUtil {
	private static final String TAG = "FileUtil";
	
	public static boolean createFile(String path, byte[] data) throws IOException, URISyntaxException{
	    return createFile(path,data,data.length);
	}
	
	public static boolean createFile(String path, byte[] data, int len) throws IOException, URISyntaxException{
		boolean bRet = false;
		try {
			File file = null;
	        // The string must be an absolute file: URI; a malformed one is caught below and yields
	        // false.
	        file = new File(new URI(path));
			
			//create file
	        file.createNewFile();
			
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(data, 0, len);
				fos.flush();
			} finally {
				fos.close();
			}
			bRet = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return bRet;
	}
	
	public static boolean deleteAllFile(String sPath)throws IOException {
		if(QLog.isDebugging())QLog.d(TAG,"FileUtil::deleteAllFile:sPath="+sPath);
		
	    boolean bRtn = false;
	    File file = new File(sPath);
	    if (file.exists()) {
	        // pass the path as a single argument so it is not split on whitespace
	        String[] myCmd = {"rm", "-r", sPath};
	        // The process is started but not waited for, so true means rm was launched, not that
	        // the tree is gone.
	        Runtime.getRuntime().exec(myCmd);
	        bRtn = true;
	    }    
	    
	    return bRtn;
	}
	
	/**
	 * delete file
	 * @param path
	 * @return
	 * @throws URISyntaxException
	 */
	public static boolean deleteFile(String path) throws URISyntaxException{
		File file = new File(new URI(path).getPath()); 
		if(file.exists()){
			file.delete();
		}
		// Returns true whether or not the file existed or the delete succeeded.
		return true;
	}
	
	/**
	 * load file bytes
	 * @param path
	 * @return
	 * @throws IOException
	 * @throws URISyntaxException
	 */
	public static byte[] loadFileBytes(String path) throws IOException, URISyntaxException{
		byte[] buffer = null;
		try {
			File file = new File(new URI(path));
			FileInputStream fis = new FileInputStream(file);
			// The buffer is sized by available() and filled by one read call; an IOException
			// leaves buffer null.
			buffer = new byte[fis.available()];
			fis.read(buffer);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer;
	}
}
