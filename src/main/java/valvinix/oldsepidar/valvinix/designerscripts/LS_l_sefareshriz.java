/*
 * Lays out a screen with the same scale-then-override sequence on a 0 to 1000 grid. A
 * 100-thousandths top band holds lblback, lbltop and lblshomarefaktor, and lblsumfaktor stretches
 * across the bottom; scale is unused.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_sefareshriz{

/**
 * Each key used below must be present in views, or the .vw access throws NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String , LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

 
            views.get("pnltop").vw.setLeft((int)((0d / 1000 * width)));
            views.get("pnltop").vw.setWidth((int)((1000d / 1000 * width) - (0d / 1000 * width)));
            views.get("pnltop").vw.setTop((int)((0d / 1000 * width)));
            views.get("pnltop").vw.setHeight((int)((100d / 1000 * height) - (0d / 1000 * height)));
        
            views.get("lblback").vw.setLeft((int)((900d / 1000 * width)));
            views.get("lblback").vw.setWidth((int)((980d / 1000 * width) - (900d / 1000 * width)));
            views.get("lblback").vw.setTop((int)((15d / 1000 * height)));
            views.get("lblback").vw.setHeight((int)((85d / 1000 * height) - (15d / 1000 * height)));
        
            views.get("lbltop").vw.setLeft((int)((600d / 1000 * width)));
            views.get("lbltop").vw.setWidth((int)((890d / 1000 * width) - (600d / 1000 * width)));
            views.get("lbltop").vw.setTop((int)((10d / 1000 * height)));
            views.get("lbltop").vw.setHeight((int)((90d / 1000 * height) - (10d / 1000 * height)));
        
            views.get("lblshomarefaktor").vw.setLeft((int)((20d / 1000 * width)));
            views.get("lblshomarefaktor").vw.setWidth((int)((400d / 1000 * width) - (20d / 1000 * width)));
            views.get("lblshomarefaktor").vw.setTop((int)((10d / 1000 * height)));
            views.get("lblshomarefaktor").vw.setHeight((int)((90d / 1000 * height) - (10d / 1000 * height)));
        
            // Spans 880..990 of height; with height 1920 its top is int(1689.6) = 1689 and its
            // height is int(1900.8 - 1689.6) = 211.
            views.get("lblsumfaktor").vw.setLeft((int)((20d / 1000 * width)));
            views.get("lblsumfaktor").vw.setWidth((int)((980d / 1000 * width) - (20d / 1000 * width)));
            views.get("lblsumfaktor").vw.setTop((int)((880d / 1000 * height)));
            views.get("lblsumfaktor").vw.setHeight((int)((990d / 1000 * height) - (880d / 1000 * height)));
}
}
