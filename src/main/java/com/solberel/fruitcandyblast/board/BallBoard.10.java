package com.solberel.fruitcandyblast.board;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.a_2;
import com.solberel.fruitcandyblast.assets.Assets;
import com.solberel.fruitcandyblast.c.HomeButton;
import java.util.ArrayList;
import java.util.Random;

/**
 * Board screen state. The ball, match, target and particle lists and several flags are static, so
 * they are shared by every instance.
 */
public class BallBoard extends BaseScreen {

	private static g ballEffectPool;
	public static k yellowBallRegion;
	public static k greenBallRegion;
	public static k redBallRegion;
	public static k blueBallRegion; 

	public static ArrayList<BallSprite> ballList;
	public static ArrayList<BallSprite> matchGroup;
    public static ArrayList<BodySprite> targetList;
    public static ArrayList<ParticleFxList> particleList;
    
    public static boolean isPaused;
    public static boolean autoShuffle;    
    public static boolean finished;	
    public static boolean ballsAnimating;	
    public static boolean useAllColors;	
    
    private static g iceEffectPool;   
    private static a_2<g.a_2> iceEffects;
    private static a_2<g.a_2> ballEffects;
    
    public static int levelScore;
	private int bonusValue;
	private int swapIndex;
	private int level;
	
	public k ballLayerRegion;
	
	private boolean isSpawnPending;
	private Body redBallBody;

	private int pendingSpawnCount;
	private int lastCellIndex;
	private boolean isSpawnDone;
	
	public k redBallGlow;
	ArrayList<com.badlogic.gdx.math.a_2> sparkPoints;
	private boolean isBoardFull;
	private boolean isSpecialActive;
	private int comboCounter2;
	private boolean dragging;
	private boolean effectsActive;
	private boolean isSpawnBlocked;
	private boolean ballSwapPending;
	private boolean cascadeActive;
	private int bonusStage;
	private boolean bonusTwoDone;
	private boolean bonusThreeDone;
	private boolean boostersEnabled;
	private boolean chainEnabled;
	private boolean isComboReady;
	private boolean isSpawnRedOnly;
	private boolean isMatchFound;
	private boolean comboActive;
	private boolean iceOver;
	private HomeButton[] bottomEffects;
	private boolean animating;
	private boolean animationLocked;
	private int resetCounter;
	private int comboCount2;
	
	private ArrayList<DualSprite> pickupList;

	private ArrayList<BodyMeshRenderer> jellyBlocks;
	private ArrayList<DualSprite> frozenBlocks;
	private ArrayList<BodySpriteDrawer> stickyList;
	private ArrayList<SpriteMover> bonusEffects;
	private ArrayList<SpriteMover> wispList;
	private ArrayList<SpriteMover> ballMotions;
	private ArrayList<FadingSprite> sparkList;

	public k redBallRegion2;
	public k blueBallRegion2;
	public k greenBallRegion2;
	public k yellowBallRegion2;
	
	public k ballBorderRegion;
	public k ballDimRegion;
	public k ballRimRegion;
	private PulseAnimator backdropRenderer;
	
	private Random random;
    private com.badlogic.gdx.u.j camera2;

	
	private void updateScore() {
	int coinScore = bonusValue;
	int btns2 = comboCount2;
    // Score is 5 per level, plus 1500 base, plus 1000 per comboCount2, minus 5 for each bonusValue
    // above comboCount2. For example, level 3, comboCount2 2 and bonusValue 10 give 15 + 1500 +
    // 2000 − 40 = 3475.
    levelScore = 5*level + 1500+1000*btns2-((coinScore-btns2))*5;
    
    // selectedLevel is 1-based while scores is 0-based. An equal score is saved again.
    if((levelScore)>=MenuScreen.scores[LevelMapScreen.selectedLevel-1])
    {
    	MenuScreen.scores[LevelMapScreen.selectedLevel-1]=(levelScore);
    	MenuScreen.saveScore(LevelMapScreen.selectedLevel-1);
    }
	}

