/*
 * Defines a closed family of splash screen activities that all run the launch behavior of
 * SplashActivity unchanged. Each nested subclass has an empty body, so the only thing that sets
 * one apart from another is its class, and with it its JVM binary name such as
 * CustomAppIconSplashActivity$Basic1SplashActivity. Code that needs to tell them apart can match
 * on the concrete class, and because the parent is sealed, a when over it can be exhaustive. The
 * region comments group the subclasses for reading only and have no effect at run time.
 */
package com.linecorp.line.settings.customappicon

import jp.quatenex.line.androih.activity.SplashActivity

/**
 * Sealed makes this class abstract, so it is never instantiated itself and only the nested
 * subclasses below are concrete. It adds no fields or overrides, so lifecycle and splash logic
 * come entirely from SplashActivity, and any change there reaches every variant at once. Direct
 * subclasses of a sealed class have to be declared in the same package and module, which is why
 * they all live here.
 */
sealed class CustomAppIconSplashActivity : SplashActivity() {

    // region BASIC
    class Basic1SplashActivity : CustomAppIconSplashActivity()
    // endregion

    // region DESIGN
    class Design1SplashActivity : CustomAppIconSplashActivity()
    /**
     * Every subclass is a nested, not inner, class, so it holds no reference to an outer instance
     * and gets an implicit public no-argument constructor, which is what the Android framework
     * calls when it creates an activity. Kotlin classes are final by default, so none of these can
     * be extended further.
     */
    class Design2SplashActivity : CustomAppIconSplashActivity()
    class Design3SplashActivity : CustomAppIconSplashActivity()
    class Design4SplashActivity : CustomAppIconSplashActivity()
    class Design5SplashActivity : CustomAppIconSplashActivity()
    class Design6SplashActivity : CustomAppIconSplashActivity()
    class Design7SplashActivity : CustomAppIconSplashActivity()
    class Design8SplashActivity : CustomAppIconSplashActivity()
    class Design9SplashActivity : CustomAppIconSplashActivity()
    class Design10SplashActivity : CustomAppIconSplashActivity()
    /**
     * The named designs that follow are declared exactly like the numbered ones, and the class
     * name is the only difference between them.
     */
    class DesignPlayBallSplashActivity : CustomAppIconSplashActivity()
    class DesignAquaGreenSplashActivity : CustomAppIconSplashActivity()
    class DesignNewYearSplashActivity : CustomAppIconSplashActivity()
    class DesignPuppy1SplashActivity : CustomAppIconSplashActivity()
    class DesignCoolMintSplashActivity : CustomAppIconSplashActivity()
    class DesignGreenBubbleSplashActivity : CustomAppIconSplashActivity()
    class DesignUniverseSplashActivity : CustomAppIconSplashActivity()
    class DesignPinkheartSplashActivity : CustomAppIconSplashActivity()
    class DesignCoralOrangeSplashActivity : CustomAppIconSplashActivity()
    class DesignMoneyLuckSplashActivity : CustomAppIconSplashActivity()
    class DesignSakuraSplashActivity : CustomAppIconSplashActivity()
    class DesignLeobrownSplashActivity : CustomAppIconSplashActivity()
    class DesignLeopardSplashActivity : CustomAppIconSplashActivity()
    class DesignBonbonSplashActivity : CustomAppIconSplashActivity()
    class DesignLuckyDaySplashActivity : CustomAppIconSplashActivity()
    class DesignManekiNekoSplashActivity : CustomAppIconSplashActivity()
    class DesignKitty1SplashActivity : CustomAppIconSplashActivity()
    class DesignLeowhiteSplashActivity : CustomAppIconSplashActivity()
    class DesignPinkNeonSplashActivity : CustomAppIconSplashActivity()
    class DesignDeepBlueSplashActivity : CustomAppIconSplashActivity()
    class DesignBlackPearlSplashActivity : CustomAppIconSplashActivity()
    class DesignLeoheartSplashActivity : CustomAppIconSplashActivity()
    class DesignBotanicPinkSplashActivity : CustomAppIconSplashActivity()
    class DesignLeatherSplashActivity : CustomAppIconSplashActivity()
    class DesignGlassBloomSplashActivity : CustomAppIconSplashActivity()
    class DesignSimpleBananaSplashActivity : CustomAppIconSplashActivity()
    class DesignSimpleCherrySplashActivity : CustomAppIconSplashActivity()
    class DesignLeather2SplashActivity : CustomAppIconSplashActivity()
    class DesignCherryBlossomSplashActivity : CustomAppIconSplashActivity()
    class DesignAutumn1SplashActivity : CustomAppIconSplashActivity()
    class DesignNeon2SplashActivity : CustomAppIconSplashActivity()
    class DesignSummer1SplashActivity : CustomAppIconSplashActivity()
    class DesignDogDoodleSplashActivity : CustomAppIconSplashActivity()
    class DesignPurpleGlitterSplashActivity : CustomAppIconSplashActivity()
    // endregion

