/*
 * Rescales views, padding and text sizes by factors fixed once in the constructor. X_Z scales
 * horizontal values (width, left and right margins and padding, text size), and Y_Z scales
 * vertical ones. relayoutView dispatches on a LP_ constant to a helper that casts the view's
 * LayoutParams to that layout's class. The helper then multiplies explicit sizes and all margins
 * in place. Each call scales the current values again, so a view processed twice is scaled twice.
 * NOVALUE marks an argument that should leave its field unchanged.
 */
package com.uc.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

/**
 * @file	LayoutLib.java
 * @desc 	layout manager
 */

public class LayoutLib {
	/**
	 * Horizontal scale factor; it also scales text size.
	 */
	private float X_Z = 1.0f;
    private float Y_Z = 1.0f;
    /**
     * Display density used to turn pixel text sizes back into scaled units.
     */
    private float DENSITY = 1.0f;
    
    public static final int LP_FrameLayout   = 101;
    public static final int LP_LinearLayout  = 102;
    public static final int LP_TableLayout   = 103;
    public static final int LP_RelativeLayout = 104;
    
    public static final int NOVALUE = 99999;
    
    /**
     * Both factors share the ratio SDKVersion/BSDKVersion, computed in float. For example, 720 and
     * 480 give 1.5, so with xz 1.0 and yz 0.9 X_Z is 1.5 and Y_Z 1.35. A BSDKVersion of 0 gives
     * infinity or NaN rather than an exception.
     */
    public LayoutLib(int SDKVersion, int BSDKVersion, float xz, float yz, float dst){
    	float x_bz = SDKVersion / (BSDKVersion*1.0f);
    	this.X_Z = x_bz*xz;
    	this.Y_Z = x_bz*yz;
    	this.DENSITY = dst;
    }