	/**
	 * Applies a bomb centred on ball i with a 150-unit radius after scaling by 100. Ball i is at
	 * distance 0 from itself, so it is always caught in its own blast.
	 */
	private void markCollisions(int i) {
		for(int n=0;n<ballList.size();n++)
		  {
			float cx=ballList.get(n).body.e().a;
			float ballx=ballList.get(i).body.e().a;
			float cy=ballList.get(n).body.e().b;
			float bally=ballList.get(i).body.e().b;
			float x = cx-ballx;
			float y = cy- bally;
			float d = (float) Math.sqrt((x*x)+(y*y));
			
			// Body coordinates are scaled by 100 before the radius test. For example, bodies 1.2
			// apart give 120, which is inside 150.
			d=d*100;
		    
		    // Every ball within 150 scaled units is marked destroyed whatever its specialType,
		    // because any value differs from at least one of 1, 2 and 3. Specials of type 1 to 3
		    // are marked triggered as well in the next block.
		    if((d<=150 && ballList.get(n).specialType!=1) || (d<=150 && ballList.get(n).specialType!=2 )|| (d<=150 && ballList.get(n).specialType!=3))
		    {
		    	ballList.get(n).destroyed=true;
		    	
		    }
		    if((d<=150 && ballList.get(n).specialType==1) || (d<=150 && ballList.get(n).specialType==2 )|| (d<=150 && ballList.get(n).specialType==3))
		    {
		    	ballList.get(n).triggered=true;
				
	    		  g.a_2 ballBorder = ballEffectPool.b();
				  ballBorder.a( (ballList.get(n).body.e().a*100), ballList.get(n).body.e().b*100);
				  
				  ballEffects.add(ballBorder);
		    	
				  ballList.get(n).triggered = true;
							    	
		 
		    }
		  }
	    
		for (int n = 0; n < targetList.size(); n++){
					
					float bombx= ballList.get(i).body.e().a;
					float targetx=targetList.get(n).body.e().a;
					float bomby= ballList.get(i).body.e().b;
					float targety=targetList.get(n).body.e().b;
					
					float cx=bombx-targetx;
					float cy=bomby-targety;
					float d = (float) Math.sqrt((cx*cx)+(cy*cy));
					
					
					d *=100;
					
				    
				    if((d<=150) )
				    {
				    	targetList.get(n).hit=true;
				    	
				    }
		
					}
		
		for (int n = 0; n < frozenBlocks.size(); n++){
			float bombx= ballList.get(i).body.e().a;
			float targetx=frozenBlocks.get(n).body.e().a;
			float bomby= ballList.get(i).body.e().b;
			float targety=frozenBlocks.get(n).body.e().b;
			
			float cx=bombx-targetx;
			float cy=bomby-targety;
			float d = (float) Math.sqrt((cx*cx)+(cy*cy));
			
			
			d *=100;
			
		    
		    if((d<=150) )
		    {
		    	// The first hit cracks a frozen block and a later hit breaks it. Only the cracking
		    	// hit plays the ice sound; both hits spawn an ice effect.
		    	if(!frozenBlocks.get(n).cracked)
		    	{
		    		frozenBlocks.get(n).cracked = true;	
	    		  g.a_2 iceEffect = iceEffectPool.b();
				  iceEffect.a( (frozenBlocks.get(n).body.e().a*100), frozenBlocks.get(n).body.e().b*100);
				  
				  iceEffects.add(iceEffect);
				  if(!MenuScreen.soundOn)
				  Assets.getSound("ice_break").l();

		    	}
		    	 else{
		    		frozenBlocks.get(n).broken = true;
			    	g.a_2 iceBreak = iceEffectPool.b();
					iceBreak.a( (frozenBlocks.get(n).body.e().a*100), frozenBlocks.get(n).body.e().b*100);
								    	
					iceEffects.add(iceBreak);
				  }
		    	
		    	  
		    }

			}
		
		for (int n = 0; n < pickupList.size(); n++){
			float bombx= ballList.get(i).body.e().a;
			float targetx=pickupList.get(n).body.e().a;
			float bomby= ballList.get(i).body.e().b;
			float targety=pickupList.get(n).body.e().b;
			
			float cx=bombx-targetx;
			float cy=bomby-targety;
			float d = (float) Math.sqrt((cx*cx)+(cy*cy));
			
			
			d *=100;
			
		    
		    if((d<=150) )
		    {
		    	if(!pickupList.get(n).cracked)
		    	{
		    		pickupList.get(n).cracked = true;	
	    		  g.a_2 iceEffect = iceEffectPool.b();
				  iceEffect.a( (pickupList.get(n).body.e().a*100), pickupList.get(n).body.e().b*100);
				  
				  iceEffects.add(iceEffect);
				  if(!MenuScreen.soundOn)
				  Assets.getSound("ice_break").l();

		    	}
		    	 else{
		    		pickupList.get(n).broken = true;
			    	g.a_2 iceBreak = iceEffectPool.b();
					iceBreak.a( (pickupList.get(n).body.e().a*100), pickupList.get(n).body.e().b*100);
								    	
					iceEffects.add(iceBreak);
				  }
		    	
		    	  
		    }

			}
		

		for (int n = 0; n < sparkList.size(); n++){
			float bombx= ballList.get(i).body.e().a;
			float targetx=sparkList.get(n).body.e().a;
			float bomby= ballList.get(i).body.e().b;
			float targety=sparkList.get(n).body.e().b;
			
			float cx=bombx-targetx;
			float cy=bomby-targety;
			float d = (float) Math.sqrt((cx*cx)+(cy*cy));
			
			
			d *=100;
			
		    
		    if((d<=150) )
		    {
		    	sparkList.get(n).hit=true;
		    	
		    }

			}
		// Jelly blocks take part only while chainEnabled. Each has 4 bodies, and any one in range
		// marks the whole block hit.
		if(chainEnabled){
		for (int n = 0; n < jellyBlocks.size(); n++) {
			for(int k=0;k<4;k++)
			{
			float bombx= ballList.get(i).body.e().a;
			float targetx=jellyBlocks.get(n).bodies[k].e().a;
			float bomby= ballList.get(i).body.e().b;
			float targety=jellyBlocks.get(n).bodies[k].e().b;
			
			float cx=bombx-targetx;
			float cy=bomby-targety;
			float d = (float) Math.sqrt((cx*cx)+(cy*cy));
			
			
			d *=100;
			
		    
		    if((d<=150) )
		    {
		    	jellyBlocks.get(n).hit = true;
		    	
		    }
		    }
			}
		}
		}