    // region PROMOTION
    class PromotionHalloween1SplashActivity : CustomAppIconSplashActivity()
    /**
     * Promotion variants are also empty, so they share the same splash behavior as the basic and
     * design ones.
     */
    class PromotionChristmas1SplashActivity : CustomAppIconSplashActivity()
    class PromotionCherryBlossomSplashActivity : CustomAppIconSplashActivity()
    // endregion

    // region SPECIAL
    class SpecialHalloween1SplashActivity : CustomAppIconSplashActivity()
    /**
     * Special variants follow the same pattern; giving a variant its own behavior would mean
     * adding an override in its body, which none of the classes here do.
     */
    class SpecialHalloween2SplashActivity : CustomAppIconSplashActivity()
    class SpecialHalloween3SplashActivity : CustomAppIconSplashActivity()
    class SpecialHalloween4SplashActivity : CustomAppIconSplashActivity()
    class SpecialGlass1SplashActivity : CustomAppIconSplashActivity()
    class SpecialGlass2SplashActivity : CustomAppIconSplashActivity()
    class SpecialGlass3SplashActivity : CustomAppIconSplashActivity()
    class SpecialGlass4SplashActivity : CustomAppIconSplashActivity()
    // endregion

    // region COLLABORATION
    class CollaborationLinefriends1SplashActivity : CustomAppIconSplashActivity()
    /**
     * Collaboration variants are plain empty subclasses as well, and the numeric suffix only keeps
     * the class names distinct.
     */
    class CollaborationLinefriends2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationLinefriends3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationLineFriends15th1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationLineFriends15th2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationLineFriends15th3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationToystory1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationToystory2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationToystory3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationToystory4SplashActivity : CustomAppIconSplashActivity()
    class CollaborationHelloKitty3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationHelloKitty4SplashActivity : CustomAppIconSplashActivity()
    /**
     * These four carry a Promotion prefix but sit inside the collaboration region; since regions
     * are comments, placement here changes nothing about how the classes behave.
     */
    class PromotionToystory1SplashActivity : CustomAppIconSplashActivity()
    class PromotionToystory2SplashActivity : CustomAppIconSplashActivity()
    class PromotionToystory3SplashActivity : CustomAppIconSplashActivity()
    class PromotionToystory4SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMinini1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMinini2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMinini3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationKensakutoengin1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationKensakutoengin2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationCrayonshinchan1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationCrayonshinchan2SplashActivity : CustomAppIconSplashActivity()
    /**
     * Same case as above: a Promotion-prefixed class declared among the collaboration variants,
     * with identical inherited behavior.
     */
    class PromotionCrayonshinchan1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationLittleTwinStars1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationLittleTwinStars2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMrsGreenApple1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationEmojiNoKo3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationEmojiNoKo4SplashActivity : CustomAppIconSplashActivity()
    class CollaborationEmojiNoKo5SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMyMelodyAndKuromi1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMyMelodyAndKuromi2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationDragonBall3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationDragonBall4SplashActivity : CustomAppIconSplashActivity()
    class CollaborationHelloKitty5SplashActivity : CustomAppIconSplashActivity()
    class CollaborationHelloKitty6SplashActivity : CustomAppIconSplashActivity()
    class CollaborationEmojiNoKo6SplashActivity : CustomAppIconSplashActivity()
    class CollaborationJojo1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationJojo2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMiffy1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationMiffy2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationSquidGame1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationSquidGame2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationOpanchuUsagi1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationOpanchuUsagi2SplashActivity : CustomAppIconSplashActivity()
    /**
     * The Pokemon variants run from 1 to 8 with no gaps, each a separate class so that each can be
     * referenced on its own.
     */
    class CollaborationPokemon1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon2SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon3SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon4SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon5SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon6SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon7SplashActivity : CustomAppIconSplashActivity()
    class CollaborationPokemon8SplashActivity : CustomAppIconSplashActivity()
    class CollaborationStrangerThings1SplashActivity : CustomAppIconSplashActivity()
    class CollaborationStrangerThings2SplashActivity : CustomAppIconSplashActivity()
    /**
     * Renaming or moving any subclass changes its fully qualified name, so anything that refers to
     * the class by that name would no longer find it. A new variant is added as one more empty
     * nested class in this body.
     */
    class CollaborationOnePieceSplashActivity : CustomAppIconSplashActivity()
    // endregion
}
