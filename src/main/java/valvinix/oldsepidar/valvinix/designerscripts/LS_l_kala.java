/*
 * Auto-scales the views, then covers the layout with one full-screen panel and places two groups
 * of one text field and two side-by-side buttons. Both groups use identical fractions, so their
 * panels occupy the same rectangle, centred across the middle half of the width and from 0.3 to
 * 0.5 of the height.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_kala {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		  views.get("pnlfullscreen").vw.setLeft(0);
views.get("pnlfullscreen").vw.setWidth((int)(0+width*1));
views.get("pnlfullscreen").vw.setTop(0);
views.get("pnlfullscreen").vw.setHeight((int)(0+height*1));
// With a 1000 by 2000 layout this panel is 500 wide at left 250 and 400 tall at top 600.
views.get("pnltedadjoz").vw.setLeft((int)(0+width*0.25));
views.get("pnltedadjoz").vw.setWidth((int)(0+width*0.75-width*0.25));
views.get("pnltedadjoz").vw.setTop((int)(0+height*0.3));
views.get("pnltedadjoz").vw.setHeight((int)(0+height*0.5-height*0.3));
// Child fractions stay relative to the full layout width and height, not the panel's, so the field
// at 0.03 to 0.27 of the width is 240 wide when the layout is 1000 wide.
views.get("txttedadjoz").vw.setLeft((int)(0+width*0.03));
views.get("txttedadjoz").vw.setWidth((int)(0+width*0.27-width*0.03));
views.get("txttedadjoz").vw.setTop((int)(0+height*0.01));
views.get("txttedadjoz").vw.setHeight((int)(0+height*0.1-height*0.01));
// The two buttons split 0.03 to 0.47 of the width with a 0.01 gap, 0.245 to 0.255, and share the
// 0.12 to 0.18 row.
views.get("btntaiidjoz").vw.setLeft((int)(0+width*0.03));
views.get("btntaiidjoz").vw.setWidth((int)(0+width*0.245-width*0.03));
views.get("btntaiidjoz").vw.setTop((int)(0+height*0.12));
views.get("btntaiidjoz").vw.setHeight((int)(0+height*0.18-height*0.12));
views.get("btncanceljoz").vw.setLeft((int)(0+width*0.255));
views.get("btncanceljoz").vw.setWidth((int)(0+width*0.47-width*0.255));
views.get("btncanceljoz").vw.setTop((int)(0+height*0.12));
views.get("btncanceljoz").vw.setHeight((int)(0+height*0.18-height*0.12));
// Same geometry as the group above, line for line; editing one group without the other makes them
// differ.
views.get("pnltedadkol").vw.setLeft((int)(0+width*0.25));
views.get("pnltedadkol").vw.setWidth((int)(0+width*0.75-width*0.25));
views.get("pnltedadkol").vw.setTop((int)(0+height*0.3));
views.get("pnltedadkol").vw.setHeight((int)(0+height*0.5-height*0.3));
views.get("txttedadkol").vw.setLeft((int)(0+width*0.03));
views.get("txttedadkol").vw.setWidth((int)(0+width*0.27-width*0.03));
views.get("txttedadkol").vw.setTop((int)(0+height*0.01));
views.get("txttedadkol").vw.setHeight((int)(0+height*0.1-height*0.01));
views.get("btntaiidkol").vw.setLeft((int)(0+width*0.03));
views.get("btntaiidkol").vw.setWidth((int)(0+width*0.245-width*0.03));
views.get("btntaiidkol").vw.setTop((int)(0+height*0.12));
views.get("btntaiidkol").vw.setHeight((int)(0+height*0.18-height*0.12));
views.get("btncancelkol").vw.setLeft((int)(0+width*0.255));
views.get("btncancelkol").vw.setWidth((int)(0+width*0.47-width*0.255));
views.get("btncancelkol").vw.setTop((int)(0+height*0.12));
views.get("btncancelkol").vw.setHeight((int)(0+height*0.18-height*0.12));
    }
}
