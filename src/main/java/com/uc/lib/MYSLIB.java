/*
 * Static helpers for an Android app. They cover lenient number parsing, point and rectangle hit
 * tests, bitmap cropping, rotating, scaling and graying, and drawing lines, rectangles, text and
 * bitmaps on a Canvas. They also handle file, asset and raw-resource I/O, shared preferences, web
 * images, hashing and network checks. Drawing helpers take logical coordinates plus per-axis zoom
 * factors, such as those from getZoomX and getZoomY, which scale positions against a 480 by 800 or
 * 800 by 480 reference screen. Anchor arguments use the bit flags declared first: image overloads
 * test them as masks, while text overloads compare them for equality. The only shared state is a
 * static error code that drawing and view helpers set instead of throwing when given a null bitmap
 * or view; many I/O helpers catch their exceptions and return null, 0 or false.
 */
package com.uc.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class MYSLIB
{
public static final int NO_VALUE = -99999;
	 
/**
 * Anchor bit flags, one bit each, so they can be OR-ed together. For example, RIGHT | BOTTOM is 12
 * and places an image's bottom-right corner at the given point. TOP and LEFT cause no shift in any
 * helper here, because they are the default placement.
 */
public static final int	TOP				= 1<<0;
public static final int	LEFT			= 1<<1;
public static final int	RIGHT			= 1<<2;
public static final int	BOTTOM			= 1<<3;
public static final int	HCENTER			= 1<<4;
public static final int	VCENTER			= 1<<5;
public static final int PARSE			= 1<<6;
 
private static byte ERR_NONE = 0;
private static byte ERR_NOBITMAP = 2;
private static byte ERR_NULLPOINT = 6;
/**
 * Shared by every caller, because it is static. The methods here only ever assign ERR_NOBITMAP or
 * ERR_NULLPOINT to it. So it reports the latest failure since the class loaded, not the outcome of
 * the most recent call.
 */
private static byte m_nErrorCode = ERR_NONE;

/**
 * An instance method reading static state, so a caller needs an MYSLIB object just to read the
 * code.
 */
public byte GetErrorCode() 
{
	return m_nErrorCode;
} 

public static double RadiansToDegrees(double radians) 
{
    return 180 * radians / Math.PI;
}
public static double DegreesToRadians(double degrees) 
{
    return Math.PI * degrees / 180;
}

/**
 * Returns 0 for null input and for any text Long.valueOf rejects, such as "12a" or a value outside
 * the long range. Surrounding whitespace is trimmed first, so " 42 " gives 42.
 */
public static long LongParseLong(String str) {
	long ret = 0;
	try {
		if (str == null || str == "")
			ret = 0;
		else {
			str = str.trim();
			ret = Long.valueOf(str);
		}
	} catch (Exception ex) {
		ret = 0;
		ex.printStackTrace();
	}
	return ret;
}

/**
 * Null input reaches str.trim() and throws NullPointerException, which the catch turns into 0. Any
 * other unparsable or out-of-range text, such as "3000000000", also yields 0 with a printed stack
 * trace.
 */
public static int IntegerParseInt(String str) {
	int ret = 0;
	try {

		if (str == "") {
			ret = 0;
			return ret;
		} else {
			str = str.trim();
			ret = Integer.valueOf(str);
		}
	} catch (Exception ex) {
		ret = 0;
		ex.printStackTrace();
	}
	return ret;
}
/**
 * The cast truncates toward zero, so the difference holds only the fractional part. For example,
 * 2.5 becomes 2 and leaves 0.5, giving true; -3.0 leaves 0, giving false.
 */
public static boolean IsFloatDotNum(float p_f) 
{
	int n1 = (int)p_f;
	
	if ( (p_f - n1) != 0)
		return true;
	else
		return false;	
}
/**
 * The input is not trimmed, unlike the integer parsers. Null makes parseFloat throw, which is
 * caught and becomes 0.0f.
 */
public static float FloatParseFloat(String str) 
{
	float ret = 0.0f;
	try {

		if (str == "") {
			ret = 0.0f;
			return ret;
		} else 
			ret = Float.parseFloat(str);

	} catch (Exception ex) {
		ret = 0.0f;
		ex.printStackTrace();
	}
	return ret;
}
/**
 * The Rect's right and bottom fields are added to left and top, so callers must store width and
 * height in them. For example, Rect(10, 20, 30, 40) accepts x from 10 to 40 and y from 20 to 60,
 * edges included.
 */
public static boolean isInRect(int x, int y, Rect rtArea)
{
	boolean ret = false;
	if (x >= (rtArea.left) && x <= (rtArea.left + rtArea.right) && y >= (rtArea.top) && y <= (rtArea.top + rtArea.bottom))
		ret = true;
	return ret;
}
public static boolean isInRect(int x, int y, int xx, int yy, int ww, int hh) 
{
	boolean ret = false;
	if (x >= xx && x <= (xx + ww) && y >= yy && y <= (yy + hh))
		ret = true;
	return ret;
}
/**
 * Inclusive overlap test on x, y, width and height boxes. Boxes that only touch edges, such as
 * (0,0,10,10) and (10,0,5,5), count as colliding.
 */
public static boolean isCrashRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2){
	boolean ret = false;
	if( x1+w1 >= x2 && x1 <= x2+w2 && y1+h1 >= y2 && y1 <= y2+h2  ){
		ret = true;
	}
	return ret;
}
	/**
	 * Formats with the default locale's grouping, so 1234567 becomes "1,234,567" in an English
	 * locale, but other locales may use other separators.
	 */
	public static String int2StrSeparate(int s) 
	{
		NumberFormat nf = NumberFormat.getInstance();
		return nf.format(s);
	}
	
	/**
	 * The output size is the requested width and height only when they are positive and smaller
	 * than the image; otherwise the full dimension is kept. The source is then drawn shifted by
	 * minus p_x and minus p_y. For example, on a 100x80 image, crop (10, 20, 30, 40) makes a 30x40
	 * bitmap showing source pixels 10..40 by 20..60. An offset larger than the clamped width or
	 * height is ignored, and any failure returns null.
	 */
	public static Bitmap makeCropBitmap(Bitmap p_img, int p_x, int p_y, int p_w, int p_h)
	{
		Bitmap imgResult = null;
		if (p_img == null)
			return null;
		
		int wArea = p_img.getWidth();
		int hArea = p_img.getHeight();
		
		if (p_w > 0 && p_w < wArea)
			wArea = p_w;
		if (p_h > 0 && p_h < hArea)
			hArea = p_h;
		
		int x1 = 0;
		int y1 = 0;
		
		if (p_x >= 0 && p_x <= wArea)
			x1 = 0 - p_x;
		if(p_y >= 0 && p_y <= hArea)
			y1 = 0 -p_y;
		
		try 
		{
			 imgResult = Bitmap.createBitmap(wArea, hArea, p_img.getConfig());
			 Canvas canvas = new Canvas(imgResult);
			 canvas.drawBitmap(p_img, x1, y1, null);
		}
		catch (Exception ex)
		{			
		}
		return imgResult;
	}
	public static Bitmap Bitmap2Grayscale(Bitmap  bmpOriginal) 
	{      
	    Bitmap bmpGrayscale = null;
	    
	    if (bmpOriginal == null)
	    	return bmpGrayscale;
	    
	    int height = bmpOriginal.getHeight();
	    int width = bmpOriginal.getWidth();

	    // RGB_565 has no alpha channel, so transparent areas of the source come out opaque in the
	    // gray copy.
	    bmpGrayscale = Bitmap. createBitmap(width, height, Bitmap.Config.RGB_565);
	    Canvas c = new Canvas(bmpGrayscale);
	    Paint paint = new Paint();
	    ColorMatrix cm = new ColorMatrix();
	    // Saturation 0 maps every pixel to its luminance, which is what makes the drawn copy gray.
	    cm.setSaturation(0);
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    paint.setColorFilter(f);
	    c.drawBitmap(bmpOriginal, 0, 0, paint);
	    
	    return bmpGrayscale;
	}
	/**
	 * Returns null when decoding fails or throws. Both catch blocks only print the stack trace.
	 */
	public static Bitmap create_image(Context context, int resid)
	{
		Bitmap bitmap = null;
		try 
		{
			BitmapFactory.Options options = new BitmapFactory.Options();		
		    options.inPurgeable = true;
			bitmap = BitmapFactory.decodeResource (context.getResources (), resid, options);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}					
		catch (Exception e) 
		{
			e.printStackTrace();
		}	
		return bitmap;
	}
	public static Bitmap create_Image(Bitmap p_bmp, float  nRotate, float nZoomX, float nZoomY)
	{
	
	// A zero zoom would collapse the bitmap to nothing, so 0 is treated as "no scaling".
	if (nZoomX == 0)
		nZoomX = 1.0f;
	if (nZoomY == 0)
		nZoomY = 1.0f;
		
	Bitmap bmpResizedRotated = null;
	if (p_bmp == null)
		return bmpResizedRotated;

	Bitmap bmpOrg = p_bmp;	
	try {
		int nWidth = bmpOrg.getWidth();
		int nHeight = bmpOrg.getHeight();

		Matrix oMat = new Matrix();
		// postRotate is applied before postScale, so the rotated image is scaled along the screen
		// axes. createBitmap sizes the result to the transformed bounds; for example, a 100x50
		// bitmap rotated 90 with zoom 2,1 comes out 100x100. The true argument enables bilinear
		// filtering.
		oMat.postRotate(nRotate);
		oMat.postScale(nZoomX, nZoomY);

		bmpResizedRotated = Bitmap.createBitmap(bmpOrg, 0, 0, nWidth, nHeight, oMat, true);
	} catch (Exception ex) {
		ex.printStackTrace();
		Log.d("Conform!", "Convert image is failed!");
	}	
	return bmpResizedRotated;
}

	/**
	 * With both zooms at 1 the coordinates pass through unchanged. Otherwise x values scale by
	 * p_xZ and y values by p_yZ, and the stroke width follows the vertical zoom only. For example,
	 * width 4 at zoom 1.5, 2 draws an 8-pixel line.
	 */
	public static void DrawLineOnCanvas(Canvas p_g, float p_x1, float p_y1, float p_x2, float p_y2, float p_width, int p_color, float p_xZ, float p_yZ, boolean bShadow)
	{
		float x1, y1, x2,y2;
		x1 = y1 = x2 = y2 = 0; 
		float width = 0;
		Paint paint = new Paint();
		paint.setAntiAlias (true);
		
		if(p_xZ == 1 && p_yZ == 1)
		{
			x1 = p_x1;
			y1 = p_y1;
			x2 = p_x2;
			y2 = p_y2;
			width = p_width;
		}
		else
		{
			x1 = p_x1 * p_xZ;
			y1 = p_y1 * p_yZ;
			x2 = p_x2 * p_xZ;
			y2 = p_y2 * p_yZ;
			width = p_width * p_yZ;			
		}
		paint.setColor(p_color);
		paint.setStrokeWidth(width);
		if (bShadow)
			paint.setShadowLayer(0.7f, 0.0f, 0.0f, Color.BLACK);
	
		p_g.drawLine((float)x1, (float)y1, (float)x2, (float)y2, paint);
	}
	public static void DrawLineOnCanvas(Canvas p_g, float p_x1, float p_y1, float p_x2, float p_y2, float p_width, int p_color, float p_xZ, float p_yZ)
	{
		DrawLineOnCanvas (p_g, p_x1, p_y1, p_x2, p_y2, p_width, p_color, p_xZ, p_yZ, false);
	}
	public static void DrawLineOnCanvas(Canvas p_g, float p_x1, float p_y1, float p_x2, float p_y2, float p_width, int p_color)
	{
		DrawLineOnCanvas (p_g, p_x1, p_y1, p_x2, p_y2, p_width, p_color, 1.0f, 1.0f, false);
	}
	/**
	 * Sets the caller's Paint to FILL and leaves it that way after the call. Later strokes drawn
	 * with the same Paint will be filled.
	 */
	public static void DrawFillRectOnCanvas (Canvas p_g, float x1, float y1, float x2, float y2, Paint p_p)
	{
		p_p.setStyle (Paint.Style.FILL);
		p_g.drawRect (x1, y1, x2, y2, p_p);
	}	
	/**
	 * Takes width and height instead of right and bottom. For example, (10, 20, 30, 40) fills the
	 * rectangle from 10,20 to 40,60.
	 */
	public static void DrawFillRectWOnCanvas (Canvas p_g, float x1, float y1, float ww, float hh, Paint p_p)
	{
		p_p.setStyle (Paint.Style.FILL);		
		p_g.drawRect (x1, y1, (float)(x1 + ww), (float)(y1 + hh), p_p);
	}
	/**
	 * Scales its corners exactly like the line version, then fills the rectangle with a fresh
	 * anti-aliased Paint of p_color.
	 */
	public static void DrawFillRectOnCanvas(Canvas p_g, float p_x1, float p_y1, float p_x2, float p_y2, float p_width, int p_color, float p_xZ, float p_yZ, boolean bShadow)
	{
		float x1, y1, x2,y2;
		x1 = y1 = x2 = y2 = 0;
		float width = 0;
		Paint paint = new Paint();
		paint.setAntiAlias (true);
		
		if(p_xZ == 1 && p_yZ == 1)
		{
			x1 = p_x1;
			y1 = p_y1;
			x2 = p_x2;
			y2 = p_y2;
			width = p_width;
		}
		else
		{
			x1 = p_x1 * p_xZ;
			y1 = p_y1 * p_yZ;
			x2 = p_x2 * p_xZ;
			y2 = p_y2 * p_yZ;
			width = p_width * p_yZ;
		}
		paint.setColor(p_color);
		paint.setStrokeWidth(width);
		if (bShadow)
			paint.setShadowLayer(0.7f, 0.0f, 0.0f, Color.BLACK);
	
		p_g.drawRect((float)x1, (float)y1, (float)x2, (float)y2, paint);
	}
	/**
	 * Loads the typeface from the asset path on every call. Text size is not multiplied by the
	 * zoom factors; only the baseline position is. Anchors are compared with ==, so a combined
	 * value such as RIGHT | VCENTER falls back to left alignment. The returned bounds come from
	 * getTextBounds, so they are relative to the text origin rather than to where it was drawn.
	 */
	public static Rect DrawTextOnCanvas(Context context, Canvas p_g, String p_str, int p_color, float p_txtsize, String path_font, float p_x, float p_y, int p_anchor, float p_xZ, float p_yZ)
	{
		Rect bounds = new Rect();
		android.graphics.Paint paint = new android.graphics.Paint();
		Typeface font = Typeface.createFromAsset(context.getAssets(), path_font);
		paint.setTypeface(font);
		paint.setAntiAlias (true);
		paint.setColor(p_color);		
		paint.setTextSize(p_txtsize); 
		
		if (p_anchor == RIGHT)
		{
			paint.setTextAlign(Paint.Align.RIGHT);
		}
		else if (p_anchor == HCENTER)
		{
			paint.setTextAlign(Paint.Align.CENTER);
		}
		else
		{
			paint.setTextAlign(Paint.Align.LEFT);
		}

		float x, y;		
		x = y = 0;		
		if(p_xZ == 1 && p_yZ == 1)
		{			
			x = p_x;
			y = p_y;			
		}
		else
		{
			x = p_x * p_xZ;
			y = p_y * p_yZ;
		}
		p_g.drawText(p_str, (float)x, (float)y, paint);
		paint.getTextBounds(p_str, 0, p_str.length(), bounds);
		return bounds;
	}
	
	/**
	 * This and the next two shorthands end in the nine-argument overload with black text. That
	 * overload then forwards to the ten-argument one with bold off.
	 */
	public static Rect DrawTextOnCanvas(Canvas p_g, String p_str, float p_txtsize, float p_x, float p_y)
	{
		return DrawTextOnCanvas(p_g, p_str, Color.BLACK, p_txtsize, p_x, p_y, LEFT, 1.0f , 1.0f);
	}
	public static Rect DrawTextOnCanvas(Canvas p_g, String p_str, float p_txtsize, float p_x, float p_y, int p_anchor)
	{
		return DrawTextOnCanvas(p_g, p_str, Color.BLACK, p_txtsize, p_x, p_y, p_anchor, 1.0f , 1.0f);
	}
	public static Rect DrawTextOnCanvas(Canvas p_g, String p_str, float p_txtsize, float p_x, float p_y, int p_anchor, float p_xZ, float p_yZ)
	{
		return DrawTextOnCanvas(p_g, p_str, Color.BLACK, p_txtsize, p_x, p_y, p_anchor, p_xZ, p_yZ);
	}
	public static Rect DrawTextOnCanvas(Canvas p_g, String p_str, int p_color, float p_txtsize, boolean p_bBold, float p_x, float p_y, int p_anchor, float p_xZ, float p_yZ)
	{
		Rect bounds = new Rect();
		android.graphics.Paint paint = new android.graphics.Paint();
		// Immediately overwritten by p_color below, so the color drawn is always p_color.
		paint.setColor(Color.TRANSPARENT);
		if (p_bBold)
			paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		paint.setAntiAlias (true);
		paint.setColor (p_color);
		paint.setTextSize(p_txtsize);
		
		if (p_anchor == RIGHT)
		{
			paint.setTextAlign(Paint.Align.RIGHT);
		}
		else if (p_anchor == HCENTER)
		{
			paint.setTextAlign(Paint.Align.CENTER);
		}
		else
		{
			paint.setTextAlign(Paint.Align.LEFT);
		}

		float x, y;
		x = y = 0;
		if(p_xZ == 1 && p_yZ == 1)
		{
			x = p_x;
			y = p_y;
		}
		else
		{
			x = p_x * p_xZ;
			y = p_y * p_yZ;
		}
		p_g.drawText(p_str, (float)x, (float)y, paint);
		paint.getTextBounds(p_str, 0, p_str.length(), bounds);
		return bounds;
	}
	public static Rect DrawTextOnCanvas(Canvas p_g, String p_str, int p_color, float p_txtsize, float p_x, float p_y, int p_anchor, float p_xZ, float p_yZ)
	{
		return DrawTextOnCanvas(p_g, p_str, p_color, p_txtsize, false, p_x, p_y, p_anchor, p_xZ, p_yZ);
	}
		
	/**
	 * The grayscale Paint is built before the null check. A null bitmap still only records
	 * ERR_NOBITMAP and draws nothing.
	 */
	public static void DrawImage(Canvas p_g, Bitmap p_img, float x, float y, int p_nAnchor, float p_xZ, float p_yZ, boolean bGray)
	{		
		int wImg, hImg;
		Paint p = null; 
			
		if (bGray) 
		{
			p = new Paint();
			ColorMatrix cm = new ColorMatrix();
		    cm.setSaturation(0);
		    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		    p.setColorFilter(f);
		}
		
		
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}	
		
		wImg = p_img.getWidth();
		hImg = p_img.getHeight();
		
		// Only the position is scaled; the bitmap is drawn at its own pixel size whatever the
		// zoom.
		if (p_xZ != 1 || p_yZ != 1)
		{
			x *= p_xZ;
			y *= p_yZ;
		}	
		
		// Flags are tested as masks. RIGHT wins over HCENTER and BOTTOM over VCENTER when both are
		// set. For example, x 100 at zoom 1.5 becomes 150, and RIGHT on a 40-pixel-wide image then
		// draws from x 110. Halving uses integer division, so a 41-pixel image shifts by 20.
		if ((p_nAnchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
		{
			x -= (float)wImg;
		}
		else if ((p_nAnchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
		{
			x -= (float)(wImg / 2);
		}
		
		if ((p_nAnchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
		{
			y -= (float)hImg;
		}
		else if ((p_nAnchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
		{
			y-= (float)(hImg / 2);
		}		
		p_g.drawBitmap(p_img, (float)x, (float)y, p);
	}
	
	/**
	 * Draws at the exact point with no zoom, anchor or filter.
	 */
	public static void DrawImage(Canvas p_g, Bitmap p_img, float x, float y)
	{
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		p_g.drawBitmap(p_img, (float)x, (float)y, null);
	}	
	
	public static void DrawImage(Canvas p_g, Bitmap p_img, float x, float y, int p_nAnchor)
	{
		DrawImage (p_g, p_img, x, y, p_nAnchor, 1.0f, 1.0f);
	}
	/**
	 * Same placement rules as the grayscale overload above, drawn without a Paint.
	 */
	public static void DrawImage(Canvas p_g, Bitmap p_img, float x, float y, int p_nAnchor, float p_xZ, float p_yZ)
	{		
		int wImg, hImg;
		
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		
		wImg = p_img.getWidth();
		hImg = p_img.getHeight();
		
		if (p_xZ != 1 || p_yZ != 1)
		{
			x *= p_xZ;
			y *= p_yZ;
		}
		
		if ((p_nAnchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
		{
			x -= wImg;
		}
		else if ((p_nAnchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
		{
			x -= (wImg / 2);
		}
		
		if ((p_nAnchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
		{
			y -= hImg;
		}
		else if ((p_nAnchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
		{
			y-= (hImg / 2);
		}		
		p_g.drawBitmap(p_img, (float)x, (float)y, null);
	}
	/**
	 * First clamps the source origin into the bitmap and its size to at least 1 and to the
	 * bitmap's remaining width and height. For example, on a 100-wide image, x1 90 with w1 30
	 * gives w1 10. The anchor flags then shift the source rectangle, while the destination
	 * rectangle x2, y2, w2, h2 is used as given. The bitmap part is therefore stretched to the
	 * destination size, and drawing errors are logged rather than thrown.
	 */
	public static void DrawImage(Canvas p_g, Bitmap p_img, float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2, int p_anchor)
	{
		int wImg, hImg;
		
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		wImg = p_img.getWidth();
		hImg = p_img.getHeight(); 
		
		if(x1 > wImg)
			x1 = wImg;
		else if(x1 < 0)
			x1 = 0;
		if(y1 > hImg)
			y1 = hImg;
		else if(y1 < 0)
			y1 = 0;
		
		if(w1 < 1)
			w1 = 1;
		else if(x1 + w1 > wImg)
			w1 = wImg - x1;
		
		if(h1 < 1)
			h1 = 1;
		else if(y1 + h1 > hImg)
			h1 = hImg - y1;
		
		if ((p_anchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
		{
			x1 -= w1;
		}
		else if ((p_anchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
		{
			x1 -= w1/2;
		}
		
		if ((p_anchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
		{
			y1 -= h1;
		}
		else if ((p_anchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
		{
			y1-= h1/2 ;
		}
		Rect rt1 = new Rect((int)x1, (int)y1,(int)(x1+w1), (int)(y1+h1));
		Rect rt2 = new Rect((int)x2, (int)y2,(int)(x2+w2), (int)(y2+h2));
		
		try {
			p_g.drawBitmap (p_img, rt1, rt2, null);	
		}catch (Exception e) {
			e.printStackTrace();
			Log.e("DRAWBITMAP", e.toString());
		}	
	}
	/**
	 * Uses the same source clamping as above, but the anchor shifts the destination point. The
	 * destination has the clamped source size, so the region is drawn unscaled. For example,
	 * source 20x10 at x 50 with HCENTER draws from 40 to 60.
	 */
	public static void DrawImage(Canvas p_g, Bitmap p_img, float sx, float sy, float sw, float sh, float x, float y, int p_anchor)
	{
		int wImg, hImg;
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		
		wImg = p_img.getWidth();
		hImg = p_img.getHeight();
		
		if (sx > wImg)
			sx = wImg;
		else if (sx < 0)
			sx = 0;
		if (sy > hImg)
			sy = hImg;
		else if (sy < 0)
			sy = 0;

		if (sw < 1)
			sw = 1;
		else if (sx + sw > wImg)
			sw = wImg - sx;

		if (sh < 1)
			sh = 1;
		else if (sy +sh > hImg)
			sh = hImg - sy;
		
		if ((p_anchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
			x -= sw;
		else if ((p_anchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
			x -= sw / 2;
		
		if ((p_anchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
			y -= sh;
		else if ((p_anchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
			y-= sh / 2;
		
		Rect rt1 = new Rect((int)sx, (int)sy, (int)(sx + sw), (int)(sy + sh));
		Rect rt2 = new Rect((int)x, (int)y, (int)(x+sw), (int)(y+sh));
		p_g.drawBitmap (p_img, (Rect)rt1, (Rect)rt2, null);
	}
	// bGray is accepted but not applied; the bitmap is drawn without a filter
	public static void DrawImage(Canvas p_g, Bitmap p_img, float sx, float sy, float sw, float sh, float x, float y, int p_anchor, boolean bGray)
	{
		int wImg, hImg;
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		
		wImg = p_img.getWidth();
		hImg = p_img.getHeight();
		
		if (sx > wImg)
			sx = wImg;
		else if (sx < 0)
			sx = 0;
		if (sy > hImg)
			sy = hImg;
		else if (sy < 0)
			sy = 0;

		if (sw < 1)
			sw = 1;
		else if (sx + sw > wImg)
			sw = wImg - sx;

		if (sh < 1)
			sh = 1;
		else if (sy +sh > hImg)
			sh = hImg - sy;
		
		if ((p_anchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
			x -= sw;
		else if ((p_anchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
			x -= sw / 2;
		
		if ((p_anchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
			y -= sh;
		else if ((p_anchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
			y-= sh / 2;
		
		Rect rt1 = new Rect((int)sx, (int)sy, (int)(sx + sw), (int)(sy + sh));
		Rect rt2 = new Rect((int)x, (int)y, (int)(x+sw), (int)(y+sh));
		p_g.drawBitmap (p_img, (Rect)rt1, (Rect)rt2, null);
	}
	/**
	 * Stretches the whole bitmap to fill w by h pixels at x, y, whatever its aspect ratio.
	 */
	public static void DrawImageScale(Canvas p_g, Bitmap p_img, int x, int y, int w, int h)
	{
		int wImg, hImg;
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		
		wImg = p_img.getWidth();
		hImg = p_img.getHeight();			
		Rect rt1 = new Rect(0, 0, wImg, hImg);
		Rect rt2 = new Rect(x, y, (x+w), (y+h));
		p_g.drawBitmap (p_img, rt1, rt2, null);
	}
	/**
	 * With both factors at 1 it draws unscaled at the anchored point. Otherwise the compound
	 * assignments truncate the scaled size to int; for example, 64 pixels at 1.5 gives 96. The
	 * anchor is then applied using the scaled size, and the whole bitmap is stretched into that
	 * box.
	 */
	public static void DrawImageScale(Canvas p_g, Bitmap p_img, int x, int y, float xt, float yt, int p_anchor)
	{		
		int wImg, hImg;
		if (p_img == null)
		{
			m_nErrorCode = ERR_NOBITMAP;
			return;
		}
		
		wImg = p_img.getWidth();
		hImg = p_img.getHeight();
		
		if(xt == 1 && yt == 1)
		{
			if ((p_anchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
				x -= wImg;
			else if ((p_anchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
				x -= wImg / 2;
			
			if ((p_anchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
				y -= hImg;
			else if ((p_anchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
				y -= hImg / 2;
			
			p_g.drawBitmap(p_img, x, y, null);
		}
		else
		{					
			Rect rt1 = new Rect(0, 0, wImg, hImg);

			wImg *= xt;
			hImg *= yt;

			if ((p_anchor & MYSLIB.RIGHT) == MYSLIB.RIGHT)
				x -= wImg;
			else if ((p_anchor & MYSLIB.HCENTER)== MYSLIB.HCENTER)
				x -= wImg / 2;
			
			if ((p_anchor & MYSLIB.BOTTOM) == MYSLIB.BOTTOM)
				y -= hImg;
			else if ((p_anchor & MYSLIB.VCENTER) == MYSLIB.VCENTER)
				y -= hImg / 2;
			
			Rect rt2 = new Rect(x, y, (x+wImg), (y+hImg));
			p_g.drawBitmap (p_img, rt1, rt2, null);		
		}		
	}
	
/**
 * Uses the view's own Paint, so the measurement reflects the view's current typeface and text
 * size. A null string measures as empty, and a null view records ERR_NULLPOINT and returns null.
 */
public static Rect GetTextViewBounds(TextView p_view, String p_str)
{
	Rect bounds = null;
	if (p_str == null)
		p_str = "";
		
	 if (p_view == null)
	 {
		 m_nErrorCode = ERR_NULLPOINT;
		 return null;
	 }
	 bounds = new Rect();
	 Paint textPaint = p_view.getPaint();		 
	 textPaint.getTextBounds (p_str, 0, p_str.length(), bounds);
	 return bounds;
	 
}
public static void setViewCtrlPadding(View p_view, int nPaddingNum, float p_xZ, float p_yZ)
{
	if (p_view == null)
	{
	 m_nErrorCode = ERR_NULLPOINT;
	 return;
	}
	// The same padding goes on all sides: horizontal padding scaled by p_xZ and vertical by p_yZ,
	// truncated. For example, 10 at zoom 1.5, 2 gives 15 left and right and 20 top and bottom.
	p_view.setPadding((int)(nPaddingNum * p_xZ), (int)(nPaddingNum * p_yZ), (int)(nPaddingNum * p_xZ), (int)(nPaddingNum* p_yZ));
}	
/**
 * Parameters arrive as left, right, top, bottom, but setPadding takes left, top, right, bottom, so
 * the call below reorders them.
 */
public static void setViewCtrlPadding(View p_view, int nlPadNum, int nrPadNum, int ntPadNum, int nbPadNum, float p_xZ, float p_yZ)
{
	if (p_view == null)
	{
	 m_nErrorCode = ERR_NULLPOINT;
	 return;
	}
	p_view.setPadding ((int)(nlPadNum * p_xZ), (int)(ntPadNum * p_yZ), (int)(nrPadNum * p_xZ), (int)(nbPadNum* p_yZ));
}

/**
 * Orientation 1 divides by a 480-pixel reference width; any other value divides by 800. For
 * example, a 720-pixel-wide screen with orientation 1 gives 1.5. getZoomY mirrors this with 800
 * and 480 heights.
 */
public static float getZoomX(WindowManager windowManager, int orientation)
{
	DisplayMetrics metrics = new DisplayMetrics();
	windowManager.getDefaultDisplay().getMetrics(metrics);
	int pxWidth = metrics.widthPixels;
	
	if (orientation == 1)
		return (float)pxWidth / 480.0f;
	else
		return (float)pxWidth / 800.0f;
}
public static float getZoomY(WindowManager windowManager, int orientation)
{
	DisplayMetrics metrics = new DisplayMetrics();
	windowManager.getDefaultDisplay().getMetrics(metrics);
	int pxHeight = metrics.heightPixels;
	
	if (orientation == 1)
		return (float)pxHeight / 800.0f;
	else
		return (float)pxHeight / 480.0f;	
}

/**
 * Opens a blocking HTTP connection on the calling thread. Any failure, including the exception
 * Android raises for network use on the main thread, is swallowed and yields null.
 */
public static Bitmap getFacebookImage(String id) 
{
	Bitmap bitmap = null;
    try {
    	URL img_value ;
    	img_value = new URL("http://graph.facebook.com/"+id+"/picture?type=large");
    	bitmap = BitmapFactory.decodeStream(img_value.openConnection().getInputStream());
    } catch (Exception e) { }

    return bitmap;
}

/**
 * listFiles returns null for a path that is not a readable directory, and iterating over it then
 * throws, so the path must name an existing directory. The flag is passed down the recursion. With
 * false, every file is deleted but all subdirectories remain as empty folders; with true, they and
 * the root are removed too.
 */
public static void DeleteDir (String path, boolean bDelDir){
	File file = new File (path);
	File[] childFileList = file.listFiles();
	for(File childFile : childFileList) {
		if(childFile.isDirectory()) {
			DeleteDir (childFile.getAbsolutePath(), bDelDir);    //하위 디렉토리
		}
		else {
			childFile.delete();    //하위 파일
		}  
	}
	if (bDelDir){
		file.delete();    //root 삭제
	}
}
/**
 * The return value reports whether the file existed, not whether delete succeeded.
 */
public static boolean DeleteFile(String p_path)
{	
	File f = new File(p_path);
	if (f.exists())
	{
		f.delete();
		return true;
	}	
	return false;
}
/**
 * Only the URI's path component is used, so this suits file URIs.
 */
public static boolean DeleteFile(URI p_uri)
{
	return DeleteFile(p_uri.getPath());
}
/**
 * Lists only the names of immediate subdirectories, in whatever order listFiles returns them. A
 * missing path or a plain file yields an empty array, not null.
 */
public static String[] getFolderList(String p_path) 
{
	ArrayList<String> aryList = new ArrayList<String>();
	String strRet[];
	String filePath = p_path;
	File gifFiles = new File(filePath);
	int cnt = 0;
	if(gifFiles.listFiles() != null)
	{
		for (File file : gifFiles.listFiles()) 
	    {
	        if (file.isDirectory())
	        {	
	        	aryList.add(file.getName());
	        }
	    }
	}
	
	cnt = aryList.size();
	strRet = new String[cnt];
	for(int i=0; i<cnt; i++)
	{
		strRet[i] = aryList.get(i);
	}
	return strRet;
}


/**
 * Returns null when the file does not exist or cannot be decoded.
 */
public static Bitmap getBitmapFromFile(String p_path) 
{
	File imgFile = new File (p_path);
	Bitmap myBitmap = null;
	if(imgFile.exists())
	{
		try
		{
			myBitmap = BitmapFactory.decodeFile (imgFile.getAbsolutePath());	
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}	
	return myBitmap;
}
/**
 * The caller's options go straight to the decoder. With inJustDecodeBounds set, for example, it
 * returns null and only fills in the options' size fields.
 */
public static Bitmap getBitmapFromFile(String p_path, BitmapFactory.Options p_bo) 
{
	File imgFile = new File (p_path);
	Bitmap myBitmap = null;
	if(imgFile.exists())
	{
		try 
		{
			myBitmap = BitmapFactory.decodeFile (imgFile.getAbsolutePath(), p_bo);
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}		
	}
	
	return myBitmap;
}
/**
 * Creates any missing parent directories first. A bare file name has no parent, so getParentFile()
 * is null and the call fails into the catch, returning false. PNG is lossless and ignores the
 * quality value of 100. The stream is closed in finally on both paths.
 */
public static boolean SaveBitmapToFileCache(Bitmap bitmap, String strFilePath, boolean bPNG) 
{
    if (bitmap == null)
    	return false;

    File fileItem = new File(strFilePath);

    OutputStream out = null;
    try
    {
        fileItem.getParentFile().mkdirs();
        fileItem.createNewFile();
        out = new FileOutputStream(fileItem);
        if (bPNG)
        	bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        else
        	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        return true;
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    finally
    {
        try
        {
            if (out != null)
                out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    return false;
}
public static boolean saveTextToFileCache(String srcString, String strFilePath)
{	    
	boolean bRet = false;   
    File fileCacheItem = new File(strFilePath); 
    OutputStream out = null;  
    try 
    {
        fileCacheItem.getParentFile().mkdirs();
        fileCacheItem.createNewFile(); 
        out = new FileOutputStream(fileCacheItem);
        
        // getBytes() uses the platform default charset, so the file's encoding follows the device
        // rather than being fixed here.
        byte[] Buff = srcString.getBytes();  
        out.write (Buff);  
        
        bRet = true;
    }
    catch (Exception e) {  
        e.printStackTrace();
    }
    finally {  
        try {
            if (out != null)
                out.close();  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
    }  
    return bRet;
}  
/**
 * Copies the raw resource byte by byte and decodes the result with the default charset. Returns
 * null if a read fails.
 */
public static String readRawTextFile(Context ctx, int resId)
{
     InputStream inputStream = ctx.getResources().openRawResource(resId);

     ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
     int i;
     try {
          i = inputStream.read();
          while (i != -1)
          {
                  byteArrayOutputStream.write(i);
                  i = inputStream.read();
          }
          inputStream.close();
     } catch (IOException e) {
          try { inputStream.close(); } catch (IOException e2) { }
          return null;
     }
     return byteArrayOutputStream.toString();
}    

/**
 * Returns everything from the last dot to the end, so "a/b.png" gives ".png". Input with no dot
 * makes lastIndexOf return -1, and substring then throws.
 */
public static String getTypeFromUri(String uriStr) {
	return uriStr.substring(uriStr.lastIndexOf("."), uriStr.length());
}

/**
 * Strips one leading plus sign, then accepts only digits. So "+8210" is valid and "010-1234" is
 * not. Because the pattern allows zero digits, a lone "+" also passes.
 */
public static boolean isPhoneNumber(String number) {
	boolean valide = false;
	if (number == null || number.equals(""))
		return valide;
	if (number.startsWith("+"))
		number = number.substring(1);
	valide = Pattern.matches("^[0-9]*$", number);
	return valide;
}

/**
 * The field names the preferences file. commit() writes synchronously before returning.
 */
public static void setAppPreferences(Activity context, String field, String key, String value) {
	SharedPreferences.Editor prefEditor = context.getSharedPreferences(field, Context.MODE_PRIVATE).edit();
	prefEditor.putString(key, value);
	prefEditor.commit();
}

/**
 * A missing key, or a missing preferences file, yields an empty string rather than null.
 */
public static String getAppPreferences(Activity context, String field, String key) {
	SharedPreferences pref = context.getSharedPreferences(field, Context.MODE_PRIVATE);
	return pref.getString(key, "");
}

/**
 * Returns null when the bytes are not a decodable image.
 */
public static Bitmap byteArrayToBitmap(byte[] byteArray) {
	Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
	return bitmap;
}

public static byte[] bitmapToByteArray(Bitmap bitmap) {
	ByteArrayOutputStream stream = new ByteArrayOutputStream();
	// JPEG has no alpha channel, so a round trip through byteArrayToBitmap loses transparency.
	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
	byte[] byteArray = stream.toByteArray();
	return byteArray;
}
/**
 * Hands the URL to whatever app handles ACTION_VIEW. Failures, such as no app able to open it, are
 * printed and dropped.
 */
public static void showWebBrower(Context context, String p_url) {
	try {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse(p_url);
		intent.setData(u);
		context.startActivity(intent);
	} catch (Exception e) {
		e.printStackTrace();
	}
}

public static Bitmap LoadImageFromWebUrl(String url, int inSampleSize) {
	Bitmap bitmap = null;
	try {
		BitmapFactory.Options options = new BitmapFactory.Options();
		
		options.inPurgeable = true;
		// The decoder subsamples by this factor. For example, 2 returns an image with half the
		// width and height, and values of 1 or less keep full size.
		options.inSampleSize = inSampleSize;
		
		bitmap = BitmapFactory.decodeStream((InputStream) new java.net.URL(url).getContent(), null, options);
	} catch (Exception e) {
		System.out.println("Exc2=" + e);
	}
	return bitmap;
}

public static String getMD5Hash(String s) 
{
	String hash = null;
	try {
		MessageDigest m = MessageDigest.getInstance("MD5");
		m.update(s.getBytes());	
		// Signum 1 keeps the digest positive. toString(16) drops leading zero digits, so the
		// result can be shorter than 32 characters; a digest starting with byte 0x0f yields text
		// starting with "f".
		hash = new BigInteger(1, m.digest()).toString(16);
	} 
	catch (NoSuchAlgorithmException e) 
	{
		e.printStackTrace();
	}
	return hash;
}
/**
 * The destination file's directory must already exist, because FileOutputStream does not create
 * it. Returns true only after both streams have been flushed and closed.
 */
public static boolean copyAssetFileToSdcard (Context pContext, String p_asset_path, String p_sdcard_path)
{
	boolean bRet = false;
	AssetManager assets = pContext.getAssets();  		
	InputStream in = null;  
	OutputStream out = null;  
	try  
	{  
	 in = assets.open(p_asset_path);  
	 out = new FileOutputStream(p_sdcard_path);  
	 copyFile(in, out);  
	 in.close();  
	 in = null;  
	 out.flush();  
	 out.close();  
	 out = null;
	 bRet = true;
	}  
	catch(IOException e)  
	{  
		Log.e("tag", "Failed to copy asset file: " + p_asset_path, e);    	      
	}
	finally
	{
		// Only a failed copy leaves a stream open here.
		try { if (in != null) in.close(); } catch (IOException e) { }
		try { if (out != null) out.close(); } catch (IOException e) { }
	}
	return bRet;
}
/**
 * Copies in 1024-byte chunks until end of stream. It closes neither stream, so the caller owns
 * both.
 */
public static void copyFile(InputStream in, OutputStream out) throws IOException 
{
	 byte[] buffer = new byte[1024];  
	 int read;  
	 while((read = in.read(buffer)) != -1){  
	   out.write(buffer, 0, read);  
	 }  
}
/**
 * True only when Wi-Fi is both available and connected. Any exception, such as one thrown for a
 * device without that network type, leaves false. Is3GAvailable repeats this logic for the mobile
 * network.
 */
public static boolean IsWifiAvailable(Context context)
{
	boolean bConnect = false;
	ConnectivityManager m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	if (m_NetConnectMgr != null)
	{
		try
		{
	    	NetworkInfo info = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		    if (info.isAvailable() && info.isConnected()) 
			  	 bConnect = true;
		    else
		    	bConnect = false;
		}
		catch (Exception ex)
		{	
		}
	}
	return bConnect;
}
public static boolean Is3GAvailable(Context context)
{
	boolean bConnect = false;	
	ConnectivityManager m_NetConnectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	if (m_NetConnectMgr != null)
	{
		try
		{
	    	NetworkInfo info = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    if (info.isAvailable() && info.isConnected() ) 
			  	 bConnect = true;
		    else
		    	bConnect = false;
		}
		catch (Exception ex)
		{
		}
	}
	return bConnect;
}
public static boolean checkNetworkAvailable(Context context) 
{ 
    boolean isNetworkAvailable = false; 

    ConnectivityManager conn_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    try  
    { 
        NetworkInfo network_info = conn_manager.getActiveNetworkInfo();         // 인터넷 연결 상태 확인 

        if( network_info != null && network_info.isConnected() )                // 연결 상태라면 

        {
            // Only Wi-Fi, mobile and WiMAX count. A connected network of any other type, such as
            // Ethernet, still returns false.
            if( network_info.getType() == ConnectivityManager.TYPE_WIFI )

                isNetworkAvailable = true;

            else if( network_info.getType() == ConnectivityManager.TYPE_MOBILE )

                isNetworkAvailable  = true; 

            else if( network_info.getType() == ConnectivityManager.TYPE_WIMAX )

                isNetworkAvailable  = true; 
        }

    } 
    catch (Exception e) 
    { 
        Log.d("HttpRequester", e.getMessage());
    }

    return isNetworkAvailable; 
}
}