	private void swapBall() {
		
		if (ballSwapPending) {

			// Buttons are checked in order 0 to 3, so only the first clicked one recolours the
			// ball at swapIndex. The body tag string and the region must change together.
			if (bottomEffects[0].isClicked()) {
				ballList.get(swapIndex).body.a("redBall");
				ballList.get(swapIndex).region = redBallRegion2;
				if (!useAllColors&&!isSpawnRedOnly)ballList.get(swapIndex).iconRegion = redBallRegion;
				ballSwapPending = false;
				
					// On level 1 past stage 0, a swap advances bonusStage and clears the combo,
					// drag and effect state.
					if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
					{
					   comboActive = false;
					   dragging = false;
					   bonusEffects.clear();
					   bonusTwoDone = false;
					   effectsActive = false;
					   bonusThreeDone = true;
					   boostersEnabled = false;
						bonusStage++;
					   comboCounter2=0;
				}
                if(!MenuScreen.soundOn)
                Assets.getSound("ball_swap").l();

			} else if (bottomEffects[1].isClicked()) {
				ballList.get(swapIndex).body.a("blueBall");
				ballList.get(swapIndex).region = blueBallRegion2;
				if (!useAllColors&&!isSpawnRedOnly) ballList.get(swapIndex).iconRegion = blueBallRegion;
				ballSwapPending = false;
				if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
				{
				   comboActive = false;
				   dragging = false;
				   bonusEffects.clear();
				   bonusTwoDone = false;
				   effectsActive = false;
				   bonusThreeDone = true;
				   boostersEnabled = false;
					bonusStage++;
				   comboCounter2=0;
                }
                if(!MenuScreen.soundOn)
                Assets.getSound("ball_swap").l();

				
			} else if (bottomEffects[2].isClicked()) {
				ballList.get(swapIndex).body.a("greenBall");
				ballList.get(swapIndex).region = greenBallRegion2;
				if (!useAllColors&&!isSpawnRedOnly) ballList.get(swapIndex).iconRegion = greenBallRegion;
				ballSwapPending = false;
				
				if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
				{
				   comboActive = false;
				   dragging = false;
				   bonusEffects.clear();
				   bonusTwoDone = false;
				   effectsActive = false;
				   bonusThreeDone = true;
				   boostersEnabled = false;
					bonusStage++;
				   comboCounter2=0;
                }
                if(!MenuScreen.soundOn)
                Assets.getSound("ball_swap").l();

			} else if (bottomEffects[3].isClicked()) {
				ballList.get(swapIndex).body.a("yellowBall");
				ballList.get(swapIndex).region = yellowBallRegion2;
				if (!useAllColors&&!isSpawnRedOnly) ballList.get(swapIndex).iconRegion = yellowBallRegion;
				ballSwapPending = false;
				if(LevelMapScreen.selectedLevel == 1&&bonusStage!=0)
				{
				   comboActive = false;
				   dragging = false;
				   bonusEffects.clear();
				   bonusTwoDone = false;
				   effectsActive = false;
				   bonusThreeDone = true;
				   boostersEnabled = false;
					bonusStage++;
				   comboCounter2=0;
                }
                if(!MenuScreen.soundOn)
                Assets.getSound("ball_swap").l();

				
			}
		}
	}

