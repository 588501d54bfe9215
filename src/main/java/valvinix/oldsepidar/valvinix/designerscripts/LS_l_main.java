/*
 * Auto-scales all views, then sets the full geometry of just one label; every other view keeps its
 * scaled position.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_main {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		      // The label spans 0.02 to 0.98 of the width and 0.23 to 0.29 of the height.
		      views.get("lbletelaresani").vw.setLeft((int)(0+width*0.02));
views.get("lbletelaresani").vw.setWidth((int)(0+width*0.98-width*0.02));
views.get("lbletelaresani").vw.setTop((int)(0+height*0.23));
views.get("lbletelaresani").vw.setHeight((int)(0+height*0.29-height*0.23));
    }
}
