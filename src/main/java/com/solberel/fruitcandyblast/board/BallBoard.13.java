package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.u.j;
import com.badlogic.gdx.utils.a_2;
import com.solberel.fruitcandyblast.FruitCandyGame;
import com.solberel.fruitcandyblast.c.HomeButton;
import java.util.ArrayList;

public class BallBoard extends BaseScreen{

	public k background,blueTargetTexture,greenTargetTexture,bombCandySprite,fishSprite,bottomRegion,gridSprite,arrowSprite,blueBombSprite, ballTexture,bombTexture,ballSizeTexture,backgroundTexture,iceShardSprite;
	public k activeColorBall;
	private HomeButton ballViewA, ballViewB;
	private Body bottomBody, leftWallBody;
	private static g atlasFruit,ramboPool,atlasBooster,iceEffectPool,redBallPool,blueBallPool,greenBallPool,yellowBallPool,atlasBonus;
	private static a_2<g.a_2> iceEffects, activeAnimations, ballEffects;
	public static  ArrayList<BallSprite> balls;
	public static ArrayList<ParticleFxList> activeParticles;
	public static ArrayList<SmallBodySprite> iceSquares;
	private SpriteMover arrowEffect;
	int gridRows;
	public static boolean blueBallLocked,autoShuffle,bonusOneDone,blueBallLockedFlag,bonusFourDone,bonusThreeDone2,ballsAnimating,isFinished;
	private boolean animating;
	private boolean matchesFound,ballsCleared,isCollapsing,isRefilling,isReshuffling,isVibrating,boardLocked,ballsFalling,iceOver,blastPending,bonusTwoDone,bonusThreeDone,animationLocked;

	private int movesLeft, iceSquaresLeft,clearCount,idleCounter,dropDelay,bonusStage,maxMatchSize,counter4,bonusPoints,comboMultiplier;
	int comboCounter;

	private ArrayList<BallSprite> boardCandies;
	private ArrayList<BallSprite> candyList = new ArrayList<>();
	private ArrayList<SpriteMover> ballMotions, dropList, bonusEffects, rowCandies;
	private ArrayList<BodySpriteDrawer> animationList;
	private ArrayList<DualSprite> frozenBlocks;
	private HomeButton[] buttonsMain, buttonsNext,bottomEffects,bombEffect;
	private PulseAnimator backdropRenderer;
	private World physicsWorld;
	private j camera2;

	public void initBoardView(n atlas, PulseAnimator animator) {
		ballViewA = new HomeButton(atlas, animator);
	}



	@Override
	public void show() {

	}