	/**
	 * Blasts a cross through ball i: 8 points along its row at x = 30, 90 … 450, and 13 points
	 * along its column at y = 30, 90 … 750.
	 */
	private void markBlastRadius(int i) {
    sparkPoints.clear();
	float bomby= ballList.get(i).body.e().b*100;
	float startpos=30;
	// Points are 60 apart and the hit radius is 50, so neighbouring circles overlap. A block 30
	// from two points is hit by both.
	for(int j=0;j<8;j++)
	{
    	// Create a circle shape
        com.badlogic.gdx.math.a_2 sparkPoint=new com.badlogic.gdx.math.a_2(startpos,bomby,30);
        sparkPoints.add(sparkPoint);
        startpos+=60;
    }
	float bombx2= ballList.get(i).body.e().a*100;
	float startpos2=30;
	for(int j=0;j<13;j++)
	{
    	// Create a circle shape
        com.badlogic.gdx.math.a_2 sparkPoint=new com.badlogic.gdx.math.a_2(bombx2,startpos2,30);
        sparkPoints.add(sparkPoint);
        startpos2+=60;
    }
    
	for(int j=0;j<sparkPoints.size();j++)
	{
	for(int n=0;n<ballList.size();n++)
	  {
		  float cx=ballList.get(n).body.e().a*100;
		  float bombx3=sparkPoints.get(j).a;
		  float cy=ballList.get(n).body.e().b*100;
			float bomby3=sparkPoints.get(j).b;
			float cx1=cx-bombx3;
			float cy1=cy-bomby3;
			float d = (float) Math.sqrt((cx1*cx1)+(cy1*cy1));
		    
			// As in markCollisions, any ball within 50 of a point is destroyed regardless of
			// specialType.
			if((d<=50 && ballList.get(n).specialType!=1) || (d<=50 && ballList.get(n).specialType!=2 )|| (d<=50 && ballList.get(n).specialType!=3))
		    {
		    	ballList.get(n).destroyed=true;
		    	
		    }
		    if((d<=50 && ballList.get(n).specialType==1) || (d<=50 && ballList.get(n).specialType==2 )|| (d<=50 && ballList.get(n).specialType==3))
		    {
		    	ballList.get(n).triggered = true;
			 	
		    }

		   }
		    
		 for (int n = 0; n < targetList.size(); n++){
				
				float bombx4=sparkPoints.get(j).a;
				float targetx=(targetList.get(n).body.e().a*100);
				float bomby4=sparkPoints.get(j).b;
				float targety=targetList.get(n).body.e().b*100;
				
				float cx=bombx4-targetx;
				float cy=bomby4-targety;
				float d = (float) Math.sqrt((cx*cx)+(cy*cy));
				
			    
			    if((d<=50) )
			    {
			    	targetList.get(n).hit=true;
			    	
			    }

				}
		 

		 // Because every sample point tests every block, a frozen block or pickup within 50 of two
		 // points goes from cracked to broken in a single blast.
		 for (int n = 0; n < frozenBlocks.size(); n++){
				
				float bombx4=sparkPoints.get(j).a;
				float targetx=(frozenBlocks.get(n).body.e().a*100);
				float bomby4=sparkPoints.get(j).b;
				float targety=frozenBlocks.get(n).body.e().b*100;
				
				float cx=bombx4-targetx;
				float cy=bomby4-targety;
				float d = (float) Math.sqrt((cx*cx)+(cy*cy));
				
			    
			    if((d<=50) )
			    {
			    	if(!frozenBlocks.get(n).cracked)
			    	{
			    		frozenBlocks.get(n).cracked = true;	
		    		  g.a_2 iceEffect = iceEffectPool.b();
					  iceEffect.a( (frozenBlocks.get(n).body.e().a*100), frozenBlocks.get(n).body.e().b*100);
					  
					  iceEffects.add(iceEffect);
					  if(!MenuScreen.soundOn)
				Assets.getSound("ice_break").l();

			    	}
			    	 else{
			    		frozenBlocks.get(n).broken = true;
				    	g.a_2 iceBreak = iceEffectPool.b();
						iceBreak.a( (frozenBlocks.get(n).body.e().a*100), frozenBlocks.get(n).body.e().b*100);
									    	
						iceEffects.add(iceBreak);
					  }
			    	
			    	  
			    	}
				

				}
		 for (int n = 0; n < pickupList.size(); n++){
				
				float bombx4=sparkPoints.get(j).a;
				float targetx=(pickupList.get(n).body.e().a*100);
				float bomby4=sparkPoints.get(j).b;
				float targety=pickupList.get(n).body.e().b*100;
				
				float cx=bombx4-targetx;
				float cy=bomby4-targety;
				float d = (float) Math.sqrt((cx*cx)+(cy*cy));
				
			    
			    if((d<=50) )
			    {
			    	if(!pickupList.get(n).cracked)
			    	{
			    		pickupList.get(n).cracked = true;	
		    		  g.a_2 iceEffect = iceEffectPool.b();
					  iceEffect.a( (pickupList.get(n).body.e().a*100), pickupList.get(n).body.e().b*100);
					  
					  iceEffects.add(iceEffect);
					  if(!MenuScreen.soundOn)
				Assets.getSound("ice_break").l();

			    	}
			    	 else{
			    		pickupList.get(n).broken = true;
				    	g.a_2 iceBreak = iceEffectPool.b();
						iceBreak.a( (pickupList.get(n).body.e().a*100), pickupList.get(n).body.e().b*100);
									    	
						iceEffects.add(iceBreak);
					  }
			    	
			    	  
			    	}
				

				}
		  for (int n = 0; n < sparkList.size(); n++){
				
				float bombx4=sparkPoints.get(j).a;
				float targetx=(sparkList.get(n).body.e().a*100);
				float bomby4=sparkPoints.get(j).b;
				float targety=sparkList.get(n).body.e().b*100;
				
				float cx=bombx4-targetx;
				float cy=bomby4-targety;
				float d = (float) Math.sqrt((cx*cx)+(cy*cy));
				
				
				if((d<=50) )
			    {
			    	sparkList.get(n).hit=true;
			    	
			    }

				}

	
		  if(chainEnabled){
		   for (int n = 0; n < jellyBlocks.size(); n++) {
				for(int k=0;k<4;k++)
				{
					float bombx4=sparkPoints.get(j).a;
					float targetx=(jellyBlocks.get(n).bodies[k].e().a*100);
					float bomby4=sparkPoints.get(j).b;
					float targety=jellyBlocks.get(n).bodies[k].e().b*100;
					
					float cx=bombx4-targetx;
					float cy=bomby4-targety;
					float d = (float) Math.sqrt((cx*cx)+(cy*cy));
			    if((d<=50) )
			    {
			    	jellyBlocks.get(n).hit = true;
			    	
			    }
		  }
			}
	}	
		
	}
	}

