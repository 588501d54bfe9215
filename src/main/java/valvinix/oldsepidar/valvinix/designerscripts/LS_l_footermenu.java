/*
 * Auto-scales the footer's views, then splits the width into five equal columns holding five
 * buttons right to left, with a label under the same column as each button. Only left and width
 * are set for buttons and labels, so their tops and heights come from scaling alone.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_footermenu {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		  // Only the top of pnl_bk is fixed; its other geometry stays as scaled.
		  views.get("pnl_bk").vw.setTop(0);
// Each column is a fifth of the width; with width 1080 every button and label is 216 wide, at
// lefts 0, 216, 432, 648 and 864.
views.get("btn_sabad").vw.setLeft(0);
views.get("btn_sabad").vw.setWidth((int)(0+width*0.2));
views.get("btn_alert").vw.setLeft((int)(0+width*0.2));
views.get("btn_alert").vw.setWidth((int)(0+width*0.4-width*0.2));
views.get("btn_sefareshat").vw.setLeft((int)(0+width*0.4));
views.get("btn_sefareshat").vw.setWidth((int)(0+width*0.6-width*0.4));
views.get("btn_tiket").vw.setLeft((int)(0+width*0.6));
views.get("btn_tiket").vw.setWidth((int)(0+width*0.8-width*0.6));
views.get("btn_home").vw.setLeft((int)(0+width*0.8));
views.get("btn_home").vw.setWidth((int)(0+width*1-width*0.8));
// The labels repeat the buttons' column fractions exactly, so a change to one column has to be
// made in both lists.
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int)(0+width*0.2));
views.get("label2").vw.setLeft((int)(0+width*0.2));
views.get("label2").vw.setWidth((int)(0+width*0.4-width*0.2));
views.get("label3").vw.setLeft((int)(0+width*0.4));
views.get("label3").vw.setWidth((int)(0+width*0.6-width*0.4));
views.get("label4").vw.setLeft((int)(0+width*0.6));
views.get("label4").vw.setWidth((int)(0+width*0.8-width*0.6));
views.get("label5").vw.setLeft((int)(0+width*0.8));
views.get("label5").vw.setWidth((int)(0+width*1-width*0.8));
    }
}
