package server.mastertime.obj;

/**
 * Nested object of TransactionGetObj; nothing reads its members.
 */
public class TransactionSourceObj {

	public TransactionSourceObj() {}
}
