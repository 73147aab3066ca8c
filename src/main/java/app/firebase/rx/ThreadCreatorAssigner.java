package app.firebase.rx;

import co.weldania.core.session.ChatSDK;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared instance serves every caller. It needs a current user, because
 * ChatSDK.currentUser() is dereferenced.
 */
public final class ThreadCreatorAssigner implements Consumer {
        public static final ThreadCreatorAssigner INSTANCE = new ThreadCreatorAssigner();
        @Override
        public final void accept(Object value) {
            co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) value;
            if (thread.creatorEntityId != ChatSDK.currentUser().entityID) {
                thread.setCreator(ChatSDK.currentUser());
            }
        }
    }
