package network;

/**
 * Posts a task's completion (beatPlan/completeTask) the way ApiTask posts its JSON, and hands the
 * reply to its CompleteListener.
 */
public class CompleteTaskPostTask extends ApiTask {

    public interface CompleteListener extends ApiTask.ResponseListener {
    }

    public CompleteTaskPostTask(String url, String data, String method, CompleteListener listener) {
        super(url, data, method, listener);
    }
}
