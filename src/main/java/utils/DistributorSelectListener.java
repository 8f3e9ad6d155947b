package utils;

/**
 * Passes the item a list row was tapped on to the screen that shows the list.
 */
public interface DistributorSelectListener {
    void onDistributorSelected(Object object);
}
