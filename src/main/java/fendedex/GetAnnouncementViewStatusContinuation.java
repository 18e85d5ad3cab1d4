/*
 * Holds the resume state for FendeDexBo.getAnnouncementViewStatus. When resumed, it stores the
 * incoming result, sets the top bit of label and calls the method again with a null argument,
 * passing itself along.
 */
package fendedex;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo", f = "FendeDexBo.kt", l = 288, m = "getAnnouncementViewStatus", v = 2)
public final class GetAnnouncementViewStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final FendeDexBo bo;
	
	public GetAnnouncementViewStatusContinuation(final FendeDexBo bo, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
		super(continuation);
		this.bo = bo;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit marks this call as a resumption, so the method reuses this object instead
		// of building a new one.
		this.label |= 0x80000000;
		return this.bo.getAnnouncementViewStatus(null, this);
	}
}
