/*
 * Static registry that loads the game's atlas images and audio, slices the main atlas into regions
 * and animations, and exposes all of them as public static fields that rendering and game code
 * read directly. loadSplash fills only the splash atlas and its one region. loadGameAssets then
 * builds every main-atlas region and animation and opens each sound and the music track.
 * reloadAtlases and disposeAll dereference both atlases and every audio field, so both loads must
 * have run first. playMusic and playSound check GameState.soundOn before playing, while stopMusic
 * and stopAmbience stop regardless of that flag.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Music;
import com.pelrario.framework.Sound;
import com.pelrario.framework.graphics.Animation;
import com.pelrario.framework.graphics.Texture;
import com.pelrario.framework.graphics.TextureRegion;
import com.pelrario.framework.impl.GLGame;

/**
 * Centralized asset manager for the Bow Butcher game.
 * <p/>
 * Loads and holds all atlas textures, sprite regions, animations,
 * and audio assets. Provides static fields for rendering code
 * and static methods for lifecycle (load / reload / dispose) and playback.
 */
public class GameAssets {

    // =========================================================================
    // Audio resources
    // =========================================================================

    public static Music birdsAmbience;

    /**
     * Each sound is created in loadSounds, played through playSound and released in disposeAll. A
     * new sound field needs an entry in both load and dispose.
     */
    public static Sound achievedSound;
    public static Sound arrowShootSound;
    public static Sound bonusSound;
    public static Sound hitBirdSound;
    public static Sound keyPressedSound;
    public static Sound moneySound;
    public static Sound retainBowSound;
    public static Sound cashRegisterSound;
    public static Sound waterSplashSound;

    // =========================================================================
    // Atlas textures
    // =========================================================================

    public static Texture splashAtlas;
    /**
     * Set by loadAtlasRegions. Every region and animation in this class except splashRegion is cut
     * from this texture.
     */
    public static Texture mainAtlas;

    // =========================================================================
    // Individual texture regions
    // =========================================================================

    public static TextureRegion splashRegion;
    /**
     * Four 712x480 regions stacked at x = 1327 with a 481px pitch, so entry k starts at y = 481k
     * (0, 481, 962, 1443).
     */
    public static TextureRegion[] backgroundFrames;
    public static TextureRegion sliderKnob;
    /**
     * Two 96x120 frames that make up spriteAnimations[0].
     */
    public static TextureRegion[] characterFrames;
    public static TextureRegion[] coinFrames;
    /**
     * Three 96x144 frames that make up spriteAnimations[2].
     */
    public static TextureRegion[] bowFrames;
    public static TextureRegion[] birdFrames;
    public static TextureRegion[] arrowFrames;
    public static TextureRegion[] hitFrames;
    /**
     * Same six 120x72 columns as sceneAnimations, one row lower at y = 219.
     */
    public static TextureRegion[] tileFrames;
    public static TextureRegion[] shopItemFrames;
    public static TextureRegion arrowSprite;
    public static TextureRegion aimGuideLine;
    public static TextureRegion iconRed;
    public static TextureRegion iconSilver;
    public static TextureRegion iconTeal;
    public static TextureRegion iconGold;
    public static TextureRegion iconViolet;
    public static TextureRegion iconWhite;

    // =========================================================================
    // Animations
    // =========================================================================

    public static Animation[] spriteAnimations;
    /**
     * Six three-frame animations. Animation i uses the column at x = 121i.
     */
    public static Animation[] sceneAnimations;
    /**
     * Built from fadeFrames in loadAtlasRegions. fadeIn plays the same regions in reverse.
     */
    public static Animation fadeOut;
    public static Animation fadeIn;

    // =========================================================================
    // Menu label textures
    // =========================================================================

    public static TextureRegion[] menuLabels;

    // =========================================================================
    // UI atlas regions
    // =========================================================================

