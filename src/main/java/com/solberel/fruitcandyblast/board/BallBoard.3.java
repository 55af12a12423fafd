package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.solberel.fruitcandyblast.FruitCandyGame;
import java.util.ArrayList;

/**
 * Board screen that keeps the Box2D bodies of the level in parallel lists and removes them from
 * physicsWorld when their sprites are cleared. The lists and effect pools are static, so every
 * instance shares the same board contents.
 */
public class BallBoard extends BaseScreen {
    private static ParticleEffectPool atlasEffect;
    private static ParticleEffectPool atlasBooster;
    private static ParticleEffectPool ramboPool;
    private static ParticleEffectPool atlasUi;
    public static ArrayList<BallSprite> balls;
    public static ArrayList<BodySprite> obstacles;
    public static ArrayList<BodyRenderer> sprites;
    public static ArrayList<ParticleFxList> activeParticles;
    public static boolean isPaused;
    private static ParticleEffectPool iceEffectPool;
    private static ParticleEffectPool redBallPool;
    private static ParticleEffectPool blueBallPool;
    private static ParticleEffectPool greenBallPool;
    private static ParticleEffectPool yellowBallPool;
    private static com.badlogic.gdx.utils.a_2<ParticleEffectPool.PooledEffect> iceEffects;
    private static com.badlogic.gdx.utils.a_2<ParticleEffectPool.PooledEffect> ballEffects;
    public com.badlogic.gdx.graphics.g2d.k candyRegion;
    public com.badlogic.gdx.graphics.g2d.k background;
    private boolean boardLocked;
    private Body bottomBody;
    private Body leftWallBody;
    public com.badlogic.gdx.graphics.g2d.k boardSprite2;
    ArrayList<com.badlogic.gdx.math.a_2> points;
    com.badlogic.gdx.math.a_2 touchCircle;
    private boolean boardDirty;
    private boolean chainEnabled;
    private boolean boardReady;
    private boolean fired;
    private ArrayList<DualSprite> iceBlocks;
    private ArrayList<BodyMeshRenderer> jellyBlocks;
    private ArrayList<DualSprite> frozenBlocks;
    private ArrayList<BodySpriteDrawer> animationList;
    private ArrayList<SpriteMover> dropList;
    private ArrayList<FadingSprite> cages;
    public com.badlogic.gdx.graphics.g2d.k blueBombSprite;
    public com.badlogic.gdx.graphics.g2d.k bombGreen;
    public com.badlogic.gdx.graphics.g2d.k ballTexture;
    public com.badlogic.gdx.graphics.g2d.k hudSprite;
    public com.badlogic.gdx.graphics.g2d.k panelSprite;
    public com.badlogic.gdx.graphics.g2d.k boosterThreeTexture;
    public com.badlogic.gdx.graphics.g2d.k frameSprite;
    public com.badlogic.gdx.graphics.g2d.k overlaySprite;
    public com.badlogic.gdx.graphics.g2d.k actionButton;
    public com.badlogic.gdx.graphics.g2d.k backgroundSprite;
    public com.badlogic.gdx.graphics.g2d.k iconSprite;
    private World physicsWorld;

