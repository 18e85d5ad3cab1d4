/*
 * Packs three unrelated no-argument callbacks into one Function0. functionId picks the callback,
 * and captured holds the one object it needs. Id 0 turns an Announcement's stored permission
 * number into its Permission entry. Id 1 sets a MutableState<Boolean> to true. Any other id finds
 * the ad landing WebView in a LadVideoLinkActivity. captured must match the type its id expects,
 * or the cast throws ClassCastException.
 */
package fendedex;

import android.webkit.WebView;

import com.linecorp.line.ladsdk.ui.inventory.timeline.video.LadVideoLinkActivity;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class MultiActionFunction implements kotlin.jvm.functions.Function0<Object> {
	public final int functionId;
	public final Object captured;
	
	public MultiActionFunction(Object captured, int functionId) {
		this.functionId = functionId;
		this.captured = captured;
	}
	
	@Override
	public final Object invoke() {
		final int functionId = this.functionId;
		final Object captured = this.captured;
		switch (functionId) {
			case 0: {
				// Maps the stored permission value back to its enum entry
				final Announcement announcement = (Announcement) captured;
				final int permissionValue = announcement.permission;
				Announcement.Permission permission = Announcement.Permission.ANYONE_IN_CHAT;
				// Tries ANYONE_IN_CHAT, then CREATOR_ONLY, then NO_ONE; a number matching none of
				// them ends as UNKNOWN.
				if (permissionValue != permission.getValue()) {
					permission = Announcement.Permission.CREATOR_ONLY;
					if (permissionValue != permission.getValue()) {
						permission = Announcement.Permission.NO_ONE;
						if (permissionValue != permission.getValue()) {
							permission = Announcement.Permission.UNKNOWN;
						}
					}
				}
				return permission;
			}
			case 1:
				((MutableState<Boolean>) captured).setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			// Every id other than 0 and 1 lands here, not only 2.
			default: {
				final LadVideoLinkActivity activity = (LadVideoLinkActivity) captured;
				return (WebView) activity.findViewById(jp.quatenex.line.androih.R.id.ad_video_landing_web);
			}
		}
	}
}
