/*
 * Builds a header on a screen from fractions of the given width and height. A 0.3 scale rate and
 * auto-scaling of the views in the map come first, and the later setters override that scaling for
 * pnltop, lblback and lbltop.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_main_faktor{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pnltop").vw.setLeft(0);
views.get("pnltop").vw.setWidth((int)(1.0d * width - 0.0d));
views.get("pnltop").vw.setTop(0);
views.get("pnltop").vw.setHeight((int)(0.1d * height - 0.0d));
views.get("lblback").vw.setLeft((int)(0.9d * width));
// Width is the right edge minus the left edge. With width 720 this is 705.6 - 648, which truncates
// to 57, so the label ends near 0.98 of the width.
views.get("lblback").vw.setWidth((int)(0.98d * width - 0.9d * width));
views.get("lblback").vw.setTop((int)(0.015d * height));
views.get("lblback").vw.setHeight((int)(0.085d * height - 0.015d * height));
views.get("lbltop").vw.setLeft((int)(0.2d * width));
views.get("lbltop").vw.setWidth((int)(0.8d * width - 0.2d * width));
views.get("lbltop").vw.setTop((int)(0.01d * height));
views.get("lbltop").vw.setHeight((int)(0.09d * height - 0.01d * height));
}
}
