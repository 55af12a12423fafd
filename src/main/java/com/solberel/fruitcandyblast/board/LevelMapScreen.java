/*
 * Shows the scrolling level map: seven 480x800 map images stacked vertically, one marker per level
 * at fixed map coordinates, star ratings, level numbers, a coin counter and a daily-reward popup.
 * update passes touch input to handleTouch, which turns a swipe into a fling velocity or a tap
 * into a level choice. render then slows that velocity, clamps the scroll to the map, and draws
 * everything shifted by the shared sum scrollY + pendingScroll + dragOffset. The popup runs as a
 * small state machine in transitionState: the constructor opens it when the calendar day has
 * changed, render grants the coins after the slide-in tween ends, then slides the dialog out and
 * unblocks input. In custom map mode touch is ignored and a SpriteMover carries the preview image
 * from one marker to another, after which the end level is chosen automatically.
 */
package com.solberel.fruitcandyblast.board;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.GameInputProcessor;
import com.solberel.fruitcandyblast.c.HomeButton;
import com.solberel.fruitcandyblast.c.InputState;
import com.solberel.fruitcandyblast.c.PageManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * Map coordinates use a 480 by 800 view with y growing upward; InputState y values are flipped
 * with 800 - y before hit testing, so they are read as measured from the top.
 */
public class LevelMapScreen extends BaseScreen {
  /**
   * Base offset added to every map y in render and to both scroll bounds; starts at 0.
   */
  public static float mapOffset = 0.0F;
  public static boolean isSelecting = false;
  /**
   * True from a release until render has slowed the fling velocity to 0.
   */
  public static boolean isScrollAnimating = false;
  /**
   * While true, handleTouch only counts still frames and skips the gesture branch.
   */
  public static boolean isTouchHeld = false;
  public static boolean isTransitioning = false;
  /**
   * Their difference divides the swipe distance in handleTouch; this class only reads them.
   */
  public static long touchStartTime = 0L;
  public static long touchEndTime = 0L;
  /**
   * 1-based: marker index j selects level j + 1.
   */
  public static int selectedLevel = 0;
  /**
   * Markers with an index below this count are drawn unlocked, get stars and accept taps; index
   * unlockedLevels - 1 gets the preview image.
   */
  public static int unlockedLevels = 1;
  /**
   * Folded into scrollY on each release; the sum scrollY + pendingScroll + dragOffset is the map's
   * vertical shift.
   */
  public static int pendingScroll = 0;
  /**
   * Coins still to grant from the daily reward; set to 50 in the constructor and counted down to 0
   * in render.
   */
  public static int rewardCounter = 0;
  /**
   * Popup phase: 1 after openDialog (sliding in, then granting), 2 while sliding out.
   */
  public static int transitionState = 0;
  /**
   * Committed scroll; clamped to 0 at the bottom of the map and to -getMaxScroll() at the top.
   */
  public static float scrollY = 0.0F;
  /**
   * Gains scrollVelocity every frame in render.
   */
  public static float dragOffset = 0.0F;
  /**
   * Frames a held touch stayed at the same y; 10 or more means the release starts no fling.
   */
  public static int idleFrames = 0;
  /**
   * Pixels per frame added to dragOffset; positive values move the map up the screen.
   */
  public static int scrollVelocity = 0;
  /**
   * Screen y of the bottom edge of the first map image; 0 or more triggers the bottom clamp.
   */
  public static float minScroll = 0.0F;
  /**
   * Screen y of the bottom edge of the last map image; 0 or less triggers the top clamp.
   */
  public static float maxScroll = 0.0F;
  public static ArrayList<BouncingIcon> goalIcons = null;
  /**
   * Set true when a level is selected, just before the screen change.
   */
  public static boolean levelChosen = false;
  public static boolean isCustomMapMode = false;
  /**
   * Drawn at 40x40 beside a marker; when null the "defaultImage" texture is drawn at its own size
   * instead.
   */
  public static TextureRegion levelPreview = null;
  /**
   * Both indices are lowered by one in the constructor in custom mode, then used as indices into
   * levelPositions.
   */
  public static int startLevelIndex = 0;
  public static int endLevelIndex = 0;

  /**
   * dialogTweens is replaced by a new manager on each slide, so starting a slide drops any earlier
   * one; render advances it only while the popup shows.
   */
  private aurelienribon.tweenengine.TweenManager dialogTweens, tweenTimer;
  private TextureRegion[] mapTiles;
  
  private Sprite dialogSprite, transitionSprite, headerSprite, starSprite;
  public int mapTileCount = 7;
  public TextureRegion smallNumbers, bigNumbers;
  public com.badlogic.gdx.graphics.Texture lockIcon, unlockIcon;
  private Sprite[] effectSprites;
  private HomeButton[] nextButtons;
  private HomeButton[] crossButtons;
  /**
   * Only its x and y are used, as the tweened spot where render draws the dialog box.
   */
  private Sprite dialogPosition;
  private int selectedIndex = 0;
  private int animFrame;

  private float tileY;
  private float lastTouchX;
  private float lastTouchY;
  /**
   * Last touch y seen while held, compared each frame to count still frames.
   */
  private float heldY;
  private boolean isDragging = false;
  private boolean isInputBlocked;
  /**
   * True hides the cover layer and dialog, stops the dialog tween from advancing, and lets a
   * pending screen switch go through.
   */
  private boolean isPopupHidden;
  /**
   * Set once the slide-in has finished; render then grants all remaining coins in a single frame.
   */
  private boolean isRewardPending;
  /**
   * Set after the coins are granted; the next check in render starts the slide-out.
   */
  private boolean isRewardShown;
  private boolean needsReposition;
  /**
   * True while render is still slowing a fling; taps are not tested then.
   */
  private boolean isMoving;
  private PulseAnimator pulseAnimator;
  
