package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TException;

import talk.Operation;

/**
 * Stand-in for the talk part of the app's backend server: the operations waiting for this client,
 * the media objects behind message thumbnails and the sticker packages the user owns.
 */
public final class TalkServer {
    private final List<Operation> operations = new ArrayList<>();
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final Set<Long> ownedStickerPackages = ConcurrentHashMap.newKeySet();

    public synchronized void addOperation(Operation operation) {
        operations.add(operation);
    }

    /** Hands the waiting operations over to the client, in revision order. */
    public synchronized List<Operation> fetchOperations() {
        List<Operation> fetched = new ArrayList<>(operations);
        operations.clear();
        fetched.sort(Comparator.comparingLong(operation -> operation.revision));
        return fetched;
    }

    public byte[] download(String objectId) throws TException {
        byte[] data = media.get(objectId);
        if (data == null) {
            throw new TException("no media object " + objectId);
        }
        return data;
    }

    /** A purchase of the sticker package; until then the user does not own it. */
    public void purchaseStickerPackage(long packageId) {
        ownedStickerPackages.add(packageId);
    }

    public boolean isStickerOwner(long packageId) {
        return ownedStickerPackages.contains(packageId);
    }
}
