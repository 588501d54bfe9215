/*
 * Lays out a tall settings screen from the given layout width and height, after auto-scaling all
 * views. The screen is cut into vertical bands with small gaps between them: a header row, then
 * bands at 0.08 to 0.26, 0.27 to 0.5, 0.51 to 0.76 and 0.77 to 0.86, then a bottom row of three
 * buttons. Views listed after a band's panel use small top fractions, such as 0.02 or 0.1, that
 * sit above the band's own start. Every fraction is taken of the whole width and height passed in,
 * never of a panel's size, so resizing a panel does not move or resize the views listed after it.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_color {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 // Scaling first means every explicit setter below wins over the scaled value for that
		 // property.
		 LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		  views.get("pnltop").vw.setLeft(0);
views.get("pnltop").vw.setWidth((int)(0+width*1));
views.get("pnltop").vw.setTop(0);
views.get("pnltop").vw.setHeight((int)(0+height*0.07));
// The back label and the title share the header row's full height of 0.07; the back label takes
// 0.85 to 0.98 of the width and the title the centre 0.3 to 0.7.
views.get("lblback").vw.setLeft((int)(0+width*0.85));
views.get("lblback").vw.setWidth((int)(0+width*0.98-width*0.85));
views.get("lblback").vw.setTop(0);
views.get("lblback").vw.setHeight((int)(0+height*0.07));
views.get("lbltop").vw.setLeft((int)(0+width*0.3));
views.get("lbltop").vw.setWidth((int)(0+width*0.7-width*0.3));
views.get("lbltop").vw.setTop(0);
views.get("lbltop").vw.setHeight((int)(0+height*0.07));
// First band below the header, one hundredth of the height lower than the header's bottom edge of
// 0.07.
views.get("pnltopheader").vw.setLeft((int)(0+width*0.03));
views.get("pnltopheader").vw.setWidth((int)(0+width*0.97-width*0.03));
views.get("pnltopheader").vw.setTop((int)(0+height*0.08));
views.get("pnltopheader").vw.setHeight((int)(0+height*0.26-height*0.08));
// A top of 0.02 lies above this band's start at 0.08, so this value is not a screen position
// inside the band; it is still a fraction of the full layout height.
views.get("pnlexamtop").vw.setLeft((int)(0+width*0.03));
views.get("pnlexamtop").vw.setWidth((int)(0+width*0.91-width*0.03));
views.get("pnlexamtop").vw.setTop((int)(0+height*0.02));
views.get("pnlexamtop").vw.setHeight((int)(0+height*0.09-height*0.02));
views.get("lblexamtopcenter").vw.setLeft((int)(0+width*0.3));
views.get("lblexamtopcenter").vw.setWidth((int)(0+width*0.6-width*0.3));
views.get("lblexamtopcenter").vw.setTop(0);
views.get("lblexamtopcenter").vw.setHeight((int)(0+height*0.07));
views.get("lblexamback").vw.setLeft((int)(0+width*0.75));
views.get("lblexamback").vw.setWidth((int)(0+width*0.85-width*0.75));
views.get("lblexamback").vw.setTop(0);
views.get("lblexamback").vw.setHeight((int)(0+height*0.07));
// Two views side by side at the same height, with a gap from 0.4 to 0.53 of the width between
// them.
views.get("btncolormatntop").vw.setLeft((int)(0+width*0.03));
views.get("btncolormatntop").vw.setWidth((int)(0+width*0.4-width*0.03));
views.get("btncolormatntop").vw.setTop((int)(0+height*0.1));
views.get("btncolormatntop").vw.setHeight((int)(0+height*0.17-height*0.1));
views.get("btncolorpaneltop").vw.setLeft((int)(0+width*0.53));
views.get("btncolorpaneltop").vw.setWidth((int)(0+width*0.91-width*0.53));
views.get("btncolorpaneltop").vw.setTop((int)(0+height*0.1));
views.get("btncolorpaneltop").vw.setHeight((int)(0+height*0.17-height*0.1));
views.get("pnlbackground").vw.setLeft((int)(0+width*0.03));
views.get("pnlbackground").vw.setWidth((int)(0+width*0.97-width*0.03));
views.get("pnlbackground").vw.setTop((int)(0+height*0.27));
views.get("pnlbackground").vw.setHeight((int)(0+height*0.5-height*0.27));
// The left block covers 0.03 to 0.35 of the width; the two views after it stack in the right
// column from 0.55 to 0.9, at tops 0.03 and 0.12, each 0.07 tall.
views.get("pnlexambackground").vw.setLeft((int)(0+width*0.03));
views.get("pnlexambackground").vw.setWidth((int)(0+width*0.35-width*0.03));
views.get("pnlexambackground").vw.setTop((int)(0+height*0.02));
views.get("pnlexambackground").vw.setHeight((int)(0+height*0.21-height*0.02));
views.get("btnfirstcolorbackground").vw.setLeft((int)(0+width*0.55));
views.get("btnfirstcolorbackground").vw.setWidth((int)(0+width*0.9-width*0.55));
views.get("btnfirstcolorbackground").vw.setTop((int)(0+height*0.03));
views.get("btnfirstcolorbackground").vw.setHeight((int)(0+height*0.1-height*0.03));
views.get("btnsecundcolorbackground").vw.setLeft((int)(0+width*0.55));
views.get("btnsecundcolorbackground").vw.setWidth((int)(0+width*0.9-width*0.55));
views.get("btnsecundcolorbackground").vw.setTop((int)(0+height*0.12));
views.get("btnsecundcolorbackground").vw.setHeight((int)(0+height*0.19-height*0.12));
// This band runs from 0.51 to 0.76 of the height, 0.25 tall, the tallest band on the screen.
views.get("pnlbutton").vw.setLeft((int)(0+width*0.03));
views.get("pnlbutton").vw.setWidth((int)(0+width*0.97-width*0.03));
views.get("pnlbutton").vw.setTop((int)(0+height*0.51));
views.get("pnlbutton").vw.setHeight((int)(0+height*0.76-height*0.51));
views.get("btnexambutton").vw.setLeft((int)(0+width*0.03));
views.get("btnexambutton").vw.setWidth((int)(0+width*0.5-width*0.03));
views.get("btnexambutton").vw.setTop((int)(0+height*0.02));
views.get("btnexambutton").vw.setHeight((int)(0+height*0.1-height*0.02));
views.get("btnbackcolorbutton").vw.setLeft((int)(0+width*0.55));
views.get("btnbackcolorbutton").vw.setWidth((int)(0+width*0.9-width*0.55));
views.get("btnbackcolorbutton").vw.setTop((int)(0+height*0.01));
views.get("btnbackcolorbutton").vw.setHeight((int)(0+height*0.08-height*0.01));
views.get("btnbordercolorbutton").vw.setLeft((int)(0+width*0.55));
views.get("btnbordercolorbutton").vw.setWidth((int)(0+width*0.9-width*0.55));
views.get("btnbordercolorbutton").vw.setTop((int)(0+height*0.09));
views.get("btnbordercolorbutton").vw.setHeight((int)(0+height*0.16-height*0.09));
views.get("btntextcolorbutton").vw.setLeft((int)(0+width*0.55));
views.get("btntextcolorbutton").vw.setWidth((int)(0+width*0.9-width*0.55));
views.get("btntextcolorbutton").vw.setTop((int)(0+height*0.17));
views.get("btntextcolorbutton").vw.setHeight((int)(0+height*0.24-height*0.17));
// Each slider pairs with the label to its right: the slider ends at 0.44 of the width, exactly
// where the label begins, so the two touch without overlapping.
views.get("seekbarcorner").vw.setLeft((int)(0+width*0.05));
views.get("seekbarcorner").vw.setWidth((int)(0+width*0.44-width*0.05));
views.get("seekbarcorner").vw.setTop((int)(0+height*0.11));
views.get("seekbarcorner").vw.setHeight((int)(0+height*0.15-height*0.11));
views.get("lblcorner").vw.setLeft((int)(0+width*0.44));
views.get("lblcorner").vw.setWidth((int)(0+width*0.53-width*0.44));
views.get("lblcorner").vw.setTop((int)(0+height*0.11));
views.get("lblcorner").vw.setHeight((int)(0+height*0.15-height*0.11));
// Second slider and label row, starting 0.01 below the first row's bottom at 0.15.
views.get("seekbarborder").vw.setLeft((int)(0+width*0.05));
views.get("seekbarborder").vw.setWidth((int)(0+width*0.44-width*0.05));
views.get("seekbarborder").vw.setTop((int)(0+height*0.16));
views.get("seekbarborder").vw.setHeight((int)(0+height*0.2-height*0.16));
views.get("lblborder").vw.setLeft((int)(0+width*0.44));
views.get("lblborder").vw.setWidth((int)(0+width*0.53-width*0.44));
views.get("lblborder").vw.setTop((int)(0+height*0.16));
views.get("lblborder").vw.setHeight((int)(0+height*0.2-height*0.16));
// Last band before the bottom buttons, 0.09 of the height tall.
views.get("pnlomoomi").vw.setLeft((int)(0+width*0.03));
views.get("pnlomoomi").vw.setWidth((int)(0+width*0.97-width*0.03));
views.get("pnlomoomi").vw.setTop((int)(0+height*0.77));
views.get("pnlomoomi").vw.setHeight((int)(0+height*0.86-height*0.77));
views.get("lblexamomoomi").vw.setLeft((int)(0+width*0.03));
views.get("lblexamomoomi").vw.setWidth((int)(0+width*0.5-width*0.03));
views.get("lblexamomoomi").vw.setTop((int)(0+height*0.01));
views.get("lblexamomoomi").vw.setHeight((int)(0+height*0.07-height*0.01));
views.get("btntextomoomicolor").vw.setLeft((int)(0+width*0.48));
views.get("btntextomoomicolor").vw.setWidth((int)(0+width*0.9-width*0.48));
views.get("btntextomoomicolor").vw.setTop((int)(0+height*0.01));
views.get("btntextomoomicolor").vw.setHeight((int)(0+height*0.08-height*0.01));
// The bottom row splits the width into 0.03 to 0.3, 0.31 to 0.59 and 0.6 to 0.97, with 0.01 gaps;
// with width 1000 the three views are 270, 280 and 370 wide.
views.get("btnsave").vw.setLeft((int)(0+width*0.03));
views.get("btnsave").vw.setWidth((int)(0+width*0.3-width*0.03));
views.get("btnsave").vw.setTop((int)(0+height*0.89));
views.get("btnsave").vw.setHeight((int)(0+height*0.96-height*0.89));
views.get("btncancel").vw.setLeft((int)(0+width*0.31));
views.get("btncancel").vw.setWidth((int)(0+width*0.59-width*0.31));
views.get("btncancel").vw.setTop((int)(0+height*0.89));
views.get("btncancel").vw.setHeight((int)(0+height*0.96-height*0.89));
views.get("btnreset").vw.setLeft((int)(0+width*0.6));
views.get("btnreset").vw.setWidth((int)(0+width*0.97-width*0.6));
views.get("btnreset").vw.setTop((int)(0+height*0.89));
views.get("btnreset").vw.setHeight((int)(0+height*0.96-height*0.89));
    }
}
