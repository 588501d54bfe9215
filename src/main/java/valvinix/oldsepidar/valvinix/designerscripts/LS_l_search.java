/*
 * Lays out a search screen with the same scale-then-override sequence and 0 to 1000 grid. A few
 * views instead mix grid fractions with fixed sizes multiplied by scale. Some views chain off
 * neighbours: lblbarcode and btn_showlisti each read the left and width already set on the view
 * before them, so those blocks must stay in their current order. Two identical dialog rectangles
 * and a full-area panel are laid out last.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_search{

/**
 * Needs every key used below in views; a missing key throws NullPointerException at the .vw
 * access, leaving only the earlier views moved.
 */
public static void LS_general(java.util.LinkedHashMap<String , LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Runs before any setter so that the rectangles set afterwards, and the getLeft/getWidth reads
// that depend on them, see final values.
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

 
            // The top band is 80 thousandths of height, and the three header views below all fill
            // that full 0..80 band.
            views.get("pnltop").vw.setLeft((int)((0d / 1000 * width)));
            views.get("pnltop").vw.setWidth((int)((1000d / 1000 * width) - (0d / 1000 * width)));
            views.get("pnltop").vw.setTop((int)((0d / 1000 * width)));
            views.get("pnltop").vw.setHeight((int)((80d / 1000 * height) - (0d / 1000 * height)));
        
            // Header views line up right to left in width: lblmenu 850..980, lblback 730..850 and
            // lbltop 350..700, with lblmenu starting where lblback ends.
            views.get("lbltop").vw.setLeft((int)((350d / 1000 * width)));
            views.get("lbltop").vw.setWidth((int)((700d / 1000 * width) - (350d / 1000 * width)));
            views.get("lbltop").vw.setTop((int)((0d / 1000 * width)));
            views.get("lbltop").vw.setHeight((int)((80d / 1000 * height) - (0d / 1000 * height)));
        
            views.get("lblback").vw.setLeft((int)((730d / 1000 * width)));
            views.get("lblback").vw.setWidth((int)((850d / 1000 * width) - (730d / 1000 * width)));
            views.get("lblback").vw.setTop((int)((0d / 1000 * width)));
            views.get("lblback").vw.setHeight((int)((80d / 1000 * height) - (0d / 1000 * height)));
        
            views.get("lblmenu").vw.setLeft((int)((850d / 1000 * width)));
            views.get("lblmenu").vw.setWidth((int)((980d / 1000 * width) - (850d / 1000 * width)));
            views.get("lblmenu").vw.setTop((int)((0d / 1000 * width)));
            views.get("lblmenu").vw.setHeight((int)((80d / 1000 * height) - (0d / 1000 * height)));
        
            // Left 30 and top 60 are thousandths of width, so this icon keeps its place when
            // height changes.
            views.get("lblbasket").vw.setLeft((int)((30d / 1000 * width)));
            // The width terms reduce to 20/1000*width + 30*scale; with width 1080 and scale 2 that
            // is int(21.6 + 60.0) = 81.
            views.get("lblbasket").vw.setWidth((int)((50d / 1000 * width) + (30d * scale) - (30d / 1000 * width)));
            views.get("lblbasket").vw.setTop((int)((60d / 1000 * width)));
            // The height reduces to 30*scale - 10/1000*width; with width 1080 and scale 2 that is
            // int(60.0 - 10.8) = 49, and it falls toward zero as width grows against scale.
            views.get("lblbasket").vw.setHeight((int)((50d / 1000 * width ) + (30d * scale ) - (60d / 1000 * width)));
        
            // Reads lblbasket's just-set left and width, so it must follow that block: with the
            // numbers above, 32 + 81 + 10*2 = 133. Its width is not set here and keeps whatever
            // value it already had.
            views.get("lblbarcode").vw.setLeft((int)( (views.get("lblbasket").vw.getLeft()     +      views.get("lblbasket").vw.getWidth()    +    10d * scale) ) );
            views.get("lblbarcode").vw.setTop((int)((50d / 1000 * width)));
            // The width terms cancel, leaving a height of 35*scale, for example 70 at scale 2.
            views.get("lblbarcode").vw.setHeight((int)((50d / 1000 * width ) + (35d * scale ) - (50d / 1000 * width)));
        
            // Chains off lblbarcode the same way, so its left depends on lblbarcode's width, which
            // this method leaves as it was.
            views.get("btn_showlisti").vw.setLeft((int)( (views.get("lblbarcode").vw.getLeft()     +      views.get("lblbarcode").vw.getWidth()    +    10d * scale) ) );
            views.get("btn_showlisti").vw.setTop((int)((50d / 1000 * width)));
            views.get("btn_showlisti").vw.setHeight((int)((50d / 1000 * width ) + (35d * scale ) - (50d / 1000 * width)));
        
            // A square of 30*scale per side; with width 1080 and scale 2 it covers 86..146 by
            // 21..81, overlapping lblbasket's upper right corner at 32..113 by 64..113.
            views.get("lblbasketcount").vw.setLeft((int)((80d / 1000 * width)));
            views.get("lblbasketcount").vw.setWidth((int)((80d / 1000 * width) + (30d * scale) - (80d / 1000 * width)));
            views.get("lblbasketcount").vw.setTop((int)((20d / 1000 * width)));
            views.get("lblbasketcount").vw.setHeight((int)((20d / 1000 * width ) + (30d * scale ) - (20d / 1000 * width)));
        
            // The search band takes 80..200 of height, directly under the 80 bottom of pnltop.
            views.get("pnlsearch").vw.setLeft((int)((0d / 1000 * width)));
            views.get("pnlsearch").vw.setWidth((int)((1000d / 1000 * width) - (0d / 1000 * width)));
            views.get("pnlsearch").vw.setTop((int)((80d / 1000 * height)));
            views.get("pnlsearch").vw.setHeight((int)((200d / 1000 * height) - (80d / 1000 * height)));
        
            views.get("txtsearch").vw.setLeft((int)((450d / 1000 * width)));
            views.get("txtsearch").vw.setWidth((int)((980d / 1000 * width) - (450d / 1000 * width)));
            views.get("txtsearch").vw.setTop((int)((0d / 1000 * width)));
            views.get("txtsearch").vw.setHeight((int)((80d / 1000 * height) - (0d / 1000 * height)));
        
            // The icon's span 460..540 lies inside txtsearch's 450..980, so the two overlap.
            views.get("lbliconsearch").vw.setLeft((int)((460d / 1000 * width)));
            views.get("lbliconsearch").vw.setWidth((int)((540d / 1000 * width) - (460d / 1000 * width)));
            views.get("lbliconsearch").vw.setTop((int)((10d / 1000 * height)));
            views.get("lbliconsearch").vw.setHeight((int)((70d / 1000 * height) - (10d / 1000 * height)));
        
            // The two switches stack in the left column: 0..40 and 40..80 of height, touching with
            // no gap.
            views.get("acswmojoodi").vw.setLeft((int)((10d / 1000 * width)));
            views.get("acswmojoodi").vw.setWidth((int)((450d / 1000 * width) - (10d / 1000 * width)));
            views.get("acswmojoodi").vw.setTop((int)((0d / 1000 * width)));
            views.get("acswmojoodi").vw.setHeight((int)((40d / 1000 * height) - (0d / 1000 * height)));
        
            views.get("acswtakhfif").vw.setLeft((int)((10d / 1000 * width)));
            views.get("acswtakhfif").vw.setWidth((int)((450d / 1000 * width) - (10d / 1000 * width)));
            views.get("acswtakhfif").vw.setTop((int)((40d / 1000 * height)));
            views.get("acswtakhfif").vw.setHeight((int)((80d / 1000 * height) - (40d / 1000 * height)));
        
            // acswadvancesearch starts at 550, where btn_sort ends, and btn_sort's 70..130 height
            // extends past acswadvancesearch's 80..120 on both sides.
            views.get("acswadvancesearch").vw.setLeft((int)((550d / 1000 * width)));
            views.get("acswadvancesearch").vw.setWidth((int)((980d / 1000 * width) - (550d / 1000 * width)));
            views.get("acswadvancesearch").vw.setTop((int)((80d / 1000 * height)));
            views.get("acswadvancesearch").vw.setHeight((int)((120d / 1000 * height) - (80d / 1000 * height)));
        
            views.get("btn_sort").vw.setLeft((int)((450d / 1000 * width)));
            views.get("btn_sort").vw.setWidth((int)((550d / 1000 * width) - (450d / 1000 * width)));
            views.get("btn_sort").vw.setTop((int)((70d / 1000 * height)));
            views.get("btn_sort").vw.setHeight((int)((130d / 1000 * height) - (70d / 1000 * height)));
        
            views.get("acswgift").vw.setLeft((int)((10d / 1000 * width)));
            views.get("acswgift").vw.setWidth((int)((450d / 1000 * width) - (10d / 1000 * width)));
            views.get("acswgift").vw.setTop((int)((80d / 1000 * height)));
            views.get("acswgift").vw.setHeight((int)((120d / 1000 * height) - (80d / 1000 * height)));
        
            // Covers the full 1000 by 1000 area.
            views.get("pnlfullscreen").vw.setLeft((int)((0d / 1000 * width)));
            views.get("pnlfullscreen").vw.setWidth((int)((1000d / 1000 * width) - (0d / 1000 * width)));
            views.get("pnlfullscreen").vw.setTop((int)((0d / 1000 * width)));
            views.get("pnlfullscreen").vw.setHeight((int)((1000d / 1000 * height) - (0d / 1000 * height)));
        
            // pnltedadjoz and pnltedadkol get identical rectangles, 250..750 of width by 300..500
            // of height, and their children below use the same offsets.
            views.get("pnltedadjoz").vw.setLeft((int)((250d / 1000 * width)));
            views.get("pnltedadjoz").vw.setWidth((int)((750d / 1000 * width) - (250d / 1000 * width)));
            views.get("pnltedadjoz").vw.setTop((int)((300d / 1000 * height)));
            views.get("pnltedadjoz").vw.setHeight((int)((500d / 1000 * height) - (300d / 1000 * height)));
        
            views.get("txttedadjoz").vw.setLeft((int)((30d / 1000 * width)));
            views.get("txttedadjoz").vw.setWidth((int)((270d / 1000 * width) - (30d / 1000 * width)));
            views.get("txttedadjoz").vw.setTop((int)((10d / 1000 * height)));
            views.get("txttedadjoz").vw.setHeight((int)((100d / 1000 * height) - (10d / 1000 * height)));
        
            // The confirm and cancel buttons each get 215 thousandths of width, at 30..245 and
            // 255..470, with a 10 gap between them.
            views.get("btntaiidjoz").vw.setLeft((int)((30d / 1000 * width)));
            views.get("btntaiidjoz").vw.setWidth((int)((245d / 1000 * width) - (30d / 1000 * width)));
            views.get("btntaiidjoz").vw.setTop((int)((120d / 1000 * height)));
            views.get("btntaiidjoz").vw.setHeight((int)((180d / 1000 * height) - (120d / 1000 * height)));
        
            views.get("btncanceljoz").vw.setLeft((int)((255d / 1000 * width)));
            views.get("btncanceljoz").vw.setWidth((int)((470d / 1000 * width) - (255d / 1000 * width)));
            views.get("btncanceljoz").vw.setTop((int)((120d / 1000 * height)));
            views.get("btncanceljoz").vw.setHeight((int)((180d / 1000 * height) - (120d / 1000 * height)));
        
            views.get("pnltedadkol").vw.setLeft((int)((250d / 1000 * width)));
            views.get("pnltedadkol").vw.setWidth((int)((750d / 1000 * width) - (250d / 1000 * width)));
            views.get("pnltedadkol").vw.setTop((int)((300d / 1000 * height)));
            views.get("pnltedadkol").vw.setHeight((int)((500d / 1000 * height) - (300d / 1000 * height)));
        
            views.get("txttedadkol").vw.setLeft((int)((30d / 1000 * width)));
            views.get("txttedadkol").vw.setWidth((int)((270d / 1000 * width) - (30d / 1000 * width)));
            views.get("txttedadkol").vw.setTop((int)((10d / 1000 * height)));
            views.get("txttedadkol").vw.setHeight((int)((100d / 1000 * height) - (10d / 1000 * height)));
        
            views.get("btntaiidkol").vw.setLeft((int)((30d / 1000 * width)));
            views.get("btntaiidkol").vw.setWidth((int)((245d / 1000 * width) - (30d / 1000 * width)));
            views.get("btntaiidkol").vw.setTop((int)((120d / 1000 * height)));
            views.get("btntaiidkol").vw.setHeight((int)((180d / 1000 * height) - (120d / 1000 * height)));
        
            views.get("btncancelkol").vw.setLeft((int)((255d / 1000 * width)));
            views.get("btncancelkol").vw.setWidth((int)((470d / 1000 * width) - (255d / 1000 * width)));
            views.get("btncancelkol").vw.setTop((int)((120d / 1000 * height)));
            views.get("btncancelkol").vw.setHeight((int)((180d / 1000 * height) - (120d / 1000 * height)));
}
}
