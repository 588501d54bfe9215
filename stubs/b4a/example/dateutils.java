// Stand-in for the B4X DateUtils module: the callers only name the type (fields that stay null), so it is empty.
package b4a.example;

public class dateutils {
}