	private void checkStalemate() {
		// The idle counter advances only while nothing is animating, shuffling, swapping,
		// cascading or finished.
		if(!animating&&!autoShuffle&&!animationLocked&&!ballSwapPending&&!cascadeActive&&!finished)
		resetCounter++; 
		// After 500 idle ticks, look for any three touching balls of one colour
		if(isSpawnDone&&resetCounter==500)
		{
		   ArrayList<int[]> stalePairs = new ArrayList<int[]>();
		   
		   				matchGroup.clear();
						for(int n=0;n<ballList.size()&&matchGroup.size()<3;n++)
						{
							matchGroup.clear();
							matchGroup.add(ballList.get(n));
							ballList.get(n).visited = true;
							for(int m=0;m<matchGroup.size()&&matchGroup.size()<3;m++)
							 {
								for(int j=0;j<matchGroup.size()&&matchGroup.size()<3;j++)
								 {
									for(int i=0;i<ballList.size();i++)
									{
								float cx=ballList.get(i).body.e().a;
								float Cx=matchGroup.get(j).body.e().a;
								float cy=ballList.get(i).body.e().b;
								float Cy=matchGroup.get(j).body.e().b;
								float x=cx-Cx;
								float y=cy-Cy;
								float d = (float) Math.sqrt((x*x)+(y*y));
								
								// Colour is compared by identity of the body's user data. Balls
								// count as touching when their scaled distance is at most 70.
								if(matchGroup.get(j).body.f() == ballList.get(i).body.f() && d*100<=70 && !ballList.get(i).visited)		
						        {
												matchGroup.add(ballList.get(i));
												ballList.get(i).visited = true;
												if(matchGroup.size()>=3)
							                    break;
											
						        }
									}
						        }
					        }
						}
						boolean powerFound = false;
						// A ball of specialType 1 or 2 anywhere on the board counts as an
						// available move, so no reshuffle happens.
						for(int k=0;k<ballList.size();k++)
						{
							if(ballList.get(k).specialType==1||ballList.get(k).specialType==2 )
							powerFound=true;
					    }
						// There is no group of three and no power ball, so the board is
						// reshuffled. Every body is woken and given a motion, and a launcher is
						// added.
						if(matchGroup.size()<3&&powerFound!=true)
						{
							isSpawnDone = false;
							resetCounter=0;
							for(int k=0;k<ballList.size();k++)
							{
							ballList.get(k).body.a(true);									
			                ballMotions.add(new SpriteMover(ballList.get(k).body.e().a, 
							ballList.get(k).body.e().b,
							2.5f,
							6.0f,
							500,
							redBallRegion2
							));
							}
							isSpecialActive =true;
							addLauncher(65,900,65,400,0,1,1.5f);
							ballsAnimating=true;

						}
						else
						{							
							// A move exists, so the counter restarts and the check repeats after
							// another 500 idle ticks.
							resetCounter = 0;               
                              
						}
						
						// Clears the visited flags set during the search so the next check starts
						// fresh.
						for(int n=0;n<ballList.size();n++)
						
						{
							ballList.get(n).visited = false;
						}
		    
	       
		
		}

	
		
			}

