// Stand-in for androidx.compose.ui.Modifier (no registry here serves compose-ui 1.0): only the element type that
// two of the app's interfaces extend.
package androidx.compose.ui;

public interface Modifier {
    interface Element extends Modifier {
    }
}
