/*
 * Auto-scales all views, then stretches pnlmain over the whole layout and puts btntakepicture in
 * the middle fifth of the width near the bottom.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_camera {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		  views.get("pnlmain").vw.setLeft(0);
views.get("pnlmain").vw.setWidth((int)(0+width*1));
views.get("pnlmain").vw.setTop(0);
views.get("pnlmain").vw.setHeight((int)(0+height*1));
// With a 1000 by 2000 layout this view is 200 wide at left 400 and 260 tall at top 1700.
views.get("btntakepicture").vw.setLeft((int)(0+width*0.4));
views.get("btntakepicture").vw.setWidth((int)(0+width*0.6-width*0.4));
views.get("btntakepicture").vw.setTop((int)(0+height*0.85));
views.get("btntakepicture").vw.setHeight((int)(0+height*0.98-height*0.85));
    }
}
