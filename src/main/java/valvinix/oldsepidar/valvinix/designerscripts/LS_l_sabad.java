/*
 * Lays out a screen with a header 20% of the height tall, a row of five icons inside it, a
 * full-width bottom button and three panels that share one region from 0.3 to 0.5 of the height.
 * The 0.3 scale rate and auto-scaling run first, and every setter after them overrides the scaled
 * bounds. Most bounds are fractions of width or height, but the two basket labels mix width
 * fractions with 30 times scale. The views named after each panel are placed using the full width
 * and height, not the panel's size.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_sabad{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pnltop").vw.setLeft(0);
views.get("pnltop").vw.setWidth((int)(1.0d * width - 0.0d));
views.get("pnltop").vw.setTop(0);
views.get("pnltop").vw.setHeight((int)(0.2d * height - 0.0d));
// lblback and lbltop sit in the top 0.1 of the height, above the icon row that starts at 0.11.
views.get("lblback").vw.setLeft((int)(0.9d * width));
views.get("lblback").vw.setWidth((int)(0.98d * width - 0.9d * width));
views.get("lblback").vw.setTop((int)(0.015d * height));
views.get("lblback").vw.setHeight((int)(0.085d * height - 0.015d * height));
views.get("lbltop").vw.setLeft((int)(0.35d * width));
views.get("lbltop").vw.setWidth((int)(0.65d * width - 0.35d * width));
views.get("lbltop").vw.setTop((int)(0.01d * height));
views.get("lbltop").vw.setHeight((int)(0.09d * height - 0.01d * height));
// The left edge and the top both come from the width, not the height. With width 720 and scale 2,
// left is 21 (21.6), top 43 (43.2), width 74 (14.4 + 60) and height 52 (60 - 7.2).
views.get("lblbasket").vw.setLeft((int)(0.03d * width));
views.get("lblbasket").vw.setWidth((int)(0.05d * width + 30.0d * scale - 0.03d * width));
views.get("lblbasket").vw.setTop((int)(0.06d * width));
views.get("lblbasket").vw.setHeight((int)(0.05d * width + 30.0d * scale - 0.06d * width));
// Width and height reduce to 30 * scale because the width term cancels, so only the position of
// this label depends on the width.
views.get("lblbasketcount").vw.setLeft((int)(0.08d * width));
views.get("lblbasketcount").vw.setWidth((int)(0.08d * width + 30.0d * scale - 0.08d * width));
views.get("lblbasketcount").vw.setTop((int)(0.02d * width));
views.get("lblbasketcount").vw.setHeight((int)(0.02d * width + 30.0d * scale - 0.02d * width));
// Five icons share the band from 0.11 to 0.19 of the height, inside pnltop's 0.2. From right to
// left they are lblsabadlogo 0.8-0.95, lblfelesh1 0.65-0.74, lblmotorlogo 0.425-0.575 (centred on
// 0.5), lblfelesh2 0.26-0.35 and lblbastelogo 0.05-0.2.
views.get("lblsabadlogo").vw.setLeft((int)(0.8d * width));
views.get("lblsabadlogo").vw.setWidth((int)(0.95d * width - 0.8d * width));
views.get("lblsabadlogo").vw.setTop((int)(0.11d * height));
views.get("lblsabadlogo").vw.setHeight((int)(0.19d * height - 0.11d * height));
views.get("lblfelesh1").vw.setLeft((int)(0.65d * width));
views.get("lblfelesh1").vw.setWidth((int)(0.74d * width - 0.65d * width));
views.get("lblfelesh1").vw.setTop((int)(0.11d * height));
views.get("lblfelesh1").vw.setHeight((int)(0.19d * height - 0.11d * height));
views.get("lblmotorlogo").vw.setLeft((int)(0.425d * width));
views.get("lblmotorlogo").vw.setWidth((int)(0.575d * width - 0.425d * width));
views.get("lblmotorlogo").vw.setTop((int)(0.11d * height));
views.get("lblmotorlogo").vw.setHeight((int)(0.19d * height - 0.11d * height));
views.get("lblfelesh2").vw.setLeft((int)(0.26d * width));
views.get("lblfelesh2").vw.setWidth((int)(0.35d * width - 0.26d * width));
views.get("lblfelesh2").vw.setTop((int)(0.11d * height));
views.get("lblfelesh2").vw.setHeight((int)(0.19d * height - 0.11d * height));
views.get("lblbastelogo").vw.setLeft((int)(0.05d * width));
views.get("lblbastelogo").vw.setWidth((int)(0.2d * width - 0.05d * width));
views.get("lblbastelogo").vw.setTop((int)(0.11d * height));
views.get("lblbastelogo").vw.setHeight((int)(0.19d * height - 0.11d * height));
// A button with 0.02 margins fills the bottom band from 0.89 to 0.99 of the height. With height
// 1280 its top is 1139 and its height about 128.
views.get("btnsabtsefaresh").vw.setLeft((int)(0.02d * width));
views.get("btnsabtsefaresh").vw.setWidth((int)(0.98d * width - 0.02d * width));
views.get("btnsabtsefaresh").vw.setTop((int)(0.89d * height));
views.get("btnsabtsefaresh").vw.setHeight((int)(0.99d * height - 0.89d * height));
// pnltozihat, pnltedadjoz and pnltedadkol all take the band from 0.3 to 0.5 of the height, so they
// overlap. pnltozihat spans 0.05 to 0.95 of the width, while the other two span 0.25 to 0.75.
views.get("pnltozihat").vw.setLeft((int)(0.05d * width));
views.get("pnltozihat").vw.setWidth((int)(0.95d * width - 0.05d * width));
views.get("pnltozihat").vw.setTop((int)(0.3d * height));
views.get("pnltozihat").vw.setHeight((int)(0.5d * height - 0.3d * height));
// lblok, label1 and txttozihat are sized from the full width and height, not from pnltozihat.
// lblok takes 0.01 to 0.12 of the width, and label1 takes 0.5 to 0.87.
views.get("lblok").vw.setLeft((int)(0.01d * width));
views.get("lblok").vw.setWidth((int)(0.12d * width - 0.01d * width));
views.get("lblok").vw.setTop((int)(0.01d * height));
views.get("lblok").vw.setHeight((int)(0.07d * height - 0.01d * height));
views.get("label1").vw.setLeft((int)(0.5d * width));
views.get("label1").vw.setWidth((int)(0.87d * width - 0.5d * width));
views.get("label1").vw.setTop((int)(0.01d * height));
views.get("label1").vw.setHeight((int)(0.08d * height - 0.01d * height));
views.get("txttozihat").vw.setLeft((int)(0.03d * width));
views.get("txttozihat").vw.setWidth((int)(0.87d * width - 0.03d * width));
views.get("txttozihat").vw.setTop((int)(0.09d * height));
views.get("txttozihat").vw.setHeight((int)(0.19d * height - 0.09d * height));
views.get("pnltedadjoz").vw.setLeft((int)(0.25d * width));
views.get("pnltedadjoz").vw.setWidth((int)(0.75d * width - 0.25d * width));
views.get("pnltedadjoz").vw.setTop((int)(0.3d * height));
views.get("pnltedadjoz").vw.setHeight((int)(0.5d * height - 0.3d * height));
views.get("txttedadjoz").vw.setLeft((int)(0.03d * width));
views.get("txttedadjoz").vw.setWidth((int)(0.27d * width - 0.03d * width));
views.get("txttedadjoz").vw.setTop((int)(0.01d * height));
views.get("txttedadjoz").vw.setHeight((int)(0.1d * height - 0.01d * height));
views.get("lbltedadjoz").vw.setLeft((int)(0.28d * width));
views.get("lbltedadjoz").vw.setWidth((int)(0.47d * width - 0.28d * width));
views.get("lbltedadjoz").vw.setTop((int)(0.01d * height));
views.get("lbltedadjoz").vw.setHeight((int)(0.1d * height - 0.01d * height));
// Two buttons split the span from 0.03 to 0.47 with a 0.01 gap. With width 720, btntaiidjoz gets
// left 21 and width 154 (176.4 - 21.6), and btncanceljoz gets left 183 and width 154 (338.4 -
// 183.6).
views.get("btntaiidjoz").vw.setLeft((int)(0.03d * width));
views.get("btntaiidjoz").vw.setWidth((int)(0.245d * width - 0.03d * width));
views.get("btntaiidjoz").vw.setTop((int)(0.12d * height));
views.get("btntaiidjoz").vw.setHeight((int)(0.18d * height - 0.12d * height));
views.get("btncanceljoz").vw.setLeft((int)(0.255d * width));
views.get("btncanceljoz").vw.setWidth((int)(0.47d * width - 0.255d * width));
views.get("btncanceljoz").vw.setTop((int)(0.12d * height));
views.get("btncanceljoz").vw.setHeight((int)(0.18d * height - 0.12d * height));
// pnltedadkol and its views repeat the pnltedadjoz bounds exactly, so the two sets take the same
// place on screen.
views.get("pnltedadkol").vw.setLeft((int)(0.25d * width));
views.get("pnltedadkol").vw.setWidth((int)(0.75d * width - 0.25d * width));
views.get("pnltedadkol").vw.setTop((int)(0.3d * height));
views.get("pnltedadkol").vw.setHeight((int)(0.5d * height - 0.3d * height));
views.get("txttedadkol").vw.setLeft((int)(0.03d * width));
views.get("txttedadkol").vw.setWidth((int)(0.27d * width - 0.03d * width));
views.get("txttedadkol").vw.setTop((int)(0.01d * height));
views.get("txttedadkol").vw.setHeight((int)(0.1d * height - 0.01d * height));
views.get("lbltedadkol").vw.setLeft((int)(0.28d * width));
views.get("lbltedadkol").vw.setWidth((int)(0.47d * width - 0.28d * width));
views.get("lbltedadkol").vw.setTop((int)(0.01d * height));
views.get("lbltedadkol").vw.setHeight((int)(0.1d * height - 0.01d * height));
views.get("btntaiidkol").vw.setLeft((int)(0.03d * width));
views.get("btntaiidkol").vw.setWidth((int)(0.245d * width - 0.03d * width));
views.get("btntaiidkol").vw.setTop((int)(0.12d * height));
views.get("btntaiidkol").vw.setHeight((int)(0.18d * height - 0.12d * height));
views.get("btncancelkol").vw.setLeft((int)(0.255d * width));
views.get("btncancelkol").vw.setWidth((int)(0.47d * width - 0.255d * width));
views.get("btncancelkol").vw.setTop((int)(0.12d * height));
views.get("btncancelkol").vw.setHeight((int)(0.18d * height - 0.12d * height));
}
}