    public static TextureRegion[] kindLabels;
    public static TextureRegion largePanel;
    public static TextureRegion menuPanel;
    public static TextureRegion progressBar;
    public static TextureRegion titleBanner;
    public static TextureRegion tierDoneIcon;
    public static TextureRegion tierOpenIcon;
    public static TextureRegion bigCoinIcon;
    public static TextureRegion groundStrip;
    public static TextureRegion soundOnIcon;
    public static TextureRegion soundOffIcon;
    public static TextureRegion plankB;
    public static TextureRegion fieldPanel;
    public static TextureRegion iconTall;
    public static TextureRegion bannerBig;
    public static TextureRegion coinIcon;
    public static TextureRegion[] tallPanels;
    public static TextureRegion[] cardColumn;
    /**
     * Ten 48x48 regions in two rows of five. Index k sits at column k mod 5 and row k / 5.
     */
    public static TextureRegion[] bigDigits;
    public static TextureRegion dotSmall;
    public static TextureRegion dotSmallAlt;
    public static TextureRegion dotTiny;
    public static TextureRegion dotTinyAlt;
    public static TextureRegion wideBanner;
    public static TextureRegion slotCard;
    /**
     * First index is the block (0 to 4) and second is the tile within it (0 to 71). See the loop
     * at the end of loadAtlasRegions.
     */
    public static TextureRegion[][] gridTiles;
    public static TextureRegion largeBackdrop;
    public static TextureRegion[] squareTiles;

    public static TextureRegion wideLabelA;
    public static TextureRegion wideLabelB;
    public static TextureRegion chipSmall;
    public static TextureRegion[] squareCards;
    /**
     * Ten 24x24 regions in one row, indexed 0 to 9 left to right.
     */
    public static TextureRegion[] tinyDigits;
    /**
     * Ten 8x8 cells shared by fadeOut and fadeIn.
     */
    public static TextureRegion[] fadeFrames;

    public static TextureRegion cardTop;
    public static TextureRegion cardTopAlt;
    public static TextureRegion cardTopThird;
    public static TextureRegion cardTopFourth;
    public static TextureRegion cardMidFirst;
    public static TextureRegion cardMidSecond;
    public static TextureRegion cardMidThird;
    public static TextureRegion cardBottom;

    public static TextureRegion wideBarLeft;
    public static TextureRegion wideBarRight;

    public static TextureRegion tallCardA;
    public static TextureRegion tallCardB;
    public static TextureRegion tallCardC;
    public static TextureRegion tallCardD;

    public static TextureRegion wideSign;
    public static TextureRegion leftBanner;
    public static TextureRegion rightBanner;
    public static TextureRegion okButton;

    // =========================================================================
    // Lifecycle methods
    // =========================================================================

    /**
     * Reload both the main and splash atlases.
     */
    public static void reloadAtlases() {
        // Both atlases must already exist, or this throws a NullPointerException. The main atlas
        // is reloaded first, then the splash atlas.
        mainAtlas.reload();
        splashAtlas.reload();
    }

    /**
     * Load only the splash-screen atlas and create the splash region.
     *
     * @param glGame the game that loads the asset files
     */
    public static void loadSplash(GLGame glGame) {
        // The splash atlas is loaded on its own, without the main atlas or any audio.
        splashAtlas = new Texture(glGame, "atlasSplashScreen800x480.png");
        // The region covers the whole 800x480 area from the origin, so the splash image is drawn
        // as one piece.
        splashRegion = new TextureRegion(splashAtlas, 0, 0, 800, 480);
    }

    // =========================================================================
    // Sound playback helpers
    // =========================================================================

    /**
     * Start a music track if sound is enabled.
     *
     * @param music the music instance to play
     */
    public static void playMusic(Music music) {
        // When sound is off nothing is started. Turning sound on later does not start the track by
        // itself, so the caller has to call playMusic again.
        if (GameState.soundOn) {
            music.play();
        }
    }

    /**
     * Play a sound effect at full volume if sound is enabled.
     *
     * @param sound the sound instance to play
     */
    public static void playSound(Sound sound) {
        // Volume is always 1.0. Muting works by skipping the play call, not by lowering the
        // volume.
        if (GameState.soundOn) {
            sound.play(1.0f);
        }
    }

