/*
 * Holds the resume state for FendeDexBo.getLatestAnnouncementSeq. On resume it keeps the result,
 * flags label's top bit as a resumption and calls the method again with itself.
 */
package fendedex;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo", f = "FendeDexBo.kt", l = 275, m = "getLatestAnnouncementSeq", v = 2)
public final class GetLatestAnnouncementSeqContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final FendeDexBo bo;
	
	public GetLatestAnnouncementSeqContinuation(final FendeDexBo bo, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
		super(continuation);
		this.bo = bo;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// With the sign bit set, the method reuses this object rather than wrapping the
		// continuation again.
		this.label |= 0x80000000;
		return this.bo.getLatestAnnouncementSeq(null, this);
	}
}