    /**
     * Removes every ice block that has been hit twice: the blast code sets flipped on the first
     * hit and flagged on the second. A block with only one of the two stays on the board.
     */
    private void breakIceBlocks() {
        for (int i = 0; i < iceBlocks.size(); i++) {
            // Both flags must be set. Setting flagged alone does not remove a block.
            if (iceBlocks.get(i).flipped && iceBlocks.get(i).flagged)
            {
                // Blocks of kind 1 are still destroyed, but they spawn no particles, play no sound
                // and do not lower the goal counter.
                if (iceBlocks.get(i).kind != 1)
                {
                    // The start point is the body's .a/.b scaled by 100, minus half the
                    // ballTexture size. The target is marker 0's icon with its position shifted by
                    // (-5, -10). For example, .a = 2.4 with a 60-wide texture starts at x = 240 -
                    // 30 = 210.
                    activeParticles.add(new ParticleFxList(iceBlocks.get(i).body.e().a * 100f - ballTexture.n() / 2f, iceBlocks.get(i).body.e().b * 100f - ballTexture.h() / 2f, 0.7f, LevelMapScreen.levelMarkers.get(0).icon, LevelMapScreen.levelMarkers.get(0).posX-5.0f, LevelMapScreen.levelMarkers.get(0).posY-10.f));
                    // Sounds in this class play only when MenuScreen.soundOn is false.
                    if (MenuScreen.soundOn == false)
                        FruitCandyGame.assets.getSound("ice_break").l();

                    // The counter stops dropping once marker 0 is completed, so extra breaks after
                    // the goal is met do not change it.
                    if (LevelMapScreen.levelMarkers.get(0).completed == false)
                        LevelMapScreen.levelMarkers.get(0).remaining--;
                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                    effect.a(iceBlocks.get(i).body.e().a * 100f, iceBlocks.get(i).body.e().b * 100f);
                     iceEffects.add(effect);
                }
                // The body leaves the physics world before its entry leaves the list, so no list
                // entry outlives its body.
                physicsWorld.destroyBody(iceBlocks.get(i).body);
                iceBlocks.remove(i);
                // Restarting at -1 makes the next pass begin at index 0 after a removal, so no
                // entry is skipped when later indices shift down. The loop ends only after a full
                // pass with no removal.
                i = -1;
            }
        }
    }
    /**
     * Pops jelly groups marked ready, but only when chainEnabled is set. Each group is read as
     * holding at least four bodies, bodies[0] to bodies[3].
     */
    private void popBallChains() {
        if (chainEnabled) {
            for (int i = 0; i < jellyBlocks.size(); i++) {
                if (jellyBlocks.get(i).ready) {
                    // The score particle and the colour effect both take their position from
                    // bodies[0] alone, with fixed offsets added to its scaled coordinates.
                    activeParticles.add(new ParticleFxList(jellyBlocks.get(i).bodies[0].e().a * 100f + 5f, jellyBlocks.get(i).bodies[0].e().b * 100f - 30, 0.9f, LevelMapScreen.levelMarkers.get(0).icon, LevelMapScreen.levelMarkers.get(0).posX-5.0f, LevelMapScreen.levelMarkers.get(0).posY-10.f));

                    // The effect pool is picked by the string form of bodies[0].f(). A name that
                    // matches none of the four colours gets no colour effect, but the group is
                    // still destroyed.
                    if (jellyBlocks.get(i).bodies[0].f().toString() == "blueBall") {
                        ParticleEffectPool.PooledEffect effect = blueBallPool.obtain();
                        effect.a(2f);
                        effect.a(jellyBlocks.get(i).bodies[0].e().a * 100f + 18f, jellyBlocks.get(i).bodies[0].e().b * 100f - 18f);
                         ballEffects.add(effect);
                    }
                    else if (jellyBlocks.get(i).bodies[0].f().toString() == "greenBall") {
                        ParticleEffectPool.PooledEffect effect = greenBallPool.obtain();
                        effect.a(2f);
                        effect.a(jellyBlocks.get(i).bodies[0].e().a * 100f + 18f, jellyBlocks.get(i).bodies[0].e().b * 100f - 18f);
                         ballEffects.add(effect);
                    }
                    else if (jellyBlocks.get(i).bodies[0].f().toString() == "redBall") {
                        ParticleEffectPool.PooledEffect effect = redBallPool.obtain();
                        effect.a(2f);
                        effect.a(jellyBlocks.get(i).bodies[0].e().a * 100f + 18f, jellyBlocks.get(i).bodies[0].e().b * 100f - 18f);
                         ballEffects.add(effect);
                    }
                    else if (jellyBlocks.get(i).bodies[0].f().toString() == "yellowBall") {
                        ParticleEffectPool.PooledEffect effect = yellowBallPool.obtain();
                        effect.a(2f);
                        effect.a(jellyBlocks.get(i).bodies[0].e().a * 100f + 18f, jellyBlocks.get(i).bodies[0].e().b * 100f - 18f);
                         ballEffects.add(effect);
                    }

                    // Joints are cleared on all four bodies before any body is destroyed, so no
                    // body is destroyed while another loop step still works on its joints.
                    for (int j = 0; j < 4; j++)
                        removeJoints(jellyBlocks.get(i).bodies[j]);

                    for (int j = 0; j < 4; j++)
                        physicsWorld.destroyBody(jellyBlocks.get(i).bodies[j]);

                    // Removed only after all four bodies are gone, because the loops above read
                    // the group through its list index.
                    jellyBlocks.remove(i);

                    // This counts one popped group, not four bodies.
                    if (LevelMapScreen.levelMarkers.get(0).completed == false)
                        LevelMapScreen.levelMarkers.get(0).remaining--;

                }

            }
        }
    }
    /**
     * Destroys every cage whose done flag was set by a blast, with a burst from the atlasUi pool
     * at the cage position.
     */
    private void breakCrates()
    {
        if (cages.size()>0)
        {
            for (int i = 0; i < cages.size(); i++) {
                if (cages.get(i).done) {

                    ParticleEffectPool.PooledEffect effect = atlasUi.obtain();
                    effect.a(cages.get(i).body.e().a * 100f, cages.get(i).body.e().b * 100f);
                     ballEffects.add(effect);

                    physicsWorld.destroyBody(cages.get(i).body);
                    cages.remove(i);
                }
            }
        }
    }
    /**
     * Fires every sprite marked isActive. The effect pool and sound are chosen by the name family
     * of the body's f() string: power, bomb or rambo, each in four colours. A sprite whose name
     * fits no family is still destroyed, with no effect.
     */
    private void activateSpecialCandies() {
        if (sprites.size() > 0) {
            for (int i = 0; i < sprites.size(); i++) {
                if (sprites.get(i).isActive) {
                    if (sprites.get(i).body.f() .toString() == "powerRed" || sprites.get(i).body.f() .toString() == "powerBlue" ||
                            sprites.get(i).body.f() .toString() == "powerGreen" || sprites.get(i).body.f() .toString() == "powerYellow") {
                        ParticleEffectPool.PooledEffect effect = atlasBooster.obtain();
                        effect.a(sprites.get(i).body.e().a * 100f, sprites.get(i).body.e().b * 100f);
                         ballEffects.add(effect);
                        if (MenuScreen.soundOn == false)
                            FruitCandyGame.assets.getSound("horzintalvertical").l();

                    } else if (sprites.get(i).body.f() .toString() == "bombRed" || sprites.get(i).body.f() .toString() == "bombBlue" ||
                            sprites.get(i).body.f() .toString() == "bombGreen" || sprites.get(i).body.f() .toString() == "bombYellow") {
                        ParticleEffectPool.PooledEffect effect = atlasEffect.obtain();
                        effect.a(sprites.get(i).body.e().a * 100f, sprites.get(i).body.e().b * 100f);
                         ballEffects.add(effect);
                        if (MenuScreen.soundOn == false)
                            FruitCandyGame.assets.getSound("bomb_blastSound").l();
                    }
                    else if (sprites.get(i).body.f() .toString() == "ramboRed" || sprites.get(i).body.f() .toString() == "ramboBlue" ||
                        sprites.get(i).body.f() .toString() == "ramboGreen" || sprites.get(i).body.f() .toString() == "ramboYellow") {
                        ParticleEffectPool.PooledEffect effect = ramboPool.obtain();
                        effect.a(sprites.get(i).body.e().a * 100f, sprites.get(i).body.e().b * 100f);
                         ballEffects.add(effect);
                        if (MenuScreen.soundOn == false)
                            FruitCandyGame.assets.getSound("rambopower").l();
                    }
                    // The body is destroyed even when no name branch matched.
                    physicsWorld.destroyBody(sprites.get(i).body);
                    sprites.remove(i);
                    // Restart from index 0 after each removal, the same way breakIceBlocks does,
                    // so the loop only ends after a pass that removes nothing.
                    i = -1;
                }
            }
        }
    }
    /**
     * For each visible special sprite, marks everything in its blast area. Power candies hit along
     * two lines through touchCircle; bombs hit a circle around their own body. The shared clean-up
     * methods then run right after each blast.
     */
    private void propagateSpecialBlasts() {
        if (sprites.size() > 0) {
            for (int i = 0; i < sprites.size(); i++) {
                if (sprites.get(i).isVisible) {
                    if (sprites.get(i).body.f() .toString() == "powerRed" || sprites.get(i).body.f() .toString() == "powerBlue" || sprites.get(i).body.f() .toString() == "powerGreen" || sprites.get(i).body.f() .toString() == "powerYellow") {
                        // points is reused across sprites and cleared first, so one blast never
                        // tests another blast's sample points.
                        points.clear();

                        // sample points along the row and the column of the touch position
                        float incrementX = touchCircle.b;
                        // First batch: the second coordinate is fixed at touchCircle.b and the
                        // first runs 30, 90, ... up to 30 + 7 * 60 = 450 over 8 points.
                        float incrementY = 30.0f;
                        for (int m = 0; m < 8; m++) {

                            com.badlogic.gdx.math.a_2 point = new com.badlogic.gdx.math.a_2(incrementY, incrementX, 30);
                            points.add(point);
                            incrementY += 60.0f;
                        }

                        // Second batch: the first coordinate is fixed at touchCircle.a and the
                        // second runs 30 to 30 + 12 * 60 = 750 over 13 points.
                        incrementX = touchCircle.a;
                        incrementY = 30.0f;
                        for (int m = 0; m < 13; m++) {

                            com.badlogic.gdx.math.a_2 point = new com.badlogic.gdx.math.a_2(incrementX, incrementY, 30);
                            points.add(point);
                            incrementY += 60.0f;
                        }

                        for (int j = 0; j < points.size(); j++) {
                            for (int k = 0; k < balls.size(); k++) {
                                // Body values are scaled by 100 so they share units with the
                                // sample points. A body counts as hit within 50 of any point.
                                // Points 60 apart with radius 50 overlap, so a line leaves no
                                // gaps.
                                float distance = (float) Math.sqrt((((float) (balls.get(k).body.e().a) * 100f - points.get(j).a) *
                                                ((balls.get(k).body.e().a) * 100f - points.get(j).a)) +
                                        (((float) (balls.get(k).body.e().b) * 100f - points.get(j).b) *
                                                ((balls.get(k).body.e().b) * 100f - points.get(j).b)));
                                if (distance <= 50) {
                                    balls.get(k).highlighted = true;
                                    // For power candies, only a ball hit marks the sprite active.
                                    // Obstacles, ice, cages and jelly caught by the line do not.
                                    sprites.get(i).isActive = true;
                                }
                            }
                            for (int k = 0; k < obstacles.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).a - (obstacles.get(k).body.e().a) * 100f) *
                                                (points.get(j).a - (obstacles.get(k).body.e().a) * 100f)) +
                                        ((points.get(j).b - (obstacles.get(k).body.e().b) * 100f) *
                                                (points.get(j).b - (obstacles.get(k).body.e().b) * 100f)));
                                if (distance <= 50) {
                                    obstacles.get(k).active = true;
                                }
                            }
                            for (int k = 0; k < frozenBlocks.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).a - (frozenBlocks.get(k).body.e().a) * 100f) *
                                                (points.get(j).a - (frozenBlocks.get(k).body.e().a) * 100f)) +
                                        ((points.get(j).b - (frozenBlocks.get(k).body.e().b) * 100f) *
                                                (points.get(j).b - (frozenBlocks.get(k).body.e().b) * 100f)));
                                if (distance <= 50) {
                                    // Ice takes two hits. The first sets flipped and plays a
                                    // sound; every later hit sets flagged silently. One blast can
                                    // do both if two sample points lie within 50 of the same
                                    // block.
                                    if (frozenBlocks.get(k).flipped == false) {
                                        frozenBlocks.get(k).flipped = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.a((frozenBlocks.get(k).body.e().a) * 100f, (frozenBlocks.get(k).body.e().b) * 100f);
                                         iceEffects.add(effect);
                                        if (MenuScreen.soundOn == false)
                                            FruitCandyGame.assets.getSound("ice_break").l();
                                    } else {
                                        frozenBlocks.get(k).flagged = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.a((frozenBlocks.get(k).body.e().a) * 100f, (frozenBlocks.get(k).body.e().b) * 100f);
                                         iceEffects.add(effect);
                                    }
                                }
                            }
                            for (int k = 0; k < iceBlocks.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).a - (iceBlocks.get(k).body.e().a) * 100f) *
                                                (points.get(j).a - (iceBlocks.get(k).body.e().a) * 100f)) +
                                        ((points.get(j).b - (iceBlocks.get(k).body.e().b) * 100f) *
                                                (points.get(j).b - (iceBlocks.get(k).body.e().b) * 100f)));
                                if (distance <= 50) {
                                    if (iceBlocks.get(k).flipped == false) {
                                        iceBlocks.get(k).flipped = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.a((iceBlocks.get(k).body.e().a) * 100f, (iceBlocks.get(k).body.e().b) * 100f);
                                         iceEffects.add(effect);
                                        if (MenuScreen.soundOn == false)
                                            FruitCandyGame.assets.getSound("ice_break").l();
                                    } else {
                                        iceBlocks.get(k).flagged = true;
                                        ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                        effect.a((iceBlocks.get(k).body.e().a) * 100f, (iceBlocks.get(k).body.e().b) * 100f);
                                         iceEffects.add(effect);
                                    }
                                }
                            }
                            for (int k = 0; k < cages.size(); k++) {
                                float distance = (float) Math.sqrt(((points.get(j).a - (cages.get(k).body.e().a) * 100f) *
                                                (points.get(j).a - (cages.get(k).body.e().a) * 100f)) +
                                        ((points.get(j).b - (cages.get(k).body.e().b) * 100f) *
                                                (points.get(j).b - (cages.get(k).body.e().b) * 100f)));
                                if (distance <= 50) {
                                    cages.get(k).done = true;
                                }
                            }
                            // Jelly is tested only when chains are enabled, matching
                            // popBallChains. Any one of the four bodies in range marks the whole
                            // group.
                            if (chainEnabled) {
                                for (int k = 0; k < jellyBlocks.size(); k++) {
                                    for (int m = 0; m < 4; m++) {
                                        float distance = (float) Math.sqrt(((points.get(j).a - (jellyBlocks.get(k).bodies[m].e().a) * 100f) *
                                                        (points.get(j).a - (jellyBlocks.get(k).bodies[m].e().a) * 100f)) +
                                                ((points.get(j).b - (jellyBlocks.get(k).bodies[m].e().b) * 100f) *
                                                        (points.get(j).b - (jellyBlocks.get(k).bodies[m].e().b) * 100f)));
                                        if (distance <= 50) {
                                            jellyBlocks.get(k).ready = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (sprites.get(i).body.f() .toString() == "bombRed" || sprites.get(i).body.f() .toString() == "bombBlue" ||
                            sprites.get(i).body.f() .toString() == "bombGreen" || sprites.get(i).body.f() .toString() == "bombYellow") {
                        // Bomb distance is measured on unscaled values and multiplied by 100
                        // afterwards, which equals scaling both ends first. An unscaled distance
                        // of 1.4 gives 140 and is hit; 1.6 gives 160 and is not.
                        for (int j = 0; j < balls.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.e().a -  balls.get(j).body.e().a) *
                                            ((sprites.get(i).body.e().a) -  balls.get(j).body.e().a)) +
                                            ((sprites.get(i).body.e().b -  balls.get(j).body.e().b) *
                                                    (( sprites.get(i).body.e().b) -  balls.get(j).body.e().b))
                            );

                            if (distance * 100f <= 150) {
                                balls.get(j).highlighted = true;
                                sprites.get(i).isActive = true;
                            }
                        }
                        // For bombs, obstacles also mark the sprite active, unlike the power-candy
                        // path.
                        for (int j = 0; j < obstacles.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.e().a -  obstacles.get(j).body.e().a) *
                                            ((sprites.get(i).body.e().a) -  obstacles.get(j).body.e().a)) +
                                            ((sprites.get(i).body.e().b -  obstacles.get(j).body.e().b) *
                                                    (( sprites.get(i).body.e().b) -  obstacles.get(j).body.e().b))
                            );

                            if (distance * 100f <= 150) {
                                obstacles.get(j).active = true;
                                sprites.get(i).isActive = true;
                            }
                        }
                        for (int j = 0; j < frozenBlocks.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.e().a -  frozenBlocks.get(j).body.e().a) *
                                            ((sprites.get(i).body.e().a) -  frozenBlocks.get(j).body.e().a)) +
                                            ((sprites.get(i).body.e().b -  frozenBlocks.get(j).body.e().b) *
                                                    (( sprites.get(i).body.e().b) -  frozenBlocks.get(j).body.e().b))
                            );

                            // Same two-hit rule as the power path: the first hit flips the block,
                            // a later hit flags it for breakIceBlocks.
                            if (distance * 100f <= 150) {
                                if (frozenBlocks.get(j).flipped == false) {
                                    frozenBlocks.get(j).flipped = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.a((frozenBlocks.get(j).body.e().a) * 100f, (frozenBlocks.get(j).body.e().b) * 100f);
                                     iceEffects.add(effect);
                                    if (MenuScreen.soundOn == false)
                                        FruitCandyGame.assets.getSound("ice_break").l();
                                } else {
                                    frozenBlocks.get(j).flagged = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.a((frozenBlocks.get(j).body.e().a) * 100f, (frozenBlocks.get(j).body.e().b) * 100f);
                                     iceEffects.add(effect);
                                }
                            }
                        }
                        for (int j = 0; j < iceBlocks.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.e().a -  iceBlocks.get(j).body.e().a) *
                                            ((sprites.get(i).body.e().a) -  iceBlocks.get(j).body.e().a)) +
                                            ((sprites.get(i).body.e().b -  iceBlocks.get(j).body.e().b) *
                                                    (( sprites.get(i).body.e().b) -  iceBlocks.get(j).body.e().b))
                            );

                            if (distance * 100f <= 150) {
                                if (iceBlocks.get(j).flipped == false) {
                                    iceBlocks.get(j).flipped = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.a((iceBlocks.get(j).body.e().a) * 100f, (iceBlocks.get(j).body.e().b) * 100f);
                                     iceEffects.add(effect);
                                    if (MenuScreen.soundOn == false)
                                        FruitCandyGame.assets.getSound("ice_break").l();
                                } else {
                                    iceBlocks.get(j).flagged = true;
                                    ParticleEffectPool.PooledEffect effect = iceEffectPool.obtain();
                                    effect.a((iceBlocks.get(j).body.e().a) * 100f, (iceBlocks.get(j).body.e().b) * 100f);
                                     iceEffects.add(effect);
                                }
                            }
                        }
                        // Cages only get done set here. breakCrates does the destruction.
                        for (int j = 0; j < cages.size(); j++) {
                            float distance = (float) Math.sqrt(
                                    ((sprites.get(i).body.e().a -  cages.get(j).body.e().a) *
                                            ((sprites.get(i).body.e().a) -  cages.get(j).body.e().a)) +
                                            ((sprites.get(i).body.e().b -  cages.get(j).body.e().b) *
                                                    (( sprites.get(i).body.e().b) -  cages.get(j).body.e().b))
                            );

                            if (distance * 100f <= 150) {
                                cages.get(j).done = true;
                            }
                        }
                        if (chainEnabled) {
                            for (int j = 0; j < jellyBlocks.size(); j++) {
                                for (int m = 0; m < 4; m++) {
                                    float distance = (float) Math.sqrt(
                                            ((sprites.get(i).body.e().a -  jellyBlocks.get(j).bodies[m].e().a) *
                                                    ((sprites.get(i).body.e().a) -  jellyBlocks.get(j).bodies[m].e().a)) +
                                                    ((sprites.get(i).body.e().b -  jellyBlocks.get(j).bodies[m].e().b) *
                                                            (( sprites.get(i).body.e().b) -  jellyBlocks.get(j).bodies[m].e().b))
                                    );

                                    // One body in range already marks the group, so the remaining
                                    // bodies are not checked.
                                    if (distance * 100f <= 150) {
                                        jellyBlocks.get(j).ready = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Sprites that are neither power nor bomb skip the clean-up calls below.
                        continue;
                    }
                    // The clean-up runs after every power or bomb blast, not once after the loop.
                    // Anything marked by this blast is consumed before the next sprite is
                    // examined.
                    activateSpecialCandies();
                    processMatchedBalls();
                    breakIce();
                    popBallChains();
                }
            }
        }
    }
}