	@Override
	public void update(float delta) {


		checkTriggers();

		if (!animating && !animationLocked && autoShuffle == false){
			// Box2D advances only while no animation, animation lock or auto shuffle is running,
			// so bodies hold still during those phases; 10 velocity and 6 position iterations per
			// step.
			physicsWorld.step(delta, 10, 6);
		}
		if (ballsAnimating == true){

			// ballMotions is read by the same index as balls, so it must hold at least
			// balls.size() entries.
			for (int i = 0; i < balls.size(); i++){
				ballMotions.get(i).update();
			}
			for (int i = 0; i < balls.size(); i++) {
				// Bodies are placed directly from the motion's start plus offset; 0.017453292 is
				// pi/180, turning degrees into radians.
				balls.get(i).body.setTransform(ballMotions.get(i).startX + ballMotions.get(i).offsetX, ballMotions.get(i).startY + ballMotions.get(i).offsetY, (balls.get(i).body.a()) * 0.017453292f);
			}

			runBoardSweep();
		}
		if(FruitCandyGame.assetsLoaded == false){
			ballViewA.update(delta);
			ballViewB.update(delta);
		}
		
		backdropRenderer.update();

		if (FruitCandyGame.assetsLoaded) {
			bombEffect[0].update(delta);

		}
		for (int i = 0; i < buttonsMain.length; i++) {
			buttonsMain[i].update(delta); }
		for (int i = 0; i < bottomEffects.length; i++) {
			bottomEffects[i].update(delta); }
		for (int i = 0; i < buttonsNext.length; i++) {
			buttonsNext[i].update(delta); }

		// Row candy animation handling
		if (rowCandies.size() > 0) {

			// comboMultiplier counts frames: every 7th frame one more row candy is released, each
			// costing one move. With 3 row candies, the third starts on frame 21.
			comboMultiplier++;

			if (comboMultiplier == 7){

				if (bonusPoints <= rowCandies.size() - 1){
					bonusPoints++;
					movesLeft--;
					isReshuffling = true;
					isCollapsing = true;



				}

				comboMultiplier = 0;

			}
			// Only the first bonusPoints entries are active; each removal is paired with a
			// decrement so that count stays in step with the list.
			for (int i = 0; i < bonusPoints; i++) {
				rowCandies.get(i).update();
				if (rowCandies.get(i).isFinished()) {
					rowCandies.remove(i);
					bonusPoints--;
					GameStats.totalCoins++;
					isRefilling = true;

					if (GameStats.soundOn == false) FruitCandyGame.assets.b("star_award").l();

					// After the last row candy lands, plain balls are highlighted for clearing and
					// kinds 1, 2 and 3 are flagged bonus so they fire instead.
					if (rowCandies.size() == 0) {


						isVibrating = true;
						bonusPoints = 0;
						comboMultiplier = 0;
						isReshuffling = false;
						isRefilling = false;
						isCollapsing = false;
						for (int z = 0; z < balls.size(); z++){
							if (balls.get(z).kind != 1 && balls.get(z).kind != 2 && balls.get(z).kind != 3)  {
								balls.get(z).highlighted = true;
							}
							else {
								balls.get(z).bonus = true;
							}
						}

					}

				}

			}

		}
		if (bonusEffects.size() > 0) {
			for (int i = 0; i < bonusEffects.size(); i++) {
				bonusEffects.get(i).update();
				if (bonusEffects.get(i).isFinished()) {
					// The whole list is cleared on the first finished effect, which also ends the
					// loop since its size drops to 0.
					bonusEffects.clear();
					// Only level 1 turns bonusStage into a follow-up flag; other levels ignore it.
					switch (LevelData.selectedLevel){
					case 1:
						switch (bonusStage){
							case 1: blastPending = true; break;
							case 2: bonusTwoDone = true; break;
							case 3: bonusThreeDone = true; break;
						}
					break;
					}
				}
			}
		}

		if (dropList.size() > 0) {

			// Only the head of dropList is advanced; gridRows must be a valid index into balls
			// when it finishes.
			dropList.get(0).update();
			if (dropList.get(0).isFinished()) {
				dropList.clear();
				balls.get(gridRows).highlighted = true;
			}
		}



		if (LevelData.selectedLevel == 1 && LevelData.unlockedLevels == 1) {
			if (arrowEffect != null) {
				arrowEffect.update();
				if (arrowEffect.isFinished()) {
					// The guard keeps counter4 + 1 inside boardCandies. Positions are body units
					// times 100, centred by half the texture width and shifted 70 down.
					if (counter4 < boardCandies.size() - 1)
						arrowEffect.restart(boardCandies.get(counter4).body.e().a * 100 - ballSizeTexture.n() / 2f, boardCandies.get(counter4).body.e().b * 100 - 70, boardCandies.get(counter4 + 1).body.e().a * 100 - ballSizeTexture.n() / 2f, boardCandies.get(counter4 + 1).body.e().b * 100 - 70, 100);
					// With 3, 7 or 10 candies, reaching the last index loops the arrow back to the
					// 0 to 1 leg and sets counter4 to 1.
					if ((boardCandies.size() == 3 && counter4 == boardCandies.size() - 1 || boardCandies.size() == 7 && counter4 == boardCandies.size() - 1 || boardCandies.size() == 10 && counter4 == boardCandies.size() - 1)) {
						arrowEffect.restart(boardCandies.get(0).body.e().a * 100 - ballSizeTexture.n() / 2f, boardCandies.get(0).body.e().b * 100 - 70, boardCandies.get(1).body.e().a * 100 - ballSizeTexture.n() / 2f, boardCandies.get(1).body.e().b * 100 - 70, 100);
						counter4 = 1;
					} else counter4++;
				}
			}
		}


	}


	
	

	

