package picker;

/**
 * Receives the dates picked through DatePickerHelper. Each screen overrides the ones its pickers
 * use.
 */
public interface MemberRouteListener {

    default void onDateSet(String date) {
    }

    default void onFromDateSet(String date) {
    }

    default void onToDateSet(String date) {
    }
}
