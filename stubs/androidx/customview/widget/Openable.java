// Stand-in for the AndroidX Openable interface (a layout that can open, such as a drawer).
package androidx.customview.widget;

/**
 * Only open() is declared, unlike AndroidX, which also declares isOpen() and close().
 */
public interface Openable {
    /** Opens the layout. */
    void open();
}
