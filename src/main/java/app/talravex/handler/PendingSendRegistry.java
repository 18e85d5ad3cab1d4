package app.talravex.handler;

import android.content.Context;

import component.ComponentKey;
import component.ComponentProvider;
import jp.quatenex.line.androih.MainApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The sends in flight, by request sequence. The sending path registers a send and attaches its
 * local message; a FAILED_SEND_MESSAGE for the same request finds it here and releases it.
 */
public final class PendingSendRegistry {
    private static final ComponentKey<PendingSendRegistry> KEY = new ComponentKey<PendingSendRegistry>() {
        @Override
        public PendingSendRegistry create(Context context) {
            return new PendingSendRegistry();
        }
    };

    private final Map<Integer, PendingSend> sends = new ConcurrentHashMap<>();

    public static PendingSendRegistry getInstance() {
        return ComponentProvider.get(MainApplication.getContext(), KEY);
    }

    public PendingSend find(int reqSeq) {
        return sends.get(reqSeq);
    }

    /** Registers a send whose local message is on its way; attach() gives its id. */
    public PendingSend register(int reqSeq) {
        PendingSend pendingSend = new PendingSend(reqSeq);
        sends.put(reqSeq, pendingSend);
        return pendingSend;
    }

    public final class PendingSend {
        private final int reqSeq;
        /** Counted down once the request is sent; a send registered here is already sent, so it has none. */
        public volatile CountDownLatch requestLatch;
        /** Counted down once the local message's id is known. */
        public volatile CountDownLatch messageLatch = new CountDownLatch(1);
        public volatile long messageId;

        private PendingSend(int reqSeq) {
            this.reqSeq = reqSeq;
        }

        public boolean hasMessage() {
            return messageLatch != null;
        }

        public void attach(long messageId) {
            this.messageId = messageId;
            messageLatch.countDown();
        }

        public void release() {
            sends.remove(reqSeq, this);
        }
    }
}
