package talk;

/**
 * A talk operation the server holds for this client. Its params depend on its type; a
 * SEND_CONTENT operation carries the sent message.
 */
public final class Operation {
    public OperationType type;
    public long revision;
    public int reqSeq;
    public String param1;
    public String param2;
    public String param3;
    public LocalMessage message;

    public Operation(OperationType type, long revision, int reqSeq, String param1, String param2, String param3) {
        this.type = type;
        this.revision = revision;
        this.reqSeq = reqSeq;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }
}