    public void setTextViewFont(Context context, TextView view, String fontpath){
        if (context == null || view == null){
            return;
        }
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontpath);
        view.setTypeface(tf);
    }
    
    public void setTextViewFontScale(TextView view){
        float dim = view.getTextSize();
        // getTextSize is in pixels but setTextSize(float) takes scaled units, so dividing by
        // DENSITY converts back. For example, 30 px at X_Z 1.5 and density 2 becomes 22.5.
        dim = this.X_Z*dim/this.DENSITY;
        view.setTextSize(dim);
    }
    
    public void setEditTextFontScale(EditText edit){
        float dim = edit.getTextSize();
        dim = this.X_Z*dim/this.DENSITY;
        edit.setTextSize(dim);
    }

    public void setButtonFontScale(Button btn){
        float dim = btn.getTextSize();
        dim = this.X_Z*dim/this.DENSITY;
        btn.setTextSize(dim);
    }
    
    public void setTextViewFontScale(TextView view, float density){
        float dim = view.getTextSize();
        // Unlike the other font methods, this multiplies the pixel size by the given density and
        // applies no X_Z.
        dim = dim*density;
        view.setTextSize(dim);
    }
    
	public void relayoutTextViewCompoundDrawablePadding(TextView view, boolean isScreenSizeSmall){
    }
    
    /**
     * relayout view (width,height)
     * @param view
     * @param ltype
     */
    public void relayoutView(View view, int ltype){
        // An ltype matching none of the four constants leaves the view untouched.
        if (ltype == LayoutLib.LP_FrameLayout){
            // layout params type
            relayoutFrameLayoutView(view);
            return;
        }
        if (ltype == LayoutLib.LP_LinearLayout){
        	// layout params type
        	relayoutLinearLayoutView(view);
            return;
        }
        if (ltype == LayoutLib.LP_TableLayout){
            // layout params type
        	relayoutTableLayoutView(view);
            return;
        }
    	if (ltype == LayoutLib.LP_RelativeLayout){
            // layout params type
    		relayoutRelativeLayoutView(view);
            return;
        }
    }
    
    private void relayoutRelativeLayoutView(View view){
    	if (view == null){
            return;
        }
        // The cast throws ClassCastException if the view's parent uses a different LayoutParams
        // class, so ltype must match the parent layout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
        if (lp == null){
            return;
        }
        // FILL_PARENT and MATCH_PARENT are the same value, and WRAP_CONTENT is the other special
        // size. Only explicit pixel sizes are multiplied, and the int cast truncates: 45 at X_Z
        // 1.5 gives 67.
        if ( (lp.width!=LayoutParams.FILL_PARENT) && (lp.width!=LayoutParams.MATCH_PARENT) && (lp.width!=LayoutParams.WRAP_CONTENT) ){
            lp.width = (int)(lp.width * this.X_Z);
        }
        if ( (lp.height!=LayoutParams.FILL_PARENT) && (lp.height!=LayoutParams.MATCH_PARENT) && (lp.height!=LayoutParams.WRAP_CONTENT) ){
            lp.height = (int)(lp.height * this.Y_Z);
        }

        // Margins have no special values, so all four are always scaled from their current values.
        lp.topMargin = (int)(lp.topMargin * this.Y_Z);
        lp.bottomMargin = (int)(lp.bottomMargin * this.Y_Z);
        lp.leftMargin = (int)(lp.leftMargin * this.X_Z);
        lp.rightMargin = (int)(lp.rightMargin * this.X_Z);
        // set params
        view.requestLayout();
    }
    
    private void relayoutFrameLayoutView(View view){
        if (view == null){
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
        if (lp == null){
            return;
        }
        if ( (lp.width!=LayoutParams.FILL_PARENT) && (lp.width!=LayoutParams.MATCH_PARENT) && (lp.width!=LayoutParams.WRAP_CONTENT) ){
            lp.width = (int)(lp.width * this.X_Z);
        }
        if ( (lp.height!=LayoutParams.FILL_PARENT) && (lp.height!=LayoutParams.MATCH_PARENT) && (lp.height!=LayoutParams.WRAP_CONTENT) ){
            lp.height = (int)(lp.height * this.Y_Z);
        }
        lp.topMargin = (int)(lp.topMargin * this.Y_Z);
        lp.bottomMargin = (int)(lp.bottomMargin * this.Y_Z);
        lp.leftMargin = (int)(lp.leftMargin * this.X_Z);
        lp.rightMargin = (int)(lp.rightMargin * this.X_Z);
        // set params
        view.requestLayout();
    }
    
    private void relayoutLinearLayoutView(View view){
        if (view == null){
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
        if (lp == null){
            return;
        }
        if ( (lp.width!=LayoutParams.FILL_PARENT) && (lp.width!=LayoutParams.MATCH_PARENT) && (lp.width!=LayoutParams.WRAP_CONTENT) ){
            lp.width = (int)(lp.width * this.X_Z);
        }
        if ( (lp.height!=LayoutParams.FILL_PARENT) && (lp.height!=LayoutParams.MATCH_PARENT) && (lp.height!=LayoutParams.WRAP_CONTENT) ){
            lp.height = (int)(lp.height * this.Y_Z);
        }
        lp.topMargin = (int)(lp.topMargin * this.Y_Z);
        lp.bottomMargin = (int)(lp.bottomMargin * this.Y_Z);
        lp.leftMargin = (int)(lp.leftMargin * this.X_Z);
        lp.rightMargin = (int)(lp.rightMargin * this.X_Z);
        // set params
        view.requestLayout();
    }
    
    private void relayoutTableLayoutView(View view){
        TableLayout.LayoutParams lp = (TableLayout.LayoutParams) view.getLayoutParams();
        if (lp == null){
            return;
        }
        if ( (lp.width!=LayoutParams.FILL_PARENT) && (lp.width!=LayoutParams.MATCH_PARENT) && (lp.width!=LayoutParams.WRAP_CONTENT) ){
            lp.width = (int)(lp.width * this.X_Z);
        }
        if ( (lp.height!=LayoutParams.FILL_PARENT) && (lp.height!=LayoutParams.MATCH_PARENT) && (lp.height!=LayoutParams.WRAP_CONTENT) ){
            lp.height = (int)(lp.height * this.Y_Z);
        }
        lp.topMargin = (int)(lp.topMargin * this.Y_Z);
        lp.bottomMargin = (int)(lp.bottomMargin * this.Y_Z);
        lp.leftMargin = (int)(lp.leftMargin * this.X_Z);
        lp.rightMargin = (int)(lp.rightMargin * this.X_Z);
        // set params
        view.requestLayout();
    }   
    
    /**
     * relayout view (width,height, margin)
     * @param view
     * @param ltype
     * @param w
     * @param h
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public void relayoutView(View view, int ltype, int w, int h, int l, int t, int r, int b){
    	// Only LinearLayout params are supported here; any other ltype leaves lp null and returns
    	// at once.
    	LinearLayout.LayoutParams lp = null;
        if (ltype == LayoutLib.LP_LinearLayout){
        	// layout params type
        	lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        }
    	if (lp == null) return;
    	// Sizes are taken from the arguments rather than the current params. Special sizes are
    	// stored as given, and other values are scaled, e.g. w 100 at X_Z 1.5 becomes 150.
    	// MATCH_PARENT equals FILL_PARENT, so it takes the first branch.
    	if (w!=LayoutLib.NOVALUE){
    		if (w==LayoutParams.FILL_PARENT){
    			lp.width = w;
    		}else if (w==LayoutParams.WRAP_CONTENT){
    			lp.width = w;
    		}else{
    			lp.width = (int)(w * this.X_Z);
    		}
    	}
    	if (h!=LayoutLib.NOVALUE){
    		if (h==LayoutParams.FILL_PARENT){
    			lp.height = h;
    		}else if (h==LayoutParams.WRAP_CONTENT){
    			lp.height = h;
    		}else{
    			lp.height = (int)(h * this.Y_Z);
    		}
    	}
    	
    	// Margins are likewise replaced by the scaled argument unless it is NOVALUE.
    	if (l!=LayoutLib.NOVALUE) lp.leftMargin = (int)(l * this.X_Z);
    	if (t!=LayoutLib.NOVALUE) lp.topMargin = (int)(t * this.Y_Z);
    	if (r!=LayoutLib.NOVALUE) lp.rightMargin = (int)(r * this.X_Z);
    	if (b!=LayoutLib.NOVALUE) lp.bottomMargin = (int)(b * this.Y_Z);
    	view.requestLayout();
    }
    
    
    /**
     * repadding view 
     * @param view
     */
    public void repaddingView(View view){
    	int lpad = view.getPaddingLeft();
    	int tpad = view.getPaddingTop();
    	int rpad = view.getPaddingRight();
    	int bpad = view.getPaddingBottom();
    	// The view's current padding is scaled, so repeated calls compound the factor.
    	lpad = (int)(this.X_Z*lpad);
    	rpad = (int)(this.X_Z*rpad);
    	tpad = (int)(this.Y_Z*tpad);
    	bpad = (int)(this.Y_Z*bpad);
    	view.setPadding(lpad, tpad, rpad, bpad);
    }
    
    /**
     * repadding view; NOVALUE keeps the current padding unscaled
     * @param view
     */
    public void repaddingView(View view, int lpad, int tpad, int rpad, int bpad){
    	// A given value is scaled from the argument rather than from the view's current padding.
    	if (lpad==LayoutLib.NOVALUE) lpad = view.getPaddingLeft(); else lpad = (int)(this.X_Z*lpad);
    	if (tpad==LayoutLib.NOVALUE) tpad = view.getPaddingTop(); else tpad = (int)(this.Y_Z*tpad);
    	if (rpad==LayoutLib.NOVALUE) rpad = view.getPaddingRight(); else rpad = (int)(this.X_Z*rpad);
    	if (bpad==LayoutLib.NOVALUE) bpad = view.getPaddingBottom(); else bpad = (int)(this.Y_Z*bpad);
    	view.setPadding(lpad, tpad, rpad, bpad);
    }
    
    /**
     * relayout view extend
     * @param view
     * @param ltype
     * @param w
     * @param h
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public void relayoutViewEx(View view, int ltype, int w, int h, int l, int t, int r, int b, int lpad, int tpad, int rpad, int bpad){
    	// Applies the margins and size first, then the padding. The two steps touch separate
    	// properties, so each NOVALUE argument keeps only its own value.
    	relayoutView(view, ltype, w, h, l, t, r, b);
    	repaddingView(view, lpad, tpad, rpad, bpad);
    }
}
