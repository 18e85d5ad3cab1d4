/*
 * Holds the resume state for FendeDexBo.getAnnouncements across its suspension points. On resume
 * it records the result, sets the top bit of label and re-enters the method with itself.
 */
package fendedex;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo", f = "FendeDexBo.kt", l = {55, 56, 58}, m = "getAnnouncements", v = 2)
public final class GetAnnouncementsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	// Keeps the chat id across suspensions, because the method is re-entered with a null argument.
	public String chatId;
	public Object result;
	public int label;
	public final FendeDexBo bo;
	
	public GetAnnouncementsContinuation(final FendeDexBo bo, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
		super(continuation);
		this.bo = bo;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.bo.getAnnouncements(null, this);
	}
}
