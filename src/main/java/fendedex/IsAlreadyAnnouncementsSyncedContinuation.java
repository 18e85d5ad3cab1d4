/*
 * Holds the resume state for FendeDexBo.isAlreadyAnnouncementsSynced. On resume it stores the
 * result, sets label's top bit and calls the method again with itself.
 */
package fendedex;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.quatenex.line.androih.fendedex.FendeDexBo", f = "FendeDexBo.kt", l = 357, m = "isAlreadyAnnouncementsSynced", v = 2)
public final class IsAlreadyAnnouncementsSyncedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final FendeDexBo bo;
	
	public IsAlreadyAnnouncementsSyncedContinuation(final FendeDexBo bo,
		final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
		super(continuation);
		this.bo = bo;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit tells the method this is a resumption, not a first call.
		this.label |= 0x80000000;
		return this.bo.isAlreadyAnnouncementsSynced(null, this);
	}
}
