// Stand-in for the AndroidX Openable interface (a layout that can open, such as a drawer).
package s0;

public interface c_2 {
    /** Opens the layout. */
    void a();
}
