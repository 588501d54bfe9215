/*
 * Positions every named view of one screen at an absolute rectangle whose edges are thousandths of
 * the width and height passed in. LS_general first runs the library's global scaling over the
 * whole map. It then overwrites left, width, top and height one view at a time, looking each view
 * up by its string key. Each width or height is written as a far edge minus a near edge, so every
 * block reads as a rectangle on a 0 to 1000 grid. The scale argument is never read in this layout.
 */
package valvinix.oldsepidar.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l_sabtfaktor{

/**
 * Every key looked up below must be in views; a missing one makes get return null and the .vw
 * access throw NullPointerException, leaving the views handled before it already moved and the
 * rest untouched.
 */
public static void LS_general(java.util.LinkedHashMap<String , LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// These two calls come before the setters, so the rectangles set below are the final position and
// size of the views they name.
LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

 
            // Top is taken from width here, but at 0 thousandths it is 0 whichever dimension is
            // used.
            views.get("pnltop").vw.setLeft((int)((0d / 1000 * width)));
            views.get("pnltop").vw.setWidth((int)((1000d / 1000 * width) - (0d / 1000 * width)));
            views.get("pnltop").vw.setTop((int)((0d / 1000 * width)));
            // The top band spans 0 to 200 thousandths of height; with height 1920 that is
            // int(384.0) = 384 pixels.
            views.get("pnltop").vw.setHeight((int)((200d / 1000 * height) - (0d / 1000 * height)));
        
            views.get("lblback").vw.setLeft((int)((900d / 1000 * width)));
            // The cast truncates the difference, not each edge: with width 1080, left is
            // int(972.0) = 972 and width is int(1058.4 - 972.0) = 86, so the right edge lands at
            // 1058 rather than 1058.4.
            views.get("lblback").vw.setWidth((int)((980d / 1000 * width) - (900d / 1000 * width)));
            views.get("lblback").vw.setTop((int)((15d / 1000 * height)));
            views.get("lblback").vw.setHeight((int)((85d / 1000 * height) - (15d / 1000 * height)));
        
            views.get("lbltop").vw.setLeft((int)((300d / 1000 * width)));
            views.get("lbltop").vw.setWidth((int)((700d / 1000 * width) - (300d / 1000 * width)));
            views.get("lbltop").vw.setTop((int)((10d / 1000 * height)));
            views.get("lbltop").vw.setHeight((int)((90d / 1000 * height) - (10d / 1000 * height)));
        
            // Five views share the row 110 to 190 inside the top band, placed right to left at
            // 800..950, 650..740, 425..575, 260..350 and 50..200 of width with gaps between them.
            views.get("lblsabadlogo").vw.setLeft((int)((800d / 1000 * width)));
            views.get("lblsabadlogo").vw.setWidth((int)((950d / 1000 * width) - (800d / 1000 * width)));
            views.get("lblsabadlogo").vw.setTop((int)((110d / 1000 * height)));
            views.get("lblsabadlogo").vw.setHeight((int)((190d / 1000 * height) - (110d / 1000 * height)));
        
            views.get("lblfelesh1").vw.setLeft((int)((650d / 1000 * width)));
            views.get("lblfelesh1").vw.setWidth((int)((740d / 1000 * width) - (650d / 1000 * width)));
            views.get("lblfelesh1").vw.setTop((int)((110d / 1000 * height)));
            views.get("lblfelesh1").vw.setHeight((int)((190d / 1000 * height) - (110d / 1000 * height)));
        
            views.get("lblmotorlogo").vw.setLeft((int)((425d / 1000 * width)));
            views.get("lblmotorlogo").vw.setWidth((int)((575d / 1000 * width) - (425d / 1000 * width)));
            views.get("lblmotorlogo").vw.setTop((int)((110d / 1000 * height)));
            views.get("lblmotorlogo").vw.setHeight((int)((190d / 1000 * height) - (110d / 1000 * height)));
        
            views.get("lblfelesh2").vw.setLeft((int)((260d / 1000 * width)));
            views.get("lblfelesh2").vw.setWidth((int)((350d / 1000 * width) - (260d / 1000 * width)));
            views.get("lblfelesh2").vw.setTop((int)((110d / 1000 * height)));
            views.get("lblfelesh2").vw.setHeight((int)((190d / 1000 * height) - (110d / 1000 * height)));
        
            views.get("lblbastelogo").vw.setLeft((int)((50d / 1000 * width)));
            views.get("lblbastelogo").vw.setWidth((int)((200d / 1000 * width) - (50d / 1000 * width)));
            views.get("lblbastelogo").vw.setTop((int)((110d / 1000 * height)));
            views.get("lblbastelogo").vw.setHeight((int)((190d / 1000 * height) - (110d / 1000 * height)));
        
            // The title row at 220..290 sits just under the 200 bottom of pnltop, leaving a
            // 20-thousandths gap.
            views.get("lbltitle1").vw.setLeft((int)((20d / 1000 * width)));
            views.get("lbltitle1").vw.setWidth((int)((980d / 1000 * width) - (20d / 1000 * width)));
            views.get("lbltitle1").vw.setTop((int)((220d / 1000 * height)));
            views.get("lbltitle1").vw.setHeight((int)((290d / 1000 * height) - (220d / 1000 * height)));
        
            // pnlsoorathesab occupies 300..720 of height, the largest block on the screen.
            views.get("pnlsoorathesab").vw.setLeft((int)((20d / 1000 * width)));
            views.get("pnlsoorathesab").vw.setWidth((int)((980d / 1000 * width) - (20d / 1000 * width)));
            views.get("pnlsoorathesab").vw.setTop((int)((300d / 1000 * height)));
            views.get("pnlsoorathesab").vw.setHeight((int)((720d / 1000 * height) - (300d / 1000 * height)));
        
            // From here each name ending in s takes the right column 500..940 and its partner
            // without the s takes the left column 10..400 on the same row, leaving a
            // 100-thousandths gap between them. The rows are 10..70, 80..140, 150..210 and
            // 220..280, each 60 high.
            views.get("lblmablaghkols").vw.setLeft((int)((500d / 1000 * width)));
            views.get("lblmablaghkols").vw.setWidth((int)((940d / 1000 * width) - (500d / 1000 * width)));
            views.get("lblmablaghkols").vw.setTop((int)((10d / 1000 * height)));
            views.get("lblmablaghkols").vw.setHeight((int)((70d / 1000 * height) - (10d / 1000 * height)));
        
            views.get("lblmablaghkol").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lblmablaghkol").vw.setWidth((int)((400d / 1000 * width) - (10d / 1000 * width)));
            views.get("lblmablaghkol").vw.setTop((int)((10d / 1000 * height)));
            views.get("lblmablaghkol").vw.setHeight((int)((70d / 1000 * height) - (10d / 1000 * height)));
        
            views.get("lbltakhfifkalas").vw.setLeft((int)((500d / 1000 * width)));
            views.get("lbltakhfifkalas").vw.setWidth((int)((940d / 1000 * width) - (500d / 1000 * width)));
            views.get("lbltakhfifkalas").vw.setTop((int)((80d / 1000 * height)));
            views.get("lbltakhfifkalas").vw.setHeight((int)((140d / 1000 * height) - (80d / 1000 * height)));
        
            views.get("lbltakhfifkala").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lbltakhfifkala").vw.setWidth((int)((400d / 1000 * width) - (10d / 1000 * width)));
            views.get("lbltakhfifkala").vw.setTop((int)((80d / 1000 * height)));
            views.get("lbltakhfifkala").vw.setHeight((int)((140d / 1000 * height) - (80d / 1000 * height)));
        
            views.get("lbltakhfifrialis").vw.setLeft((int)((500d / 1000 * width)));
            views.get("lbltakhfifrialis").vw.setWidth((int)((940d / 1000 * width) - (500d / 1000 * width)));
            views.get("lbltakhfifrialis").vw.setTop((int)((150d / 1000 * height)));
            views.get("lbltakhfifrialis").vw.setHeight((int)((210d / 1000 * height) - (150d / 1000 * height)));
        
            views.get("lbltakhfifriali").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lbltakhfifriali").vw.setWidth((int)((400d / 1000 * width) - (10d / 1000 * width)));
            views.get("lbltakhfifriali").vw.setTop((int)((150d / 1000 * height)));
            views.get("lbltakhfifriali").vw.setHeight((int)((210d / 1000 * height) - (150d / 1000 * height)));
        
            views.get("lbltakhfifvizhes").vw.setLeft((int)((500d / 1000 * width)));
            views.get("lbltakhfifvizhes").vw.setWidth((int)((940d / 1000 * width) - (500d / 1000 * width)));
            views.get("lbltakhfifvizhes").vw.setTop((int)((220d / 1000 * height)));
            views.get("lbltakhfifvizhes").vw.setHeight((int)((280d / 1000 * height) - (220d / 1000 * height)));
        
            views.get("lbltakhfifvizhe").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lbltakhfifvizhe").vw.setWidth((int)((400d / 1000 * width) - (10d / 1000 * width)));
            views.get("lbltakhfifvizhe").vw.setTop((int)((220d / 1000 * height)));
            views.get("lbltakhfifvizhe").vw.setHeight((int)((280d / 1000 * height) - (220d / 1000 * height)));
        
            // This row jumps to 340..410, leaving a 60-thousandths gap after the 280 bottom of the
            // row above, and is 70 high, 10 more than the earlier rows.
            views.get("lblmablaghpardakhtis").vw.setLeft((int)((500d / 1000 * width)));
            views.get("lblmablaghpardakhtis").vw.setWidth((int)((940d / 1000 * width) - (500d / 1000 * width)));
            views.get("lblmablaghpardakhtis").vw.setTop((int)((340d / 1000 * height)));
            views.get("lblmablaghpardakhtis").vw.setHeight((int)((410d / 1000 * height) - (340d / 1000 * height)));
        
            views.get("lblmablaghpardakhti").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lblmablaghpardakhti").vw.setWidth((int)((400d / 1000 * width) - (10d / 1000 * width)));
            views.get("lblmablaghpardakhti").vw.setTop((int)((340d / 1000 * height)));
            views.get("lblmablaghpardakhti").vw.setHeight((int)((410d / 1000 * height) - (340d / 1000 * height)));
        
            // pnlersal takes 740..880 of height, 20 below the 720 bottom of pnlsoorathesab.
            views.get("pnlersal").vw.setLeft((int)((20d / 1000 * width)));
            views.get("pnlersal").vw.setWidth((int)((980d / 1000 * width) - (20d / 1000 * width)));
            views.get("pnlersal").vw.setTop((int)((740d / 1000 * height)));
            views.get("pnlersal").vw.setHeight((int)((880d / 1000 * height) - (740d / 1000 * height)));
        
            // Unlike the 400/500 split above, this pair shares the 450 boundary: the right view
            // spans 450..940 and its partner 10..450, so they meet with no gap.
            views.get("lblpeyk1s").vw.setLeft((int)((450d / 1000 * width)));
            views.get("lblpeyk1s").vw.setWidth((int)((940d / 1000 * width) - (450d / 1000 * width)));
            views.get("lblpeyk1s").vw.setTop((int)((10d / 1000 * height)));
            views.get("lblpeyk1s").vw.setHeight((int)((60d / 1000 * height) - (10d / 1000 * height)));
        
            views.get("lblpeyk1").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lblpeyk1").vw.setWidth((int)((450d / 1000 * width) - (10d / 1000 * width)));
            views.get("lblpeyk1").vw.setTop((int)((10d / 1000 * height)));
            views.get("lblpeyk1").vw.setHeight((int)((60d / 1000 * height) - (10d / 1000 * height)));
        
            // The second pair sits at 70..130, 10 below the first pair's 60 bottom.
            views.get("lblpeyk2s").vw.setLeft((int)((450d / 1000 * width)));
            views.get("lblpeyk2s").vw.setWidth((int)((940d / 1000 * width) - (450d / 1000 * width)));
            views.get("lblpeyk2s").vw.setTop((int)((70d / 1000 * height)));
            views.get("lblpeyk2s").vw.setHeight((int)((130d / 1000 * height) - (70d / 1000 * height)));
        
            views.get("lblpeyk2").vw.setLeft((int)((10d / 1000 * width)));
            views.get("lblpeyk2").vw.setWidth((int)((450d / 1000 * width) - (10d / 1000 * width)));
            views.get("lblpeyk2").vw.setTop((int)((70d / 1000 * height)));
            views.get("lblpeyk2").vw.setHeight((int)((130d / 1000 * height) - (70d / 1000 * height)));
        
            // The button spans 890..990 of height; with height 1920, top is int(1708.8) = 1708 and
            // height is int(1900.8 - 1708.8) = 192.
            views.get("btnsabtfaktor").vw.setLeft((int)((20d / 1000 * width)));
            views.get("btnsabtfaktor").vw.setWidth((int)((980d / 1000 * width) - (20d / 1000 * width)));
            views.get("btnsabtfaktor").vw.setTop((int)((890d / 1000 * height)));
            views.get("btnsabtfaktor").vw.setHeight((int)((990d / 1000 * height) - (890d / 1000 * height)));
}
}
