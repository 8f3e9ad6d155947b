package view;

/**
 * The task form's own outcomes beside JobCallback's.
 */
public interface Assign_Task_View {
    void onWarning(String warning);
}
