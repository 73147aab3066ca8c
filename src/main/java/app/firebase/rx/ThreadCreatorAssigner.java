package app.firebase.rx;

import co.weldania.core.R$string;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared instance serves every caller. It needs a current user, because
 * R$string.d() is dereferenced.
 */
public final class ThreadCreatorAssigner implements Consumer {
        public static final ThreadCreatorAssigner INSTANCE = new ThreadCreatorAssigner();
        @Override
        public final void accept(Object t) {
            co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) t;
            if (thread.h != R$string.d().b) {
                thread.c(R$string.d());
            }
        }
    }