	/**
	 * Non-special balls sharing the chosen ball's colour tag are destroyed; specials of that
	 * colour are only triggered.
	 */
	private void markSameColor(int ball) {
		String color1 = ballList.get(ball).body.f().toString();
		// Find Same Color BODY           
        if(color1=="redBall" )
        {
        	for(int n=0;n<ballList.size();n++)
        	{
        		if(ballList.get(n).body.f().toString()=="redBall"&& ballList.get(n).specialType==0)  
        		  {
        		    ballList.get(n).destroyed=true;
        		  }
        		if(ballList.get(n).body.f().toString()=="redBall"&& ballList.get(n).specialType!=0)  
        		{
        			ballList.get(n).triggered = true;
        		}
        	}
        }
        if(ballList.get(ball).body.f().toString()=="blueBall")
		  {
			  	for(int n=0;n<ballList.size();n++)
	        	{
				  if(ballList.get(n).body.f().toString()=="blueBall"&& ballList.get(n).specialType==0)  
	        		  {
	        		    ballList.get(n).destroyed=true;
	        		  }
				  if(ballList.get(n).body.f().toString()=="blueBall"&& ballList.get(n).specialType!=0)  
	        		{
	        			ballList.get(n).triggered = true;
	        		}
	        	}
		  }
		  if(ballList.get(ball).body.f().toString()=="greenBall")
		  {
			  for(int n=0;n<ballList.size();n++ )
	        	{


				  if(ballList.get(n).body.f().toString()=="greenBall" && ballList.get(n).specialType==0)      
					 {        
					    ballList.get(n).destroyed=true;
					 }
				  if(ballList.get(n).body.f().toString()=="greenBall"&& ballList.get(n).specialType!=0)  
	        		{
	        			ballList.get(n).triggered = true;
	        		}
	        	}	        	
			           
		  }
		  if(ballList.get(ball).body.f().toString()=="yellowBall")
		  {
			  for(int n=0;n<ballList.size();n++)
	        	{

				  
				  if(ballList.get(n).body.f().toString()=="yellowBall"&& ballList.get(n).specialType==0)      
                {
                  
	               ballList.get(n).destroyed=true;
                }
				  if(ballList.get(n).body.f().toString()=="yellowBall"&& ballList.get(n).specialType!=0)  
	        		{
	        			ballList.get(n).triggered = true;
	        		}
	        	}	        	
			           
			
		  }
	}

