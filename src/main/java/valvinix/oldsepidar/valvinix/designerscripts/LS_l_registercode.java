/*
 * Stacks six views in fixed bands of the given height after a 0.3 scale rate and auto-scaling.
 * lblback and lbltop sit in the top tenth, then lbllogo, mtxtcode, lbltozih and btnsendcode follow
 * in bands that do not overlap. Every bound is a fraction of width or height and overrides the
 * scaled value.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_registercode{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("lblback").vw.setLeft((int)(0.9d * width));
// The width is 0.98w - 0.9w: with width 720 this is 705.6 - 648, truncated to 57, so the label's
// right edge stays near 0.98 of the width.
views.get("lblback").vw.setWidth((int)(0.98d * width - 0.9d * width));
views.get("lblback").vw.setTop((int)(0.015d * height));
views.get("lblback").vw.setHeight((int)(0.085d * height - 0.015d * height));
views.get("lbltop").vw.setLeft((int)(0.25d * width));
views.get("lbltop").vw.setWidth((int)(0.75d * width - 0.25d * width));
views.get("lbltop").vw.setTop((int)(0.01d * height));
views.get("lbltop").vw.setHeight((int)(0.09d * height - 0.01d * height));
// Spanning 0.4 to 0.6 of the width centres the logo horizontally.
views.get("lbllogo").vw.setLeft((int)(0.4d * width));
views.get("lbllogo").vw.setWidth((int)(0.6d * width - 0.4d * width));
views.get("lbllogo").vw.setTop((int)(0.15d * height));
views.get("lbllogo").vw.setHeight((int)(0.25d * height - 0.15d * height));
// The field fills 0.28 to 0.38 of the height, just below the logo band that ends at 0.25.
views.get("mtxtcode").vw.setLeft((int)(0.08d * width));
views.get("mtxtcode").vw.setWidth((int)(0.92d * width - 0.08d * width));
views.get("mtxtcode").vw.setTop((int)(0.28d * height));
views.get("mtxtcode").vw.setHeight((int)(0.38d * height - 0.28d * height));
views.get("lbltozih").vw.setLeft((int)(0.05d * width));
views.get("lbltozih").vw.setWidth((int)(0.95d * width - 0.05d * width));
views.get("lbltozih").vw.setTop((int)(0.39d * height));
views.get("lbltozih").vw.setHeight((int)(0.49d * height - 0.39d * height));
views.get("btnsendcode").vw.setLeft((int)(0.1d * width));
views.get("btnsendcode").vw.setWidth((int)(0.9d * width - 0.1d * width));
views.get("btnsendcode").vw.setTop((int)(0.51d * height));
views.get("btnsendcode").vw.setHeight((int)(0.61d * height - 0.51d * height));
}
}