	// Clears the first matched ball found per pass; fixed and bonus balls met before it are cleared on the way
	private void processMatchedBalls() {

		boolean resetCounter2 = false;
		// The scan runs only when maxMatchSize was 0 on entry; it is reset to 0 once the scan
		// ends.
		maxMatchSize++;
		if (maxMatchSize == 1) {
			for (int i = 0; i < balls.size(); i++) {
				if (balls.get(i).highlighted == true && balls.get(i).kind == 0) {

					if (balls.get(i).body.f().toString() == "blueBall") {


						g redRef = blueBallPool;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						activeAnimations.add(redA);
					}
					else if (balls.get(i).body.f().toString() == "greenBall") {



						g redRef = greenBallPool;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						activeAnimations.add(redA);
					}


					else if (balls.get(i).body.f().toString() == "redBall") {


						g redRef = redBallPool;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						activeAnimations.add(redA);
					}
					else if (balls.get(i).body.f().toString() == "yellowBall"  && balls.get(i).sprite != activeColorBall) {


						g redRef = yellowBallPool;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						activeAnimations.add(redA);
					}
					else if (balls.get(i).body.f().toString() == "yellowBall"  && balls.get(i).sprite == activeColorBall) {


						// A yellow ball showing activeColorBall gets the atlasFruit effect instead
						// of the yellow pool.
						g redRef = atlasFruit;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						activeAnimations.add(redA);
					}
					// A colour links neighbours only while its flag is unset, nothing is falling
					// and the ball is not fixed; once isFinished, its icon must also match that
					// colour's target.
					if (blueBallLockedFlag == false && balls.get(i).body.f().toString() == "blueBall" && ballsFalling == false && balls.get(i).fixed == false && (isFinished && balls.get(i).iconSprite ==  blueTargetTexture || !isFinished)) {
						markLinked(i);
					}
					if (bonusFourDone == false && balls.get(i).body.f().toString() == "greenBall" && ballsFalling == false && balls.get(i).fixed == false && (isFinished && balls.get(i).iconSprite ==  greenTargetTexture || !isFinished)) {
						markLinked(i);
					}
					if (bonusOneDone == false && balls.get(i).body.f().toString() == "redBall" && ballsFalling == false && balls.get(i).fixed == false && (isFinished && balls.get(i).iconSprite ==  fishSprite || !isFinished)) {
						markLinked(i);
					}
					if (bonusThreeDone2 == false &&  balls.get(i).body.f().toString() == "yellowBall" && ballsFalling == false && balls.get(i).fixed == false  && (isFinished && balls.get(i).iconSprite ==  bombCandySprite || !isFinished)) {
						markLinked(i);
					}



					// Neighbour marking reads this ball by index, so it must run before the body
					// is destroyed and the entry removed.
					markPairs(i);
					breakIce(i);
					markJellyHit(i);
					breakIceAround(i);
					physicsWorld.destroyBody(balls.get(i).body);
					balls.remove(i);
					clearCount++;
					candyList.clear();
					animationList.clear();
					comboCounter = 0;
					idleCounter = 0;
					resetCounter2 = true;
					// Only one matched ball is cleared per call.
					break;


				}

				if ( balls.get(i).fixed == true && balls.get(i).ballType == 0 && balls.get(i).highlighted == false) {
					g redRef = atlasBonus;
					g.a_2 redA = (g.a_2) redRef.b();
					redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

					activeAnimations.add(redA);

					physicsWorld.destroyBody(balls.get(i).body);
					balls.remove(i);
					ballsCleared = true;
					// Stepping back re-checks the ball shifted into slot i.
					i--;
					continue;

				}

				if (balls.get(i).bonus == true) {
					if (balls.get(i).kind == 1) {
						if (GameStats.soundOn == false) FruitCandyGame.assets.b("bomb_blastSound").l();
						markCollisions(i);
					}
					if (balls.get(i).kind == 2) {
						if (GameStats.soundOn == false) FruitCandyGame.assets.b("horzintalvertical").l();
						balls.get(i).bonus = true;

						g redRef = atlasBooster;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						ballEffects.add(redA);

						markBlastRadius(i);
					}
					if (balls.get(i).kind == 3) {
						if (GameStats.soundOn == false) FruitCandyGame.assets.b("rambopower").l();
						balls.get(i).bonus = true;

						g redRef = ramboPool;
						g.a_2 redA = (g.a_2) redRef.b();
						redA.a(balls.get(i).body.e().a * 100, balls.get(i).body.e().b * 100);

						ballEffects.add(redA);
						markSameColor(i);

					}

					physicsWorld.destroyBody(balls.get(i).body);
					balls.remove(i);
					// Restarting at -1 rescans from index 0, since the blast just marked balls
					// that may sit before i.
					i = -1;


				}


			}
			maxMatchSize = 0;
		}
		if (resetCounter2) {
			// The spawn count is recomputed from the remaining balls only when a matched ball was
			// cleared.
			computeSpawnCount(balls.size());
		}
	}

