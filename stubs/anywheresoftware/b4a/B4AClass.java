// Stand-in for the B4A runtime's B4AClass: base of the generated class modules, which keep their BA in `ba`.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
