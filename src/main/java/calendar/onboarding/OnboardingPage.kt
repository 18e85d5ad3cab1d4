/*
 * Defines a fixed, ordered set of onboarding pages, each bundling resource IDs for a title, a
 * description, a placeholder image and an image file name string.
 */
package calendar.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.quatenex.line.androih.R

/**
 * Each property holds an Android resource ID rather than the text or drawable itself, so callers
 * must resolve it through resources.
 */
enum class OnboardingPage(
    @StringRes
    val titleTextResId: Int,

    @StringRes
    val descriptionTextResId: Int,

    @DrawableRes
    val placeholderImageResId: Int,

    @StringRes
    val imageFileNameTextResId: Int
) {
    /**
     * Declaration order fixes ordinals, so PAGE_1 is 0, PAGE_2 is 1, and entries are listed in
     * that order.
     */
    PAGE_1(
        titleTextResId = R.string.line_calendar_onboarding_1_title,
        descriptionTextResId = R.string.line_calendar_onboarding_1_desc,
        placeholderImageResId = R.drawable.calendar_ui_impl_onboarding_page1,
        imageFileNameTextResId = R.string.calendar_ui_impl_onboarding_1_filename,
    ),
    PAGE_2(
        titleTextResId = R.string.line_calendar_onboarding_2_title,
        descriptionTextResId = R.string.line_calendar_onboarding_2_desc,
        placeholderImageResId = R.drawable.calendar_ui_impl_onboarding_page2,
        imageFileNameTextResId = R.string.calendar_ui_impl_onboarding_2_filename,
    )
}
