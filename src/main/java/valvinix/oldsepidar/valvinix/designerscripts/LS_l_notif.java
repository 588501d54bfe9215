/*
 * Lays out a header band in the top 9% of the height after a 0.3 scale rate and auto-scaling. The
 * explicit setters run later, so they replace the scaled bounds of pnltop, lblback and lbltop.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_notif{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pnltop").vw.setLeft(0);
views.get("pnltop").vw.setWidth((int)(1.0d * width - 0.0d));
views.get("pnltop").vw.setTop(0);
views.get("pnltop").vw.setHeight((int)(0.09d * height - 0.0d));
views.get("lblback").vw.setLeft((int)(0.85d * width));
views.get("lblback").vw.setWidth((int)(0.98d * width - 0.85d * width));
views.get("lblback").vw.setTop(0);
views.get("lblback").vw.setHeight((int)(0.09d * height - 0.0d));
// Spanning 0.3 to 0.7 of the width centres lbltop horizontally, between lblback on the right and
// the left edge.
views.get("lbltop").vw.setLeft((int)(0.3d * width));
views.get("lbltop").vw.setWidth((int)(0.7d * width - 0.3d * width));
views.get("lbltop").vw.setTop(0);
views.get("lbltop").vw.setHeight((int)(0.09d * height - 0.0d));
}
}
