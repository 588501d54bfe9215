/*
 * Auto-scales the views at a 0.3 rate, then centres five views horizontally in the given width
 * while keeping their scaled sizes and tops.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_rechomeitem{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
 LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Left is half the layout width minus half the view width, using integer division: width 720 and a
// 201-pixel view give 360 - 100 = 260.
views.get("imagerow").vw.setLeft((int)(width * 0.5d - views.get("imagerow").vw.getWidth() / 2));
views.get("imagecall").vw.setLeft((int)(width * 0.5d - views.get("imagecall").vw.getWidth() / 2));
views.get("panel1").vw.setLeft((int)(width * 0.5d - views.get("panel1").vw.getWidth() / 2));
views.get("panel2").vw.setLeft((int)(width * 0.5d - views.get("panel2").vw.getWidth() / 2));
views.get("btn_call").vw.setLeft((int)(width * 0.5d - views.get("btn_call").vw.getWidth() / 2));
}
}
