// Stand-in for the chat SDK (co.weldania, vendored and not served): the app's analytics listener for the chat screen. The
// app registers it with setListener; ChatActivity takes it when it opens.
package co.weldania.ui.chat;

public class ChatAnalyticsHandler {
    public interface Listener {
        void onButtonClick(String screen, String event, String page);

        void submitFeedback(String feedback);

        String getPhoneIntent();

        void showWaitingDialogue();
    }

    public static Listener listener;

    public static void setListener(Listener chatListener) {
        listener = chatListener;
    }
}