    /**
     * Stop the looping birds ambience track.
     */
    public static void stopAmbience() {
        // stop is called even when sound is off, so a track that was started earlier can still be
        // halted. birdsAmbience must have been loaded by loadSounds.
        birdsAmbience.stop();
    }

    /**
     * Load all game assets (atlases and sounds).
     *
     * @param glGame the game that loads the asset files
     */
    public static void loadGameAssets(GLGame glGame) {
        // Regions come first, then audio. The splash atlas is not touched here, so loadSplash is
        // still needed before reloadAtlases or disposeAll.
        loadAtlasRegions(glGame);
        loadSounds(glGame);
    }

    /**
     * Stop a music track.
     *
     * @param music the music instance to stop
     */
    public static void stopMusic(Music music) {
        // Unlike playMusic, this ignores GameState.soundOn.
        music.stop();
    }

    /**
     * Dispose every loaded texture and audio resource.
     */
    public static void disposeAll() {
        // Only textures and audio are disposed. The region, animation and array fields keep their
        // references, and those still point at the disposed atlases.
        mainAtlas.dispose();
        splashAtlas.dispose();
        birdsAmbience.dispose();
        achievedSound.dispose();
        arrowShootSound.dispose();
        bonusSound.dispose();
        hitBirdSound.dispose();
        keyPressedSound.dispose();
        moneySound.dispose();
        retainBowSound.dispose();
        cashRegisterSound.dispose();
        waterSplashSound.dispose();
    }

    // =========================================================================
    // Loading helpers
    // =========================================================================

