/*
 * Builds the same band layout as LS_l_registercode, with mtxtmobile and btnsendmob in place of the
 * code field and button, and a narrower title from 0.3 to 0.7 of the width. A 0.3 scale rate and
 * auto-scaling run first, so every explicit bound here replaces the scaled one.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_registermob{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("lblback").vw.setLeft((int)(0.9d * width));
views.get("lblback").vw.setWidth((int)(0.98d * width - 0.9d * width));
views.get("lblback").vw.setTop((int)(0.015d * height));
views.get("lblback").vw.setHeight((int)(0.085d * height - 0.015d * height));
views.get("lbltop").vw.setLeft((int)(0.3d * width));
views.get("lbltop").vw.setWidth((int)(0.7d * width - 0.3d * width));
views.get("lbltop").vw.setTop((int)(0.01d * height));
views.get("lbltop").vw.setHeight((int)(0.09d * height - 0.01d * height));
views.get("lbllogo").vw.setLeft((int)(0.4d * width));
views.get("lbllogo").vw.setWidth((int)(0.6d * width - 0.4d * width));
views.get("lbllogo").vw.setTop((int)(0.15d * height));
views.get("lbllogo").vw.setHeight((int)(0.25d * height - 0.15d * height));
// With width 720, the left edge truncates 57.6 to 57 and the width truncates 662.4 - 57.6 to 604,
// leaving margins of about 0.08 of the width on each side.
views.get("mtxtmobile").vw.setLeft((int)(0.08d * width));
views.get("mtxtmobile").vw.setWidth((int)(0.92d * width - 0.08d * width));
views.get("mtxtmobile").vw.setTop((int)(0.28d * height));
views.get("mtxtmobile").vw.setHeight((int)(0.38d * height - 0.28d * height));
// lbltozih uses the same 0.08 to 0.92 span as mtxtmobile, so the two line up edge to edge.
views.get("lbltozih").vw.setLeft((int)(0.08d * width));
views.get("lbltozih").vw.setWidth((int)(0.92d * width - 0.08d * width));
views.get("lbltozih").vw.setTop((int)(0.39d * height));
views.get("lbltozih").vw.setHeight((int)(0.49d * height - 0.39d * height));
// The button band from 0.51 to 0.61 starts just below lbltozih, which ends at 0.49.
views.get("btnsendmob").vw.setLeft((int)(0.1d * width));
views.get("btnsendmob").vw.setWidth((int)(0.9d * width - 0.1d * width));
views.get("btnsendmob").vw.setTop((int)(0.51d * height));
views.get("btnsendmob").vw.setHeight((int)(0.61d * height - 0.51d * height));
}
}
