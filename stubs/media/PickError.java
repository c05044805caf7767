// Stand-in for the image picker's pick error (the code names it media.PickError; no registry here serves the
// picker): why a pick gave no items.
package media;

public enum PickError {
    CANCEL, READ_FAILED
}