	private int computeSpawnCount(int ballCount) {
		// The size test uses ballList but the gap uses ballCount. For example, lastCellIndex 40
		// and ballCount 35 give 5 plus a random 1 to 3, so 6 to 8.
		if(ballList.size()<lastCellIndex)
		{
			pendingSpawnCount=lastCellIndex-ballCount;
			int rand = 1+random.nextInt(3);
			pendingSpawnCount+=rand;
			return pendingSpawnCount;
		}
		else{
			// A board at or above lastCellIndex spawns nothing, and the pending count is reset.
			pendingSpawnCount=0;
			return 0;
		}
		
		
	}
	
	private void updateLevelState() {
		// Runs until iceOver is set once, then does nothing.
		if(!iceOver)
		{
		
				  boolean notblock = false;
											
		// notblock stays false only when every marker is completed and particleList is empty. With
		// no markers the loop never runs, so iceOver is set even while particles remain.
		for(int i=0;i<LevelMapScreen.levelMarkers.size();i++)
			  {
			    if(!LevelMapScreen.levelMarkers.get(i).completed||!particleList.isEmpty())
			    	 notblock = true;				     
			  }
		
		  boolean noMarker = false;
			for(int i=0;i<LevelMapScreen.levelMarkers.size();i++)
			  {
			    if(!LevelMapScreen.levelMarkers.get(i).completed)
			    	 noMarker = true;				     
			  }
				  
				  
				        if(!notblock)
				        {
				        iceOver = true;
				        cascadeActive = true;
				        }
				        // Spawning is blocked once all markers are completed, even if particles
				        // are still playing.
				        if (!noMarker)
				        {
				        	isSpawnBlocked = true;
				        }

		}
	}
	
	

}
