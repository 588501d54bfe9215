/*
 * Stacks seven views in horizontal bands of the given height after a 0.3 scale rate and
 * auto-scaling, with two text fields, txtname and txtaddress, between the logo and the explanatory
 * label. Each bound is a fraction of width or height and replaces the scaled value. The bands down
 * to btnsendname, which ends at 0.58 of the height, do not overlap.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_registername{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("lblback").vw.setLeft((int)(0.9d * width));
views.get("lblback").vw.setWidth((int)(0.98d * width - 0.9d * width));
views.get("lblback").vw.setTop((int)(0.015d * height));
views.get("lblback").vw.setHeight((int)(0.085d * height - 0.015d * height));
views.get("lbltop").vw.setLeft((int)(0.35d * width));
views.get("lbltop").vw.setWidth((int)(0.65d * width - 0.35d * width));
views.get("lbltop").vw.setTop((int)(0.01d * height));
views.get("lbltop").vw.setHeight((int)(0.09d * height - 0.01d * height));
views.get("lbllogo").vw.setLeft((int)(0.4d * width));
views.get("lbllogo").vw.setWidth((int)(0.6d * width - 0.4d * width));
// The logo band runs from 0.12 to 0.2 of the height. With height 1280 that gives a top of 153
// (153.6 truncated) and a height of 102 (256 - 153.6 = 102.4).
views.get("lbllogo").vw.setTop((int)(0.12d * height));
views.get("lbllogo").vw.setHeight((int)(0.2d * height - 0.12d * height));
views.get("txtname").vw.setLeft((int)(0.08d * width));
views.get("txtname").vw.setWidth((int)(0.92d * width - 0.08d * width));
views.get("txtname").vw.setTop((int)(0.23d * height));
views.get("txtname").vw.setHeight((int)(0.3d * height - 0.23d * height));
// txtaddress starts at 0.31, just below txtname's bottom edge at 0.3, and is 0.02 of the height
// taller than txtname.
views.get("txtaddress").vw.setLeft((int)(0.08d * width));
views.get("txtaddress").vw.setWidth((int)(0.92d * width - 0.08d * width));
views.get("txtaddress").vw.setTop((int)(0.31d * height));
views.get("txtaddress").vw.setHeight((int)(0.4d * height - 0.31d * height));
// lbltozih is wider than the two fields, spanning 0.05 to 0.95 against their 0.08 to 0.92.
views.get("lbltozih").vw.setLeft((int)(0.05d * width));
views.get("lbltozih").vw.setWidth((int)(0.95d * width - 0.05d * width));
views.get("lbltozih").vw.setTop((int)(0.42d * height));
views.get("lbltozih").vw.setHeight((int)(0.48d * height - 0.42d * height));
views.get("btnsendname").vw.setLeft((int)(0.1d * width));
views.get("btnsendname").vw.setWidth((int)(0.9d * width - 0.1d * width));
views.get("btnsendname").vw.setTop((int)(0.5d * height));
views.get("btnsendname").vw.setHeight((int)(0.58d * height - 0.5d * height));
}
}
