// Stand-in for agraham's RichString library: styled text as an android.text.SpannableStringBuilder.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    /** The wrapped CharSequence is a SpannableStringBuilder; ranges are [start, end). */
    public static class RichString extends AbsObjectWrapper<CharSequence> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        public int getLength() {
            return getObject().length();
        }

        public void Color(int color, int start, int end) {
            span(new ForegroundColorSpan(color), start, end);
        }

        public void Strikethrough(int start, int end) {
            span(new StrikethroughSpan(), start, end);
        }

        private void span(Object what, int start, int end) {
            ((SpannableStringBuilder) getObject()).setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