  /**
   * Created only in custom map mode; update and render use it only in that mode.
   */
  SpriteMover previewMover;

  /**
   * Swipe distance divided by swipe time from the last gesture.
   */
  private float scrollRatio;
  
  /**
   * Marker centres in map coordinates, one per level in order; index i is level i + 1.
   */
  public ArrayList<Vector2> levelPositions;
  
  public LevelMapScreen(PageManager paramPageManager) {
    super(paramPageManager);
    // The array size follows mapTileCount, so it must match the seven atlas regions loaded below.
    this.mapTiles = new TextureRegion[this.mapTileCount];

    // Atlas regions "map" 1 to 7 fill slots 0 to 6, and linear filtering is set on each region's
    // texture for smoother scaling.
    this.mapTiles[0] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 1);
    this.mapTiles[0].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);

    this.mapTiles[1] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 2);
    this.mapTiles[1].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);

    this.mapTiles[2] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 3);
    this.mapTiles[2].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);

    this.mapTiles[3] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 4);
    this.mapTiles[3].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
    
    this.mapTiles[4] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 5);
    this.mapTiles[4].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);

    this.mapTiles[5] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 6);
    this.mapTiles[5].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
    
    this.mapTiles[6] = FruitCandyGame.assets.loadLevelAtlas().findRegion("map", 7);
    this.mapTiles[6].getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
    
    this.dialogSprite = new Sprite(FruitCandyGame.assets.getTexture("dialogbox"));
    this.transitionSprite = new Sprite(FruitCandyGame.assets.getTexture("trans"));
    
    this.lockIcon = FruitCandyGame.assets.getTexture("lock");
    this.unlockIcon = FruitCandyGame.assets.getTexture("unlock");

    this.headerSprite = new Sprite(FruitCandyGame.assets.getTexture("header"));
    new Sprite(FruitCandyGame.assets.getTexture("coins"));
    this.starSprite = new Sprite(FruitCandyGame.assets.getTexture("star"));
    
    new com.badlogic.gdx.graphics.g2d.BitmapFont();
    goalIcons = new ArrayList<>();
    this.levelPositions = new ArrayList<>();
    initLevelPositions();
    this.pulseAnimator = new PulseAnimator(0.001F, 0.002F, 0.8F, 0.8F);

    // Digit sheets read by drawDigit: smallNumbers gives marker numbers in 26-pixel cells,
    // bigNumbers the coin count in 28-pixel cells.
    this.smallNumbers = new TextureRegion(FruitCandyGame.assets.getTexture("ns"));
    this.bigNumbers = new TextureRegion(FruitCandyGame.assets.getTexture("n_sheet"));
    new TextureRegion(this.unlockIcon);

    this.nextButtons = new HomeButton[1];
    this.crossButtons = new HomeButton[1];

    this.nextButtons[0] = new HomeButton(
            new TextureRegion(FruitCandyGame.assets.getTexture("nextbutton"), 70, 70),
        camera);
    // The cross button exists only when assets are loaded; each later use checks the same flag
    // first.
    if (FruitCandyGame.assetsLoaded) {
      this.crossButtons[0] = new HomeButton(
    		  new TextureRegion(FruitCandyGame.assets.getTexture("cross_i"), 50, 50),
    		  camera);
    }
    
    // These fields are static and outlive any one screen, so each construction resets them.
    levelChosen = false;
    isTransitioning = false;
    
    isPopupHidden = true;
    
    isRewardPending = false;
    isRewardShown = false;
    // Each daily reward grants 50 coins, one per loop step in render.
    rewardCounter = 50;
    
    transitionState = 0;
    
    // Prepares the dialog's slide from y 850 down to 270 at x 95; it only advances while the popup
    // is visible, so it stays parked until openDialog.
    startSlideIn(95.0F, 850.0F, 95.0F, 270.0F);

    // Called before the custom-mode block, which reads the scroll fields.
    MenuScreen.loadScrollValues();
    MenuScreen.loadLevel();
    
    if (isCustomMapMode) {
      this.previewMover = new SpriteMover();
      // Lowered by one to index levelPositions; for example a start of 5 reads
      // levelPositions.get(4), and endLevelIndex + 1 becomes selectedLevel again when the move
      // ends.
      startLevelIndex--;
      endLevelIndex--;
      System.out.println("initial level " + startLevelIndex);
      System.out.println("final level " + endLevelIndex);
      // The mover runs between the two markers' screen positions, each taken 40 pixels left of the
      // marker and shifted by the current scroll sum.
      float f1 = levelPositions.get(startLevelIndex).x - 40;
      float f2 = mapOffset + levelPositions.get(startLevelIndex).y + scrollY + pendingScroll;
      
      this.previewMover.restart(f1, dragOffset + f2, levelPositions.get(endLevelIndex).x - 40, mapOffset + levelPositions.get(endLevelIndex).y + scrollY + pendingScroll + dragOffset, 150);
    }
    isSelecting = false;
    
    initEffects();
    
    // Kept so that the reward grant in render saves this time as the new last-claim date.
    this.currentDate = new Date(System.currentTimeMillis());
    MenuScreen.loadDate();
    this.lastRewardDate = new Date(MenuScreen.lastDate);
    
    // Offer the daily reward once the calendar day has changed since the last claim
    if (((this.currentDate.after(this.lastRewardDate)) && (this.currentDate.getYear() != this.lastRewardDate.getYear())) || ((this.currentDate.after(this.lastRewardDate)) && (this.currentDate.getMonth() != this.lastRewardDate.getMonth())) || ((this.currentDate.after(this.lastRewardDate)) && (this.currentDate.getDate() != this.lastRewardDate.getDate()))) {
      // The fields compared are the local calendar year, month and day of month from
      // java.util.Date; for example a claim at 23:00 and a launch at 01:00 the next day differ in
      // day of month, so the popup opens, while a later launch on the same day matches in all
      // three and does not.
      openDialog();
    }
  }

  Date currentDate;
  Date lastRewardDate;
  
  /**
   * Registers the Sprite accessor, starts a fresh tween manager, and runs a type-3 SpriteAccessor
   * tween on a bare Sprite from the first point toward the two target values over 0.5 s after a
   * 0.8 s delay, with Back.OUT easing that overshoots slightly before settling; render draws the
   * dialog at this sprite's x and y.
   */
  private void startSlideIn(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    
    this.dialogTweens = new aurelienribon.tweenengine.TweenManager();
    
    this.dialogPosition = new Sprite();
    this.dialogPosition.setX(paramFloat1);
    this.dialogPosition.setY(paramFloat2);
    
    Tween tween = Tween.to(this.dialogPosition, 3, 0.5F);
    
    tween.target(paramFloat3, paramFloat4);
    
    tween.ease(aurelienribon.tweenengine.equations.Back.OUT);
    
    tween.delay(0.8F);
    
    tween.start(this.dialogTweens);
  }
  
  /**
   * Draws the header bar across the top 54 pixels of the 800-pixel view, the cross button, and the
   * coin total as one to four 28-pixel digits placed 20 pixels apart from x 65; for example 407
   * draws 4, 0 and 7 at x 65, 85 and 105. Totals above 9999 draw no digits.
   */
  private void drawHud(SpriteBatch batch)
  {
    batch.draw(this.headerSprite, 0.0F, 746.0F, 480.0F, 54.0F);
    
    if (FruitCandyGame.assetsLoaded) this.crossButtons[0].drawAt(batch, 435.0F, 777.0F);
    if(MenuScreen.totalCoins <= 9){
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins, 65.0F, 763.0F,  28.0F, 28.0F);	
    }
    else if((MenuScreen.totalCoins > 9) && (MenuScreen.totalCoins <= 99)){
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins/10, 65.0F, 763.0F,  28.0F, 28.0F);
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins%10, 85.0F, 763.0F,  28.0F, 28.0F);
    	
    }
    else if((MenuScreen.totalCoins > 99) && (MenuScreen.totalCoins <= 999)){
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins/100, 65.0F, 763.0F,  28.0F, 28.0F);
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins%100/10, 85.0F, 763.0F,  28.0F, 28.0F);
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins%100%10, 105.0F, 763.0F,  28.0F, 28.0F);
    	
    }
    else if((MenuScreen.totalCoins > 999) && (MenuScreen.totalCoins <= 9999)){
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins/1000, 65.0F, 763.0F,  28.0F, 28.0F);
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins%1000/100, 85.0F, 763.0F,  28.0F, 28.0F);
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins%1000%100/10, 105.0F, 763.0F,  28.0F, 28.0F);
    	drawDigit(batch, this.bigNumbers,MenuScreen.totalCoins%1000%100%10, 125.0F, 763.0F,  28.0F, 28.0F);
    	
    }
  }
  
  /**
   * Centres starCount 20-pixel stars on the marker x with a 19-pixel step; the start offset uses
   * integer math, so three stars give 19 * 3 / 2 = 28 and stars at x - 28, x - 9 and x + 10. With
   * three stars the middle one sits 5 pixels higher. markerY carries no scroll; this method adds
   * the scroll sum itself, and a count of 0 draws nothing.
   */
  private void drawStars(SpriteBatch batch, float markerX, float markerY, int starCount) {
    int starX = (int)(markerX - 19 * starCount / 2);
    
    for (int j = 1; j <= starCount; j++) {
      if ((starCount == 3) && (j == 2)) {
        batch.draw(starSprite, starX, markerY + 30.0F + scrollY + pendingScroll + dragOffset, 20.0F, 20.0F);
      }
      else {
        batch.draw(starSprite, starX, markerY + 25.0F + scrollY + pendingScroll + dragOffset, 20.0F, 20.0F);
      }
      starX += 19;
    }
  }
  
  // Draws one digit cell from a horizontal digit sheet
  private void drawDigit(SpriteBatch paramBatch, TextureRegion paramRegion, int paramInt, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
    // The cell width is also the step through the sheet: digit 7 with width 26 reads from regionX
    // + 182, with the region's own y as the cell top. Source and drawn sizes are equal, so the
    // digit is drawn unscaled.
    paramBatch.draw(paramRegion.getTexture(), paramFloat1, paramFloat2, (int)(paramRegion.getRegionX() + paramInt * paramFloat3), paramRegion.getRegionY(), (int)paramFloat3, (int)paramFloat4);
  }
  
  /**
   * Works like startSlideIn but with Back.IN easing, which pulls back slightly before speeding
   * away, and a 0.85 s delay; the new manager replaces the finished slide-in, so render knows the
   * slide-out is done when this manager is empty again.
   */
  private void startSlideOut(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
    Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    
    this.dialogTweens = new aurelienribon.tweenengine.TweenManager();
    
    this.dialogPosition = new Sprite();
    this.dialogPosition.setX(paramFloat1);
    this.dialogPosition.setY(paramFloat2);
    
    Tween tween = Tween.to(this.dialogPosition, 3, 0.5F);
    
    tween.target(paramFloat3, paramFloat4);
    
    tween.ease(aurelienribon.tweenengine.equations.Back.IN);
    
    tween.delay(0.85F);
    
    tween.start(this.dialogTweens);
  }

  /**
   * Creates the tween manager that update advances every frame, and one blank effect sprite.
   */
  private void initEffects() {
    this.tweenTimer = new aurelienribon.tweenengine.TweenManager();
    
    this.effectSprites = new Sprite[1];
    for (int i = 0; i < this.effectSprites.length; i++) {
      this.effectSprites[i] = new Sprite();
    }
  }
  
  /**
   * Adds the 130 marker centres in level order, from y 99 near the bottom of the first map image
   * to y 5511 in the last; seven 800-pixel images span y 0 to 5600. Level numbers, stars, lock
   * state and taps all index this list, so inserting an entry renumbers every later level.
   */
  private void initLevelPositions() {
    this.levelPositions.add(new Vector2(313.0f, 99.0f));
    this.levelPositions.add(new Vector2(331.0f, 160.0f));
    this.levelPositions.add(new Vector2(268.0f, 196.0f));
    this.levelPositions.add(new Vector2(185.0f, 172.0f));
    this.levelPositions.add(new Vector2(101.0f, 194.0f));
    this.levelPositions.add(new Vector2(78.0f, 270.0f));
    this.levelPositions.add(new Vector2(117.0f, 323.0f));
    this.levelPositions.add(new Vector2(201.0f, 352.0f));
    this.levelPositions.add(new Vector2(293.0f, 360.0f));
    this.levelPositions.add(new Vector2(391.0f, 443.0f));
    this.levelPositions.add(new Vector2(335.0f, 505.0f));
    this.levelPositions.add(new Vector2(230.0f, 498.0f));
    this.levelPositions.add(new Vector2(138.0f, 509.0f));
    this.levelPositions.add(new Vector2(96.0f, 562.0f));
    this.levelPositions.add(new Vector2(175.0f, 614.0f));
    this.levelPositions.add(new Vector2(252.0f, 644.0f));
    this.levelPositions.add(new Vector2(246.0f, 707.0f));
    this.levelPositions.add(new Vector2(363.0f, 779.0f));
    this.levelPositions.add(new Vector2(315.0f, 836.0f));
    this.levelPositions.add(new Vector2(220.0f, 864.0f));
    this.levelPositions.add(new Vector2(132.0f, 886.0f));
    this.levelPositions.add(new Vector2(96.0f, 952.0f));
    this.levelPositions.add(new Vector2(129.0f, 1015.0f));
    this.levelPositions.add(new Vector2(214.0f, 1022.0f));
    this.levelPositions.add(new Vector2(297.0f, 1016.0f));
    this.levelPositions.add(new Vector2(373.0f, 1036.0f));
    this.levelPositions.add(new Vector2(387.0f, 1110.0f));
    this.levelPositions.add(new Vector2(313.0f, 1157.0f));
    this.levelPositions.add(new Vector2(227.0f, 1171.0f));
    this.levelPositions.add(new Vector2(129.0f, 1195.0f));
    this.levelPositions.add(new Vector2(93.0f, 1250.0f));
    this.levelPositions.add(new Vector2(117.0f, 1332.0f));
    this.levelPositions.add(new Vector2(153.0f, 1402.0f));
    this.levelPositions.add(new Vector2(140.0f, 1461.0f));
    this.levelPositions.add(new Vector2(157.0f, 1525.0f));
    this.levelPositions.add(new Vector2(140.0f, 1599.0f));
    this.levelPositions.add(new Vector2(116.0f, 1684.0f));
    this.levelPositions.add(new Vector2(195.0f, 1718.0f));
    this.levelPositions.add(new Vector2(279.0f, 1689.0f));
    this.levelPositions.add(new Vector2(359.0f, 1684.0f));
    this.levelPositions.add(new Vector2(394.0f, 1750.0f));
    this.levelPositions.add(new Vector2(364.0f, 1817.0f));
    this.levelPositions.add(new Vector2(305.0f, 1854.0f));
    this.levelPositions.add(new Vector2(207.0f, 1864.0f));
    this.levelPositions.add(new Vector2(133.0f, 1864.0f));
    this.levelPositions.add(new Vector2(79.0f, 1910.0f));
    this.levelPositions.add(new Vector2(67.0f, 1984.0f));
    this.levelPositions.add(new Vector2(129.0f, 2024.0f));
    this.levelPositions.add(new Vector2(200.0f, 2021.0f));
    this.levelPositions.add(new Vector2(280.0f, 2016.0f));
    this.levelPositions.add(new Vector2(365.0f, 2037.0f));
    this.levelPositions.add(new Vector2(357.0f, 2104.0f));
    this.levelPositions.add(new Vector2(266.0f, 2118.0f));
    this.levelPositions.add(new Vector2(198.0f, 2171.0f));
    this.levelPositions.add(new Vector2(152.0f, 2226.0f));
    this.levelPositions.add(new Vector2(89.0f, 2298.0f));
    this.levelPositions.add(new Vector2(137.0f, 2348.0f));
    this.levelPositions.add(new Vector2(215.0f, 2373.0f));
    this.levelPositions.add(new Vector2(306.0f, 2392.0f));
    this.levelPositions.add(new Vector2(359.0f, 2451.0f));
    this.levelPositions.add(new Vector2(336.0f, 2517.0f));
    this.levelPositions.add(new Vector2(268.0f, 2527.0f));
    this.levelPositions.add(new Vector2(168.0f, 2515.0f));
    this.levelPositions.add(new Vector2(96.0f, 2524.0f));
    this.levelPositions.add(new Vector2(70.0f, 2590.0f));
    this.levelPositions.add(new Vector2(93.0f, 2660.0f));
    this.levelPositions.add(new Vector2(166.0f, 2681.0f));
    this.levelPositions.add(new Vector2(256.0f, 2677.0f));
    this.levelPositions.add(new Vector2(339.0f, 2698.0f));
    this.levelPositions.add(new Vector2(388.0f, 2750.0f));
    this.levelPositions.add(new Vector2(379.0f, 2818.0f));
    this.levelPositions.add(new Vector2(311.0f, 2850.0f));
    this.levelPositions.add(new Vector2(215.0f, 2829.0f));
    this.levelPositions.add(new Vector2(133.0f, 2824.0f));
    this.levelPositions.add(new Vector2(96.0f, 2921.0f));
    this.levelPositions.add(new Vector2(184.0f, 2953.0f));
    this.levelPositions.add(new Vector2(305.0f, 2964.0f));
    this.levelPositions.add(new Vector2(242.0f, 3020.0f));
    this.levelPositions.add(new Vector2(139.0f, 3043.0f));
    this.levelPositions.add(new Vector2(77.0f, 3096.0f));
    this.levelPositions.add(new Vector2(145.0f, 3138.0f));
    this.levelPositions.add(new Vector2(244.0f, 3155.0f));
    this.levelPositions.add(new Vector2(284.0f, 3230.0f));
    this.levelPositions.add(new Vector2(309.0f, 3340.0f));
    this.levelPositions.add(new Vector2(282.0f, 3402.0f));
    this.levelPositions.add(new Vector2(192.0f, 3377.0f));
    this.levelPositions.add(new Vector2(114.0f, 3431.0f));
    this.levelPositions.add(new Vector2(114.0f, 3516.0f));
    this.levelPositions.add(new Vector2(184.0f, 3550.0f));
    this.levelPositions.add(new Vector2(257.0f, 3560.0f));
    this.levelPositions.add(new Vector2(372.0f, 3589.0f));
    this.levelPositions.add(new Vector2(385.0f, 3656.0f));
    this.levelPositions.add(new Vector2(312.0f, 3706.0f));
    this.levelPositions.add(new Vector2(217.0f, 3698.0f));
    this.levelPositions.add(new Vector2(125.0f, 3715.0f));
    this.levelPositions.add(new Vector2(129.0f, 3799.0f));
    this.levelPositions.add(new Vector2(235.0f, 3842.0f));
    this.levelPositions.add(new Vector2(282.0f, 3906.0f));
    this.levelPositions.add(new Vector2(284.0f, 4046.0f));
    this.levelPositions.add(new Vector2(177.0f, 4070.0f));
    this.levelPositions.add(new Vector2(108.0f, 4108.0f));
    this.levelPositions.add(new Vector2(107.0f, 4191.0f));
    this.levelPositions.add(new Vector2(203.0f, 4223.0f));
    this.levelPositions.add(new Vector2(351.0f, 4228.0f));
    this.levelPositions.add(new Vector2(388.0f, 4317.0f));
    this.levelPositions.add(new Vector2(292.0f, 4363.0f));
    this.levelPositions.add(new Vector2(160.0f, 4387.0f));
    this.levelPositions.add(new Vector2(96.0f, 4498.0f));
    this.levelPositions.add(new Vector2(174.0f, 4519.0f));
    this.levelPositions.add(new Vector2(296.0f, 4521.0f));
    this.levelPositions.add(new Vector2(349.0f, 4594.0f));
    this.levelPositions.add(new Vector2(284.0f, 4639.0f));
    this.levelPositions.add(new Vector2(173.0f, 4640.0f));
    this.levelPositions.add(new Vector2(136.0f, 4714.0f));
    this.levelPositions.add(new Vector2(143.0f, 4788.0f));
    this.levelPositions.add(new Vector2(137.0f, 4893.0f));
    this.levelPositions.add(new Vector2(209.0f, 4944.0f));
    this.levelPositions.add(new Vector2(313.0f, 4962.0f));
    this.levelPositions.add(new Vector2(354.0f, 5034.0f));
    this.levelPositions.add(new Vector2(265.0f, 5071.0f));
    this.levelPositions.add(new Vector2(79.0f, 5101.0f));
    this.levelPositions.add(new Vector2(116.0f, 5173.0f));
    this.levelPositions.add(new Vector2(194.0F, 5200.0F));
    this.levelPositions.add(new Vector2(284.0F, 5220.0F));
    this.levelPositions.add(new Vector2(384.0F, 5258.0F));
    this.levelPositions.add(new Vector2(360.0F, 5361.0F));
    this.levelPositions.add(new Vector2(257.0F, 5366.0F));
    this.levelPositions.add(new Vector2(160.0F, 5360.0F));
    this.levelPositions.add(new Vector2(96.0F, 5451.0F));
    this.levelPositions.add(new Vector2(175.0F, 5511.0F));
  }
  
  /**
   * Runs each frame from update. While a touch is held it only tracks whether the finger moved;
   * otherwise, when InputState.isJustPressed(0) is true and no popup transition is running, it
   * reads the recorded down and up points and turns them into a fling, a level tap, or both
   * checks.
   */
  private void handleTouch() {
    if (isTouchHeld) {
      if (this.heldY == InputState.touchY) {
        // Counts back-to-back frames with an unchanged y; any movement resets the count.
        idleFrames++;
      } else {
        this.heldY = InputState.touchY;
        idleFrames = 0;
      }
    }
    else if ((InputState.isJustPressed(0)) && (!isInputBlocked) && (!isTransitioning)) {
      new MemoryCleaner();
      
      // This reduces to touchDownY - touchUpY. For example, a touch-down at 500 and a lift at 300 give
      // 200. Values near zero are treated as a tap below.
      float swipeDistance = 800 - InputState.touchUpY - (800 - InputState.touchDownY);
      // A long difference turned to float; if the two times are equal the ratio below is infinite,
      // or NaN for a zero swipe, and the int cast turns these into Integer.MAX_VALUE,
      // Integer.MIN_VALUE or 0.
      float swipeTime = touchEndTime - touchStartTime;
      
      if (isDragging) {
        
        if (needsReposition) {
          needsReposition = false;
          
          this.levelPositions.get(this.selectedIndex).x = (this.lastTouchX - 25.0F);
          this.levelPositions.get(this.selectedIndex).y = (-swipeDistance + this.lastTouchY - 25.0F);
        }
        
        // Prints the touched spot as a level position entry for layout editing
        for (int i1 = 0; i1 < 1; i1++) {
          System.out.println("position.add(new Vector2(" + InputState.touchUpX + "f," + (800 - InputState.touchUpY + 4800) + "f));");
        }
      }
      
      // A finger held still for 10 or more frames gives no new fling. Otherwise the velocity is
      // the ratio times 45, truncated: a 200-pixel swipe over a time difference of 100 gives 2.0
      // and a velocity of 90, which render slows to 0 over 45 frames. A velocity of 1 or -1 is
      // zeroed because render's slowdown never changes it, so the map would drift a pixel a frame.
      if (idleFrames < 10) {
        this.scrollRatio =  (swipeDistance / swipeTime);
        scrollVelocity = ((int)(this.scrollRatio * 45F));
        if ((scrollVelocity == 1) || (scrollVelocity == -1)) scrollVelocity = 0;
        idleFrames = 0;
      }
      // Folding pendingScroll into scrollY leaves their sum, and so every drawn y, unchanged.
      scrollY += pendingScroll;
      pendingScroll = 0;
      isScrollAnimating = true;
      
      // A near-zero swipe counts as a tap on a level marker
      if ((!isMoving) && (swipeDistance < 6) && (swipeDistance > -6)) {
        // Hit boxes are 50 by 50 around each marker, shifted by the scroll sum and tested against
        // the down point flipped to y-up; only unlocked indices count.
        for (int j = 0; j < levelPositions.size(); j++) {
          com.badlogic.gdx.math.Rectangle hitBox = new com.badlogic.gdx.math.Rectangle(
        		  this.levelPositions.get(j).x - 24.0F, 
        		  this.levelPositions.get(j).y - 21.0F + (scrollY + pendingScroll + dragOffset), 
        		  50.0F,
        		  50.0F);
          if (
        		  (hitBox.contains(InputState.touchDownX,800 - InputState.touchDownY)) && 
        		  (!isDragging) && 
        		  (j < unlockedLevels)) {
            // Saves state, marks the level chosen, switches to screen 2 and calls the platform's
            // showInterstitial; the loop still scans the remaining markers.
            selectedLevel = j + 1;
            System.out.println("level selected " + selectedLevel);
            MenuScreen.saveScroll();
            MenuScreen.saveLevel();
            levelChosen = true;
            changeScreen(2);
            context.platform.showInterstitial();
          }
          
        }
      }
    }
  }

  @Override
  public void show()
  {
  }
  
  @Override
  public void update(float delta)
  {
    // Input reaches handleTouch only outside custom map mode, and the preview mover advances only
    // inside it, both gated on GameInputProcessor.backEnabled; the pulse animator, effect tweens
    // and next button update every frame.
    if (FruitCandyGame.assetsLoaded) {
      this.crossButtons[0].update(delta);
    }
    
    if (!isCustomMapMode) {
      if (GameInputProcessor.backEnabled) {
        handleTouch();
      }
    }
    if ((isCustomMapMode) && (GameInputProcessor.backEnabled)) {
      this.previewMover.update();
    }
    
    this.pulseAnimator.update();
    
    this.tweenTimer.update(delta);
    
    for (int i = 0; i < this.nextButtons.length; i++)
    {
      this.nextButtons[i].update(delta);
    }
  }
  
  @Override
  public void render()
  {
    // Clears to opaque black; 16384 is GL_COLOR_BUFFER_BIT.
    Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    Gdx.gl.glClear(16384);

    this.camera.update();
    
    this.batch.setProjectionMatrix(this.camera.combined);
    
    this.batch.begin();

    // Fling deceleration
    if (isScrollAnimating) {
      // Each frame moves the velocity toward 0 by v / (v / 2) in integer math, which is 2 for any
      // magnitude of 4 or more and the value itself for 2 or 3, so 7 goes 5, 3, 0. The v / 2 check
      // skips magnitude 1, where the divisor would be 0.
      if ((scrollVelocity < 0) && (scrollVelocity / 2 < 0)) {
        scrollVelocity += (scrollVelocity / (scrollVelocity / 2));
        isMoving = true;
      }
      if ((scrollVelocity > 0) && (scrollVelocity / 2 > 0)) {
        scrollVelocity -= (scrollVelocity / (scrollVelocity / 2));
        isMoving = true;
      }
      // Only here does the fling end and taps become possible again through isMoving.
      if (scrollVelocity == 0) {
        isScrollAnimating = false;
        scrollVelocity = 0;
        isMoving = false;
      }
      
    }
    
    // Runs every frame, so any velocity left after the slowdown stops is still applied; the clamps
    // below zero it at either end.
    dragOffset += scrollVelocity;
    
    // Example with mapOffset 0: a total shift of -4900 puts the last image's bottom at -100, so
    // the top clamp sets scrollY to -4800 and the last image exactly fills the view.
    minScroll = (mapOffset + 0.0F + scrollY + pendingScroll + dragOffset);
    maxScroll = (mapOffset + (this.mapTiles.length - 1) * 800 + scrollY + pendingScroll + dragOffset);
    
    // At or past the bottom of the map, every scroll part and the velocity reset to 0, lining up
    // the first image with the screen bottom.
    if (minScroll >= 0.0F) {
      pendingScroll = 0;
      scrollY = 0.0F;
      scrollVelocity = 0;
      dragOffset = 0.0F;
    }
    if (maxScroll <= 0.0F)
    {
      scrollY = -getMaxScroll();
      dragOffset = 0.0F;
      pendingScroll = 0;
      scrollVelocity = 0;
    }
    
    // Images are 480 by 800 and sit at y 0, 800, up to 4800 before the shift.
    for (int i = 0; i < this.mapTileCount; i++) {
      this.tileY = (mapOffset + i * 800);
      this.batch.draw(this.mapTiles[i], 0.0F, this.tileY + scrollY + pendingScroll + dragOffset, 480.0F, 800.0F);
    }
    
    this.animFrame += 1;
    if (this.animFrame == 361) {
      this.animFrame = 0;
    }
    
    // Unlocked markers use the unlock texture and the rest the lock texture; both are offset by
    // half the texture's own size but drawn at 61 by 39.
    for (int i = 0; i <levelPositions.size(); i++) {
      if(i < unlockedLevels){
    	  this.batch.draw( 
    	  this.unlockIcon, 
    	  this.levelPositions.get(i).x - this.unlockIcon.getWidth() / 2, 
    	  mapOffset + this.levelPositions.get(i).y - this.unlockIcon.getHeight() / 2 + scrollY + pendingScroll + dragOffset, 61.0F, 39.0F
    			  );
    	  
      }
      else{
    	  this.batch.draw(
    	  this.lockIcon, 
    	  this.levelPositions.get(i).x - this.lockIcon.getWidth() / 2, 
    	  mapOffset + this.levelPositions.get(i).y - this.lockIcon.getHeight() / 2 + scrollY + pendingScroll + dragOffset, 61.0F, 39.0F
    			  );
    	  
      }    	  
    	  
    }
    this.batch.end();
    
    for (int i = 0; i <levelPositions.size(); i++) {
    }
    
    this.batch.begin();
    
    // Star counts come from MenuScreen.starRatings for unlocked levels only; the y passed has no
    // scroll, which drawStars adds.
    for (int i = 0; i <levelPositions.size(); i++) {
      if(i < unlockedLevels){        
        drawStars(
        this.batch, 
        this.levelPositions.get(i).x, 
        mapOffset + this.levelPositions.get(i).y,
        MenuScreen.starRatings[i]
        );
      }
    }
    
    // Level numbers use one, two or three 26-pixel digits of i + 1, shifted left by about half
    // their width; for example marker 46 shows 47 with 4 at x - 22 and 7 at x - 4.
    for (int i = 0; i <levelPositions.size(); i++) {
      if(i < 9){
    	  drawDigit(this.batch, 
    			  this.smallNumbers, 
    			  i+1, 
    			  this.levelPositions.get(i).x - 14, 
    			  mapOffset + this.levelPositions.get(i).y - 2 + scrollY + pendingScroll + dragOffset, 
    			  26.0F, 26.0F); 
      }
      else if((i >= 9) && (i < 99)){
    	  drawDigit(this.batch, this.smallNumbers, (i+1)/10, 
    			  this.levelPositions.get(i).x - 22,
    			  mapOffset + this.levelPositions.get(i).y - 2 + scrollY + pendingScroll + dragOffset, 
    			  26.0F, 26.0F);
    	  drawDigit(this.batch, 
    			  this.smallNumbers, 
    			  (i+1)%10,
    			  this.levelPositions.get(i).x - 4, 
    			  mapOffset + this.levelPositions.get(i).y - 2 + scrollY + pendingScroll + dragOffset, 
    			  26.0F, 26.0F
    			  );
      }
      else if((i >= 99) && (i < 999)){
    	  drawDigit(this.batch, this.smallNumbers, (i+1)/100, this.levelPositions.get(i).x - 31, 
    			  mapOffset + this.levelPositions.get(i).y - 2 + scrollY + pendingScroll + dragOffset, 
    			  26.0F, 26.0F);
    	  
    	  drawDigit(this.batch, this.smallNumbers, (i+1)%100/10, this.levelPositions.get(i).x - 13, 
    			  mapOffset + this.levelPositions.get(i).y - 2 + scrollY + pendingScroll + dragOffset, 
    			  26.0F, 26.0F);
    	  drawDigit(this.batch, this.smallNumbers, (i+1)%100%10, this.levelPositions.get(i).x + 8, 
    			  mapOffset + this.levelPositions.get(i).y - 2 + scrollY + pendingScroll + dragOffset, 
    			  26.0F, 26.0F); 
      }
    	
    }
    
    // In custom mode the preview rides the mover's offsets from the start marker, 30 right of it
    // and 10 up; otherwise it sits beside the highest unlocked marker, and with unlockedLevels at
    // 0 or above the list size no preview is drawn.
    for (int i = 0; i < levelPositions.size(); i++) {
        if (isCustomMapMode){
          if (levelPreview != null){
            this.batch.draw(
            levelPreview,
            this.levelPositions.get(startLevelIndex).x + 30.0F + this.previewMover.offsetX, 
            mapOffset + this.levelPositions.get(startLevelIndex).y + scrollY + pendingScroll + dragOffset + 10.0F + this.previewMover.offsetY, 
            40.0F, 40.0F);    	    	  
          }
          else{
            this.batch.draw(FruitCandyGame.assets.getTexture("defaultImage"),
            this.levelPositions.get(startLevelIndex).x + 30.0F + this.previewMover.offsetX, 
            mapOffset + this.levelPositions.get(startLevelIndex).y + scrollY + pendingScroll + dragOffset + 10.0F + this.previewMover.offsetY);
          }
          
          this.batch.draw(FruitCandyGame.assets.getTexture("dpborder"),
          this.levelPositions.get(startLevelIndex).x + 30.0F + this.previewMover.offsetX, 
          mapOffset + this.levelPositions.get(startLevelIndex).y + scrollY + pendingScroll + dragOffset + 10.0F + this.previewMover.offsetY);
          
          // When the move finishes, the end marker's level is selected by the same steps a tap
          // uses.
          if (this.previewMover.isFinished()) {
            selectedLevel = (endLevelIndex + 1);
            System.out.println("level selected " + selectedLevel);
            MenuScreen.saveScroll();
            MenuScreen.saveLevel();
            levelChosen = true;
            changeScreen(2);
            context.platform.showInterstitial();
          }
          // The custom preview does not depend on i, so one pass draws it.
          break;
        }
        else if(i == unlockedLevels-1){
    	    if(levelPreview != null){
    	      this.batch.draw(
    	      levelPreview,
    	      this.levelPositions.get(i).x + 30.0F, 
    	      mapOffset + this.levelPositions.get(i).y + scrollY + pendingScroll + dragOffset + 10.0F, 
    	      40.0F, 40.0F);    	    	  
    	    }
    	    else{
    	        this.batch.draw(FruitCandyGame.assets.getTexture("defaultImage"),
    	        this.levelPositions.get(i).x + 30.0F, 
    	        mapOffset + this.levelPositions.get(i).y + scrollY + pendingScroll + dragOffset + 10.0F);
    	    }
        	this.batch.draw(FruitCandyGame.assets.getTexture("dpborder"),
        	this.levelPositions.get(i).x + 30.0F, 
    	    mapOffset + this.levelPositions.get(i).y + scrollY + pendingScroll + dragOffset + 10.0F);
        }
    }

    // The full-screen transition image covers the map behind the header and dialog while the popup
    // shows.
    if (!isPopupHidden) {
      this.batch.draw(transitionSprite, 0.0F, 0.0F, 480.0F, 800.0F);
    }
    
    drawHud(this.batch);
    
    if (!isPopupHidden) {
      this.batch.draw(this.dialogSprite, this.dialogPosition.getX(), this.dialogPosition.getY(), 310.0F, 250.0F);

      // The dialog tweens advance only here, by the frame time, so they pause while the popup is
      // hidden. An empty manager means the current slide has finished: in state 1 that starts the
      // reward, and in state 2 it hides the popup and lets handleTouch accept input again.
      this.dialogTweens.update(Gdx.graphics.getDeltaTime());
      if ((this.dialogTweens.size() == 0) && (transitionState == 1)) {
        isRewardPending = true;
      }
      
      if ((this.dialogTweens.size() == 0) && (transitionState == 2)) {
        isPopupHidden = true;
        isTransitioning = false;
      }
    }
    
    if (isRewardPending) {
      // Grants the whole reward in this one frame; for example a total of 120 becomes 170, and
      // once the counter reaches 0 the claim time and the new total are saved.
      while (rewardCounter >= 1) {
        MenuScreen.totalCoins += 1;
        rewardCounter -= 1;
        if (rewardCounter == 0) {
          MenuScreen.saveDate(this.currentDate.getTime());
          MenuScreen.saveTotalCoins();
          isRewardShown = true;
          isRewardPending = false;
        }
      }
      
    }
    
    if (isRewardShown) {
      // Slides the dialog from where it rests to y -500, below the view, enters state 2, and plays
      // the "daily_reward" asset unless sound is muted.
      startSlideOut(this.dialogPosition.getX(), this.dialogPosition.getY(), 95.0F, -500.0F);
      isRewardShown = false;
      transitionState = 2;
      if (!MenuScreen.soundMuted) {
        FruitCandyGame.assets.getFont("daily_reward").play();
      }
    }

    this.batch.end();

    // The cross button leads to screen 1.
    if ((FruitCandyGame.assetsLoaded) && (this.crossButtons[0].isPressed())) {
      changeScreen(1);
      context.platform.showInterstitial();
    }
    
    // A pending switch to screen 1 only goes through when no popup is showing; the flag is cleared
    // either way, so a request made during the popup is dropped. In custom map mode the flag is
    // left alone.
    if ((switchPending) && (!isCustomMapMode)) {
      if (isPopupHidden) {
        switchPending = false;
        changeScreen(1);
        context.platform.showInterstitial();
      }
      switchPending = false;
    }
  }

  /**
   * Shows the cover layer and dialog, enters state 1 so the finished slide-in triggers the reward,
   * and sets isTransitioning, which makes handleTouch ignore gestures until the slide-out ends.
   */
  public void openDialog()
  {
    isPopupHidden = false;
    transitionState = 1;
    isTransitioning = true;
  }

  /**
   * Scroll needed to bring the last image to the bottom of the view: (7 - 1) * 800 = 4800.
   */
  public float getMaxScroll()
  {
    return (this.mapTileCount - 1) * 800;
  }
}
