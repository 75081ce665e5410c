/*
 * Shows styled toast messages and writes tagged log lines, either to logcat or appended to a text
 * file under external storage. It also reports Java heap figures from Runtime. Every output method
 * returns early on a null or empty message, and the file name used by record can be changed with
 * setLogFile.
 */
package com.uc.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @file LogCat.java
 */

public class LogCat {
	/**
	 * Gates only write; record and the toasts ignore it.
	 */
	private static boolean D = true;
	/**
	 * Directory under external storage root; record creates it on first use.
	 */
	private static String LOG_DIR = "/mail_crolling/log";
	private static String logFileName = "log.txt";
	
	public static void setLogFile(String szFileName){
	    // An empty name is ignored and the previous one kept.
	    if (!szFileName.equals("")){
	        logFileName = szFileName;
	    }
	}
	
	public static void show(Context ctxt, String szMsg){
		// The toast text is recoloured by looking up the message TextView inside the toast's
		// default view.
		if (null==szMsg || "".equals(szMsg)) return;
		Toast st = Toast.makeText(ctxt, szMsg, Toast.LENGTH_SHORT);
		TextView mView = (TextView)st.getView().findViewById(android.R.id.message);
		mView.setTextColor(Color.CYAN);
		st.show();
	}
	
    public static void show(Context ctxt, String szMsg, int gravity, int color){
        show(ctxt, szMsg, gravity, color, Toast.LENGTH_SHORT);
    }
	
	public static void show(Context ctxt, String szMsg, int gravity, int color, int duration){
        if (null == ctxt || null == szMsg || "".equals(szMsg)) return;
        //show
        Toast st = Toast.makeText(ctxt, szMsg, duration);
        // The offsets passed here are 0, so the toast sits exactly at the gravity position.
        st.setGravity(gravity, 0, 0);
        // A text toast has no view from API 30 on; it then shows in the system's own style.
        if (st.getView() != null) {
            TextView mView = (TextView)st.getView().findViewById(android.R.id.message);
            mView.setTextColor(color);
            mView.setGravity(Gravity.CENTER);
        }
        st.show();
    }
	
	public static void showEx(Context ctxt, String szMsg, int gravity, int xOffset, int yOffset, int textsize, int textcolor, String fontPath){
	    showEx(ctxt, szMsg, gravity, xOffset, yOffset, textsize, textcolor, fontPath, Toast.LENGTH_SHORT);
	}
	
	public static void showEx(Context ctxt, String szMsg, int gravity, int xOffset, int yOffset, int textsize, int textcolor, String fontPath, int duration){
	    if (null == ctxt || null == szMsg || "".equals(szMsg)) return;
	    //show
	    Toast st = Toast.makeText(ctxt, szMsg, duration);
	    st.setGravity(gravity, xOffset, yOffset);
	    TextView mView = (TextView)st.getView().findViewById(android.R.id.message);
	    mView.setTextColor(textcolor);
	    // A textsize of 0 or less keeps the toast's default size, and an empty or null fontPath
	    // keeps its default typeface.
	    if (textsize > 0) mView.setTextSize(textsize);
	    if (fontPath!=null && !"".equals(fontPath)){
	        Typeface tf = Typeface.createFromAsset(ctxt.getAssets(), fontPath);
	        mView.setTypeface(tf);
	    }
	    st.show();
	}
	
	public static void write(String szTag, String szLog){
		if (false==D) return;
		//Debug write
		if (null==szTag || null==szLog || "".equals(szTag) || "".equals(szLog)) return;
		// Logged at warning level.
		Log.w(szTag, szLog);
	}
	
	public static void record(String szTag, String szLog){
		if (null==szTag || null==szLog || "".equals(szTag) || "".equals(szLog)) return;
		// Each record ends with a newline so appended entries stay one per line.
		String sLog = szLog + "\n";
		File dir = new File(Environment.getExternalStorageDirectory(), LOG_DIR);
		if (!dir.exists()){
			dir.mkdirs();
		}
		File logFile;
		try {
			logFile = new File(dir, logFileName);
			if (!logFile.exists()){
				logFile.createNewFile();
			}
		} catch (Exception e) {
			Log.e(szTag, "create --> " + e.getMessage());
			return;
		}
		FileOutputStream fos = null;
		try {		  
			 // Opening in append mode keeps earlier records in the file.
			 fos = new FileOutputStream(logFile, true);
			 // getBytes uses the platform default charset.
			 fos.write(sLog.getBytes());
		} catch (Exception e) {
			Log.e(szTag, "write --> " + e.getMessage());
		}finally{
			try {
				// If opening the stream failed, fos is null here; the resulting exception is
				// caught and logged as a close error.
				fos.flush();
				fos.close();
			}  catch (Exception e) {
				Log.e(szTag, "record():close --> " + e.getMessage());
			}
		}
	}
	
	
	/**
	 * 获取总内存信息
	 * @return
	 */
	public static long getTotalMemory(){
		Runtime runtime = Runtime.getRuntime();
		// Heap the runtime has currently reserved, which can grow up to maxMemory.
		return runtime.totalMemory();
	}
	
	/**
	 * 获取空闲内存信息
	 * @return
	 */
	public static long getFreeMemory(){
		Runtime runtime = Runtime.getRuntime();
		// Unused portion of the currently reserved heap.
		return runtime.freeMemory();
	}
	
	/**
	 * 获取已使用内存
	 * @return
	 */
	public static long getUsageMemory(){
		// Reserved heap minus its free part, i.e. bytes currently occupied. The two reads are
		// separate calls, so the figure is approximate.
		return getTotalMemory() - getFreeMemory();
	}
	
}