	private void breakFrozenBalls() {


		for (int i = 0; i < frozenBlocks.size(); i++) {

			if ( frozenBlocks.get(i).flipped == true && frozenBlocks.get(i).flagged == true) {

				// levelMarkers must hold at least one entry; shards fly toward its target, offset
				// by -5 and -10.
				activeParticles.add(new ParticleFxList(frozenBlocks.get(i).body.e().a * 100 - iceShardSprite.n() / 2f, frozenBlocks.get(i).body.e().b * 100 - iceShardSprite.h() / 2f, 0.7f, LevelData.levelMarkers.get(0).icon, LevelData.levelMarkers.get(0).targetX - 5, LevelData.levelMarkers.get(0).targetY - 10));
				if (GameStats.soundOn == false) FruitCandyGame.assets.b("ice_break").l();
				// remaining is lowered only while the marker is not yet completed.
				if (LevelData.levelMarkers.get(0).completed == false)
					LevelData.levelMarkers.get(0).remaining--;
				physicsWorld.destroyBody(frozenBlocks.get(i).body);
				frozenBlocks.remove(i);
				// Restarts the scan from the first block after a removal.
				i = -1;
				// Breaking the last block while the marker still needs more sets dropDelay to 3.
				if (frozenBlocks.size() == 0 && iceOver == false && LevelData.levelMarkers.get(0).remaining > 0) {
					dropDelay = 3;
				}

			}
		}
	}
	private void breakIceBlocks2() {


		for (int i = 0; i < iceSquares.size(); i++) {

			if (iceSquares.get(i).visible == true) {

				activeParticles.add(new ParticleFxList(iceSquares.get(i).body.e().a * 100 - iceShardSprite.n() / 2f, iceSquares.get(i).body.e().b * 100 - iceShardSprite.h() / 2f, 0.7f, LevelData.levelMarkers.get(0).icon, LevelData.levelMarkers.get(0).targetX - 5, LevelData.levelMarkers.get(0).targetY - 10));
				if (GameStats.soundOn == false) FruitCandyGame.assets.b("ice_break").l();
				if (LevelData.levelMarkers.get(0).completed == false)
					LevelData.levelMarkers.get(0).remaining--;
				g redRef = iceEffectPool;
				g.a_2 redA = (g.a_2) redRef.b();
				redA.a(iceSquares.get(i).body.e().a * 100, iceSquares.get(i).body.e().b * 100);

				iceEffects.add(redA);
				physicsWorld.destroyBody(iceSquares.get(i).body);
				iceSquares.remove(i);
			}

			// Clearing the last square while the marker still needs more sets iceSquaresLeft to 2.
			if (iceSquares.size() == 0 && iceOver == false && LevelData.levelMarkers.get(0).remaining > 0) {
				iceSquaresLeft = 2; }
		}
	}

}
