package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.events.ButtonClickEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;

import javax.inject.Inject;

import co.weldania.ui.chat.ChatAnalyticsHandler;

/**
 * The app's analytics listener for the chat screen. init hands it to the chat SDK; the chat's clicks
 * and feedback then go on the event bus as button events, and its phone and waiting-dialog requests
 * go to the main activity.
 */
public class ChatAnalyticsWrapper implements ChatAnalyticsHandler.Listener {

    @Inject
    public TabActivity tabActivity;

    public EventBus eventBus;

    @Inject
    public ChatAnalyticsWrapper() {
    }

    public void init(EventBus eventBus) {
        this.eventBus = eventBus;
        ChatAnalyticsHandler.setListener(this);
    }

    @Override
    public void onButtonClick(String screen, String event, String page) {
        eventBus.post(new ButtonClickEvent(screen, event, page));
    }

    @Override
    public void submitFeedback(String feedback) {
        eventBus.post(new ButtonClickEvent("Chat Fragment", feedback, "Chat Page"));
    }

    @Override
    public String getPhoneIntent() {
        return tabActivity.getPhoneNumber();
    }

    @Override
    public void showWaitingDialogue() {
        tabActivity.showWaitingDialoge();
    }
}
