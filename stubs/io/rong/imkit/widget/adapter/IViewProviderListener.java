package io.rong.imkit.widget.adapter;

/** Stand-in for the kit's row click listener handed to message providers. */
public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
