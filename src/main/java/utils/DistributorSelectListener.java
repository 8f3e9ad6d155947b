package utils;

/**
 * Receives the item a list row hands over when it is picked (a distributor, a route, a member...).
 */
public interface DistributorSelectListener {
    void onDistributorSelected(Object object);
}
