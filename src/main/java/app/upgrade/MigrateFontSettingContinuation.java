/*
 * Holds the resumable state of UpgradeV15_0_0Task.migrateHasVisitedFontSetting. Each resumption
 * stores the result it is given, sets a flag bit in stateBits and re-enters that method with this
 * object as its continuation.
 */
package app.upgrade;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.quatenex.line.androih.upgrade.task.AppUpgradeTaskV15_0_0", f = "AppUpgradeTaskV15_0_0.kt", l = {55, 56}, m = "migrateHasVisitedFontSetting", v = 2)
public final class MigrateFontSettingContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public settings.SettingsStore settings;

    public final UpgradeV15_0_0Task task;

    public MigrateFontSettingContinuation(final UpgradeV15_0_0Task task, final ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is turned on; any other bits already in stateBits survive the OR.
        this.stateBits |= Integer.MIN_VALUE;
        return this.task.migrateHasVisitedFontSetting(null, this);
    }
}