    /**
     * Load the main atlas texture and slice it into sprite regions.
     *
     * @param glGame the game that loads the asset files
     */
    public static void loadAtlasRegions(GLGame glGame) {
        // The slicing below reads this field, so it has to be assigned before any TextureRegion is
        // built.
        mainAtlas = new Texture(glGame, "atlas720x480.png");

        // The one-pixel gap between entries (480 tall on a 481 pitch) is the same spacing used
        // across most of this atlas.
        backgroundFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 1327, 0, 712, 480),
                new TextureRegion(mainAtlas, 1327, 481, 712, 480),
                new TextureRegion(mainAtlas, 1327, 962, 712, 480),
                new TextureRegion(mainAtlas, 1327, 1443, 712, 480)
        };

        // A 24x72 region at (702, 365), in the same y = 365 band as the sprite frames.
        sliderKnob = new TextureRegion(mainAtlas, 702, 365, 24, 72);

        // Stacked frames at x = 97: frame 0 at y = 365 and frame 1 at y = 486, which is 365 + 121.
        characterFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 97, 365, 96, 120),
                new TextureRegion(mainAtlas, 97, 486, 96, 120)
        };

        // Two 72x72 frames at x = 291, with the second 73px below the first.
        coinFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 291, 365, 72, 72),
                new TextureRegion(mainAtlas, 291, 438, 72, 72)
        };

        // Frames 0 and 1 sit at x = 0 (y = 365 and 510). Frame 2 is in the next column at (97,
        // 607), below characterFrames[1].
        bowFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 0, 365, 96, 144),
                new TextureRegion(mainAtlas, 0, 510, 96, 144),
                new TextureRegion(mainAtlas, 97, 607, 96, 144)
        };

        // Two 96x96 frames at x = 194 on a 97px vertical pitch.
        birdFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 194, 365, 96, 96),
                new TextureRegion(mainAtlas, 194, 462, 96, 96)
        };

        // Two 48x48 frames at x = 364 on a 49px pitch.
        arrowFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 364, 365, 48, 48),
                new TextureRegion(mainAtlas, 364, 414, 48, 48)
        };

        // The entries differ in size, for example 96×48 at index 0 and 48×24 at index 4. Callers
        // cannot assume a common size.
        hitFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 0, 704, 96, 48),
                new TextureRegion(mainAtlas, 194, 608, 72, 48),
                new TextureRegion(mainAtlas, 0, 655, 96, 48),
                new TextureRegion(mainAtlas, 194, 559, 96, 48),
                new TextureRegion(mainAtlas, 364, 463, 48, 24)
        };

        // Frames repeat to set timing. The character entry has 12 frames at 0.2, so one cycle is
        // 2.4, and frame 1 shows only at positions 2 and 4. Coin is 5 x 0.15 = 0.75 with frame 1
        // last. Bow is 10 x 0.15 = 1.5 with frame 1 at position 4 and frame 2 at position 6. Bird
        // is 2 x 0.25 = 0.5. Arrow is 2 x 0.2 = 0.4.
        spriteAnimations = new Animation[]{
                new Animation(0.2f,
                        characterFrames[0], characterFrames[0], characterFrames[1],
                        characterFrames[0], characterFrames[1], characterFrames[0],
                        characterFrames[0], characterFrames[0], characterFrames[0],
                        characterFrames[0], characterFrames[0], characterFrames[0]
                ),
                new Animation(0.15f,
                        coinFrames[0], coinFrames[0], coinFrames[0],
                        coinFrames[0], coinFrames[1]
                ),
                new Animation(0.15f,
                        bowFrames[0], bowFrames[0], bowFrames[0],
                        bowFrames[0], bowFrames[1], bowFrames[0],
                        bowFrames[2], bowFrames[0], bowFrames[0],
                        bowFrames[0]
                ),
                new Animation(0.25f,
                        birdFrames[0], birdFrames[1]
                ),
                new Animation(0.2f,
                        arrowFrames[0], arrowFrames[1]
                )
        };

        // Column i sits at x = 121i, giving x = 0, 121, 242, 363, 484 and 605. Its three frames
        // are at y = 0, 73 and 146, and each animation runs 3 x 0.15 = 0.45 per cycle.
        sceneAnimations = new Animation[]{
                new Animation(0.15f,
                        new TextureRegion(mainAtlas, 0, 0, 120, 72),
                        new TextureRegion(mainAtlas, 0, 73, 120, 72),
                        new TextureRegion(mainAtlas, 0, 146, 120, 72)
                ),
                new Animation(0.15f,
                        new TextureRegion(mainAtlas, 121, 0, 120, 72),
                        new TextureRegion(mainAtlas, 121, 73, 120, 72),
                        new TextureRegion(mainAtlas, 121, 146, 120, 72)
                ),
                new Animation(0.15f,
                        new TextureRegion(mainAtlas, 242, 0, 120, 72),
                        new TextureRegion(mainAtlas, 242, 73, 120, 72),
                        new TextureRegion(mainAtlas, 242, 146, 120, 72)
                ),
                new Animation(0.15f,
                        new TextureRegion(mainAtlas, 363, 0, 120, 72),
                        new TextureRegion(mainAtlas, 363, 73, 120, 72),
                        new TextureRegion(mainAtlas, 363, 146, 120, 72)
                ),
                new Animation(0.15f,
                        new TextureRegion(mainAtlas, 484, 0, 120, 72),
                        new TextureRegion(mainAtlas, 484, 73, 120, 72),
                        new TextureRegion(mainAtlas, 484, 146, 120, 72)
                ),
                new Animation(0.15f,
                        new TextureRegion(mainAtlas, 605, 0, 120, 72),
                        new TextureRegion(mainAtlas, 605, 73, 120, 72),
                        new TextureRegion(mainAtlas, 605, 146, 120, 72)
                )
        };

        // Row y = 219 continues the 73px pitch below sceneAnimations' third frame (146 + 73). Tile
        // i therefore lines up with sceneAnimations[i].
        tileFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 0, 219, 120, 72),
                new TextureRegion(mainAtlas, 121, 219, 120, 72),
                new TextureRegion(mainAtlas, 242, 219, 120, 72),
                new TextureRegion(mainAtlas, 363, 219, 120, 72),
                new TextureRegion(mainAtlas, 484, 219, 120, 72),
                new TextureRegion(mainAtlas, 605, 219, 120, 72)
        };

        // One more row down at y = 292 (219 + 73). This completes five stacked rows in each 121px
        // column.
        shopItemFrames = new TextureRegion[]{
                new TextureRegion(mainAtlas, 0, 292, 120, 72),
                new TextureRegion(mainAtlas, 121, 292, 120, 72),
                new TextureRegion(mainAtlas, 242, 292, 120, 72),
                new TextureRegion(mainAtlas, 363, 292, 120, 72),
                new TextureRegion(mainAtlas, 484, 292, 120, 72),
                new TextureRegion(mainAtlas, 605, 292, 120, 72)
        };

        // A 48x24 region, separate from the 48x48 arrowFrames.
        arrowSprite = new TextureRegion(mainAtlas, 291, 512, 48, 24);
        // A 384x24 strip that begins at x = 364, directly under tinyDigits (y = 512 + 25).
        aimGuideLine = new TextureRegion(mainAtlas, 364, 537, 384, 24);

        // Six 48x48 icons along y = 463, starting at x = 413 on a 49px pitch: 413, 462, 511, 560,
        // 609, 658.
        iconRed = new TextureRegion(mainAtlas, 413, 463, 48, 48);
        iconSilver = new TextureRegion(mainAtlas, 462, 463, 48, 48);
        iconTeal = new TextureRegion(mainAtlas, 511, 463, 48, 48);
        iconGold = new TextureRegion(mainAtlas, 560, 463, 48, 48);
        iconViolet = new TextureRegion(mainAtlas, 609, 463, 48, 48);
        iconWhite = new TextureRegion(mainAtlas, 658, 463, 48, 48);
        // Continues the same row at 658 + 49 = 707, but is only 24 wide.
        iconTall = new TextureRegion(mainAtlas, 707, 463, 24, 48);
        // A 288x48 region at the top of the column that the icon row sits under.
        bannerBig = new TextureRegion(mainAtlas, 413, 365, 288, 48);

        // Widths differ (192, 360, 360, 312), so callers cannot assume one size. Entries stack at
        // x = 291 on a 49px pitch from y = 562.
        menuLabels = new TextureRegion[]{
                new TextureRegion(mainAtlas, 291, 562, 192, 48),
                new TextureRegion(mainAtlas, 291, 611, 360, 48),
                new TextureRegion(mainAtlas, 291, 660, 360, 48),
                new TextureRegion(mainAtlas, 291, 709, 312, 48)
        };

        // Five 72x24 labels at x = 990, stepping 25px down from y = 1799. Entry 4 ends at 1899 +
        // 24 = 1923, just above wideBarLeft at y = 1924.
        kindLabels = new TextureRegion[]{
                new TextureRegion(mainAtlas, 990, 1799, 72, 24),
                new TextureRegion(mainAtlas, 990, 1824, 72, 24),
                new TextureRegion(mainAtlas, 990, 1849, 72, 24),
                new TextureRegion(mainAtlas, 990, 1874, 72, 24),
                new TextureRegion(mainAtlas, 990, 1899, 72, 24)
        };

        // 480x360 from (0, 1291), so it ends at y = 1651, directly above the gridTiles area at y =
        // 1652.
        largePanel = new TextureRegion(mainAtlas, 0, 1291, 480, 360);
        menuPanel = new TextureRegion(mainAtlas, 610, 969, 408, 240);
        progressBar = new TextureRegion(mainAtlas, 652, 680, 288, 16);
        titleBanner = new TextureRegion(mainAtlas, 721, 1210, 456, 48);
        tierDoneIcon = new TextureRegion(mainAtlas, 1039, 1750, 48, 48);
        // tierDoneIcon and tierOpenIcon share the y = 1750 row with bigCoinIcon, at x = 1039 and
        // 1088.
        tierOpenIcon = new TextureRegion(mainAtlas, 1088, 1750, 48, 48);

        // Example: index 7 gives 7 / 5 = 1 and 7 mod 5 = 2, which is x = 990 + 2 x 49 = 1088 and y
        // = 1701. This block starts at x = 990, one pixel right of where the gridTiles area ends.
        bigDigits = new TextureRegion[]{
                new TextureRegion(mainAtlas, 990, 1652, 48, 48),
                new TextureRegion(mainAtlas, 1039, 1652, 48, 48),
                new TextureRegion(mainAtlas, 1088, 1652, 48, 48),
                new TextureRegion(mainAtlas, 1137, 1652, 48, 48),
                new TextureRegion(mainAtlas, 1186, 1652, 48, 48),
                new TextureRegion(mainAtlas, 990, 1701, 48, 48),
                new TextureRegion(mainAtlas, 1039, 1701, 48, 48),
                new TextureRegion(mainAtlas, 1088, 1701, 48, 48),
                new TextureRegion(mainAtlas, 1137, 1701, 48, 48),
                new TextureRegion(mainAtlas, 1186, 1701, 48, 48)
        };

        // Placed at (990, 1750), under bigDigits[5] and left of tierDoneIcon.
        bigCoinIcon = new TextureRegion(mainAtlas, 990, 1750, 48, 48);
        // A 96x48 region at (549, 562), in the same row as menuLabels[0] and chipSmall.
        okButton = new TextureRegion(mainAtlas, 549, 562, 96, 48);

        // Digit k sits at x = 364 + 25k. For example, 9 is at 589, and coinIcon continues the row
        // at 614.
        tinyDigits = new TextureRegion[]{
                new TextureRegion(mainAtlas, 364, 512, 24, 24),
                new TextureRegion(mainAtlas, 389, 512, 24, 24),
                new TextureRegion(mainAtlas, 414, 512, 24, 24),
                new TextureRegion(mainAtlas, 439, 512, 24, 24),
                new TextureRegion(mainAtlas, 464, 512, 24, 24),
                new TextureRegion(mainAtlas, 489, 512, 24, 24),
                new TextureRegion(mainAtlas, 514, 512, 24, 24),
                new TextureRegion(mainAtlas, 539, 512, 24, 24),
                new TextureRegion(mainAtlas, 564, 512, 24, 24),
                new TextureRegion(mainAtlas, 589, 512, 24, 24)
        };

        coinIcon = new TextureRegion(mainAtlas, 614, 512, 24, 24);
        // The four 8x8 dots lie on y = 418 at x = 466, 483, 500 and 517, which is a 17px step. The
        // other three are assigned further down.
        dotSmall = new TextureRegion(mainAtlas, 466, 418, 8, 8);
        // A 608x272 region starting at x = 1, not 0.
        wideBanner = new TextureRegion(mainAtlas, 1, 937, 608, 272);
        // At 720x80 it is the widest region cut at x = 0. It ends at y = 1289, just above
        // largePanel.
        groundStrip = new TextureRegion(mainAtlas, 0, 1210, 720, 80);
        // soundOnIcon and soundOffIcon are 72x72 side by side on a 73px pitch (795 and 868).
        // Callers swap between them rather than load a new image.
        soundOnIcon = new TextureRegion(mainAtlas, 795, 533, 72, 72);
        soundOffIcon = new TextureRegion(mainAtlas, 868, 533, 72, 72);
        slotCard = new TextureRegion(mainAtlas, 337, 758, 160, 72);
        dotSmallAlt = new TextureRegion(mainAtlas, 483, 418, 8, 8);
        plankB = new TextureRegion(mainAtlas, 498, 758, 208, 64);
        // A 48x32 region at (413, 414), under bannerBig.
        fieldPanel = new TextureRegion(mainAtlas, 413, 414, 48, 32);

        // 688x336 from (481, 1315), so it ends at y = 1650.
        largeBackdrop = new TextureRegion(mainAtlas, 481, 1315, 688, 336);

        // Two 144x144 tiles at x = 1178 on a 145px pitch (1210, 1355). cardBottom continues that
        // column at 1500.
        squareTiles = new TextureRegion[]{
                new TextureRegion(mainAtlas, 1178, 1210, 144, 144),
                new TextureRegion(mainAtlas, 1178, 1355, 144, 144)
        };

        // Three 192x72 regions placed side by side at y = 831 on a 193px horizontal pitch, not
        // stacked vertically.
        cardColumn = new TextureRegion[]{
                new TextureRegion(mainAtlas, 0, 831, 192, 72),
                new TextureRegion(mainAtlas, 193, 831, 192, 72),
                new TextureRegion(mainAtlas, 386, 831, 192, 72)
        };

        // The 144x144 card regions use a 145px grid. The top row is y = 0 from x = 727. The middle
        // row is y = 145 from x = 872, because squareCards[0] takes (727, 145). cardBottom sits at
        // (1178, 1500).
        cardTop = new TextureRegion(mainAtlas, 727, 0, 144, 144);
        cardTopAlt = new TextureRegion(mainAtlas, 872, 0, 144, 144);
        cardTopThird = new TextureRegion(mainAtlas, 1017, 0, 144, 144);
        cardTopFourth = new TextureRegion(mainAtlas, 1162, 0, 144, 144);
        cardMidFirst = new TextureRegion(mainAtlas, 872, 145, 144, 144);
        cardMidSecond = new TextureRegion(mainAtlas, 1017, 145, 144, 144);
        cardMidThird = new TextureRegion(mainAtlas, 1162, 145, 144, 144);
        cardBottom = new TextureRegion(mainAtlas, 1178, 1500, 144, 144);

        // Two 480x96 halves on one row at y = 1924, with the right half at 1086 + 481 = 1567.
        wideBarLeft = new TextureRegion(mainAtlas, 1086, 1924, 480, 96);
        wideBarRight = new TextureRegion(mainAtlas, 1567, 1924, 480, 96);

        // Four 192x128 panels at x = 941 on a 129px pitch (435, 564, 693, 822).
        tallPanels = new TextureRegion[]{
                new TextureRegion(mainAtlas, 941, 435, 192, 128),
                new TextureRegion(mainAtlas, 941, 564, 192, 128),
                new TextureRegion(mainAtlas, 941, 693, 192, 128),
                new TextureRegion(mainAtlas, 941, 822, 192, 128)
        };

        // Entry 0 fills (727, 145) and entries 1 to 4 take the whole y = 290 row. This fills the
        // slots the card fields above leave free.
        squareCards = new TextureRegion[]{
                new TextureRegion(mainAtlas, 727, 145, 144, 144),
                new TextureRegion(mainAtlas, 727, 290, 144, 144),
                new TextureRegion(mainAtlas, 872, 290, 144, 144),
                new TextureRegion(mainAtlas, 1017, 290, 144, 144),
                new TextureRegion(mainAtlas, 1162, 290, 144, 144)
        };

        // wideLabelA and wideLabelB are 160x48 side by side at y = 709, on a 161px pitch.
        wideLabelA = new TextureRegion(mainAtlas, 604, 709, 160, 48);
        wideLabelB = new TextureRegion(mainAtlas, 765, 709, 160, 48);
        dotTiny = new TextureRegion(mainAtlas, 500, 418, 8, 8);
        chipSmall = new TextureRegion(mainAtlas, 484, 562, 64, 40);
        // Four 192x144 cards at x = 1134 on a 145px pitch, right of tallPanels.
        tallCardA = new TextureRegion(mainAtlas, 1134, 435, 192, 144);
        tallCardB = new TextureRegion(mainAtlas, 1134, 580, 192, 144);
        tallCardC = new TextureRegion(mainAtlas, 1134, 725, 192, 144);
        tallCardD = new TextureRegion(mainAtlas, 1134, 870, 192, 144);
        // A 408x48 region at (721, 1259), directly below titleBanner (1210 + 49).
        wideSign = new TextureRegion(mainAtlas, 721, 1259, 408, 48);
        // leftBanner and rightBanner are both 336x72 but sit in different places: (0, 758) and
        // (579, 823).
        leftBanner = new TextureRegion(mainAtlas, 0, 758, 336, 72);
        rightBanner = new TextureRegion(mainAtlas, 579, 823, 336, 72);
        dotTinyAlt = new TextureRegion(mainAtlas, 517, 418, 8, 8);

        // 5 blocks of 72 tiles each, laid out 6 per row in 33px cells
        gridTiles = new TextureRegion[5][72];
        // Block row starts at x = 198 x row, which is 6 cells of 33. col sets y = 1652 + 33 x col
        // and unit sets the x within the block. The largest index is 11 x 6 + 5 = 71, so all 72
        // slots are filled. Example: gridTiles[2][15] has col 2 and unit 3, giving x = 396 + 99 =
        // 495 and y = 1652 + 66 = 1718. The whole grid spans x 0 to 989 and y 1652 to 2019.
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 12; col++) {
                for (int unit = 0; unit < 6; unit++) {
                    int index = col * 6 + unit;
                    if (index < 72) {
                        gridTiles[row][index] = new TextureRegion(
                                mainAtlas,
                                row * 198 + unit * 33,
                                col * 33 + 1652,
                                32,
                                32
                        );
                    }
                }
            }
        }

        // The array is sized to exactly ten, the count both fade animations read by index.
        fadeFrames = new TextureRegion[10];
        for (int i = 0; i < 10; i++) {
            // Cells are 8px wide on an 11px pitch. fadeFrames[i] sits at x = 531 + 11i, so index 9
            // is at 630 and ends at 637.
            fadeFrames[i] = new TextureRegion(mainAtlas, i * 11 + 531, 415, 8, 8);
        }

        // Plays the strip in index order 0 to 9. Ten entries at 0.02 each make 0.2 per cycle. It
        // shares its regions with fadeIn.
        fadeOut = new Animation(0.02f, fadeFrames);
        // Lists the strip from 9 down to 0. At 10 x 0.02 it lasts 0.2 per cycle, the same as
        // fadeOut, so the two mirror each other in time.
        fadeIn = new Animation(0.02f,
                fadeFrames[9], fadeFrames[8], fadeFrames[7],
                fadeFrames[6], fadeFrames[5], fadeFrames[4],
                fadeFrames[3], fadeFrames[2], fadeFrames[1],
                fadeFrames[0]);
    }

    /**
     * Load all game sounds from the assets.
     *
     * @param glGame the game that loads the asset files
     */
    public static void loadSounds(GLGame glGame) {
        // The only Music in this class. It is built before the sounds, and its looping and volume
        // are set once here, not on each play.
        birdsAmbience = glGame.getAudio().newMusic("birdsAmbience.ogg");
        // With looping on, one playMusic call keeps it playing until stopAmbience or stopMusic is
        // called.
        birdsAmbience.setLooping(true);
        birdsAmbience.setVolume(1.0f);

        // Each effect is created once through the game's audio, so playSound replays the same
        // instance rather than loading the file again.
        achievedSound = glGame.getAudio().newSound("achievedNotice.ogg");
        arrowShootSound = glGame.getAudio().newSound("arrowShoot.ogg");
        bonusSound = glGame.getAudio().newSound("bonusEarned.ogg");
        hitBirdSound = glGame.getAudio().newSound("hitBird.ogg");
        keyPressedSound = glGame.getAudio().newSound("keyPressed.ogg");
        moneySound = glGame.getAudio().newSound("moneyEarned.ogg");
        retainBowSound = glGame.getAudio().newSound("retainBow.ogg");
        cashRegisterSound = glGame.getAudio().newSound("shopCashRegister.ogg");
        waterSplashSound = glGame.getAudio().newSound("waterSplash.ogg");
    }
}
