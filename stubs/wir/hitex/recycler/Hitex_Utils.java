// Stand-in for the Hitex recycler utilities (wir.hitex.recycler.Hitex_Utils): filters a List of records
// by the text of one of their public fields (case-sensitive), giving a new List.
package wir.hitex.recycler;

import java.lang.reflect.Field;

import anywheresoftware.b4a.objects.collections.List;

public class Hitex_Utils {
    public SearchFilter FilterSearchList(String field, List list) {
        return new SearchFilter(field, list);
    }

    public static class SearchFilter {
        private final String field;
        private final List source;

        SearchFilter(String field, List source) {
            this.field = field;
            this.source = source;
        }

        public List StartsWith(String text) {
            return filter(text, true);
        }

        public List Contains(String text) {
            return filter(text, false);
        }

        private List filter(String text, boolean prefix) {
            List out = new List();
            out.Initialize();
            if (source == null || !source.IsInitialized()) return out;
            for (Object item : source.getObject()) {
                String v = valueOf(item);
                if (v != null && (prefix ? v.startsWith(text) : v.contains(text))) out.Add(item);
            }
            return out;
        }

        private String valueOf(Object item) {
            if (item == null) return null;
            try {
                Field f = item.getClass().getField(field);
                Object v = f.get(item);
                return v == null ? null : String.valueOf(v);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
