/*
 * Positions this screen's views from the layout width and height it receives. It first auto-scales
 * every view, then overwrites the geometry of named views with fractions of that size. The upper
 * fifth holds a band with two header views and a row of five equal-height views. A wide field, a
 * centred square view and a full-width bottom view sit below it. Every views.get key must exist,
 * because a missing name returns null and the following .vw access throws.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_address {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 // Scaling runs before any explicit placement, so the setters below replace whatever
		 // scaleAll produced for those properties; views or properties not named here keep only
		 // the scaled values.
		 LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		  views.get("pnltop").vw.setLeft(0);
views.get("pnltop").vw.setWidth((int)(0+width*1));
views.get("pnltop").vw.setTop(0);
views.get("pnltop").vw.setHeight((int)(0+height*0.2));
views.get("lblback").vw.setLeft((int)(0+width*0.9));
views.get("lblback").vw.setWidth((int)(0+width*0.98-width*0.9));
// Each bottom or right edge is a difference of fractions cast with (int), which truncates: with
// height 1920, top is 28.8 cut to 28 and height about 134.4 cut to 134, so the bottom lands at 162
// rather than 163.2.
views.get("lblback").vw.setTop((int)(0+height*0.015));
views.get("lblback").vw.setHeight((int)(0+height*0.085-height*0.015));
views.get("lbltop").vw.setLeft((int)(0+width*0.3));
views.get("lbltop").vw.setWidth((int)(0+width*0.7-width*0.3));
views.get("lbltop").vw.setTop((int)(0+height*0.01));
views.get("lbltop").vw.setHeight((int)(0+height*0.09-height*0.01));
// The five views from here down share the band from 0.11 to 0.19 of height and are spread across
// the width from right to left.
views.get("lblsabadlogo").vw.setLeft((int)(0+width*0.8));
views.get("lblsabadlogo").vw.setWidth((int)(0+width*0.95-width*0.8));
views.get("lblsabadlogo").vw.setTop((int)(0+height*0.11));
views.get("lblsabadlogo").vw.setHeight((int)(0+height*0.19-height*0.11));
views.get("lblfelesh1").vw.setLeft((int)(0+width*0.65));
views.get("lblfelesh1").vw.setWidth((int)(0+width*0.74-width*0.65));
views.get("lblfelesh1").vw.setTop((int)(0+height*0.11));
views.get("lblfelesh1").vw.setHeight((int)(0+height*0.19-height*0.11));
views.get("lblmotorlogo").vw.setLeft((int)(0+width*0.425));
views.get("lblmotorlogo").vw.setWidth((int)(0+width*0.575-width*0.425));
views.get("lblmotorlogo").vw.setTop((int)(0+height*0.11));
views.get("lblmotorlogo").vw.setHeight((int)(0+height*0.19-height*0.11));
views.get("lblfelesh2").vw.setLeft((int)(0+width*0.26));
views.get("lblfelesh2").vw.setWidth((int)(0+width*0.35-width*0.26));
views.get("lblfelesh2").vw.setTop((int)(0+height*0.11));
views.get("lblfelesh2").vw.setHeight((int)(0+height*0.19-height*0.11));
views.get("lblbastelogo").vw.setLeft((int)(0+width*0.05));
views.get("lblbastelogo").vw.setWidth((int)(0+width*0.2-width*0.05));
views.get("lblbastelogo").vw.setTop((int)(0+height*0.11));
views.get("lblbastelogo").vw.setHeight((int)(0+height*0.19-height*0.11));
views.get("mtxtaddress").vw.setLeft((int)(0+width*0.03));
views.get("mtxtaddress").vw.setWidth((int)(0+width*0.97-width*0.03));
views.get("mtxtaddress").vw.setTop((int)(0+height*0.22));
views.get("mtxtaddress").vw.setHeight((int)(0+height*0.32-height*0.22));
views.get("btnsabtaddress").vw.setLeft((int)(0+width*0.02));
views.get("btnsabtaddress").vw.setWidth((int)(0+width*0.98-width*0.02));
views.get("btnsabtaddress").vw.setTop((int)(0+height*0.89));
views.get("btnsabtaddress").vw.setHeight((int)(0+height*0.99-height*0.89));
views.get("imageview1").vw.setTop((int)(0+height*0.45));
views.get("imageview1").vw.setHeight((int)(0+height*0.8-height*0.45));
// The width is copied from the height set on the line above, so this view is square, and the lines
// must stay in this order.
views.get("imageview1").vw.setWidth(views.get("imageview1").vw.getHeight());
// Centres the view: getWidth()/2 is integer division, subtracted from half the layout width; with
// a 1000 by 2000 layout the view is 700 square, its top is 900 and its left is 500 - 350 = 150.
views.get("imageview1").vw.setLeft((int)(0+width*0.5-views.get("imageview1").vw.getWidth()/2));
    }
}
